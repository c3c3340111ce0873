// Stand-in for the host IDE's installed-extension descriptor.
package javax.ide.extension;

/**
 * An extension installed in the host IDE.
 */
public interface Extension
{
}
