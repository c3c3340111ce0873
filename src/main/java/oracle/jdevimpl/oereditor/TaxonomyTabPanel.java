/*
 * Edits an asset's taxonomy through two categorization panels, for the LBA and LBO types, and a
 * keyword list, stacked in three grid rows that share extra space equally. On enter each type is
 * looked up through the helper. When a type is found, its panel receives the type and the asset's
 * categorizations with that type's ID. When it is not found, a severe message is logged, that
 * panel is left as it was, and loading continues with the rest. On leave, each panel passes only
 * its added and removed categorizations to the provider, while the keyword list is replaced whole.
 */
package oracle.jdevimpl.oereditor;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.jdeveloper.oer.Categorization;
import oracle.jdeveloper.oer.CategorizationType;
import oracle.jdevimpl.oereditor.controls.CategorizationPanel;
import oracle.jdevimpl.oereditor.controls.MultipleValuePanel;
import oracle.jdevimpl.oereditor.res.OerEditorBundle;

public class TaxonomyTabPanel extends AnnotationPanel {
  
  protected OerEditorPanel _container;
  private CategorizationPanel _lbaPanel;
  private CategorizationPanel _lboPanel;
  private MultipleValuePanel<String> _keywordsPanel;

  public TaxonomyTabPanel(OerEditorPanel panel) {
    _container = panel;
    init();
  }

  private void init() {
    UIUtils.initTabComponent(this);
    
    // Both categorization panels and the keyword panel are built with the container panel along
    // with their label and tooltip texts.
    _lbaPanel = new CategorizationPanel(
      OerEditorBundle.get("LBA_LABEL"),
      OerEditorBundle.get("EDIT_LBA_TOOLTIP"),
      _container);

    _lboPanel = new CategorizationPanel(
      OerEditorBundle.get("LBO_LABEL"),
      OerEditorBundle.get("EDIT_LBO_TOOLTIP"),
      _container);

    _keywordsPanel = new MultipleValuePanel<String>(
      OerEditorBundle.get("KEYWORDS_LABEL"),
      OerEditorBundle.get("ADD_KEYWORDS_TOOLTIP"),
      OerEditorBundle.get("DELETE_KEYWORDS_TOOLTIP"),
      _container);

    // Each row has weighty 1, so the three panels divide the tab's spare height equally.
    add(_lbaPanel, new GridBagConstraints(0, 0, 1, 1, 1.0D, 1.0D, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    add(_lboPanel, new GridBagConstraints(0, 1, 1, 1, 1.0D, 1.0D, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(6, 0, 0, 0), 0, 0));
    add(_keywordsPanel, new GridBagConstraints(0, 2, 1, 1, 1.0D, 1.0D, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(6, 0, 0, 0), 0, 0));
  }

  public String getTitle() {
    return OerEditorBundle.get("TAXONOMY_TAB");
  }

  // overriding methods from base class
  public void enter(AnnotationContext context) throws AnnotationException {
    super.enter(context);

    AnnotationProvider provider = context.getAnnotationProvider();
    
    CategorizationType lbaType = OERHelper.INSTANCE.getCategorizationType(OERConstants.CATEGORIZATION_TYPE_LBA);
    if (lbaType != null) {
      // Categorizations are fetched by the type's ID, so a panel shows only the entries of its own
      // type.
      List<Categorization> lbas = provider.getAssetCategorizations(lbaType.getID());
      _lbaPanel.setCategorizationType(lbaType);
      _lbaPanel.setCategorizations(lbas);
    }
    else {
      // A missing type is logged rather than thrown, so the LBO panel and the keywords still load.
      Logger.getAnonymousLogger().log(Level.SEVERE, 
        OerEditorBundle.format("CATEGORIZATION_TYPE_ERROR_MSG", OERConstants.CATEGORIZATION_TYPE_LBA));
    }

    CategorizationType lboType = OERHelper.INSTANCE.getCategorizationType(OERConstants.CATEGORIZATION_TYPE_LBO);
    if (lboType != null) {
      List<Categorization> lbos = provider.getAssetCategorizations(lboType.getID());
      _lboPanel.setCategorizationType(lboType);
      _lboPanel.setCategorizations(lbos);
    }
    else {
      Logger.getAnonymousLogger().log(Level.SEVERE, 
        OerEditorBundle.format("CATEGORIZATION_TYPE_ERROR_MSG", OERConstants.CATEGORIZATION_TYPE_LBO));
    }
    
    List<String> keywords = provider.getAssetKeywords();
    _keywordsPanel.setItems(keywords);
  }

  public void leave(AnnotationContext context) throws AnnotationException {
    super.leave(context);
    
    AnnotationProvider provider = context.getAnnotationProvider();
    
    // The provider receives changes rather than full lists: for each panel, the added
    // categorizations are passed before the removed ones.
    provider.addCategorizations(_lbaPanel.getAddedCategorizations());
    provider.removeCategorizations(_lbaPanel.getRemovedCategorizations());

    provider.addCategorizations(_lboPanel.getAddedCategorizations());
    provider.removeCategorizations(_lboPanel.getRemovedCategorizations());

    List<String> keywords = _keywordsPanel.getItems();
    // Keywords are sent as the full current list, unlike categorizations.
    provider.setAssetKeywords(keywords);
  }

}
