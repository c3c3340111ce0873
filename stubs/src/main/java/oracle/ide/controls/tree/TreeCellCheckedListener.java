// Stand-in for the host IDE's check-box tree listener.
package oracle.ide.controls.tree;

/**
 * Hears when a tree cell's check box is checked or unchecked.
 */
public interface TreeCellCheckedListener
{
	/**
	 * The cell's box was checked.
	 */
	void cellChecked(TreeCellCheckedEvent event);

	/**
	 * The cell's box was unchecked.
	 */
	void cellUnchecked(TreeCellCheckedEvent event);
}
