// Stand-in for the host IDE's helpers that apply '&'-marked labels to controls.
package oracle.ide.util;

import java.awt.Component;

import javax.swing.AbstractButton;
import javax.swing.JLabel;

import oracle.bali.share.nls.StringUtils;

/**
 * Applies labels whose '&' marks the mnemonic.
 */
public final class ResourceUtils
{
	private ResourceUtils()
	{
	}

	/**
	 * Sets the label's text and mnemonic and makes it the label of the component.
	 */
	public static void resLabel(JLabel label, Component component, String text)
	{
		label.setText(StringUtils.stripMnemonic(text));
		int index = StringUtils.getMnemonicIndex(text);
		if (index != -1)
		{
			label.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(text));
			label.setDisplayedMnemonicIndex(index);
		}
		label.setLabelFor(component);
	}

	/**
	 * Sets the button's text and mnemonic.
	 */
	public static void resButton(AbstractButton button, String text)
	{
		button.setText(StringUtils.stripMnemonic(text));
		int index = StringUtils.getMnemonicIndex(text);
		if (index != -1)
		{
			button.setMnemonic(StringUtils.getMnemonicKeyCode(text));
			button.setDisplayedMnemonicIndex(index);
		}
	}
}
