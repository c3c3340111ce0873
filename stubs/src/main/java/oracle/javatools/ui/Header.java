// Stand-in for the host UI toolkit's section header (plain Swing).
package oracle.javatools.ui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * A title line with an icon, a collapse toggle at SUB level, and action controls on the right.
 * Made by {@link HeaderPanel}, whose body it hides while collapsed.
 */
public class Header extends JPanel
{
	/**
	 * The header's rank: a PAGE header is fixed, a SUB header can collapse.
	 */
	public enum Level
	{
		/** A page title. */
		PAGE,
		/** A section title that can collapse. */
		SUB
	}

	private final JComponent _body;
	private final JButton _toggle = new JButton();
	private final JLabel _label = new JLabel();
	private final JPanel _actions = new JPanel(new FlowLayout(FlowLayout.RIGHT, 2, 0));
	private Level _level;
	private boolean _expanded = true;

	Header(JComponent body)
	{
		super(new BorderLayout(4, 0));
		_body = body;
		setOpaque(false);
		_actions.setOpaque(false);
		_toggle.setMargin(new Insets(0, 0, 0, 0));
		_toggle.setBorderPainted(false);
		_toggle.setContentAreaFilled(false);
		_toggle.setFocusPainted(false);
		_toggle.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				setExpanded(!_expanded);
			}
		});
		add(_toggle, BorderLayout.WEST);
		add(_label, BorderLayout.CENTER);
		add(_actions, BorderLayout.EAST);
		setLevel(Level.SUB);
		setExpanded(true);
	}

	/**
	 * Sets the title text.
	 */
	public void setText(String text)
	{
		_label.setText(text);
	}

	/**
	 * Sets the icon shown before the title.
	 */
	public void setIcon(Icon icon)
	{
		_label.setIcon(icon);
	}

	/**
	 * Returns the level; a new header is SUB.
	 */
	public Level getLevel()
	{
		return _level;
	}

	/**
	 * Sets the level: PAGE shows a larger title and no toggle, SUB shows the toggle.
	 */
	public void setLevel(Level level)
	{
		_level = level;
		Font font = UIManager.getFont("Label.font");
		_label.setFont(level == Level.PAGE ? font.deriveFont(Font.BOLD, font.getSize2D() + 4) : font.deriveFont(Font.BOLD));
		_toggle.setVisible(level == Level.SUB);
		revalidate();
	}

	/**
	 * Tells whether the body is shown.
	 */
	public boolean isExpanded()
	{
		return _expanded;
	}

	/**
	 * Shows or hides the body.
	 */
	public void setExpanded(boolean expanded)
	{
		_expanded = expanded;
		_toggle.setIcon(UIManager.getIcon(expanded ? "Tree.expandedIcon" : "Tree.collapsedIcon"));
		_body.setVisible(expanded);
		revalidate();
	}

	/**
	 * Adds a control on the header's right.
	 */
	public void addActionControl(JComponent control)
	{
		_actions.add(control);
		revalidate();
	}
}
