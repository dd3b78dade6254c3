/*
 * Calls the native methods of wttNativeMethods, loaded from target/host/libwtt.so, and asserts on
 * their results; every database test shares one SQLite file through the site map.
 */
import static org.junit.Assert.*;

import java.util.*;
import org.junit.Test;

public class wttNativeMethodsTest {

	static { System.load(System.getProperty("user.dir") + "/target/host/libwtt.so"); }
	wttNativeMethods w = new wttNativeMethods();
	/**
	 * Only the database key is set, and engine must report sqlite for this URL.
	 */
	Map site = Map.of("database", "jdbc:sqlite:target/t.db");

	@Test public void host() { assertTrue(w.get_app_info().contains("Java") && w.get_standard_path("a").endsWith("/a")); }
	@Test public void clipboard() { assertTrue(w.copy_to_clipboard("<b>a</b>", "a")); }
	@Test public void site() { assertEquals("sqlite 'a''b'", w.engine(site) + " " + w.quote(site, "a'b")); }
	@Test public void nfc() { assertEquals("\u00e9", w.utf8_nfc_normalize("e\u0301")); }
	@Test public void words() { assertTrue(!w.is_wordchar(null, '-', false) && w.clean_word(null, "(don't)").equals("don't") && w.spell_word(Set.of("a"), "A")); }
	@Test public void tables() {
		assertTrue(w.create_table_if_not_exists(site, "t", Map.of("a", ""), "") && w.drop_table_if_exists(site, "t"));
	}
	@Test public void insert() {
		// Mutable, because the insert writes the generated id back into this map.
		Map<String, String> row = new HashMap<>(Map.of("a", "x"));
		// Truncating first keeps the asserted id of 1 true on repeated runs.
		assertTrue(w.create_table_if_not_exists(site, "r", Map.of("id", "INTEGER PRIMARY KEY", "a", ""), "") && w.truncate_table(site, "r")
				&& w.insert_row_into_table(site, "r", row, "id", null) && row.get("id").equals("1"));
	}
	@Test public void sql() {
		// Dropped first because CREATE TABLE AS fails if q is left over from a previous run.
		w.drop_table_if_exists(site, "q");
		assertTrue(w.query(site, "CREATE TABLE q AS SELECT ? a", List.of("x")) && !w.query(site, "no", List.of()));
		long c = w.select(site, "SELECT a FROM q");
		assertEquals(List.of("x"), w.fetch(site, c));
		// The single row is already consumed, so a second fetch yields null.
		assertNull(w.fetch(site, c));
		assertEquals(List.of("x"), w.fetch(site, w.select_table_where_and(site, "q", List.of("a"), Map.of("a", "x"))));
		w.finish(site, c);
		// Failing SQL gives handle 0 instead of a cursor.
		assertEquals(0, w.select(site, "no"));
	}
}
