/*
 * Singleton SQLiteOpenHelper for the database named by DBName, at version 1, shared by the
 * AbstractTable subclasses. instance(Context) must run first; until then instance() returns null
 * and constructing any table fails. Each table registers itself, which opens the database and
 * creates the table when sqlite_master has no entry for it. onUpgrade drops and recreates every
 * registered table.
 */
package com.dravanex.golearningbus.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class OldDatabaseProvider extends SQLiteOpenHelper {

    public static String DBName = "EdCast";
    public static OldDatabaseProvider INST = null;
    private static Context mContext = null;

    private ArrayList<AbstractTable> tables = new ArrayList<AbstractTable>();

    public static OldDatabaseProvider instance() {
        return INST;
    }

    public static OldDatabaseProvider instance(Context context) {
        if (INST == null) {
            mContext = context;
            // Only the first context is kept; later calls return the existing helper whatever
            // context they pass.
            INST = new OldDatabaseProvider(context);
        }
        return INST;

    }

    private OldDatabaseProvider(Context context) {
        super(context, DBName, null, 1);
    }

    synchronized public SQLiteDatabase getDatabase() {
        return this.getWritableDatabase();
    }

    synchronized public void closeDatabase(){
        this.getWritableDatabase().close();
    }

    public void registerTable(AbstractTable table) {
        // Opening the database can run onCreate before this table is in the list, so the explicit
        // create below covers a fresh database.
        SQLiteDatabase db = getWritableDatabase();
        tables.add(table);
        createTableIfNotExists(db, table);
    }

    private void createTableIfNotExists(SQLiteDatabase db, AbstractTable table) {

        if (!isTableExists(table.getTableName())) {
            db.execSQL(table.getCreateTableQuery());
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        for (AbstractTable table : tables) {
            createTableIfNotExists(db, table);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // The drops use IF EXISTS, and onCreate recreates only the tables registered in this
        // process, so the data in them is lost.
        for (AbstractTable table : tables) {
            String query = table.getDropTableQuery();
            db.execSQL(query);
        }
        onCreate(db);

    }

    public boolean isTableExists(String tableName) {

        Cursor cursor = this.getWritableDatabase().rawQuery(
                "select DISTINCT tbl_name from sqlite_master where tbl_name = '" + tableName + "'",
                null);

        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.close();
                return true;
            }
            cursor.close();
        }

        return false;
    }

    public void clearTable(AbstractTable table) {
        try {
            this.getWritableDatabase().delete(table.getTableName(), null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
