package oracle.jdevimpl.oereditor;

import java.awt.event.ActionListener;

import javax.swing.event.DocumentListener;
import javax.swing.event.ListDataListener;
import javax.swing.event.TableModelListener;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.Node;
import oracle.ide.model.NodeEvent;
import oracle.ide.model.NodeListener;
import oracle.javatools.dialogs.MessageDialog;
import oracle.javatools.ui.TransparentPanel;
import oracle.javatools.ui.search.SearchField;
import oracle.jdeveloper.oer.AssetType;
import oracle.jdeveloper.rcoeradapter.connection.ConnectionManager;
import oracle.jdeveloper.rcoeradapter.connection.DefaultConnectionListener;
import oracle.jdevimpl.oereditor.res.OerEditorBundle;

/**
 * Editor panel class implemented by OER Asset editors.
 *
 */
public abstract class OerEditorPanel extends TransparentPanel
{
	protected OerEditor _editor;
	protected Annotatable _node;
	/**
	 * One listener serves both node events and default connection changes. The constructor
	 * registers it with the connection manager, and only onClose removes it.
	 */
	private Listener _listener = new Listener();
	private OerEventListener _eventListener;
	private AssetType _assetType;
	private boolean _isEditable = true;

	/**
     * Constructs the panel.
     * 
     * @param editor the OER editor
     */
    protected OerEditorPanel(OerEditor editor)
    {
        super();
        _editor = editor;
        UIUtils.initBackgroundColor(this);
        ConnectionManager.getConnectionManager().addDefaultConnectionListener(_listener);
    }
    
    /**
     * Sets the current context.
     * 
     * @param newContext the new context
     */
    protected void setContext(Context newContext)
    {
    	// The cast requires the context node to be Annotatable. The listener moves from the old
    	// node to the new one, and the panel refreshes only when the node actually changes.
    	Annotatable node = (Annotatable)newContext.getNode();
        if (node != _node)
        {
		    if (_node != null)
		    {
		    	((Node) _node).removeNodeListener(_listener);
		    }
		    _node = node;
		    if (_node != null)
		    {
		    	((Node) _node).addNodeListener(_listener);
		    }
		    refreshPanel();
        }
    }
    
    /**
     * Notification that editor shown, allows the panel to do additional initialization
     */
    protected void editorShown() {}
    
    /**
     * Notification that editor is closing.  Allows us to cleanup any data.
     */
    protected void onClose()
    {
    	if(null != _node)
    		((Node) _node).removeNodeListener(_listener);
    	
    	ConnectionManager.getConnectionManager().removeDefaultConnectionListener(_listener);
    }
    
    /**
     * Gets the help url for this panel.
     * 
     * @return help url
     */
    protected abstract String getHelpUrl();
    
    /**
     * Gets the <code>AssetType</code> for the OER Asset that is being edited in this editor.
     * @return the AssetType instance.
     */
    protected AssetType getAssetType()
    {
    	/* if the assetType is null or it has changed in the meantime */
    	if(_assetType == null || !_assetType.getName().equals(_node.getAssetTypeName()))
    	{
    		// The cache is reset to null before the lookup, so a failed or empty lookup leaves
    		// null rather than a stale type. The next call then retries.
    		try
    		{
    			/* get the assetType from OER */
    			_assetType = null;
    			_assetType = OERHelper.INSTANCE.getAssetType(_node.getAssetTypeName());
    			// A missing type is reported in a dialog but not thrown, so callers receive null.
    			if(_assetType == null)
    			{
    				String message = OerEditorBundle.format("ASSET_TYPE_ERROR_MSG", _node.getAssetTypeName()); //$NON-NLS-1$
					message += '\n';
					message += OerEditorBundle.get("ASSET_TYPE_ERROR_MSG_2"); //$NON-NLS-1$
					MessageDialog.error(Ide.getMainWindow(), message, OerEditorBundle.get("ERROR"), null); //$NON-NLS-1$
    			}			
    		}
    		catch(AnnotationException ae)
    		{
    			ae.showExceptionDialog(null, OerEditorBundle.format("ASSET_TYPE_ERROR_MSG", _node.getAssetTypeName())); //$NON-NLS-1$
    		}
    	}
    	
        return _assetType;
    }
    
    /**
     * Tells if this editor is able to display the search field on its toolbar.
     * @return returns true if the search field must be visible
     */
    protected boolean isSearchAllowed()
    {
    	// Subclasses override this to show the search field. OerEditor reads it only when it first
    	// builds the toolbar.
    	return false;
    }
    
    /**
     * Gets the search field.
     * @return the search field
     */
    protected SearchField getSearchField()
    {
    	return _editor.getSearchField();
    }
    
    /**
     * Notification that editor refresh button was activated by user.
     * Reads underlying asset to refresh data.
     */
    protected void onRefresh()
    {
    	/* if save was cancelled then we don't want to refresh changes */
    	if(confirmSaveChanges())
   			refreshPanel();
    }
    
