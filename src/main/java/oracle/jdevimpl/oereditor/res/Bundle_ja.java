package oracle.jdevimpl.oereditor.res;

import java.util.ListResourceBundle;

/**
 * <code>Bundle</code> is specific bundle for ja locale.
 */
public class Bundle_ja extends ListResourceBundle {
  /**
   * Returns the contents of this <code>ResourceBundle</code>.
   * @return Keys and resource strings
   */
 @Override
  public Object[][] getContents() 
  {
    // Extends ListResourceBundle directly. Keys absent here fall back through the standard parent
    // chain to the base Bundle.
    return contents;
  }
  
  /** Keys and resource strings */
  static final Object[][] contents = {
    {"EXTENSION_NAME", "Oracle Enterprise Repositoryエディタ"},
    {"EXTENSION_OWNER", "Oracle"},
    {"OER_EDITOR_TAB", "リポジトリ"},
    {"OER_EDITOR_WITH_MNEMONIC", "リポジトリ(&R)"},
    {"REFRESH", "リポジトリからリフレッシュ"},
    {"HELP", "ヘルプ"},
    {"NO_ACTIVE_CONNECTION", "OER接続が選択されませんでした。使用するOER接続を選択してください。"},
  };
  
  // Keys
  public static final String EXTENSION_NAME = "EXTENSION_NAME";
  /**
   * These constants duplicate Bundle's and must stay equal to the keys in both contents tables.
   */
  public static final String EXTENSION_OWNER = "EXTENSION_OWNER";
  public static final String OER_EDITOR_TAB = "OER_EDITOR_TAB";
  public static final String OER_EDITOR_WITH_MNEMONIC = "OER_EDITOR_WITH_MNEMONIC";
  public static final String REFRESH = "REFRESH";
  public static final String HELP = "HELP";
  public static final String NO_ACTIVE_CONNECTION = "NO_ACTIVE_CONNECTION";
}
