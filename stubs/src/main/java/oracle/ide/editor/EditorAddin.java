// Stand-in for the host IDE's editor addin base class.
package oracle.ide.editor;

import oracle.ide.model.Element;
import oracle.ide.util.MenuSpec;

/**
 * Offers an editor class to the IDE.
 */
public abstract class EditorAddin
{
	/**
	 * Returns the class of the editor offered.
	 */
	public abstract Class getEditorClass();

	/**
	 * Returns the label of the editor's tab and menu item.
	 */
	public abstract MenuSpec getMenuSpecification();

	/**
	 * Returns how strongly the editor fits the element; NaN when it does not.
	 */
	public abstract float getEditorWeight(Element element);

	/**
	 * Called by the IDE once the addin is created.
	 */
	public abstract void initialize();
}
