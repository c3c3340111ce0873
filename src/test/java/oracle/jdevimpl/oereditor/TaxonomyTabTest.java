/*
 * Stores a Receivables categorization under Financials and the keyword "old" on a published asset,
 * then opens the Taxonomy tab and changes both through its dialogs. The Assign dialog's check-box
 * tree is read before and after expanding Financials, then clicked to swap Receivables for
 * Payables. The Add Keyword dialog adds "billing", and "old" is deleted. Saving the node must
 * leave only Payables and "billing" in the repository.
 */
package oracle.jdevimpl.oereditor;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.jupiter.api.Test;

import example.ExampleNode;
import oracle.jdeveloper.oer.Categorization;

/**
 * The Taxonomy tab assigns categorizations in the type's tree and edits keywords; Save stores
 * both in the repository.
 */
class TaxonomyTabTest
{
	@Test
	void assignedCategorizationsAndKeywordsAreStoredOnSave() throws Exception
	{
		Ui.freshConnection();
		ExampleNode node = new ExampleNode("HelloService", OERConstants.ASSET_TYPE_ADF_SERVICE, false);
		AnnotationProvider provider = Ui.publish(node);
		Categorization financials = OERHelper.INSTANCE.getCategorizations(
			OERHelper.INSTANCE.getCategorizationType("FusionApps-LBA")).get(0);
		List<Categorization> children = OERHelper.INSTANCE.getCategorizations(financials);
		provider.addCategorizations(List.of(children.get(1)));
		provider.setAssetKeywords(List.of("old"));
		OERHelper.INSTANCE.updateAsset(provider.getAsset());
		Component gui = Ui.open(node).getGUI();
		// Tab index 1 is the Taxonomy tab.
		Ui.run(() -> Ui.first(gui, JTabbedPane.class).setSelectedIndex(1));
		JList<?> areas = (JList<?>) Ui.labelled(gui, "Logical Business Area:");
		JList<?> keywords = (JList<?>) Ui.labelled(gui, "Keywords:");
		// The list shows a categorization as its parent/child path.
		assertEquals("Financials/Receivables", shown(areas, 0));

		StringBuilder rows = new StringBuilder();
		CompletableFuture<String> assign = Ui.onDialog("Assign Logical Business Areas", dialog ->
		{
			JTree tree = Ui.first(dialog, JTree.class);
			rows.append(names(tree)).append(" / ");
			// The expanded rows are read in a later event, after the tree has updated them.
			tree.expandRow(0);
			SwingUtilities.invokeLater(() ->
			{
				try
				{
					rows.append(names(tree));
					// Row 2 (Receivables) is unchecked and row 1 (Payables) checked; row 3 (Human
					// Capital Management) is clicked twice, so it ends as it started.
					click(tree, 2);
					click(tree, 1);
					click(tree, 3);
					click(tree, 3);
				}
				finally
				{
					// OK is pressed in finally so the modal dialog closes even if a click fails,
					// which would otherwise leave Ui.run below blocked.
					Ui.button(dialog, "OK").doClick();
				}
			});
		});
		Ui.run(() -> Ui.button(gui, "Assign Logical Business Areas").doClick());
		Ui.get(assign);
		// The first part lists rows before expansion and the second after it: expanding Financials
		// inserts Payables and Receivables as rows 1 and 2.
		assertEquals("Financials Human Capital Management / Financials Payables Receivables Human Capital Management",
			rows.toString());
		assertEquals(1, areas.getModel().getSize());
		assertEquals("Financials/Payables", shown(areas, 0));

		// Index 0 records whether OK was enabled before typing, index 1 after.
		boolean[] okEnabled = new boolean[2];
		CompletableFuture<String> add = Ui.onDialog("Add Keyword", dialog ->
		{
			AbstractButton ok = Ui.button(dialog, "OK");
			okEnabled[0] = ok.isEnabled();
			Ui.first(dialog, JTextField.class).setText("billing");
			okEnabled[1] = ok.isEnabled();
			ok.doClick();
		});
		Ui.run(() -> Ui.button(gui, "Add Keyword").doClick());
		Ui.get(add);
		// OK stays disabled until the keyword field has text.
		assertArrayEquals(new boolean[] { false, true }, okEnabled);
		Ui.run(() ->
		{
			// Row 0 is "old", so deleting it leaves only "billing".
			keywords.setSelectedIndex(0);
			Ui.button(gui, "Delete Keyword").doClick();
		});

		Ui.run(node::save);
		AnnotationProvider stored = Ui.stored(node);
		// Only Payables remains under Financials' type.
		assertEquals(List.of(children.get(0)), stored.getAssetCategorizations(financials.getTypeID()));
		assertEquals(List.of("billing"), stored.getAssetKeywords());
	}

	/** Returns the text the list shows for the item. */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static String shown(JList list, int index)
	{
		// Renders through the list's own renderer to get the shown text rather than the model
		// value; the renderer is expected to return a JLabel.
		return ((JLabel) list.getCellRenderer().getListCellRendererComponent(list,
			list.getModel().getElementAt(index), index, false, false)).getText();
	}

	/** Returns the names of the tree's rows. */
	private static String names(JTree tree)
	{
		StringBuilder sb = new StringBuilder();
		for (int row = 0; row < tree.getRowCount(); row++)
		{
			// Each row's node holds a Categorization; row 0 gets no leading space.
			Object node = ((DefaultMutableTreeNode) tree.getPathForRow(row).getLastPathComponent()).getUserObject();
			sb.append(row == 0 ? "" : " ").append(((Categorization) node).getName());
		}
		return sb.toString();
	}

	/** Clicks the check box of the row. */
	private static void click(JTree tree, int row)
	{
		Rectangle bounds = tree.getRowBounds(row);
		// Only a press is dispatched, 2 pixels inside the row's top-left corner; the double click
		// on row 3 relies on each press toggling once.
		tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_PRESSED, 0, 0, bounds.x + 2, bounds.y + 2, 1, false));
	}
}
