/*
 * Exercises the provider methods a caller's AnnotationProvider subclass uses. The first test
 * overrides populateAssetImpl to add a file row and a document row, publishes through the editor,
 * and checks those rows in the listener, in the editor's two tables and in the stored asset. The
 * second drives refreshAssetFiles in compare-only and apply modes. The third checks TableProperty
 * row maps, synchronizeRow and setRowValue on a table tied to a newly created asset.
 */
package oracle.jdevimpl.oereditor;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JTable;

import org.junit.jupiter.api.Test;

import example.ExampleNode;
import oracle.ide.editor.Editor;
import oracle.jdeveloper.oer.Asset;
import oracle.jdevimpl.oereditor.AnnotationManager.AnnotationEvent;
import oracle.jdevimpl.oereditor.AnnotationManager.AnnotationListener;
import oracle.jdevimpl.oereditor.OERConstants.FileType;

/**
 * The provider API a caller's provider uses, and the table rules it rests on.
 */
class ProviderApiTest
{
	@Test
	void callerRowsAppearInTheTablesAndListenersHearThePopulation() throws Exception
	{
		Ui.freshConnection();
		// CallerNode builds its provider from this factory; the super call runs first, so the rows
		// are added after the default population.
		CallerNode node = new CallerNode("HelloService", n -> new AnnotationProvider(n)
		{
			@Override
			protected void populateAssetImpl(AnnotationContext context) throws AnnotationException
			{
				super.populateAssetImpl(context);
				addAssetFile(FileType.BPEL, "com.example", "Hello.bpel");
				// The link comes back as the asset-store prefix, then the first argument
				// upper-cased, then the path, as the Guide row assertion below shows.
				addAssetDocument("Guide", buildArtifactStoreURL("hello", "doc/guide.html"));
			}
		});
		// A thread-safe list, since the listener can be called on the publishing worker rather
		// than on the test thread.
		List<Integer> heard = new CopyOnWriteArrayList<Integer>();
		AnnotationListener listener = new AnnotationListener()
		{
			@Override
			public void annotationPopulated(AnnotationEvent event)
			{
				// Records how many document rows exist when population is announced.
				heard.add(event.getAnnotationContext().getAnnotationProvider().getAssetDocuments().getRowCount());
			}
		};
		AnnotationManager.INSTANCE.addAnnotationListener(listener);
		Editor editor = Ui.open(node);
		CompletableFuture<String> done = Ui.answer("successfully published", "OK");
		Ui.run(() -> Ui.button(editor.getGUI(), "Publish to Repository").doClick());
		Ui.get(done);
		AnnotationManager.INSTANCE.removeAnnotationListener(listener);
		// There is exactly one population event, and it already saw the one Guide row.
		assertEquals(List.of(1), heard);

		// Tables come back in component-tree order: the files table (type, package, name) first,
		// then the documents table (name, link, flag).
		List<JTable> tables = Ui.find(editor.getGUI(), JTable.class, table -> true);
		assertEquals(List.of("BPEL", "com.example", "Hello.bpel"), List.of(tables.get(0).getValueAt(0, 0),
			tables.get(0).getValueAt(0, 1), tables.get(0).getValueAt(0, 2)));
		assertEquals("Guide", tables.get(1).getValueAt(0, 0));
		assertEquals("rep://FUSIONAPPS: HELLO/doc/guide.html", tables.get(1).getValueAt(0, 1));
		assertEquals(Boolean.FALSE, tables.get(1).getValueAt(0, 2));
		// The stored asset's documentation table property holds the one document row.
		assertEquals(1, OERHelper.INSTANCE.getAsset(null, "HelloService").getTableProperty("documentation").size());
	}

