// Stand-in for the host IDE's help system: a modal message naming the topic.
package oracle.ide.help;

import javax.swing.JOptionPane;

import oracle.ide.Ide;

/**
 * Shows help topics.
 */
public class HelpSystem
{
	private static final HelpSystem INSTANCE = new HelpSystem();

	/**
	 * Returns the IDE's help system.
	 */
	public static HelpSystem getHelpSystem()
	{
		return INSTANCE;
	}

	/**
	 * Shows the topic in a modal message titled Help.
	 */
	public void showHelp(HelpInfo info)
	{
		JOptionPane.showMessageDialog(Ide.getMainWindow(), "Help topic: " + info.getHelpTopicID(), "Help",
				JOptionPane.INFORMATION_MESSAGE);
	}
}
