// Stand-in for the host UI toolkit's icon catalogue: no icon art exists here.
package oracle.javatools.icons;

import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Icons by key.
 */
public final class OracleIcons
{
	private static final Icon BLANK = new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));

	private OracleIcons()
	{
	}

	/**
	 * Returns a blank 16 by 16 placeholder for any key.
	 */
	public static Icon getIcon(String key)
	{
		return BLANK;
	}
}
