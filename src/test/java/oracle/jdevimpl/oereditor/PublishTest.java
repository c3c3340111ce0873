package oracle.jdevimpl.oereditor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.CompletableFuture;

import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

import example.ExampleNode;
import oracle.ide.editor.Editor;
import oracle.jdeveloper.oer.Asset;

/**
 * Job 4: publishing an asset from the editor.
 */
class PublishTest
{
	@Test
	void publishCreatesTheAssetAndShowsIt() throws Exception
	{
		Ui.freshConnection();
		ExampleNode node = new ExampleNode("HelloService", OERConstants.ASSET_TYPE_ADF_SERVICE, false);
		Editor editor = Ui.open(node);
		JPanel gui = (JPanel) editor.getGUI();
		assertTrue(Ui.text(gui).contains("Click Publish to Repository"));

		CompletableFuture<String> done = Ui.answer("successfully published", "OK");
		Ui.run(() -> Ui.button(gui, "Publish to Repository").doClick());
		assertTrue(Ui.get(done).contains("Asset HelloService is successfully published."));

		Asset asset = OERHelper.INSTANCE.getAsset(null, "HelloService");
		assertEquals("HelloService", asset.getName());
		assertEquals("HelloService", AnnotationProvider.getAssetInternalName(asset));
		assertTrue(Ui.text(gui).contains("Save the file to publish annotation updates"));
		assertTrue(Ui.text(gui).contains("Unsubmitted"));
	}
}
