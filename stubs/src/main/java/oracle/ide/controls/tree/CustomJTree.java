// Stand-in for the host IDE's check-box tree.
package oracle.ide.controls.tree;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.AbstractAction;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import oracle.ide.util.TriStateBoolean;

/**
 * A tree that shows each node's cell data, with a check box for checkable cells. Clicking the box,
 * or Space on the selected row, flips it and tells the listeners.
 */
public class CustomJTree extends JTree
{
	private List<TreeCellCheckedListener> _listeners = new CopyOnWriteArrayList<TreeCellCheckedListener>();
	private boolean _propagateCheckState = true;
	private JCheckBox _checkBox = new JCheckBox();

	/**
	 * Creates the tree over the model.
	 */
	public CustomJTree(TreeModel model)
	{
		super(model);
		setCellRenderer(new CellRenderer());
		addMouseListener(new MouseAdapter()
		{
			@Override
			public void mousePressed(MouseEvent e)
			{
				TreePath path = getPathForLocation(e.getX(), e.getY());
				Rectangle bounds = path == null ? null : getPathBounds(path);
				if (bounds != null && e.getX() < bounds.x + _checkBox.getPreferredSize().width)
				{
					toggle(path);
				}
			}
		});
		getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0), "toggleCheck");
		getActionMap().put("toggleCheck", new AbstractAction()
		{
			public void actionPerformed(ActionEvent e)
			{
				toggle(getSelectionPath());
			}
		});
	}

	/**
	 * Sets whether checking a node checks its children; kept, not acted on.
	 */
	public void setPropagateCheckState(boolean propagate)
	{
		_propagateCheckState = propagate;
	}

	/**
	 * Adds a listener for checks and unchecks.
	 */
	public void addTreeCellCheckedListener(TreeCellCheckedListener listener)
	{
		_listeners.add(listener);
	}

	private void toggle(TreePath path)
	{
		Object node = path == null ? null : path.getLastPathComponent();
		JTreeCellData data = node instanceof JMutableTreeNode ? ((JMutableTreeNode) node).getModel() : null;
		if (data == null || !data.isCheckable())
		{
			return;
		}
		boolean checked = data.getCheckState() != TriStateBoolean.TRUE;
		data.setCheckState(TriStateBoolean.getState(checked));
		repaint();
		TreeCellCheckedEvent event = new TreeCellCheckedEvent(node);
		for (TreeCellCheckedListener listener : _listeners)
		{
			if (checked)
			{
				listener.cellChecked(event);
			}
			else
			{
				listener.cellUnchecked(event);
			}
		}
	}

	private class CellRenderer extends DefaultTreeCellRenderer
	{
		private JPanel _panel = new JPanel(new BorderLayout());
		private JLabel _label = new JLabel();

		private CellRenderer()
		{
			_panel.setOpaque(false);
			_checkBox.setOpaque(false);
			_panel.add(_checkBox, BorderLayout.WEST);
			_panel.add(_label, BorderLayout.CENTER);
		}

		@Override
		public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded,
				boolean leaf, int row, boolean hasFocus)
		{
			super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
			JTreeCellData data = value instanceof JMutableTreeNode ? ((JMutableTreeNode) value).getModel() : null;
			if (data == null)
			{
				return this;
			}
			_label.setIcon(data.getIcon());
			_label.setText(data.getText());
			_label.setForeground(getForeground());
			_checkBox.setVisible(data.isCheckable());
			_checkBox.setSelected(data.getCheckState() == TriStateBoolean.TRUE);
			_panel.getAccessibleContext().setAccessibleName(data.getText());
			return _panel;
		}
	}
}
