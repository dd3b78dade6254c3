/*
 * Declares methods whose bodies live in native code, so every call on an instance of this class
 * crosses into a native library that must be linked first, or Java throws UnsatisfiedLinkError.
 * The methods form loose groups: application info and clipboard access, database work that takes a
 * siteSettings handle, accessors that read results from a parser object, and word checks driven by
 * a config object. Handles are typed Object and data passes as strings, string lists and
 * string-to-string maps.
 */
import java.util.List;
import java.util.Map;

public class wttNativeMethods {

	public native String get_app_info();
	public native String get_standard_path(String pathname);
	public native boolean copy_to_clipboard(String html, String text);

	/**
	 * siteSettings is typed Object, so the compiler checks nothing about what is passed, and the
	 * native side must interpret it.
	 */
	public native String get_site_option(Object siteSettings, String option_name);
	
	public native String engine(Object siteSettings);
	public native String quote(Object siteSettings, String val);
	
	public native boolean drop_table_if_exists(Object siteSettings, String table);
	/**
	 * Every map argument here and in the methods below carries only string keys and string values.
	 */
	public native boolean create_table_if_not_exists(Object siteSettings, String table, Map<String, String> fields, String suffix);
	public native boolean truncate_table(Object siteSettings, String table);
	public native boolean insert_row_into_table(Object siteSettings, String table, Map<String, String> values, String returning_id_field, List <String> special);
	public native boolean update_table_where_and(Object siteSettings, String table, Map<String, String> values, Map<String, String> wheres);
	public native boolean delete_from_table_where_and(Object siteSettings, String table, Map<String, String> wheres);
	public native Map<String, String> select_first_one_from_where_and(Object siteSettings, 
		String table, List<String> fields, Map<String, String> wheres);
	public native String select_table_func_field_where_and(Object siteSettings, 
		String table, String func, String field, Map<String, String> wheres);
	public native boolean query(Object siteSettings, String query, List<String> bind);
	/**
	 * The long returned here and by select_table_where_and has the same type as the cursor that
	 * fetch and finish take, and Java cannot check where a given value came from.
	 */
	public native long select(Object siteSettings, String query);
	public native long select_table_where_and(Object siteSettings, String table, List<String> fields, Map<String, String> wheres);
	/**
	 * Each call returns one List of strings.
	 */
	public native List<String> fetch(Object siteSettings, long cursor);
	public native void finish(Object siteSettings, long cursor);
	public native boolean increment_field_with_lock(Object siteSettings, 
		String table, String field, Map<String, String> wheres);
	public native boolean decrement_field_with_lock(Object siteSettings, 
		String table, String field, Map<String, String> wheres);
	public native boolean 	insert_or_update_table_with_lock(Object siteSettings,
		String table, Map<String, String> values, String lock_field, Map<String, String> wheres);
	public native boolean insert_unique_row_into_table_with_lock(Object siteSettings, 
		String table, Map<String, String> values, String lock_field, List <String> special);

	public native String utf8_nfc_normalize(String text);

	/**
	 * Each parser accessor returns a list of string maps.
	 */
	public native List<Map<String, String>> get_errors(Object parser);
	public native List<Map<String, String>> get_hyperlinks(Object parser);
	public native List<Map<String, String>> get_links(Object parser);
	public native List<Map<String, String>> get_meta(Object parser);
	public native List<Map<String, String>> get_title(Object parser);
	public native List<Map<String, String>> get_base(Object parser);
	public native List<Map<String, String>> get_bookmarks(Object parser);
	public native List<Map<String, String>> get_head(Object parser);
	public native List<Map<String, String>> get_style(Object parser);
	/**
	 * Only get_words takes an extra flag beyond the parser.
	 */
	public native List<Map<String, String>> get_words(Object parser, boolean clean);

	/**
	 * A Java char is one UTF-16 code unit, so a character outside the Basic Multilingual Plane
	 * reaches this method as two separate surrogate calls.
	 */
	public native boolean is_wordchar(Object config, char letter, boolean strict_urls);
	public native String clean_word(Object config, String word);
	public native boolean spell_word(Object config, String word);
}
