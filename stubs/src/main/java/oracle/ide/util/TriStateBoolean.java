// Stand-in for the host IDE's check state.
package oracle.ide.util;

/**
 * The state of a check box.
 */
public final class TriStateBoolean
{
	/**
	 * Checked.
	 */
	public static final TriStateBoolean TRUE = new TriStateBoolean();

	/**
	 * Unchecked.
	 */
	public static final TriStateBoolean FALSE = new TriStateBoolean();

	private TriStateBoolean()
	{
	}

	/**
	 * Returns TRUE or FALSE.
	 */
	public static TriStateBoolean getState(boolean state)
	{
		return state ? TRUE : FALSE;
	}
}
