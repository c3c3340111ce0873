/*
 * Supplies the editor's English interface strings as a ListResourceBundle and offers static
 * lookups for them. getBundle loads the bundle by base name on first use and caches it in a static
 * field, and get, res and format all read through that one instance. format fills {0}-style
 * placeholders with MessageFormat; get returns the raw pattern. The string constants at the end
 * repeat the keys in contents, so callers can name them without literals. Each constant's value
 * must stay equal to its key in contents, or lookups through it throw MissingResourceException.
 */
package oracle.jdevimpl.oereditor.res;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * <code>OerEditorBundle</code> is a resource bundle.
 */
public class OerEditorBundle extends ListResourceBundle 
{
  /** 
   * ResourceBundle instance 
   */
  private static ResourceBundle instance;
  
  /**
   * Returns the <code>ResourceBundle</code> instance.
   * @return <code>ResourceBundle</code> instance
   */
  public static final ResourceBundle getBundle()
  {
    // The bundle is loaded once; later calls return the cached instance even if the default locale
    // changes afterward.
    if(instance == null)
    {
      // The base name must match this class's package and name. ResourceBundle.getBundle then
      // selects a locale variant such as OerEditorBundle_en for the default locale and falls back
      // to this class when no variant matches.
      instance = ResourceBundle.getBundle(
        "oracle.jdevimpl.oereditor.res.OerEditorBundle");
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
   // ResourceBundle.getString throws MissingResourceException for an unknown key and
   // NullPointerException for a null key; a value that is not a String throws ClassCastException.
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
    // Same lookup as get, under a second name; the result is identical.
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
    // For example, format(READONLY_ASSET_MSG, "Foo") turns "{0} is read-only." into "Foo is
    // read-only.". MessageFormat treats a single quote in a pattern as quoting, so a message that
    // contains an apostrophe needs it doubled if it passes through here. Calling get on the same
    // key returns the pattern with "{0}" left in place.
    return MessageFormat.format(get(key), arguments);    
  }

  /**
   * Returns the contents of this <code>ResourceBundle</code>.
   * @return Keys and resource strings
   */
  @Override
  public Object[][] getContents() 
  {
    // Returns the shared static array itself; ListResourceBundle reads it to build its key lookup.
    return contents;
  }
  
  /** Keys and resource strings */
  static final Object[][] contents = {
    // Main
    {"SAVE_CONFIRM_TITLE", "Confirm Save Pending Changes"},
    {"SAVE_CONFIRM_MSG", "Would you like to save your pending changes "
       + "before refreshing from the repository?\n\n"
       + "If you click No, your changes will be lost."},
    {"SAVE_ERROR", "Save Error"},
    {"SAVE_ERROR_MSG", "Unable to save annotation changes in {0}."},

    {"ASSET_TYPE_ERROR_MSG", "Unable to find asset type {0}."},
    {"ASSET_TYPE_ERROR_MSG_2", 
      "Please verify the current IDE OER connection "
      + "has the necessary Applications asset types defined."},

    // Header
    {"HEADER_TITLE", "Oracle Enterprise Repository"},
    {"HEADER_HINT", "Click Publish to Repository to add this to the "
      + "repository so you can begin annotating it."},
    {"HEADER_HINT_2", "Save the file to publish annotation updates "
      + "to the repository."},
    {"CREATE_ASSET_LABEL", "Publish to Repository"},
    {"CREATE_ASSET_TOOLTIP", "Publish asset to repository"},

    // Publish repository asset
    {"QUERYING_TITLE", "Querying"},
    {"QUERYING_ASSET_MSG", "Querying asset {0}..."},
    {"QUERYING_FAILED_MSG", "Unable to query asset {0}."},
    {"PUBLISHING_TITLE", "Publishing"},
    {"PUBLISHING_ASSET_MSG", "Publishing asset {0}..."},
    {"PUBLISHING_SUCCEEDED_MSG", "Asset {0} is successfully published."},
    {"PUBLISHING_FAILED_MSG", "Unable to publish asset {0}."},
    {"PUBLISHING_CANCELED_MSG", "Canceled."},
    {"SYNCHRONIZING_TITLE", "Synchronizing"},
    {"SYNCHRONIZING_ASSET_MSG", "Synchronizing asset {0}..."},
    {"SYNCHRONIZING_FAILED_MSG", "Unable to synchronize asset {0}."},
    {"SYNCHRONIZING_SUCCEEDED_MSG", 
      "Asset {0} is synchronized with the changes made to the file "
      + "since the last time the asset was published. Please save the "
      + "file to publish the updates to the repository."},
    {"SYNCHRONIZE_CONFIRM_TITLE", "Confirm Synchronize Asset"},
    {"SYNCHRONIZE_CONFIRM_MSG", "Changes have been made to the file "
      + "since the last time the asset was published. Would you like to "
      + "synchronize the changes to the repository?\n\n"
      + "If you click No, you will not be able to edit the asset."},
    {"READONLY_REL_MSG", "One or more relationships cannot be created because "
      + "it references a read-only object that has not been published."},
    {"DUPLICATE_NAME_MSG", "An asset with the same Display Name already exists "
      + "in the server."},
    {"NO_NAME_REL_MSG", "One or more relationships cannot be created because "
      + "it references an object that has an empty Display Name."},
    {"READONLY_ASSET_MSG", "{0} is read-only."},
    {"NAME_REQUIRED_MSG", "{0} does not have a display name."},
    
    // Tree
    {"TREE_LABEL", "Asset:"},
    {"SEARCH_PROMPT", "Find"},

    // Overview tab
    {"OVERVIEW_TAB", "Overview"},
    {"REGISTRATION_STATUS_LABEL", "Registration Status:"},
    {"VERSION_LABEL", "Version:"},
    {"SHORT_NAME_LABEL", "Internal Name:"},
    {"NAME_LABEL", "Display Name:"},
    {"DESCRIPTION_LABEL", "Description:"},
    {"FILES_LABEL", "Files:"},
    {"FILE_TYPE_COLUMN", "File Type"},
    {"PACKAGE_NAME_COLUMN", "File Path"},
    {"FILE_NAME_COLUMN", "File Name"},

    // Taxonomy tab
    {"TAXONOMY_TAB", "Taxonomy"},
    {"LBA_LABEL", "Logical Business Area:"},
    {"EDIT_LBA_TOOLTIP", "Assign Logical Business Areas"},
    {"LBO_LABEL", "Logical Business Object:"},
    {"EDIT_LBO_TOOLTIP", "Assign Logical Business Objects"},
    {"KEYWORDS_LABEL", "Keywords:"},
    {"ADD_KEYWORDS_TOOLTIP", "Add Keyword"},
    {"DELETE_KEYWORDS_TOOLTIP", "Delete Keyword"},
    {"CATEGORIZATION_TYPE_ERROR_MSG", "Unable to find categorization type {0}."},

    // Documentation tab
    {"DOCUMENTATION_TAB", "Documentation"},
    {"DOCUMENT_LABEL", "Documentation:"},
    {"NAME_COLUMN", "Name"},
    {"URL_COLUMN", "URL"},
    {"APPROVED_COLUMN", "Approved"},

    // Categorizations
    {"CATEGORIZATION_ERROR_MSG", "Unable to query child categorizations."},

    // Generic
    {"ERROR", "Error"},
 };
  
  // Keys
  public static final String SAVE_CONFIRM_TITLE = "SAVE_CONFIRM_TITLE";
  /**
   * This message holds "\n\n", so the question and the warning about losing changes show as
   * separate paragraphs.
   */
  public static final String SAVE_CONFIRM_MSG = "SAVE_CONFIRM_MSG";
  public static final String SAVE_ERROR = "SAVE_ERROR";
  /**
   * Takes one argument in {0}, so look it up through format.
   */
  public static final String SAVE_ERROR_MSG = "SAVE_ERROR_MSG";
  public static final String ASSET_TYPE_ERROR_MSG = "ASSET_TYPE_ERROR_MSG";
  /**
   * Second part of the asset type error; unlike the first part, it has no placeholder and can be
   * read with get.
   */
  public static final String ASSET_TYPE_ERROR_MSG_2 = "ASSET_TYPE_ERROR_MSG_2";
  public static final String HEADER_TITLE = "HEADER_TITLE";
  public static final String HEADER_HINT = "HEADER_HINT";
  public static final String HEADER_HINT_2 = "HEADER_HINT_2";
  public static final String CREATE_ASSET_LABEL = "CREATE_ASSET_LABEL";
  public static final String CREATE_ASSET_TOOLTIP = "CREATE_ASSET_TOOLTIP";
  public static final String QUERYING_TITLE = "QUERYING_TITLE";
  /**
   * QUERYING_ASSET_MSG and QUERYING_FAILED_MSG each take one argument in {0}.
   */
  public static final String QUERYING_ASSET_MSG = "QUERYING_ASSET_MSG";
  public static final String QUERYING_FAILED_MSG = "QUERYING_FAILED_MSG";
  public static final String PUBLISHING_TITLE = "PUBLISHING_TITLE";
  /**
   * The publishing progress, success and failure messages each take one argument in {0}.
   */
  public static final String PUBLISHING_ASSET_MSG = "PUBLISHING_ASSET_MSG";
  public static final String PUBLISHING_SUCCEEDED_MSG = "PUBLISHING_SUCCEEDED_MSG";
  public static final String PUBLISHING_FAILED_MSG = "PUBLISHING_FAILED_MSG";
  /**
   * Has no placeholder, unlike the other publishing messages.
   */
  public static final String PUBLISHING_CANCELED_MSG = "PUBLISHING_CANCELED_MSG";
  public static final String SYNCHRONIZING_TITLE = "SYNCHRONIZING_TITLE";
  public static final String SYNCHRONIZING_ASSET_MSG = "SYNCHRONIZING_ASSET_MSG";
  public static final String SYNCHRONIZING_FAILED_MSG = "SYNCHRONIZING_FAILED_MSG";
  /**
   * Takes one argument in {0}; the confirm title and message below have none.
   */
  public static final String SYNCHRONIZING_SUCCEEDED_MSG = "SYNCHRONIZING_SUCCEEDED_MSG";
  public static final String SYNCHRONIZE_CONFIRM_TITLE = "SYNCHRONIZE_CONFIRM_TITLE";
  /**
   * Holds "\n\n" between the question and the consequence of choosing No.
   */
  public static final String SYNCHRONIZE_CONFIRM_MSG = "SYNCHRONIZE_CONFIRM_MSG";
  public static final String READONLY_REL_MSG = "READONLY_REL_MSG";
  public static final String DUPLICATE_NAME_MSG = "DUPLICATE_NAME_MSG";
  public static final String NO_NAME_REL_MSG = "NO_NAME_REL_MSG";
  /**
   * READONLY_ASSET_MSG and NAME_REQUIRED_MSG take one argument in {0}; READONLY_REL_MSG,
   * DUPLICATE_NAME_MSG and NO_NAME_REL_MSG take none.
   */
  public static final String READONLY_ASSET_MSG = "READONLY_ASSET_MSG";
  public static final String NAME_REQUIRED_MSG = "NAME_REQUIRED_MSG";
  public static final String TREE_LABEL = "TREE_LABEL";
  public static final String SEARCH_PROMPT = "SEARCH_PROMPT";
  public static final String OVERVIEW_TAB = "OVERVIEW_TAB";
  /**
   * Form labels from here on end with a colon in their text, while the column headers carry none.
   */
  public static final String REGISTRATION_STATUS_LABEL = "REGISTRATION_STATUS_LABEL";
  public static final String VERSION_LABEL = "VERSION_LABEL";
  public static final String SHORT_NAME_LABEL = "SHORT_NAME_LABEL";
  public static final String NAME_LABEL = "NAME_LABEL";
  public static final String DESCRIPTION_LABEL = "DESCRIPTION_LABEL";
  public static final String FILES_LABEL = "FILES_LABEL";
  public static final String FILE_TYPE_COLUMN = "FILE_TYPE_COLUMN";
  public static final String PACKAGE_NAME_COLUMN = "PACKAGE_NAME_COLUMN";
  public static final String FILE_NAME_COLUMN = "FILE_NAME_COLUMN";
  public static final String TAXONOMY_TAB = "TAXONOMY_TAB";
  /**
   * Each of these labels is paired with its own tooltip key.
   */
  public static final String LBA_LABEL = "LBA_LABEL";
  public static final String EDIT_LBA_TOOLTIP = "EDIT_LBA_TOOLTIP";
  public static final String LBO_LABEL = "LBO_LABEL";
  public static final String EDIT_LBO_TOOLTIP = "EDIT_LBO_TOOLTIP";
  public static final String KEYWORDS_LABEL = "KEYWORDS_LABEL";
  /**
   * Tooltip texts for adding and deleting keywords; neither takes an argument.
   */
  public static final String ADD_KEYWORDS_TOOLTIP = "ADD_KEYWORDS_TOOLTIP";
  public static final String DELETE_KEYWORDS_TOOLTIP = "DELETE_KEYWORDS_TOOLTIP";
  /**
   * Takes one argument in {0}.
   */
  public static final String CATEGORIZATION_TYPE_ERROR_MSG = "CATEGORIZATION_TYPE_ERROR_MSG";
  public static final String DOCUMENTATION_TAB = "DOCUMENTATION_TAB";
  public static final String DOCUMENT_LABEL = "DOCUMENT_LABEL";
  public static final String NAME_COLUMN = "NAME_COLUMN";
  public static final String URL_COLUMN = "URL_COLUMN";
  public static final String APPROVED_COLUMN = "APPROVED_COLUMN";
  /**
   * Has no placeholder and can be read with get.
   */
  public static final String CATEGORIZATION_ERROR_MSG = "CATEGORIZATION_ERROR_MSG";
  /**
   * A single generic word, with no arguments.
   */
  public static final String ERROR = "ERROR";
}
