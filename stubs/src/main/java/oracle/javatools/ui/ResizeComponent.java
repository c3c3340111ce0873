// Stand-in for the host UI toolkit's resizable wrapper (plain Swing).
package oracle.javatools.ui;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Wraps a component above a thin edge; dragging the edge sets this wrapper's preferred height.
 */
public class ResizeComponent extends JPanel
{
	private final JPanel _edge = new JPanel();
	/**
	 * The dragged height, or -1 while the edge has not been dragged.
	 */
	private int _height = -1;

	/**
	 * Wraps the content.
	 */
	public ResizeComponent(JComponent content)
	{
		super(new BorderLayout());
		setOpaque(false);
		_edge.setOpaque(false);
		_edge.setPreferredSize(new Dimension(0, 5));
		_edge.setCursor(Cursor.getPredefinedCursor(Cursor.S_RESIZE_CURSOR));
		_edge.addMouseMotionListener(new MouseAdapter()
		{
			@Override
			public void mouseDragged(MouseEvent e)
			{
				int y = e.getYOnScreen() - getLocationOnScreen().y;
				_height = Math.max(_edge.getHeight(), y);
				revalidate();
			}
		});
		add(content, BorderLayout.CENTER);
		add(_edge, BorderLayout.SOUTH);
	}

	/**
	 * The layout's preferred size, with the dragged height once the edge has been dragged.
	 */
	@Override
	public Dimension getPreferredSize()
	{
		Dimension size = super.getPreferredSize();
		if (_height >= 0)
		{
			size.height = _height;
		}
		return size;
	}
}
