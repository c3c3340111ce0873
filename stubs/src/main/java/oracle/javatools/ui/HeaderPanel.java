// Stand-in for the host UI toolkit's headed panel (plain Swing).
package oracle.javatools.ui;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A {@link Header} over a hint line over the content.
 */
public class HeaderPanel extends JPanel
{
	private final JPanel _body = new JPanel(new BorderLayout());
	private final JLabel _hint = new JLabel();
	private final Header _header = new Header(_body);

	/**
	 * Builds the panel around the content, not indented.
	 */
	public HeaderPanel(JComponent content)
	{
		super(new BorderLayout());
		setOpaque(false);
		_body.setOpaque(false);
		_body.add(_hint, BorderLayout.NORTH);
		_body.add(content, BorderLayout.CENTER);
		add(_header, BorderLayout.NORTH);
		add(_body, BorderLayout.CENTER);
	}

	/**
	 * Returns the header.
	 */
	public Header getHeader()
	{
		return _header;
	}

	/**
	 * Indents the hint line and the content from the left edge, or not.
	 */
	public void setComponentIndented(boolean indented)
	{
		_body.setBorder(BorderFactory.createEmptyBorder(0, indented ? 16 : 0, 0, 0));
	}

	/**
	 * Sets the hint line's text.
	 */
	public void setStaticHelpText(String text)
	{
		_hint.setText(text);
	}
}
