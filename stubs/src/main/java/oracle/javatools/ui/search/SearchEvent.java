// Stand-in for the host UI toolkit's search event.
package oracle.javatools.ui.search;

import java.util.EventObject;

/**
 * A search asked for by a {@link SearchField}.
 */
public class SearchEvent extends EventObject
{
	/**
	 * Which way the search goes from the current match.
	 */
	public enum Direction
	{
		/** Towards the end. */
		FORWARD,
		/** Towards the start. */
		BACKWARD
	}

	private final String _searchText;
	private final boolean _fromClear;
	private final boolean _triggeredByKeypress;
	private final Direction _direction;

	SearchEvent(SearchField source, String searchText, boolean fromClear, boolean triggeredByKeypress, Direction direction)
	{
		super(source);
		_searchText = searchText;
		_fromClear = fromClear;
		_triggeredByKeypress = triggeredByKeypress;
		_direction = direction;
	}

	/**
	 * Returns the field's text when the search was asked for.
	 */
	public String getSearchText()
	{
		return _searchText;
	}

	/**
	 * Tells whether the clear button sent this event.
	 */
	public boolean isFromClear()
	{
		return _fromClear;
	}

	/**
	 * Tells whether typing sent this event, as opposed to Enter or the clear button.
	 */
	public boolean isTriggeredByKeypress()
	{
		return _triggeredByKeypress;
	}

	/**
	 * Returns the direction of the search.
	 */
	public Direction getDirection()
	{
		return _direction;
	}
}
