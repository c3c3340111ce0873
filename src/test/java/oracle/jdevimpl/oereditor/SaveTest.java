package oracle.jdevimpl.oereditor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;

import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.Test;

import example.ExampleNode;

/**
 * The host saving the node leaves the open panel's edits into the asset, and the node writes
 * it to the repository (here through the tree variant).
 */
class SaveTest
{
	@Test
	void savingTheNodeStoresTheOpenPanelsEdits() throws Exception
	{
		Ui.freshConnection();
		ExampleNode node = new ExampleNode("HelloService", OERConstants.ASSET_TYPE_ADF_SERVICE, true);
		Ui.publish(node);
		Component gui = Ui.open(node).getGUI();
		Ui.run(() -> ((JTextComponent) Ui.labelled(gui, "Description:")).setText("Saved by the host"));
		assertTrue(node.hasOerChanges());

		Ui.run(node::save);
		assertEquals("Saved by the host", Ui.stored(node).getAssetDescription());
		assertFalse(node.hasOerChanges());
	}
}
