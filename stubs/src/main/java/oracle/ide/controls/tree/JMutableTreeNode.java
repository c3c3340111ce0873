// Stand-in for the host IDE's tree node that carries cell data beside its user object.
package oracle.ide.controls.tree;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A tree node with cell data for a check-box tree.
 */
public class JMutableTreeNode extends DefaultMutableTreeNode
{
	/**
	 * What the tree shows for this node.
	 */
	protected JTreeCellData _treeCellData;

	/**
	 * Creates a node without cell data.
	 */
	public JMutableTreeNode()
	{
	}

	/**
	 * Creates a node with the cell data.
	 */
	public JMutableTreeNode(JTreeCellData treeCellData)
	{
		_treeCellData = treeCellData;
	}

	/**
	 * Returns the cell data.
	 */
	public JTreeCellData getModel()
	{
		return _treeCellData;
	}
}
