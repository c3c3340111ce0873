/*
 * Publishes an asset without files, then opens it through FilesProvider, whose file list has one
 * file, so opening asks whether to synchronize. Yes applies refreshAssetFiles, stores the file and
 * leaves the files table enabled. No leaves the table empty and disabled, and the stored asset
 * unchanged. A read-only FilesProvider is shown to refuse refreshAsset.
 */
package oracle.jdevimpl.oereditor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.CompletableFuture;

import javax.swing.JTable;

import org.junit.jupiter.api.Test;

import oracle.ide.editor.Editor;

/**
 * Synchronizing a published asset whose caller's files changed since it was published.
 */
class SynchronizeTest
{
	@Test
	void yesSynchronizesStoresAndRepopulatesAndNoLeavesThePanelReadOnly() throws Exception
	{
		Ui.freshConnection();
		// One connection serves both cases, which are told apart by asset name.
		JTable files = openAnswering("Synced", "Yes");
		assertEquals("Hello.bpel", files.getValueAt(0, 2));
		assertTrue(files.isEnabled());
		assertEquals(1, OERHelper.INSTANCE.getAsset(null, "Synced").getTableProperty("files").size());

		files = openAnswering("Declined", "No");
		assertEquals(0, files.getRowCount());
		assertFalse(files.isEnabled());
		assertEquals(0, OERHelper.INSTANCE.getAsset(null, "Declined").getTableProperty("files").size());
	}

	@Test
	void aReadOnlyProviderIsNeverRefreshed() throws Exception
	{
		Ui.freshConnection();
		// No provider factory is given, since Ui.publish makes its own provider.
		CallerNode node = new CallerNode("Locked", null);
		Ui.publish(node);
		FilesProvider provider = new FilesProvider(node)
		{
			@Override
			public boolean isReadOnly()
			{
				return true;
			}
		};
		provider.setAsset(OERHelper.INSTANCE.getAsset(null, "Locked"));
		// refreshAsset returns false and adds no rows, even though the file list differs.
		assertFalse(provider.refreshAsset(new AnnotationContext()));
		assertEquals(0, provider.getAssetFiles().getRowCount());
	}

	/**
	 * Publishes the node's asset, opens it, answers the synchronize question and returns the
	 * Overview files table.
	 */
	private static JTable openAnswering(String assetName, String answer) throws Exception
	{
		CallerNode node = new CallerNode(assetName, FilesProvider::new);
		// Ui.publish uses a plain AnnotationProvider, so the stored asset has no files.
		Ui.publish(node);
		// The watcher starts before opening, since the question appears while Ui.open runs on the
		// event thread.
		CompletableFuture<String> confirm = Ui.answer("Would you like to synchronize the changes", answer);
		Editor editor = Ui.open(node);
		assertTrue(Ui.get(confirm).contains("Confirm Synchronize Asset"));
		// Publish stays disabled on an already published asset, whichever way the question is
		// answered.
		assertFalse(Ui.button(editor.getGUI(), "Publish to Repository").isEnabled());
		// The first showing table is the Overview files table.
		return Ui.first(editor.getGUI(), JTable.class);
	}

	/** A caller's provider whose file list has a file that the published asset lacks. */
	private static class FilesProvider extends AnnotationProvider
	{
		private final FileInfo[] _fileInfo = { new FileInfo(OERConstants.FileType.BPEL, "com.example", "Hello.bpel") };

		FilesProvider(Annotatable node)
		{
			super(node);
		}

		@Override
		public boolean checkRefreshNeeded()
		{
			// Compare-only: this returns true when the stored files differ from _fileInfo, which
			// is what triggers the question.
			return refreshAssetFiles(_fileInfo, false);
		}

		@Override
		protected boolean refreshAssetImpl(AnnotationContext context)
		{
			// Applies _fileInfo to the files table once the user agrees.
			return refreshAssetFiles(_fileInfo);
		}
	}
}
