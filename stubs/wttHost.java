// Stand-in for the native host (see README): stubs/build.sh hands each native of wttNativeMethods to its namesake here.
import java.sql.*;
import java.text.Normalizer;
import java.util.*;

public class wttHost {

	static String[] clipboard;
	static List<Iterator<List<String>>> cursors = new ArrayList<>();

	static String get_app_info() {
		return "wttHost stand-in on Java " + Runtime.version();
	}
	static String get_standard_path(String pathname) {
		return System.getProperty("user.home") + "/" + pathname;
	}
	static boolean copy_to_clipboard(String html, String text) {
		clipboard = new String[] {html, text};
		return true;
	}
	static String get_site_option(Object siteSettings, String option_name) {
		return (String) ((Map) siteSettings).get(option_name);
	}
	static String engine(Object siteSettings) {
		return get_site_option(siteSettings, "database").split(":")[1];
	}
	static String quote(Object siteSettings, String val) {
		return "'" + val.replace("'", "''") + "'";
	}

	static List<List<String>> rows(Object siteSettings, String sql, List bind) {
		try (var c = DriverManager.getConnection(get_site_option(siteSettings, "database")); var s = c.prepareStatement(sql)) {
			int i = 0;
			for (Object b : bind) s.setObject(++i, b);
			var rows = new ArrayList<List<String>>();
			for (var r = s.execute() ? s.getResultSet() : null; r != null && r.next();) {
				var row = new ArrayList<String>();
				for (i = 1; i <= r.getMetaData().getColumnCount(); i++) row.add(r.getString(i));
				rows.add(row);
			}
			return rows;
		} catch (SQLException e) {
			return null;
		}
	}

	static boolean drop_table_if_exists(Object siteSettings, String table) {
		return rows(siteSettings, "DROP TABLE IF EXISTS " + table, List.of()) != null;
	}
	static boolean create_table_if_not_exists(Object siteSettings, String table, Map fields, String suffix) {
		var sql = new StringJoiner(", ", "CREATE TABLE IF NOT EXISTS " + table + " (", ") " + suffix);
		fields.forEach((name, type) -> sql.add(name + " " + type));
		return rows(siteSettings, sql.toString(), List.of()) != null;
	}
	static boolean truncate_table(Object siteSettings, String table) {
		return rows(siteSettings, "DELETE FROM " + table, List.of()) != null;
	}
	static boolean insert_row_into_table(Object siteSettings, String table, Map values, String returning_id_field, List special) {
		var rows = rows(siteSettings, "INSERT INTO " + table + " (" + String.join(", ", values.keySet()) + ") VALUES (?" + ", ?".repeat(values.size() - 1)
				+ (returning_id_field == null ? ")" : ") RETURNING " + returning_id_field), new ArrayList(values.values()));
		if (rows != null && returning_id_field != null) values.put(returning_id_field, rows.get(0).get(0));
		return rows != null;
	}
	static boolean query(Object siteSettings, String query, List bind) {
		return rows(siteSettings, query, bind) != null;
	}
	static long cursor(List rows) {
		if (rows == null) return 0;
		cursors.add(rows.iterator());
		return cursors.size();
	}
	static long select(Object siteSettings, String query) {
		return cursor(rows(siteSettings, query, List.of()));
	}
	static long select_table_where_and(Object siteSettings, String table, List fields, Map wheres) {
		var sql = new StringBuilder("SELECT " + String.join(", ", fields) + " FROM " + table + " WHERE TRUE");
		wheres.keySet().forEach(k -> sql.append(" AND " + k + " = ?"));
		return cursor(rows(siteSettings, sql.toString(), new ArrayList(wheres.values())));
	}
	static List<String> fetch(Object siteSettings, long cursor) {
		var rows = cursors.get((int) cursor - 1);
		return rows.hasNext() ? rows.next() : null;
	}
	static void finish(Object siteSettings, long cursor) {
		cursors.set((int) cursor - 1, null);
	}

	static String utf8_nfc_normalize(String text) {
		return Normalizer.normalize(text, Normalizer.Form.NFC);
	}
	static boolean is_wordchar(Object config, char letter, boolean strict_urls) {
		return Character.isLetterOrDigit(letter) || letter == '\'';
	}
	static String clean_word(Object config, String word) {
		return word.replaceAll("^[^\\pL\\p{Nd}']+|[^\\pL\\p{Nd}']+$", "");
	}
	static boolean spell_word(Object config, String word) {
		return ((Collection) config).contains(word.toLowerCase());
	}
}
