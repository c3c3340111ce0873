// Stand-in for the host IDE's node listener.
package oracle.ide.model;

/**
 * Hears about a node's life cycle; each method does nothing by default.
 */
public class NodeListener
{
	/**
	 * Called before the node is saved.
	 */
	public void nodeWillBeSaved(NodeEvent event)
	{
	}
}
