package oracle.jdevimpl.oereditor.res;

/**
 * <code>Bundle</code> is specific bundle for en locale.
 */
public class Bundle_en extends Bundle
{
}
