package com.dravanex.golearningbus.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import java.util.Collection;

/**
 * Simple key/value store backed by a database table
 */
public class KeyValueTable extends AbstractTable {

    private static final String TAG = "Ed.d.KeyValueTable";

    /**
     * A multi-character separator makes it less likely that element text is mistaken for a
     * boundary; an element that contains ",=," will still split apart on read.
     */
    private static final String SEPARATOR = ",=,";

    protected static String KEY_VALUE_TABLE = "keyvalues";
    protected static String[] COLUMN_NAMES = {"key", "value"};
    protected static String KEY = COLUMN_NAMES[0];
    protected static String VALUE = COLUMN_NAMES[1];

    private static KeyValueTable INST = null;

    public static KeyValueTable instance() {

        // Lazy creation is not synchronized; two threads calling at once could both construct an
        // instance and both register it.
        if (INST == null) {
            INST = new KeyValueTable();
        }
        return INST;
    }

    private KeyValueTable() {
    }

    @Override
    public String getTableName() {
        return KEY_VALUE_TABLE;
    }

    @Override
    public String[] getColumnNames() {

        return COLUMN_NAMES;
    }

    /**
     * @param key
     * @param value the value object to be stored
     * @return true on set key successful, false otherwise
     */
    public boolean add(String key, Object value) {

        if (value instanceof Collection) {
            // Collections are stored as one joined string that getAsArray splits again; an empty
            // collection is stored as "" and reads back as an empty array.
            return add(key, TextUtils.join(SEPARATOR, (Collection<?>) value));
        }

        SQLiteDatabase db = dbManager.getDatabase();
        db.beginTransaction();
        boolean result = false;
        try {

            Log.d(TAG, "Adding <" + key + ", " + value + "> to " + KEY_VALUE_TABLE);

            // Delete then insert inside one transaction replaces the old value atomically, so a
            // key never holds two rows or none partway through.
            db.delete(KEY_VALUE_TABLE, KEY + " = ?", new String[]{key});

            ContentValues keyValue = new ContentValues();
            keyValue.put(KEY, key);
            // A null value that is not a collection throws here, and the catch turns that into a
            // false result with the old value still present.
            keyValue.put(VALUE, value.toString());

            // A failed insert leaves the transaction uncommitted, so the old value stays.
            if (db.insert(KEY_VALUE_TABLE, null, keyValue) > -1) {
                result = true;
                db.setTransactionSuccessful();
            }

        } catch (Exception e) {
            e.printStackTrace();
            result = false;

        } finally {
            db.endTransaction();
        }

        return result;
    }

    /**
     * @param key
     * @return the value object for a key, null if key doesnt exist
     */
    public String get(String key) {
        String result = null;

        SQLiteDatabase db = dbManager.getDatabase();
        db.beginTransaction();
        try {

            String query = String.format("select %s from %s where %s=?",
                    VALUE, KEY_VALUE_TABLE, KEY);
            Cursor res = db.rawQuery(query, new String[]{String.valueOf(key)});
            // When no row matches, moveToFirst returns false, and the count check below is what
            // prevents reading an empty cursor.
            res.moveToFirst();

            if (res.getCount() > 0) {
                result = res.getString(0);
            }

            res.close();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

        return result;
    }


    /**
     * @param key
     * @return the value for the key or the default value provided
     */
    public String getString(String key, String defaultValue) {
        String result = get(key);
        return result == null ? defaultValue : result;
    }

    public Boolean getAsBoolean(String key) {
        // A missing key gives false, because parseBoolean returns false for null.
        return Boolean.parseBoolean(get(key));
    }

    /**
     * @param key
     * @return the value for the key or the default value provided
     */
    public Boolean get(String key, boolean defaultValue) {
        String result = get(key);
        return result == null ? defaultValue : Boolean.parseBoolean(result);
    }

    public Integer getAsInteger(String key) {
        // This throws NumberFormatException when the key is missing, because parseInt is then
        // given null; the overloads with defaults avoid that.
        return Integer.parseInt(get(key));
    }

    /**
     * @param key
     * @return the value for the key or the default value provided
     */
    public Integer get(String key, int defaultValue) {
        String result = get(key);
        return result == null ? defaultValue : Integer.parseInt(result);
    }

    public Long getAsLong(String key) {
        return Long.parseLong(get(key));
    }

    /**
     * @param key
     * @return the value for the key or the default value provided
     */
    public Long get(String key, long defaultValue) {
        String result = get(key);
        return result == null ? defaultValue : Long.parseLong(result);
    }

    public Float getAsFloat(String key) {
        return Float.parseFloat(get(key));
    }

    /**
     * @param key
     * @return the value for the key or the default value provided
     */
    public Float get(String key, float defaultValue) {
        String result = get(key);
        return result == null ? defaultValue : Float.parseFloat(result);
    }

    /**
     * @param key
     * @return the list object for a key, empty if key doesnt exist
     */
    public String[] getAsArray(String key) {
        // A missing key reads as "", which TextUtils.split turns into an empty array rather than
        // null.
        return TextUtils.split(getString(key, ""), SEPARATOR);
    }

    /**
     * @param key
     */
    public void delete(String key) {
        SQLiteDatabase db = dbManager.getDatabase();
        db.beginTransaction();
        try {


            db.delete(KEY_VALUE_TABLE, KEY + " = ? ", new String[]{key});

            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public int count() {
        int totalCount = 0;

        SQLiteDatabase db = dbManager.getDatabase();
        db.beginTransaction();
        try {
            Cursor mCount = db.rawQuery("select count(*) from " + KEY_VALUE_TABLE, null);
            mCount.moveToFirst();

            // count(*) always returns one row, so reading column 0 without a count check is valid.
            totalCount = mCount.getInt(0);

            mCount.close();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

        return totalCount;

    }


    @Override
    public String getCreateTableQuery() {
        String query = String.format("create table %s (%s text primary key, %s text)",
                KEY_VALUE_TABLE, KEY, VALUE);
        return query;
    }
}
