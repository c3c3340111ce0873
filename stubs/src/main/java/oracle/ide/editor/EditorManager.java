// Stand-in for the host IDE's editor manager.
package oracle.ide.editor;

import java.util.ArrayList;
import java.util.List;

import oracle.ide.Context;

/**
 * Keeps the registered editor addins and opens their editors.
 */
public class EditorManager
{
	private static final EditorManager INSTANCE = new EditorManager();

	private List<EditorAddin> _addins = new ArrayList<EditorAddin>();

	/**
	 * Returns the IDE's editor manager.
	 */
	public static EditorManager getEditorManager()
	{
		return INSTANCE;
	}

	/**
	 * Registers an addin.
	 */
	public void registerDynamic(EditorAddin addin)
	{
		_addins.add(addin);
	}

	/**
	 * Returns the registered addins.
	 */
	public List<EditorAddin> getAddins()
	{
		return _addins;
	}

	/**
	 * Host action: opens an editor of each registered addin on the context and hands them back, in
	 * the order the addins were registered. An OpenAbortedException from open() propagates.
	 */
	public List<Editor> openEditors(Context context) throws ReflectiveOperationException
	{
		List<Editor> editors = new ArrayList<Editor>();
		for (EditorAddin addin : _addins)
		{
			Editor editor = (Editor) addin.getEditorClass().getDeclaredConstructor().newInstance();
			editor.open();
			editor.setContext(context);
			editors.add(editor);
		}
		return editors;
	}
}
