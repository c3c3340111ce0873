package oracle.jdevimpl.oereditor.res;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * <code>Bundle</code> is a resource bundle.
 */ 
public class Bundle extends ListResourceBundle 
{
  /** ResourceBundle instance */
  private static ResourceBundle instance;
  
  /**
   * Returns the <code>ResourceBundle</code> instance.
   * @return <code>ResourceBundle</code> instance
   */
  public static final ResourceBundle getBundle()
  {
    // Looked up once for the default locale at first use. Later locale changes are not picked up.
    if(instance == null)
    {
      // The base name resolves Bundle_en or Bundle_ja for matching locales and falls back to this
      // class for the rest.
      instance = ResourceBundle.getBundle(
        "oracle.jdevimpl.oereditor.res.Bundle");
    }
    return instance;
  }


  /**
   * Queries the resource bundle for the string associated with 
   * the key specified.
   * @param key Resource key
   * @return The string associated with the key specified 
   * in the bundle
   */
  public static String get(String key)
  {
   // Throws MissingResourceException when the key is absent from the resolved bundle and its
   // parents.
   return getBundle().getString(key);
  }


  /**
   * Queries the resource bundle for the string associated with 
   * the key specified.
   * @param key Resource key
   * @return The string associated with the key specified 
   * in the bundle
   */
  public static String res(String key)
  {
    return get(key);
  }
  
  /**
   * Formats a string associated with the key specified 
   * using the <code>MessageFormat</code> object format method.
   * @param key Resource key
   * @param arguments Arguments to the message format
   * @return The formatted string associated with the key 
   * specified in the bundle
   */
  public static String format(String key, Object... arguments)
  {
    // Single quotes in a pattern are escape characters, and numeric arguments get locale grouping,
    // so 1234 prints as "1,234".
    return MessageFormat.format(get(key), arguments);    
  }
  
  
  /**
   * Returns the contents of this <code>ResourceBundle</code>.
   * @return Keys and resource strings
   */
  @Override
  public Object[][] getContents() 
  {
    return contents;
  }
  
  /** Keys and resource strings */
  static final Object[][] contents = {
    {"EXTENSION_NAME", "Oracle Enterprise Repository Editor"},
    {"EXTENSION_OWNER", "Oracle"}, 
    {"OER_EDITOR_TAB", "Repository"},
    {"OER_EDITOR_WITH_MNEMONIC", "&Repository"},
    {"REFRESH", "Refresh from Repository"},
    {"HELP", "Help"},
    {"NO_ACTIVE_CONNECTION", "No OER connection has been selected. "
      + "Please select an OER connection to use."},
  };
  
  // Keys
  public static final String EXTENSION_NAME = "EXTENSION_NAME";
  public static final String EXTENSION_OWNER = "EXTENSION_OWNER";
  public static final String OER_EDITOR_TAB = "OER_EDITOR_TAB";
  /**
   * The ampersand precedes the mnemonic letter, R in both English and Japanese.
   */
  public static final String OER_EDITOR_WITH_MNEMONIC = "OER_EDITOR_WITH_MNEMONIC";
  public static final String REFRESH = "REFRESH";
  public static final String HELP = "HELP";
  public static final String NO_ACTIVE_CONNECTION = "NO_ACTIVE_CONNECTION";
}
