package oracle.jdevimpl.oereditor;

import javax.ide.extension.Extension;

import oracle.ide.ExtensionRegistry;
import oracle.ide.Version;
import oracle.ide.editor.EditorAddin;
import oracle.ide.editor.EditorManager;
import oracle.ide.extension.Role;
import oracle.ide.model.Element;
import oracle.ide.util.MenuSpec;
import oracle.jdeveloper.rcoeradapter.connection.OERPreferences;
import oracle.jdevimpl.oereditor.res.Bundle;

public class OerEditorAddin extends EditorAddin
{
  	private MenuSpec _menuSpec;
  	
    @Override
    public Class getEditorClass()
    {
        return OerEditor.class;
    }
    
    @Override
    public MenuSpec getMenuSpecification()
    {
	    // Built once and reused on later calls.
	    if (_menuSpec == null)
	    {
	        String label = Bundle.get("OER_EDITOR_WITH_MNEMONIC");
	        _menuSpec = new MenuSpec(label, null);
	    }
	    return _menuSpec;
    }

    @Override
    public float getEditorWeight(Element element)
    {
    	if(element instanceof Annotatable)
    	{
    		OERPreferences prefs =  OERPreferences.getOERPreferences();
    		if ((prefs != null) && (prefs.getDefaultConnectionName() != null))
    		{
    			if (((Annotatable)element).hasOerAsset())
    			{
    				// Only an Annotatable element with a default connection and an existing OER
    				// asset gets weight 0.48. Every other case returns NaN, including null
    				// preferences.
    				return 0.48F;
    			}
    		}
    	}

    	return Float.NaN;
    }

    /**
     * Registers the OER editor, depending on the 'oer.editor' property or,
     * when that property is not set to true or false, on the active role.
     */
    public void initialize()
  	{
		// if role is not appsrole, then user won't get the OER Asset editor
		// if oer.editor property is explicitly set to true, then we don't care about role
		String property = System.getProperty("oer.editor");
		// "false" disables the editor regardless of role, and "true" skips the role check. Any
		// other value, or no value, falls through to the role check below.
		if ("false".equals(property))
		{
			if (Version.DEBUG_BUILD == 1) System.out.println("-J-Doer.editor=false specified; skipping OER editor addin initialization..."); //$NON-NLS-1$
			return;
		}
		if (!"true".equals(property))
		{
			Role role = ExtensionRegistry.getExtensionRegistry().getRoleManager().getActiveRole();
			if (!"oracle.apps.role".equals(role.getId()))
			{
				if (Version.DEBUG_BUILD == 1) System.out.println("Not oracle.apps.role; skipping OER editor addin initialization..."); //$NON-NLS-1$
				return;
			}
		}		
  		//register only when the OER adapter extension is present
  		ExtensionRegistry er = ExtensionRegistry.getExtensionRegistry(); 
  		Extension ext = er.findExtension("oracle.jdeveloper.rcoeradapter"); //$NON-NLS-1$
  		// Even after the property and role checks pass, registration still needs the OER adapter
  		// extension to be installed.
  		if(ext != null)
  		{
  			EditorManager em = EditorManager.getEditorManager();
	  		em.registerDynamic(this);
  		}

  	}
}
