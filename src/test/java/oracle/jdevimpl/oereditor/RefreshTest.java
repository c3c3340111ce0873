/*
 * Checks Refresh from Repository on an editor whose asset was changed in the repository after it
 * opened. openChangedElsewhere publishes the node, opens it, then updates the stored description
 * through the publishing provider. refresh answers the pending-changes dialog and checks its
 * title. Without edits the refresh reloads with no question; with edits, Cancel, No and Yes are
 * checked in turn on one editor.
 */
package oracle.jdevimpl.oereditor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.CompletableFuture;

import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.Test;

import example.ExampleNode;
import oracle.ide.Ide;

/**
 * Refresh re-queries the repository, and with unsaved edits asks Yes/No/Cancel first.
 */
class RefreshTest
{
	/**
	 * JUnit creates a new test instance per test by default, so each test gets its own node.
	 */
	private final ExampleNode _node = new ExampleNode("HelloService", OERConstants.ASSET_TYPE_ADF_SERVICE, false);

	@Test
	void refreshShowsTheRepositorysCopy() throws Exception
	{
		JTextComponent description = openChangedElsewhere();
		// The Refresh button is looked up in the main window, not the editor panel; with no
		// unsaved edits no dialog is awaited.
		Ui.run(() -> Ui.button(Ide.getMainWindow(), "Refresh from Repository").doClick());
		assertEquals("Changed elsewhere", description.getText());
	}

	@Test
	void unsavedEditsAreKeptDroppedOrSavedAsTheUserAnswers() throws Exception
	{
		JTextComponent description = openChangedElsewhere();
		Ui.run(() -> description.setText("Mine"));
		// Cancel keeps the edit and the dirty flag, and leaves the repository untouched.
		refresh("Cancel");
		assertEquals("Mine", description.getText());
		assertTrue(_node.hasOerChanges());
		assertEquals("Changed elsewhere", Ui.stored(_node).getAssetDescription());

		// No drops the edit and reloads the repository's copy.
		refresh("No");
		assertEquals("Changed elsewhere", description.getText());
		assertFalse(_node.hasOerChanges());
		assertEquals("Changed elsewhere", Ui.stored(_node).getAssetDescription());

		Ui.run(() -> description.setText("Mine"));
		// Yes stores the edit first, so the reload brings it back.
		refresh("Yes");
		assertEquals("Mine", Ui.stored(_node).getAssetDescription());
		assertEquals("Mine", description.getText());
		assertFalse(_node.hasOerChanges());
	}

	/** Opens the editor on a published asset, then changes the asset in the repository behind it. */
	private JTextComponent openChangedElsewhere() throws Exception
	{
		Ui.freshConnection();
		// The publishing provider is reused below to change the stored asset after the editor has
		// loaded it.
		AnnotationProvider provider = Ui.publish(_node);
		JTextComponent description = (JTextComponent) Ui.labelled(Ui.open(_node).getGUI(), "Description:");
		provider.setAssetDescription("Changed elsewhere");
		OERHelper.INSTANCE.updateAsset(provider.getAsset());
		return description;
	}

	private static void refresh(String answer) throws Exception
	{
		CompletableFuture<String> asked = Ui.answer("save your pending changes", answer);
		Ui.run(() -> Ui.button(Ide.getMainWindow(), "Refresh from Repository").doClick());
		// The dialog's title is the first line of its text.
		assertTrue(Ui.get(asked).startsWith("Confirm Save Pending Changes"));
	}
}
