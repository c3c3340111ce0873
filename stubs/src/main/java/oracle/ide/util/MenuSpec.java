// Stand-in for the host IDE's menu item description.
package oracle.ide.util;

import javax.swing.Icon;

/**
 * Label and icon of a menu item or editor tab; the label marks its mnemonic with '&'.
 */
public class MenuSpec
{
	private String _label;

	/**
	 * Creates the description.
	 */
	public MenuSpec(String label, Icon icon)
	{
		_label = label;
	}

	/**
	 * Returns the label.
	 */
	public String getLabel()
	{
		return _label;
	}
}
