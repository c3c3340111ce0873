// Stand-in for the host IDE's editor context.
package oracle.ide;

import oracle.ide.model.Node;

/**
 * The node an editor works on.
 */
public class Context
{
	private Node _node;

	/**
	 * Creates the context of the given node.
	 */
	public Context(Node node)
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