    /**
     * Confirms whether user wants to save changes before moving on to a new state 
     * @return <code>true</code> if user wishes to continue, <code>false</code> otherwise.
     */
    private boolean confirmSaveChanges()
    {
    	/* if we are dealing with a newly created asset or simply changes were made then prompt */
    	if(_node != null && _node.hasOerChanges())
    	{
    		// A result of 1 saves and -1 cancels; any other result continues without saving. Both
    		// saving and declining clear the dirty flag afterwards.
    		switch(MessageDialog.confirmOrCancel(Ide.getMainWindow(),
    											 OerEditorBundle.get("SAVE_CONFIRM_MSG"), 
    											 OerEditorBundle.get("SAVE_CONFIRM_TITLE"))) //$NON-NLS-1$
    		{
    			// save before continuing
    			case 1:
    				try
    				{
    					// The panel's onSave runs before the node's saveOerChanges. A failure in
    					// either shows the error and returns false, leaving the dirty flag set.
    					onSave();
    					_node.saveOerChanges();
    				}
    				catch(AnnotationException ae)
    				{
    					ae.showExceptionDialog(OerEditorBundle.get("SAVE_ERROR"), OerEditorBundle.format("SAVE_ERROR_MSG", _node.getAssetName())); //$NON-NLS-1$ //$NON-NLS-2$
    					return false;
    				}
    				break;
    			
    			// cancelled
    			case -1: 
    				return false;
    				 
    			default: 
    				break;
    		}
    	
    		/* no longer in a changing state */
   			_node.setDirty(false);
    	}
    	return true;
    }

    /**
     * Refreshes the panel to reflect underlying asset data
     */
    protected abstract void refreshPanel();
    
    /** 
     * Checks whether the attributes on this panel can be edited by the user.
     * @return <code>true</code> if all attributes are editable false otherwise.
     */
    protected boolean isEditable()
    {
    	return _isEditable;
    }

    /**
     * Sets the editable state for this panel
     * @param isEditable <code>true</code> if all attributes are editable false otherwise.
     */
    protected void setEditable(boolean isEditable)
    {
    	_isEditable = isEditable;
    }
    
    /**
     * Marks this Asset as dirty i.e. some of its attributes have changed by the user.
     * @param isDirty <code>true</code> if user has changed some entry otherwise false.
     */
    protected void setDirty(boolean isDirty)
    {
    	_node.setDirty(isDirty);
    }
    
    /**
     * Notification that editor save button was activated by user
     * @throws AnnotationException
     */
    protected abstract void onSave() throws AnnotationException;

    private class Listener extends NodeListener implements DefaultConnectionListener
    {
		@Override
		public void nodeWillBeSaved(NodeEvent e)
		{
			try
			{
				// Wrapped in RuntimeException because this override declares no checked
				// exceptions, so a save failure propagates to the caller unchecked.
				onSave();
			}
			catch (AnnotationException ae)
			{
				throw new RuntimeException(ae);
			}
		}

		public void defaultConnectionChanging(String oldName, String newName)
		{
			// When the user cancels or the save fails, the change is refused by throwing, with a
			// message for the caller.
			if (!confirmSaveChanges())
				throw new RuntimeException(OerEditorBundle.get("PUBLISHING_CANCELED_MSG"));
		}

		public void defaultConnectionChanged(String oldName, String newName)
		{
			// Only refresh once a node is being edited
			if (_node == null)
				return;

			refreshPanel();
		}
    }
    
    /* 
     * Gets the <code>ActionListener</code> associated with this editor panel.
     * @return the ActionListener instance for OER Asset editor panels.
     */
    public ActionListener getActionListener()
    {
    	// All four listener getters share one lazily created OerEventListener, so every component
    	// reports into the same object.
    	if(_eventListener == null)
    		_eventListener = new OerEventListener(this);
    	
    	return _eventListener;
    }

    /* 
     * Gets the <code>DocumentListener</code> associated with this editor panel.
     * @return the DocumentListener instance for OER Asset editor panels. 
     */
	public DocumentListener getDocumentListener()
	{
    	if(_eventListener == null)
    		_eventListener = new OerEventListener(this);
    	
    	return _eventListener;
	}
	
    /* 
     * Gets the <code>ListDataListener</code> associated with this editor panel.
     * @return the ListDataListener instance for OER Asset editor panels.
     */
	public ListDataListener getListModelListener()
	{
    	if(_eventListener == null)
    		_eventListener = new OerEventListener(this);
    	
    	return _eventListener;
	}

    /* 
     * Gets the <code>TableModelListener</code> associated with this editor panel.
     * @return the TableModelListener instance for OER Asset editor panels.
     */
	public TableModelListener getTableModelListener()
	{
    	if(_eventListener == null)
    		_eventListener = new OerEventListener(this);
    	
    	return _eventListener;
	}

}
