/*
 * Checks how the editor addin is registered and weighted. Loading the manifest adds one
 * OerEditorAddin to the manager's shared addin list. initialize registers or skips depending on
 * the oer.editor, ide.role and ide.extensions system properties. getEditorWeight gives 0.48 for a
 * node with a published asset, and NaN for a node that is not annotatable, has no asset or has no
 * connection. Registration is measured by how much the shared list grows, so the checks hold
 * whatever earlier tests added.
 */
package oracle.jdevimpl.oereditor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import example.ExampleMain;
import example.ExampleNode;
import oracle.ide.editor.EditorAddin;
import oracle.ide.editor.EditorManager;
import oracle.ide.model.Node;

/**
 * The IDE loads and registers the editor, and offers it for a node.
 */
class AddinTest
{
	@Test
	void loadingTheManifestRegistersTheEditor() throws Exception
	{
		Ui.freshConnection();
		List<EditorAddin> addins = EditorManager.getEditorManager().getAddins();
		int before = addins.size();
		ExampleMain.loadExtension();
		assertEquals(before + 1, addins.size());
		assertTrue(addins.get(before) instanceof OerEditorAddin);
	}

	@Test
	void initializeRegistersByPropertyRoleAndAdapter()
	{
		Ui.freshConnection();
		// With no role set, an unset flag or any value other than "false" registers once.
		assertEquals(1, registrations(null));
		assertEquals(1, registrations("maybe"));
		assertEquals(0, registrations("false"));
		// Under the default role an unset flag no longer registers; only an explicit "true" does.
		System.setProperty("ide.role", "default");
		assertEquals(0, registrations(null));
		assertEquals(1, registrations("true"));
		// When ide.extensions names another extension, even "true" registers nothing.
		System.setProperty("ide.extensions", "oracle.other");
		assertEquals(0, registrations("true"));
		System.clearProperty("oer.editor");
	}

	@Test
	void offersTheEditorForANodeWithAnAsset() throws Exception
	{
		Ui.freshConnection();
		ExampleNode node = new ExampleNode("HelloService", OERConstants.ASSET_TYPE_ADF_SERVICE, false);
		new AnnotationProvider(node).publishAsset(new AnnotationContext());
		OerEditorAddin addin = new OerEditorAddin();
		assertEquals(0.48F, addin.getEditorWeight(node));
		assertEquals("&Repository", addin.getMenuSpecification().getLabel());
	}

	@Test
	void weightIsNaNWithoutAnnotatableAssetOrConnection() throws Exception
	{
		Ui.freshConnection();
		OerEditorAddin addin = new OerEditorAddin();
		ExampleNode node = new ExampleNode("HelloService", OERConstants.ASSET_TYPE_ADF_SERVICE, false);
		// A plain Node is not Annotatable, and the example node has no published asset yet; both
		// give NaN.
		assertTrue(Float.isNaN(addin.getEditorWeight(new Node())));
		assertTrue(Float.isNaN(addin.getEditorWeight(node)));
		new AnnotationProvider(node).publishAsset(new AnnotationContext());
		// With the asset published, removing the connection property alone brings NaN back.
		System.clearProperty("oer.connection");
		assertTrue(Float.isNaN(addin.getEditorWeight(node)));
	}

	private static int registrations(String oerEditor)
	{
		if (oerEditor == null)
			System.clearProperty("oer.editor");
		else
			System.setProperty("oer.editor", oerEditor);
		List<EditorAddin> addins = EditorManager.getEditorManager().getAddins();
		int before = addins.size();
		new OerEditorAddin().initialize();
		return addins.size() - before;
	}
}
