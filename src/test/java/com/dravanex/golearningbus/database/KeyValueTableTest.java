/*
 * Tests KeyValueTable, a store keyed by string. Its add overwrites by key, its typed getters parse
 * stored values or return a caller default, and it turns collections into arrays. Every test
 * starts from an emptied shared instance.
 */
package com.dravanex.golearningbus.database;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

/**
 * Runs on the key/value database that SalesUApplication opens as the app starts.
 */
@RunWith(RobolectricTestRunner.class)
public class KeyValueTableTest {

    private KeyValueTable mTable;

    @Before
    public void setUp() {
        // instance() hands back one shared table, so it is cleared before each test to keep counts
        // and misses independent of earlier tests.
        mTable = KeyValueTable.instance();
        mTable.clear();
    }

    @Test
    public void addReplacesTheValueOfAKey() {
        assertTrue(mTable.add("user", "ann"));
        assertTrue(mTable.add("user", "bob"));

        assertEquals("bob", mTable.get("user"));
        assertEquals(1, mTable.count());
        assertNull(mTable.get("missing"));
        // A null value is refused with false and does not remove or change the existing entry.
        assertFalse(mTable.add("user", null));
        assertEquals("bob", mTable.get("user"));
    }

    @Test
    public void typedGettersParseTheValueOrGiveTheDefault() {
        mTable.add("flag", true);
        mTable.add("int", 42);
        mTable.add("long", 9000000000L);
        mTable.add("float", 1.5f);

        assertTrue(mTable.getAsBoolean("flag"));
        assertEquals(Integer.valueOf(42), mTable.getAsInteger("int"));
        assertEquals(Long.valueOf(9000000000L), mTable.getAsLong("long"));
        assertEquals(1.5f, mTable.getAsFloat("float"), 0f);
        assertEquals(Integer.valueOf(42), mTable.get("int", 7));
        // A missing key gives false from getAsBoolean, but gives the supplied default from the
        // two-argument get overloads.
        assertFalse(mTable.getAsBoolean("missing"));
        assertTrue(mTable.get("missing", true));
        assertEquals(Integer.valueOf(7), mTable.get("missing", 7));
        assertEquals(Long.valueOf(8L), mTable.get("missing", 8L));
        assertEquals(2.5f, mTable.get("missing", 2.5f), 0f);
        assertEquals("none", mTable.getString("missing", "none"));
    }

    @Test
    public void collectionComesBackAsAnArray() {
        // The middle element contains a space, so the round trip shows that elements are not split
        // on spaces.
        mTable.add("list", Arrays.asList("a", "b c", "d"));
        mTable.add("empty", Collections.emptyList());

        assertArrayEquals(new String[]{"a", "b c", "d"}, mTable.getAsArray("list"));
        // Both an empty collection and a missing key come back as a zero-length array rather than
        // null.
        assertEquals(0, mTable.getAsArray("empty").length);
        assertEquals(0, mTable.getAsArray("missing").length);
    }

    @Test
    public void deleteAndClearEmptyTheTable() {
        mTable.add("a", "1");
        mTable.add("b", "2");

        mTable.delete("a");
        assertNull(mTable.get("a"));
        assertEquals(1, mTable.count());
        mTable.clear();
        assertEquals(0, mTable.count());
    }
}
