/*
 * Opens the example's tree editor on a published asset and drives its three-row tree, both
 * directly and through the toolbar SearchField. Selecting a row must commit the panel being left
 * and show the row's own panel, and Ui.first serves as the assertion that a panel of the expected
 * class is showing. Typing in the search field selects the first matching label from the current
 * row. Enter and Shift+Enter step forward and back and wrap around, and text with no match clears
 * the selection.
 */
package oracle.jdevimpl.oereditor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import javax.swing.JTree;
import javax.swing.KeyStroke;

import org.junit.jupiter.api.Test;

import example.ExampleNode;
import oracle.ide.editor.Editor;
import oracle.javatools.ui.search.SearchField;
import oracle.jdevimpl.oereditor.controls.DirtyableTextField;

/**
 * The example's tree editor, its panels and its toolbar search field.
 */
class TreeSearchTest
{
	@Test
	void selectingANodeLeavesThePreviousPanelAndShowsItsOwnAndTheSearchFieldSelectsByLabel() throws Exception
	{
		// The last argument selects the tree variant of the editor.
		ExampleNode node = new ExampleNode("HelloService", OERConstants.ASSET_TYPE_ADF_SERVICE, true);
		Editor editor = open(node);
		JTree tree = Ui.first(editor.getGUI(), JTree.class);
		// Row 0 is selected on open; row 1 holds the Taxonomy panel and row 2 the Documentation
		// panel.
		assertEquals(3, tree.getRowCount());
		assertEquals(0, tree.getMinSelectionRow());
		DirtyableTextField name = Ui.first(editor.getGUI(), DirtyableTextField.class);
		assertEquals("HelloService", name.getText());

		Ui.run(() -> name.setText("Renamed"));
		Ui.run(() -> tree.setSelectionRow(2));
		// Leaving row 0 writes the edited name to the provider and hides its field.
		assertEquals("Renamed", node.getAnnotationProvider().getAssetName());
		assertFalse(name.isShowing());
		Ui.first(editor.getGUI(), DocumentationTabPanel.class);

		// "tax" matches only row 1.
		type(Ui.first(editor.getToolbar(), SearchField.class), "tax");
		assertEquals(1, tree.getMinSelectionRow());
		Ui.first(editor.getGUI(), TaxonomyTabPanel.class);
	}

	@Test
	void searchGoesForwardAndBackwardWrapsKeepsAMatchWhileTypingAndClearsWithoutOne() throws Exception
	{
		Editor editor = open(new ExampleNode("HelloService", OERConstants.ASSET_TYPE_ADF_SERVICE, true));
		JTree tree = Ui.first(editor.getGUI(), JTree.class);
		SearchField search = Ui.first(editor.getToolbar(), SearchField.class);
		type(search, "o");
		// Every row contains "o", so typing it keeps the current row 0.
		assertEquals(0, tree.getMinSelectionRow());
		press(search, "ENTER");
		assertEquals(1, tree.getMinSelectionRow());
		press(search, "ENTER");
		assertEquals(2, tree.getMinSelectionRow());
		// Enter after the last row wraps around to row 0.
		press(search, "ENTER");
		assertEquals(0, tree.getMinSelectionRow());
		// Shift+Enter before row 0 wraps around to row 2.
		press(search, "shift ENTER");
		assertEquals(2, tree.getMinSelectionRow());
		press(search, "shift ENTER");
		assertEquals(1, tree.getMinSelectionRow());

		// "on" is in Taxonomy and in Documentation after it: typing keeps Taxonomy
		type(search, "n");
		assertEquals(1, tree.getMinSelectionRow());
		// "onx" matches no row, so the selection is cleared.
		type(search, "x");
		assertNull(tree.getSelectionPath());
	}

	/** Publishes the node's asset and opens the editor on it. */
	private static Editor open(ExampleNode node) throws Exception
	{
		Ui.freshConnection();
		Ui.publish(node);
		return Ui.open(node);
	}

	/** Types the text at the end of the field. */
	private static void type(SearchField search, String text) throws Exception
	{
		// With no selection, replaceSelection inserts at the caret.
		Ui.run(() -> search.replaceSelection(text));
	}

	/** Presses the key in the field, through the field's key binding. */
	private static void press(SearchField search, String key) throws Exception
	{
		// Fires the action bound to the key stroke with a null event, as the field's key binding
		// would.
		Ui.run(() -> search.getActionMap().get(search.getInputMap().get(KeyStroke.getKeyStroke(key))).actionPerformed(null));
	}
}
