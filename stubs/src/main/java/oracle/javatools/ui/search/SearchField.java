// Stand-in for the host UI toolkit's search field (plain Swing).
package oracle.javatools.ui.search;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import oracle.javatools.ui.search.SearchEvent.Direction;

/**
 * A text field that asks its listeners to search: Enter searches forward, Shift+Enter backward,
 * typing searches forward when auto-find is on, and the clear button inside the field empties it.
 * While empty it shows its prompt.
 */
public class SearchField extends JTextField
{
	/**
	 * The field's kind of search.
	 */
	public enum Style
	{
		/** Finds matches one at a time. */
		FIND
	}

	private static final int CLEAR_WIDTH = 16;

	private final List<SearchListener> _listeners = new ArrayList<SearchListener>();
	private final JButton _clearButton = new JButton("\u00d7");
	private Style _style = Style.FIND;
	private String _prompt;
	private boolean _autoFind;
	private Component _keyEventTarget;

	/**
	 * Creates an empty field.
	 */
	public SearchField()
	{
		_clearButton.setToolTipText("Clear");
		_clearButton.setMargin(new Insets(0, 0, 0, 0));
		_clearButton.setBorderPainted(false);
		_clearButton.setContentAreaFilled(false);
		_clearButton.setFocusable(false);
		_clearButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				setText("");
				fireSearch(true, false, Direction.FORWARD);
			}
		});
		add(_clearButton);
		getInputMap().put(KeyStroke.getKeyStroke("ENTER"), Direction.FORWARD);
		getInputMap().put(KeyStroke.getKeyStroke("shift ENTER"), Direction.BACKWARD);
		getActionMap().put(Direction.FORWARD, new EnterAction(Direction.FORWARD));
		getActionMap().put(Direction.BACKWARD, new EnterAction(Direction.BACKWARD));
		getDocument().addDocumentListener(new DocumentListener()
		{
			public void insertUpdate(DocumentEvent e)
			{
				changedUpdate(e);
			}

			public void removeUpdate(DocumentEvent e)
			{
				changedUpdate(e);
			}

			public void changedUpdate(DocumentEvent e)
			{
				if (_autoFind)
				{
					fireSearch(false, true, Direction.FORWARD);
				}
				repaint();
			}
		});
	}

	/**
	 * Sets the kind of search (kept; FIND is the only one).
	 */
	public void setStyle(Style style)
	{
		_style = style;
	}

	/**
	 * Sets the grey text shown while the field is empty.
	 */
	public void setPrompt(String prompt)
	{
		_prompt = prompt;
		repaint();
	}

	/**
	 * With auto-find on, every change of the text searches forward, marked as triggered by a keypress.
	 */
	public void setAutoFind(boolean autoFind)
	{
		_autoFind = autoFind;
	}

	/**
	 * Adds a listener for the field's searches.
	 */
	public void addSearchListener(SearchListener listener)
	{
		_listeners.add(listener);
	}

	/**
	 * Sets the component that the field's navigation keys are meant for (kept).
	 */
	public void setKeyEventTargetComponent(Component target)
	{
		_keyEventTarget = target;
	}

	/**
	 * The border's insets, with room on the right for the clear button.
	 */
	@Override
	public Insets getInsets()
	{
		Insets insets = super.getInsets();
		return new Insets(insets.top, insets.left, insets.bottom, insets.right + CLEAR_WIDTH);
	}

	/**
	 * Lays out the clear button in the room kept on the right.
	 */
	@Override
	public void doLayout()
	{
		Insets insets = getInsets();
		_clearButton.setBounds(getWidth() - insets.right, insets.top, CLEAR_WIDTH, getHeight() - insets.top - insets.bottom);
	}

	/**
	 * Paints the field, and its prompt while it is empty.
	 */
	@Override
	protected void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		if (_prompt != null && getDocument().getLength() == 0)
		{
			Insets insets = getInsets();
			g.setColor(Color.GRAY);
			g.setFont(getFont());
			int height = getHeight() - insets.top - insets.bottom;
			g.drawString(_prompt, insets.left, insets.top + (height + g.getFontMetrics().getAscent() - g.getFontMetrics().getDescent()) / 2);
		}
	}

	private void fireSearch(boolean fromClear, boolean triggeredByKeypress, Direction direction)
	{
		SearchEvent event = new SearchEvent(this, getText(), fromClear, triggeredByKeypress, direction);
		for (SearchListener listener : new ArrayList<SearchListener>(_listeners))
		{
			listener.searchPerformed(event);
		}
	}

	/**
	 * Enter or Shift+Enter: a search that is not triggered by a keypress.
	 */
	private class EnterAction extends AbstractAction
	{
		private final Direction _direction;

		private EnterAction(Direction direction)
		{
			_direction = direction;
		}

		public void actionPerformed(ActionEvent e)
		{
			fireSearch(false, false, _direction);
		}
	}
}
