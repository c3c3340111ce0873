/*
 * Supplies the Japanese text for an asset editor's dialogs, progress messages, labels, tabs and
 * tooltips as a java.util.ListResourceBundle. ResourceBundle.getBundle picks this class for a
 * Japanese locale by its _ja suffix and reads the key/value rows from getContents, falling back to
 * the parent bundle for any key not found here. The String constants at the end repeat each key's
 * text so that code can name a key without a string literal, which means each constant and its row
 * in contents must stay spelled alike.
 */
package oracle.jdevimpl.oereditor.res;

import java.util.ListResourceBundle;

/**
 * Only getContents is overridden, so key lookup, caching and parent fallback all come from
 * ListResourceBundle.
 */
public class OerEditorBundle_ja extends ListResourceBundle
{
  /**
   * Each row is a {key, value} pair. When ListResourceBundle loads these rows into its map, a null
   * key or value fails with a NullPointerException, and a repeated key keeps the later row's
   * value. A {0} in a value marks one argument slot; for example, formatting QUERYING_ASSET_MSG
   * with an asset name puts that name where {0} stands. If a value is passed through
   * java.text.MessageFormat, any single quote in it must be doubled. In the two confirm messages,
   * \n\n splits the text into two paragraphs.
   */
  static final Object[][] contents = new Object[][] {

    {"SAVE_CONFIRM_TITLE", "保留中変更の保存の確認"},
    {"SAVE_CONFIRM_MSG", "リポジトリからリフレッシュする前に保留中の変更を保存しますか。\n\n\u300Cいいえ\u300Dをクリックすると、変更内容は失われます。"},
    {"SAVE_ERROR", "保存エラー"},
    {"SAVE_ERROR_MSG", "{0}で注釈変更を保存できません。"},
    {"ASSET_TYPE_ERROR_MSG", "アセット・タイプ{0}が見つかりません。"},
    {"ASSET_TYPE_ERROR_MSG_2",
                        "現在のIDE OER接続で必要なアプリケーション・アセット・タイプが定義されていることを確認してください。"},
    {"HEADER_TITLE", "Oracle Enterprise Repository"},
    {"HEADER_HINT",
                  "リポジトリに公開をクリックしてこれをリポジトリに追加すると、注釈付けを開始できます。"},
    {"HEADER_HINT_2", "注釈更新をリポジトリに公開するためにファイルを保存します。"},
    {"CREATE_ASSET_LABEL", "リポジトリに公開"},
    {"CREATE_ASSET_TOOLTIP", "アセットをリポジトリに公開します"},
    {"QUERYING_TITLE", "問合せ中"},
    {"QUERYING_ASSET_MSG", "アセット{0}を問合せ中..."},
    {"QUERYING_FAILED_MSG", "アセット{0}を問合せできません。"},
    {"PUBLISHING_TITLE", "公開中"},
    {"PUBLISHING_ASSET_MSG", "アセット{0}の公開中..."},
    {"PUBLISHING_SUCCEEDED_MSG", "アセット{0}が正常に公開されました。"},
    {"PUBLISHING_FAILED_MSG", "アセット{0}を公開できません。"},
    {"PUBLISHING_CANCELED_MSG", "取り消しました。"},
    {"SYNCHRONIZING_TITLE", "同期化中"},
    {"SYNCHRONIZING_ASSET_MSG", "アセット{0}の同期化中..."},
    {"SYNCHRONIZING_FAILED_MSG", "アセット{0}を同期化できません。"},
    {"SYNCHRONIZING_SUCCEEDED_MSG",      "アセット{0}は、アセットが最後に公開されたとき以降にファイルに行われた変更と同期化されます。更新をリポジトリに公開するためにファイルを保存してください。"},    
    {"SYNCHRONIZE_CONFIRM_TITLE", "アセット同期化の確認"}, 
    {"SYNCHRONIZE_CONFIRM_MSG", "最後にアセットが公開された後にファイルに変更が行われました。変更をリポジトリに同期化しますか。\n\n「いいえ」をクリックすると、アセットは変更できなくなります。"},
    {"READONLY_REL_MSG", "1つ以上の関係は、公開されていない読取り専用オブジェクトを参照しているため、作成不可能です。"},
    {"DUPLICATE_NAME_MSG", "同じ表示名のアセットは、サーバーにすでに存在します。"},
    {"NO_NAME_REL_MSG", "1つ以上の関係は、表示名が空のオブジェクトを参照しているため、作成不可能です。"},   
    {"READONLY_ASSET_MSG", "{0}は読取り専用です。"},
    {"NAME_REQUIRED_MSG", "{0}には表示名がありません。"},
    {"TREE_LABEL", "アセット:"},
    {"SEARCH_PROMPT", "検索"},
    {"OVERVIEW_TAB", "概要"},
    {"REGISTRATION_STATUS_LABEL", "登録ステータス:" },
    {"VERSION_LABEL", "バージョン:"},
    {"SHORT_NAME_LABEL", "内部名:"},
    {"NAME_LABEL", "表示名:"},
    {"DESCRIPTION_LABEL", "説明:"},
    {"FILES_LABEL", "ファイル:"},    
    {"FILE_TYPE_COLUMN", "ファイル・タイプ"},
    {"PACKAGE_NAME_COLUMN", "ファイル・パス"},
    {"FILE_NAME_COLUMN", "ファイル名"},
    {"TAXONOMY_TAB", "分類"},
    {"LBA_LABEL", "論理ビジネス・エリア:"},
    {"EDIT_LBA_TOOLTIP", "論理ビジネス・エリアの割当て"},
    {"LBO_LABEL", "論理ビジネス・オブジェクト:"},
    {"EDIT_LBO_TOOLTIP", "論理ビジネス・オブジェクトの割当て"},
    {"KEYWORDS_LABEL", "キーワード:"},
    {"ADD_KEYWORDS_TOOLTIP", "キーワードの追加"},
    {"DELETE_KEYWORDS_TOOLTIP", "キーワードの削除"},
    {"CATEGORIZATION_TYPE_ERROR_MSG", "カテゴリ分けタイプ{0}が見つかりません。"},
    {"DOCUMENTATION_TAB", "ドキュメント"},
    {"DOCUMENT_LABEL", "ドキュメント:"},
    {"NAME_COLUMN", "名前"},
    {"URL_COLUMN", "URL"},
    {"APPROVED_COLUMN", "承認済"},
    {"CATEGORIZATION_ERROR_MSG", "子カテゴリ分けを問合せできません。"},
    {"ERROR", "エラー"}
};
  /**
   * Returns the keys and their values.
   **/
  @Override
  public Object[][] getContents()
  {
    // ListResourceBundle calls this once, when the first lookup builds its key map, and answers
    // every later lookup from that map.
    return contents;
  }
  
/**
 * Each constant's value equals its own name and one key in contents. Renaming a key only in
 * contents makes lookups through that constant miss here, fall back to the parent bundle, and end
 * in MissingResourceException if no bundle has the key.
 */
public static final String SAVE_CONFIRM_TITLE	= "SAVE_CONFIRM_TITLE";
public static final String SAVE_CONFIRM_MSG	= "SAVE_CONFIRM_MSG";
public static final String SAVE_ERROR	= "SAVE_ERROR";
public static final String SAVE_ERROR_MSG	= "SAVE_ERROR_MSG";
/**
 * This message takes one argument, but the _2 message after it takes none, so the two can be shown
 * together without formatting the second.
 */
public static final String ASSET_TYPE_ERROR_MSG   = "ASSET_TYPE_ERROR_MSG";
public static final String ASSET_TYPE_ERROR_MSG_2   = "ASSET_TYPE_ERROR_MSG_2";
public static final String HEADER_TITLE = "HEADER_TITLE";
public static final String HEADER_HINT	= "HEADER_HINT";
public static final String HEADER_HINT_2  = "HEADER_HINT_2";
public static final String CREATE_ASSET_LABEL	= "CREATE_ASSET_LABEL";
public static final String CREATE_ASSET_TOOLTIP = "CREATE_ASSET_TOOLTIP";
/**
 * Querying, publishing and synchronizing each pair a title key with message keys, and all of those
 * messages except the canceled one take the asset name as {0}.
 */
public static final String QUERYING_TITLE = "QUERYING_TITLE";	
public static final String QUERYING_ASSET_MSG	= "QUERYING_ASSET_MSG";
public static final String QUERYING_FAILED_MSG	= "QUERYING_FAILED_MSG";
public static final String PUBLISHING_TITLE	= "PUBLISHING_TITLE";
public static final String PUBLISHING_ASSET_MSG	= "PUBLISHING_ASSET_MSG";
public static final String PUBLISHING_SUCCEEDED_MSG = "PUBLISHING_SUCCEEDED_MSG";
public static final String PUBLISHING_FAILED_MSG = "PUBLISHING_FAILED_MSG";
public static final String PUBLISHING_CANCELED_MSG = "PUBLISHING_CANCELED_MSG";
public static final String SYNCHRONIZING_TITLE	= "SYNCHRONIZING_TITLE";
public static final String SYNCHRONIZING_ASSET_MSG	= "SYNCHRONIZING_ASSET_MSG";
public static final String SYNCHRONIZING_FAILED_MSG	= "SYNCHRONIZING_FAILED_MSG";
public static final String SYNCHRONIZING_SUCCEEDED_MSG = "SYNCHRONIZING_SUCCEEDED_MSG";
/**
 * The confirm title and message here belong to one dialog, just as SAVE_CONFIRM_TITLE and
 * SAVE_CONFIRM_MSG do.
 */
public static final String SYNCHRONIZE_CONFIRM_TITLE	= "SYNCHRONIZE_CONFIRM_TITLE";
public static final String SYNCHRONIZE_CONFIRM_MSG = "SYNCHRONIZE_CONFIRM_MSG";
/**
 * These validation messages are split by argument: the two relation messages and the
 * duplicate-name message take none, and the read-only asset and missing-name messages take one.
 */
public static final String READONLY_REL_MSG	= "READONLY_REL_MSG";
public static final String DUPLICATE_NAME_MSG = "DUPLICATE_NAME_MSG";
public static final String NO_NAME_REL_MSG	= "NO_NAME_REL_MSG";
public static final String READONLY_ASSET_MSG	= "READONLY_ASSET_MSG";
public static final String NAME_REQUIRED_MSG	= "NAME_REQUIRED_MSG";

/**
 * The keys from here on name fixed labels, tabs, columns and tooltips, and apart from
 * CATEGORIZATION_TYPE_ERROR_MSG they take no arguments.
 */
public static final String TREE_LABEL		= "TREE_LABEL";
public static final String SEARCH_PROMPT	= "SEARCH_PROMPT";

public static final String OVERVIEW_TAB	= "OVERVIEW_TAB";
public static final String REGISTRATION_STATUS_LABEL	= "REGISTRATION_STATUS_LABEL";
public static final String VERSION_LABEL	= "VERSION_LABEL";
public static final String SHORT_NAME_LABEL	= "SHORT_NAME_LABEL";
public static final String NAME_LABEL	= "NAME_LABEL";
public static final String DESCRIPTION_LABEL	= "DESCRIPTION_LABEL";
public static final String FILES_LABEL	= "FILES_LABEL";
public static final String FILE_TYPE_COLUMN = "FILE_TYPE_COLUMN";
public static final String PACKAGE_NAME_COLUMN	= "PACKAGE_NAME_COLUMN";
public static final String FILE_NAME_COLUMN = "FILE_NAME_COLUMN";

/**
 * CATEGORIZATION_TYPE_ERROR_MSG at the end of this group takes a type name as {0}.
 */
public static final String TAXONOMY_TAB	= "TAXONOMY_TAB";
public static final String LBA_LABEL	= "LBA_LABEL";
public static final String EDIT_LBA_TOOLTIP	= "EDIT_LBA_TOOLTIP";
public static final String LBO_LABEL	= "LBO_LABEL";
public static final String EDIT_LBO_TOOLTIP	= "EDIT_LBO_TOOLTIP";
public static final String KEYWORDS_LABEL	= "KEYWORDS_LABEL";
public static final String ADD_KEYWORDS_TOOLTIP	= "ADD_KEYWORDS_TOOLTIP";
public static final String DELETE_KEYWORDS_TOOLTIP	= "DELETE_KEYWORDS_TOOLTIP";
public static final String CATEGORIZATION_TYPE_ERROR_MSG = "CATEGORIZATION_TYPE_ERROR_MSG";

public static final String DOCUMENTATION_TAB	= "DOCUMENTATION_TAB";
public static final String DOCUMENT_LABEL	= "DOCUMENT_LABEL";
public static final String NAME_COLUMN	= "NAME_COLUMN";
public static final String URL_COLUMN	= "URL_COLUMN";
public static final String APPROVED_COLUMN	= "APPROVED_COLUMN";

/**
 * These two keys are error texts that stand outside the tab groups above.
 */
public static final String CATEGORIZATION_ERROR_MSG	= "CATEGORIZATION_ERROR_MSG";
public static final String ERROR = "ERROR";

}
