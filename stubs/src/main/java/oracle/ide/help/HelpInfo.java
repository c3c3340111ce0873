// Stand-in for the host IDE's help topic reference.
package oracle.ide.help;

/**
 * Names a topic of the help system.
 */
public class HelpInfo
{
	private String _helpTopicID;

	/**
	 * Returns a new help reference with no topic.
	 */
	public static HelpInfo getDefaultHelpInfo()
	{
		return new HelpInfo();
	}

	/**
	 * Sets the topic id.
	 */
	public void setHelpTopicID(String id)
	{
		_helpTopicID = id;
	}

	/**
	 * Returns the topic id.
	 */
	public String getHelpTopicID()
	{
		return _helpTopicID;
	}
}
