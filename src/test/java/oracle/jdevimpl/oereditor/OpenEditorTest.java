/*
 * Opens the editor in each of its four cases. No connection aborts the open with a message. An
 * unknown asset type reports an error and opens read-only, with Publish disabled. An asset that is
 * not yet published shows the publish hint, with Publish enabled. A published asset shows its
 * stored data, with Publish disabled. It also checks that a node that is not Annotatable can be
 * opened and closed, and that Help names the panel's topic.
 */
package oracle.jdevimpl.oereditor;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.util.concurrent.CompletableFuture;

import org.junit.jupiter.api.Test;

import example.ExampleNode;
import oracle.ide.Context;
import oracle.ide.editor.Editor;
import oracle.ide.editor.EditorManager;
import oracle.ide.editor.OpenAbortedException;
import oracle.ide.model.Node;
import oracle.jdeveloper.oer.Asset;

/**
 * Opening the editor on a node in its four cases, and its help.
 */
class OpenEditorTest
{
	@Test
	void opensForEachStateOfTheNode() throws Exception
	{
		Ui.freshConnection();
		System.clearProperty("oer.connection");
		Exception aborted = assertThrows(OpenAbortedException.class, () -> Ui.open(node("HelloService")));
		assertTrue(aborted.getMessage().contains("No OER connection has been selected."));

		Ui.freshConnection();
		// The error dialog is answered in advance; its text must name the unknown type.
		CompletableFuture<String> error = Ui.answer("Unable to find asset type", "OK");
		Editor editor = Ui.open(new ExampleNode("HelloService", "No Such Type", false));
		assertTrue(Ui.get(error).contains("Unable to find asset type No Such Type."));
		assertFalse(((OerEditorPanel) editor.getGUI()).isEditable());
		assertFalse(Ui.button(editor.getGUI(), "Publish to Repository").isEnabled());

		editor = Ui.open(node("HelloService"));
		assertTrue(Ui.text(editor.getGUI()).contains("Click Publish to Repository"));
		assertTrue(Ui.button(editor.getGUI(), "Publish to Repository").isEnabled());

		ExampleNode published = node("GoodbyeService");
		new AnnotationProvider(published).publishAsset(new AnnotationContext());
		// A null type is passed, and the asset is still found by name.
		Asset asset = OERHelper.INSTANCE.getAsset(null, "GoodbyeService");
		asset.setDescription("Says goodbye");
		OERHelper.INSTANCE.updateAsset(asset);
		editor = Ui.open(published);
		String text = Ui.text(editor.getGUI());
		assertTrue(text.contains("Says goodbye") && text.contains("Unsubmitted"));
		assertFalse(Ui.button(editor.getGUI(), "Publish to Repository").isEnabled());

		// The host opens every editor on a node that is not Annotatable too, and closes it.
		Editor plain = Ui.edt(() -> EditorManager.getEditorManager().openEditors(new Context(new Node())).get(0));
		Ui.run(plain::close);
	}

	@Test
	void helpShowsThePanelsTopic() throws Exception
	{
		Ui.freshConnection();
		Editor editor = Ui.open(node("HelloService"));
		// Help reports the panel's help URL, oer_editor for the tabbed panel.
		CompletableFuture<String> help = Ui.answer("Help topic", "OK");
		Ui.run(() -> Ui.button((Component) editor.getToolbar(), "Help").doClick());
		assertTrue(Ui.get(help).contains("Help topic: oer_editor"));
	}

	private static ExampleNode node(String assetName)
	{
		return new ExampleNode(assetName, OERConstants.ASSET_TYPE_ADF_SERVICE, false);
	}
}