	@Test
	void refreshAssetFilesAddsUpdatesAndTrimsAndOnlyComparesWithoutDoIt() throws Exception
	{
		Ui.freshConnection();
		AnnotationProvider provider = Ui.publish(new ExampleNode("Files", OERConstants.ASSET_TYPE_ADF_SERVICE, false));
		// FileInfo is an inner class, so each instance is bound to this provider.
		AnnotationProvider.FileInfo a = provider.new FileInfo(FileType.BPEL, "p", "A.bpel");
		AnnotationProvider.FileInfo b = provider.new FileInfo(FileType.MEDIATOR, "p", "B.mplan");
		AnnotationProvider.FileInfo c = provider.new FileInfo(FileType.BPEL, "q", "C.bpel");
		TableProperty files = provider.getAssetFiles();

		// With doIt false the call only compares: it returns true because the empty table differs
		// from {a, b}, yet it adds no rows.
		assertTrue(provider.refreshAssetFiles(new AnnotationProvider.FileInfo[] { a, b }, false));
		assertEquals(0, files.getRowCount());
		// The one-argument form applies the change, adding rows for a and b.
		assertTrue(provider.refreshAssetFiles(new AnnotationProvider.FileInfo[] { a, b }));
		// Once the table equals {a, b}, both forms return false.
		assertFalse(provider.refreshAssetFiles(new AnnotationProvider.FileInfo[] { a, b }, false));
		assertFalse(provider.refreshAssetFiles(new AnnotationProvider.FileInfo[] { a, b }));

		// {c, b} differs in its first row, so this returns true, but still nothing changes.
		assertTrue(provider.refreshAssetFiles(new AnnotationProvider.FileInfo[] { c, b }, false));
		// {a} matches row 0, but the table has an extra row B, so this returns true; the rows stay
		// A, B.
		assertTrue(provider.refreshAssetFiles(new AnnotationProvider.FileInfo[] { a }, false));
		assertArrayEquals(new Object[] { "BPEL", "p", "A.bpel" }, files.getRowValues(0));
		assertEquals(2, files.getRowCount());

		// Applying {c} overwrites row 0 with C's values and trims the surplus B row, leaving one
		// row.
		assertTrue(provider.refreshAssetFiles(new AnnotationProvider.FileInfo[] { c }));
		assertEquals(1, files.getRowCount());
		assertArrayEquals(new Object[] { "BPEL", "q", "C.bpel" }, files.getRowValues(0));
	}

	@Test
	void tablePropertyMapsSynchronizesAndSetsRowValues() throws Exception
	{
		Ui.freshConnection();
		Asset asset = OERHelper.INSTANCE.createAsset("Table", OERConstants.ASSET_VERSION,
			OERHelper.INSTANCE.getAssetType(OERConstants.ASSET_TYPE_ADF_SERVICE));
		TableProperty table = new TableProperty("documentation", "document", new String[] { "name", "url" });
		table.setAsset(asset);
		table.addRow(new String[] { "a", "x" });
		// In this short row the missing url cell is keyed as "" in the url map below and reads
		// back as null.
		table.addRow(new String[] { "b" });
		// For a duplicate name the name map keeps the first row, so "a" maps to 0, not 2.
		table.addRow(new String[] { "a", "z" });
		assertEquals(0, table.getRowMap("name").get("a"));
		assertEquals(1, table.getRowMap("name").get("b"));
		assertEquals(1, table.getRowMap("url").get(""));

		// Compare-only: this returns true because url differs, but the row still reads b, null.
		assertTrue(table.synchronizeRow(1, new String[] { "b", "y" }, false));
		assertArrayEquals(new Object[] { "b", null }, table.getRowValues(1));
		assertTrue(table.synchronizeRow(1, new String[] { "b", "y" }));
		assertArrayEquals(new Object[] { "b", "y" }, table.getRowValues(1));
		// Repeating an applied row reports no change.
		assertFalse(table.synchronizeRow(1, new String[] { "b", "y" }));
		// An empty string removes the url cell rather than storing "".
		assertTrue(table.synchronizeRow(0, new String[] { "a", "" }));
		assertNull(table.getRow(0).getCellByName("url"));

		// The value comes first, then row and column: here row 0's url, then its name.
		table.setRowValue("w", 0, 1);
		table.setRowValue("c", 0, 0);
		assertArrayEquals(new Object[] { "c", "w" }, table.getRowValues(0));
	}
}
