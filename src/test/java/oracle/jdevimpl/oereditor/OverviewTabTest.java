/*
 * Checks the Overview tab. It shows the registration status, the internal and display names, the
 * description and the asset's files of a published asset. Loading these values does not mark the
 * node dirty. Editing the display name or the description each marks it dirty. Save stores both
 * edits and clears the flag.
 */
package oracle.jdevimpl.oereditor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.Test;

import example.ExampleNode;

/**
 * The Overview tab shows the asset, and Save stores edits of its name and description.
 */
class OverviewTabTest
{
	@Test
	void overviewShowsTheAssetAndSaveStoresNameAndDescription() throws Exception
	{
		Ui.freshConnection();
		ExampleNode node = new ExampleNode("HelloService", OERConstants.ASSET_TYPE_ADF_SERVICE, false);
		AnnotationProvider provider = Ui.publish(node);
		provider.setAssetDescription("Says hello");
		// One service interface file appears as one row, read as "Service Interface oracle/hello
		// Hello.wsdl".
		provider.addAssetFile(OERConstants.FileType.SERV_INT, "oracle/hello", "Hello.wsdl");
		OERHelper.INSTANCE.updateAsset(provider.getAsset());

		Component gui = Ui.open(node).getGUI();
		JTextComponent name = (JTextComponent) Ui.labelled(gui, "Display Name:");
		JTextComponent description = (JTextComponent) Ui.labelled(gui, "Description:");
		assertEquals("Unsubmitted", ((JTextComponent) Ui.labelled(gui, "Registration Status:")).getText());
		assertEquals("HelloService", ((JTextComponent) Ui.labelled(gui, "Internal Name:")).getText());
		assertEquals("HelloService", name.getText());
		assertEquals("Says hello", description.getText());
		JTable files = Ui.first(gui, JTable.class);
		assertEquals(1, files.getRowCount());
		assertEquals("Service Interface oracle/hello Hello.wsdl",
			files.getValueAt(0, 0) + " " + files.getValueAt(0, 1) + " " + files.getValueAt(0, 2));
		assertFalse(node.hasOerChanges());

		Ui.run(() -> name.setText("Hello Service"));
		assertTrue(node.hasOerChanges());
		// The flag is reset so the description edit shows that it marks the node dirty by itself.
		node.setDirty(false);
		Ui.run(() -> description.setText("Greets the caller"));
		assertTrue(node.hasOerChanges());

		Ui.run(node::save);
		AnnotationProvider stored = Ui.stored(node);
		assertEquals("Hello Service", stored.getAssetName());
		assertEquals("Greets the caller", stored.getAssetDescription());
		// Save clears the flag after the repository update succeeds.
		assertFalse(node.hasOerChanges());
	}
}
