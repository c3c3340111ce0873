// Stand-in for the host IDE's document node.
package oracle.ide.model;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A document the IDE opens, with listeners that hear when it is saved.
 */
public class Node implements Element
{
	private List<NodeListener> _listeners = new CopyOnWriteArrayList<NodeListener>();

	/**
	 * Adds a listener.
	 */
	public void addNodeListener(NodeListener listener)
	{
		_listeners.add(listener);
	}

	/**
	 * Removes a listener.
	 */
	public void removeNodeListener(NodeListener listener)
	{
		_listeners.remove(listener);
	}

	/**
	 * Host action: saves the node, telling each listener first.
	 */
	public void save()
	{
		NodeEvent event = new NodeEvent(this);
		for (NodeListener listener : _listeners)
		{
			listener.nodeWillBeSaved(event);
		}
	}
}
