// Stand-in for the host UI toolkit's mnemonic text helpers.
package oracle.bali.share.nls;

import java.awt.event.KeyEvent;

/**
 * Texts in which an {@code &} marks the next character as the mnemonic, such as "&Repository".
 */
public final class StringUtils
{
	private StringUtils()
	{
	}

	/**
	 * Returns the text without its {@code &}; null stays null.
	 */
	public static String stripMnemonic(String text)
	{
		int index = text == null ? -1 : text.indexOf('&');
		return index == -1 ? text : text.substring(0, index) + text.substring(index + 1);
	}

	/**
	 * Returns the mnemonic's index in the stripped text, or -1 if there is none.
	 */
	public static int getMnemonicIndex(String text)
	{
		int index = text.indexOf('&');
		return index == text.length() - 1 ? -1 : index;
	}

	/**
	 * Returns the key code of the mnemonic character, or {@code KeyEvent.VK_UNDEFINED} if there is none.
	 */
	public static int getMnemonicKeyCode(String text)
	{
		int index = getMnemonicIndex(text);
		return index == -1 ? KeyEvent.VK_UNDEFINED : KeyEvent.getExtendedKeyCodeForChar(Character.toUpperCase(text.charAt(index + 1)));
	}
}
