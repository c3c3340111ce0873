/*
 * Publishes assets through the editor's Publish to Repository button and reads the result from
 * dialogs and the repository. publishFails opens a node, lets the test change the provider after
 * the editor's opening query, presses Publish and returns the error dialog's text. That way each
 * failure case checks only its own line. The last test calls getDefaultName on a provider with no
 * node.
 */
package oracle.jdevimpl.oereditor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.CompletableFuture;

import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

import example.ExampleNode;
import oracle.ide.editor.Editor;
import oracle.jdeveloper.oer.Asset;

/**
 * Publishing an asset from the editor.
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
		// Before publishing, the panel prompts the user to publish.
		assertTrue(Ui.text(gui).contains("Click Publish to Repository"));

		CompletableFuture<String> done = Ui.answer("successfully published", "OK");
		Ui.run(() -> Ui.button(gui, "Publish to Repository").doClick());
		assertTrue(Ui.get(done).contains("Asset HelloService is successfully published."));

		Asset asset = OERHelper.INSTANCE.getAsset(null, "HelloService");
		assertEquals("HelloService", asset.getName());
		// For a name this short, the internal name equals the display name.
		assertEquals("HelloService", AnnotationProvider.getAssetInternalName(asset));
		// After publishing, the panel switches to the save prompt and shows the asset as
		// Unsubmitted.
		assertTrue(Ui.text(gui).contains("Save the file to publish annotation updates"));
		assertTrue(Ui.text(gui).contains("Unsubmitted"));
	}

	@Test
	void duplicateEmptyAndReadOnlyPublishesFailWithTheirOwnLine() throws Exception
	{
		Ui.freshConnection();
		// Pre-creating Taken makes the next publish hit the duplicate-name check.
		OERHelper.INSTANCE.createAsset("Taken", OERConstants.ASSET_VERSION,
			OERHelper.INSTANCE.getAssetType(OERConstants.ASSET_TYPE_ADF_SERVICE));
		assertTrue(publishFails(new ExampleNode("Taken", OERConstants.ASSET_TYPE_ADF_SERVICE, false), () -> { })
			.contains("An asset with the same Display Name already exists in the server."));
		assertTrue(publishFails(new ExampleNode("", OERConstants.ASSET_TYPE_ADF_SERVICE, false), () -> { })
			.contains("it references an object that has an empty Display Name."));

		// An array lets the lambda flip the flag: the provider is writable while the editor
		// queries on open, and read-only by the time Publish is pressed.
		boolean[] readOnly = new boolean[1];
		CallerNode locked = new CallerNode("Locked", node -> new AnnotationProvider(node)
		{
			@Override
			public boolean isReadOnly()
			{
				return readOnly[0];
			}
		});
		String message = publishFails(locked, () -> readOnly[0] = true);
		assertTrue(message.contains("it references a read-only object that has not been published."));
		assertTrue(message.contains("Locked is read-only."));
		// The failed publish must leave no Locked asset, and checkDuplicateAsset below is expected
		// not to throw for that name.
		assertNull(OERHelper.INSTANCE.getAsset(null, "Locked"));
		OERHelper.INSTANCE.checkDuplicateAsset("Locked", OERConstants.ASSET_VERSION);
	}

	@Test
	void defaultNameKeepsTheRightmost120Characters()
	{
		AnnotationProvider provider = new AnnotationProvider(null);
		// 30 x's followed by 120 y's makes 150 characters, of which the rightmost 120 are all y's.
		String name = "x".repeat(30) + "y".repeat(120);
		assertEquals("y".repeat(120), provider.getDefaultName(name));
		// A name of exactly 120 characters comes back unchanged.
		assertEquals(name.substring(30), provider.getDefaultName(name.substring(30)));
	}

	/** Opens the node, runs the change after its query, presses Publish and returns the error's text. */
	private static String publishFails(ExampleNode node, Runnable afterQuery) throws Exception
	{
		Editor editor = Ui.open(node);
		afterQuery.run();
		// For the empty name, the awaited fragment becomes "Unable to publish asset ." .
		CompletableFuture<String> failed = Ui.answer("Unable to publish asset " + node.getAssetName() + ".", "OK");
		Ui.run(() -> Ui.button(editor.getGUI(), "Publish to Repository").doClick());
		Ui.run(editor::close);
		return Ui.get(failed);
	}
}
