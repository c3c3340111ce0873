// Stand-in for the host IDE's node event.
package oracle.ide.model;

/**
 * Tells a node listener which node the event is about.
 */
public class NodeEvent
{
	private Node _node;

	/**
	 * Creates an event about the given node.
	 */
	public NodeEvent(Node node)
	{
		_node = node;
	}

	/**
	 * Returns the node.
	 */
	public Node getNode()
	{
		return _node;
	}
}
