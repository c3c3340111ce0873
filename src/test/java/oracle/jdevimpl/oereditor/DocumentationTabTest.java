/*
 * Checks the Documentation tab, which is the tab pane's third tab, holding a table of name, URL
 * and Approved. Rows added, typed into and deleted in the table reach the repository on Save.
 * Approved text is shown as a Boolean column that cannot be edited in the table. Save writes it
 * back as the text "true" or "false".
 */
package oracle.jdevimpl.oereditor;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.Component;

import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.Test;

import example.ExampleNode;

/**
 * The Documentation tab's rows, stored on Save; and the boolean, read-only Approved column of
 * its table model.
 */
class DocumentationTabTest
{
	@Test
	void rowsAddedTypedAndDeletedAreStoredOnSave() throws Exception
	{
		Ui.freshConnection();
		ExampleNode node = new ExampleNode("HelloService", OERConstants.ASSET_TYPE_ADF_SERVICE, false);
		Ui.publish(node);
		Component gui = Ui.open(node).getGUI();
		JTable table = documents(gui);
		Ui.run(() ->
		{
			// The second row, Draft, is deleted again, so one row is left, and its URL is then
			// changed to guide.html.
			Ui.button(gui, "Add").doClick();
			type(table, "Guide");
			table.editCellAt(0, 1);
			type(table, "http://docs/guide");
			Ui.button(gui, "Add").doClick();
			type(table, "Draft");
			Ui.button(gui, "Delete").doClick();
			table.editCellAt(0, 1);
			type(table, "http://docs/guide.html");
		});
		assertEquals(1, table.getRowCount());
		// A row added in the table has no Approved value until it is saved.
		assertNull(table.getValueAt(0, 2));

		// The user ends the edit and drags the Approved column to the front before saving.
		Ui.run(() ->
		{
			// stopCellEditing commits the URL being typed; moveColumn changes only the view order,
			// so model column 2 is still Approved.
			table.getCellEditor().stopCellEditing();
			table.moveColumn(2, 0);
		});
		Ui.run(node::save);
		// Save turns the missing Approved value into FALSE in the model and "false" in the stored
		// row.
		assertEquals(Boolean.FALSE, table.getModel().getValueAt(0, 2));
		TableProperty stored = Ui.stored(node).getAssetDocuments();
		assertEquals(1, stored.getRowCount());
		assertArrayEquals(new Object[] { "Guide", "http://docs/guide.html", "false" }, stored.getRowValues(0));
	}

	@Test
	void approvedTextBecomesReadOnlyBooleansAndIsWrittenBackAsText() throws Exception
	{
		Ui.freshConnection();
		ExampleNode node = new ExampleNode("HelloService", OERConstants.ASSET_TYPE_ADF_SERVICE, false);
		AnnotationProvider provider = Ui.publish(node);
		provider.getAssetDocuments().addRow(new String[] { "Spec", "http://docs/spec", "true" });
		// "yes" is not "true", so this row shows as FALSE.
		provider.getAssetDocuments().addRow(new String[] { "Notes", "http://docs/notes", "yes" });
		OERHelper.INSTANCE.updateAsset(provider.getAsset());
		Component gui = Ui.open(node).getGUI();
		JTable table = documents(gui);
		assertEquals(Boolean.class, table.getColumnClass(2));
		assertEquals(Boolean.TRUE, table.getValueAt(0, 2));
		assertEquals(Boolean.FALSE, table.getValueAt(1, 2));
		// editCellAt returns false, so the user cannot toggle Approved, while setValueAt below
		// still changes it in code.
		assertFalse(Ui.edt(() -> table.editCellAt(0, 2)));

		Ui.run(() ->
		{
			table.setValueAt(Boolean.FALSE, 0, 2);
			table.setValueAt(Boolean.TRUE, 1, 2);
			node.save();
		});
		TableProperty stored = Ui.stored(node).getAssetDocuments();
		assertEquals("false", stored.getRowValues(0)[2]);
		assertEquals("true", stored.getRowValues(1)[2]);
	}

	private static JTable documents(Component gui) throws Exception
	{
		return Ui.edt(() ->
		{
			// Index 2 selects the Documentation tab before its table is looked up.
			Ui.first(gui, JTabbedPane.class).setSelectedIndex(2);
			return Ui.first(gui, JTable.class);
		});
	}

	private static void type(JTable table, String text)
	{
		((JTextComponent) table.getEditorComponent()).setText(text);
	}
}
