/*
 * Checks what happens to an open editor with unsaved edits when the default connection changes.
 * Two connections each hold HelloService with a different description. Cancel makes
 * setDefaultConnection throw "Canceled." and keeps both the connection and the edit. No drops the
 * edit and reloads the field from the new repository. After the editor is closed, a further switch
 * leaves its field untouched.
 */
package oracle.jdevimpl.oereditor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.CompletableFuture;

import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.Test;

import example.ExampleNode;
import oracle.ide.editor.Editor;
import oracle.jdeveloper.rcoeradapter.connection.ConnectionManager;
import oracle.jdeveloper.rcoeradapter.connection.OERPreferences;

/**
 * Switching the default connection asks about unsaved edits (Cancel refuses the switch),
 * then re-queries the new connection's repository; a closed editor no longer listens.
 */
class ConnectionSwitchTest
{
	/**
	 * JUnit creates a new instance for each test method, so this node is shared only by that test
	 * and its publish calls.
	 */
	private final ExampleNode _node = new ExampleNode("HelloService", OERConstants.ASSET_TYPE_ADF_SERVICE, false);

	@Test
	void switchAsksThenRequeriesAndAClosedEditorNoLongerListens() throws Exception
	{
		// "first" is published last, so the editor opens on that connection, as the assertion on
		// the default name confirms.
		String other = publish("In the other repository");
		String first = publish("In the first repository");
		Editor editor = Ui.open(_node);
		JTextComponent description = (JTextComponent) Ui.labelled(editor.getGUI(), "Description:");
		Ui.run(() -> description.setText("Unsaved"));

		// The answer is arranged before the switch that raises the confirmation; the dialog's text
		// is checked afterwards.
		CompletableFuture<String> asked = Ui.answer("save your pending changes", "Cancel");
		RuntimeException refused = assertThrows(RuntimeException.class, () -> switchTo(other));
		assertTrue(Ui.get(asked).startsWith("Confirm Save Pending Changes"));
		assertEquals("Canceled.", refused.getMessage());
		assertEquals(first, OERPreferences.getOERPreferences().getDefaultConnectionName());
		assertEquals("Unsaved", description.getText());

		asked = Ui.answer("save your pending changes", "No");
		switchTo(other);
		Ui.get(asked);
		assertEquals("In the other repository", description.getText());

		// After close, switching back to the first connection no longer reloads the field.
		Ui.run(editor::close);
		switchTo(first);
		assertEquals("In the other repository", description.getText());
	}

	/** Publishes the asset with the description in a fresh connection and returns its name. */
	private String publish(String description) throws Exception
	{
		String connection = Ui.freshConnection();
		AnnotationProvider provider = Ui.publish(_node);
		provider.setAssetDescription(description);
		OERHelper.INSTANCE.updateAsset(provider.getAsset());
		return connection;
	}

	private static void switchTo(String connection) throws Exception
	{
		Ui.run(() -> ConnectionManager.getConnectionManager().setDefaultConnection(connection));
	}
}
