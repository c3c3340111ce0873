// Stand-in for the host IDE's model element.
package oracle.ide.model;

/**
 * Anything shown in the IDE's model.
 */
public interface Element
{
}
