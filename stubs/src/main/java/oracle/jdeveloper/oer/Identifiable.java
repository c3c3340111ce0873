// Stand-in for the repository client's identifiable item (in-memory repository replacement).
package oracle.jdeveloper.oer;

/**
 * An item of the repository that has an id.
 */
public interface Identifiable
{
	/**
	 * Returns the id of this item.
	 * @return the id.
	 */
	String getID();
}
