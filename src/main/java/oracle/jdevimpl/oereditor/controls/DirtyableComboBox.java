package oracle.jdevimpl.oereditor.controls;

import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JComboBox;

import oracle.jdeveloper.oer.AcceptableValue;
import oracle.jdeveloper.oer.AcceptableValueList;
import oracle.jdevimpl.oereditor.AnnotationException;
import oracle.jdevimpl.oereditor.OERHelper;
import oracle.jdevimpl.oereditor.OerEditorPanel;
import oracle.jdevimpl.oereditor.UIUtils;

/**
 * Subclass of standard JComboBox that can mark the owning EditorPanel as being dirty. 
 */
public class DirtyableComboBox
    extends JComboBox
{
    /**
     * Construct the combo box. Use the panel to get the listener for it.
     * 
     * @param   panel           The OER editor panel that we belong to.
     * @param   valueListName   The name of the value list that will populate this combo box.
     */
    public DirtyableComboBox(OerEditorPanel panel, String valueListName)
    {
        UIUtils.initBackgroundColor(this);
        
        _listener = panel.getActionListener();
        _valueListName = valueListName;

        addActionListener(_listener);
    }
    
    /**
     * Populate the combo box with the value list. If it doesn't exist then leave it empty.
     * 
     * @throws  AnnotationException     If there is an exception resolving the value list.
     */
    public void populate()
        throws AnnotationException
    {
        // Detached while the items are replaced, because removing and adding items changes the
        // selection and fires action events that would mark the panel dirty.
        // It is re-attached in finally even if resolving the value list fails.
        removeActionListener(_listener);
        
        try
        {
            removeAllItems();
            
            AcceptableValueList valueList = OERHelper.INSTANCE.getAcceptableValueList(_valueListName);
            
            if (valueList!=null)
            {
                List<AcceptableValue> values = valueList.getValues();

                // The leading empty entry lets the user choose no value. If the value list does not
                // exist, the combo box stays empty.
                addItem("");
                
                for(AcceptableValue value : values)
                {
                    addItem(value.getValue());
                }                
            }
        }
        finally
        {
            addActionListener(_listener);
        }
    }
    
    private ActionListener _listener;
    private String _valueListName;
}
