// Stand-in for the host IDE's model update message.
package oracle.ide.model;

/**
 * Describes a change to an observed object.
 */
public class UpdateMessage
{
}
