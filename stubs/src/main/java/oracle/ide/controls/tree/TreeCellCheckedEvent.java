// Stand-in for the host IDE's check-box tree event.
package oracle.ide.controls.tree;

import java.util.EventObject;

/**
 * Tells which tree node was checked or unchecked; the node is the source.
 */
public class TreeCellCheckedEvent extends EventObject
{
	/**
	 * Creates the event for the node.
	 */
	public TreeCellCheckedEvent(Object source)
	{
		super(source);
	}
}
