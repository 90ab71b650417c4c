/*
 * Stand-in for the SimpleProvider library's AbstractProvider, which no registry serves: a
 * ContentProvider over one SQLite database that makes a table for each @Table member class of the
 * provider and answers content://<authority>/<table> URIs.
 */
package de.triplet.simpleprovider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import com.dravanex.golearningbus.util.GLBDataUtility;

import java.lang.reflect.Field;

public abstract class AbstractProvider extends ContentProvider {

    private static final String DATABASE_NAME = "simpleprovider.db";

    protected SQLiteDatabase mDatabase;

    protected abstract String getAuthority();

    protected int getSchemaVersion() {
        return 1;
    }

    protected void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }

    @Override
    public boolean onCreate() {
        SQLiteOpenHelper helper = new SQLiteOpenHelper(getContext(), DATABASE_NAME, null, getSchemaVersion()) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                createTables(db);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                AbstractProvider.this.onUpgrade(db, oldVersion, newVersion);
            }
        };
        mDatabase = helper.getWritableDatabase();
        return true;
    }

    private void createTables(SQLiteDatabase db) {
        for (Class<?> table : getClass().getClasses()) {
            if (!table.isAnnotationPresent(Table.class)) {
                continue;
            }
            StringBuilder columns = new StringBuilder();
            for (Field field : table.getFields()) {
                Column column = field.getAnnotation(Column.class);
                if (column == null) {
                    continue;
                }
                try {
                    columns.append(columns.length() == 0 ? "" : ", ").append(field.get(null))
                            .append(' ').append(column.value().name())
                            .append(column.primaryKey() ? " PRIMARY KEY" : "")
                            .append(column.unique() ? " UNIQUE" : "");
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
            db.execSQL("CREATE TABLE " + GLBDataUtility.getTableName(table.getSimpleName()) + " (" + columns + ")");
        }
    }

    private static String tableOf(Uri uri) {
        return uri.getPathSegments().get(0);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return mDatabase.query(tableOf(uri), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return "vnd.android.cursor.dir/vnd." + getAuthority() + "." + tableOf(uri);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = mDatabase.insert(tableOf(uri), null, values);
        return id == -1 ? null : Uri.withAppendedPath(uri, String.valueOf(id));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return mDatabase.delete(tableOf(uri), selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return mDatabase.update(tableOf(uri), values, selection, selectionArgs);
    }
}
