// Stand-in for the host IDE's editor base class.
package oracle.ide.editor;

import java.awt.Component;

import oracle.ide.Context;
import oracle.ide.controls.Toolbar;
import oracle.ide.help.HelpInfo;

/**
 * An editor the IDE opens on a context and shows with its toolbar above its GUI.
 */
public abstract class Editor
{
	private Context _context;

	/**
	 * Called when the editor is opened.
	 */
	public void open()
	{
	}

	/**
	 * Sets the context the editor works on.
	 */
	public void setContext(Context context)
	{
		_context = context;
	}

	/**
	 * Returns the context the editor works on.
	 */
	public Context getContext()
	{
		return _context;
	}

	/**
	 * Called once the editor is shown.
	 */
	public void editorShown()
	{
	}

	/**
	 * Called when the editor is closed.
	 */
	public void close()
	{
	}

	/**
	 * Returns an attribute of the editor, none by default.
	 */
	public Object getEditorAttribute(String key)
	{
		return null;
	}

	/**
	 * Returns the editor's toolbar, none by default.
	 */
	public Toolbar getToolbar()
	{
		return null;
	}

	/**
	 * Returns the editor's help, none by default.
	 */
	public HelpInfo getHelpInfo()
	{
		return null;
	}

	/**
	 * Returns the component that shows the editor.
	 */
	public abstract Component getGUI();
}
