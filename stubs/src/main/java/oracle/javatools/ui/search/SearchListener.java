// Stand-in for the host UI toolkit's search field listener.
package oracle.javatools.ui.search;

import java.util.EventListener;

/**
 * Hears the searches of a {@link SearchField}.
 */
public interface SearchListener extends EventListener
{
	/**
	 * A search was asked for.
	 */
	void searchPerformed(SearchEvent event);

	/**
	 * The search category changed; this stand-in's field has no categories and never calls it.
	 */
	void searchCategoryChanged(SearchEvent event);
}
