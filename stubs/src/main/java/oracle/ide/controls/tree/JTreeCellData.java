// Stand-in for the host IDE's tree cell data: icon, text and check state.
package oracle.ide.controls.tree;

import javax.swing.Icon;

import oracle.ide.util.TriStateBoolean;

/**
 * What a check-box tree shows for one node.
 */
public class JTreeCellData
{
	private Icon _icon;
	private String _text;
	private boolean _checkable;
	private TriStateBoolean _checkState;

	/**
	 * Creates the cell data.
	 */
	public JTreeCellData(Icon icon, String text, boolean checkable, TriStateBoolean checkState)
	{
		_icon = icon;
		_text = text;
		_checkable = checkable;
		_checkState = checkState;
	}

	Icon getIcon()
	{
		return _icon;
	}

	String getText()
	{
		return _text;
	}

	boolean isCheckable()
	{
		return _checkable;
	}

	TriStateBoolean getCheckState()
	{
		return _checkState;
	}

	void setCheckState(TriStateBoolean checkState)
	{
		_checkState = checkState;
	}
}
