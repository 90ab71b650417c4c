/*
 * Content provider for the course database: inner classes annotated with @Table and @Column
 * declare the category, course, section, subsection, assignment and assignment detail tables, and
 * the methods read and write them through the inherited mDatabase. Callers get the shared instance
 * from getInstance, which records the authority and turns off write-ahead logging. The write
 * methods take a class simple name such as CourseInfo and map it to a table name through
 * GLBDataUtility. The read methods run raw SQL with bound arguments and return a Cursor, or null
 * if the query threw; the caller must close it.
 */
package com.dravanex.golearningbus.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.dravanex.golearningbus.util.GLBDataUtility;

import de.triplet.simpleprovider.AbstractProvider;
import de.triplet.simpleprovider.Column;
import de.triplet.simpleprovider.Table;

import timber.log.Timber;

public class DatabaseProvider extends AbstractProvider {

    private static final String AUTHORITY = "com.quizmine.sevengradeccmath_01";
    private static final String CONTENT = "content://";
    /**
     * Returned by getSchemaVersion; onUpgrade below logs the move from the stored version to this
     * one.
     */
    private static final int SCHEMA_VERSION = 3;
    /**
     * Set by extractAuthority on each getInstance call and returned by getAuthority; getTableUri
     * builds its URIs from the AUTHORITY constant instead.
     */
    private static String mAuthority;
    public static DatabaseProvider sDatabaseProvider;
    /**
     * Set true only by onUpgrade when the version rises; nothing in this class resets it, so it
     * stays true for the rest of the process.
     */
    public static boolean mIsDatabaseUpdgrade = false;

    public DatabaseProvider() {
        // Publishes this instance as the shared one, so whichever instance is built last is the
        // one getInstance returns.
        sDatabaseProvider = this;
    }

    @Override
    protected String getAuthority() {
        return mAuthority;
    }


    public static DatabaseProvider getInstance(Context context) {

        // Runs before the null check, so the authority is refreshed from the context even when the
        // instance already exists.
        extractAuthority(context);
        // The outer test skips the lock once an instance exists; the inner test stops two threads
        // that both passed the first test from each creating one.
        if (sDatabaseProvider == null) {
            synchronized (DatabaseProvider.class) {

                if (sDatabaseProvider == null) {
                    sDatabaseProvider = new DatabaseProvider();
                }
            }
        }
        // Runs on every call from API 16 up; mDatabase must be non-null here or the call throws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            sDatabaseProvider.mDatabase.disableWriteAheadLogging();
        }
        return sDatabaseProvider;
    }

    private static String extractAuthority(Context context) {

        // A context with a non-null package name yields that name; a null context, or a null
        // package name, falls back to AUTHORITY.
        mAuthority = (context != null && context.getPackageName() != null) ? context.getPackageName() : AUTHORITY;
        return mAuthority;
    }

    @Override
    protected void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {

        // Only a rising version sets the flag; this override runs no SQL, so it leaves existing
        // tables and rows as they are.
        if (newVersion > oldVersion) {

            mIsDatabaseUpdgrade = true;
        }
        Log.i("onUpgrade Database : ", "From " + oldVersion + " To " + newVersion);

    }

    @Override
    protected int getSchemaVersion() {
        return SCHEMA_VERSION;
    }

    public int getDatabaseVersion() {
        // Checks up to three times with a two-second sleep, so a caller can block for about six
        // seconds before getting -1; the loop stops as soon as mDatabase is set.
        for (int i = 0; mDatabase == null && i < 3; i++) {
            try {
                Thread.sleep(2000);
            } catch (Exception e) {
                // An interrupted sleep is only logged, and the loop goes on to the next check.
                Timber.e(e.getMessage());
            }
        }

        if (mDatabase == null) {
            Timber.e("Cannot get database");
            return -1;
        }

        return mDatabase.getVersion();

    }


    /**
     * Returns the uri of the specified table.
     *
     * @param classname
     * @return
     */
    public Uri getTableUri(String classname) {
        return Uri.parse(CONTENT + DatabaseProvider.AUTHORITY + "/" + GLBDataUtility.getTableName(classname));
    }

    /**
     * Returns the table name for the specified class as defined in the {@link com.dravanex.golearningbus.database.DatabaseProvider} class
     *
     * @param className
     */
    public String getTableName(String className) {
        return GLBDataUtility.getTableName(className);
    }

    public long insert(String table, ContentValues insertion) {
        String tableName = getTableName(table);
        // With CONFLICT_IGNORE, a row that clashes on a unique column such as course_id is skipped
        // and the existing row is kept; -1 comes back instead of a row id.
        return mDatabase.insertWithOnConflict(tableName, null, insertion,
                SQLiteDatabase.CONFLICT_IGNORE);
    }

    /**
     * Insert or throw a conflict for the given table
     *
     * @param table     the table
     * @param insertion the content values to insert
     * @return the resulting code
     */
    public long insertOrThrow(String table, ContentValues insertion) {
        String tableName = getTableName(table);

        try {
            // A constraint violation surfaces as an exception, and the catch rethrows it unchanged
            // to the caller.
            return mDatabase.insertOrThrow(tableName, null, insertion);
        } catch (Exception e) {
            throw e;
        }

    }


    /**
     * Update or insert into the given table
     *
     * @param table     the table
     * @param insertion the content values to insert
     * @return the resulting code
     */
    public long insertOrUpdate(String table, ContentValues insertion) {
        String tableName = getTableName(table);
        // CONFLICT_REPLACE deletes any row that clashes on a unique column and then inserts the
        // new one, so columns missing from insertion do not keep their old values.
        return mDatabase.insertWithOnConflict(tableName, null, insertion,
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Delete an item from the given table
     *
     * @param className
     * @param value     they key to find the record
     * @param identifer what identifier use item as id or name
     */
    public boolean deleteByIdOrName(String className, String identifer, String value) {
        boolean isDeleted = false;
        // A null or empty value returns false without touching the database.
        if (value != null && !value.isEmpty()) {
            try {
                // identifer becomes the column name in the clause and value is bound; identifer
                // "course_id" with value "7" deletes rows whose course_id is 7, through the
                // provider's delete on the table URI.
                delete(getTableUri(className), identifer + "=?", new String[]{value});
                // True means only that nothing threw; a delete that matches no row still reports
                // true.
                isDeleted = true;
            } catch (Exception e) {
                isDeleted = false;
                Timber.e("Exception Caught while deleting record ==>> " + e.getMessage());

            }
        }
        return isDeleted;
    }


    public Cursor getCategories(String limit, String offset) {

        Cursor cursor = null;

        try {
            // limit and offset are not used, and there is no ORDER BY: every category row comes
            // back.
            String sql = "SELECT * FROM " + getTableName(CategoryInfo.class.getSimpleName());
            cursor = mDatabase.rawQuery(sql, null);

        } catch (Exception ex) {
            // cursor stays null on failure
        }
        return cursor;
    }

    public Cursor getCourses(String category, String limit, String offset) {

        Cursor cursor = null;

        try {
            // With category "2", limit "10" and offset "20", this returns the 21st to 30th courses
            // of category 2, ordered by course_id. String.valueOf turns a null argument into the
            // text "null".
            String sql = "SELECT * FROM " + getTableName(CourseInfo.class.getSimpleName()) + " WHERE category_id = ? order by course_id limit ? offset ?";
            cursor = mDatabase.rawQuery(sql, new String[]{String.valueOf(category), String.valueOf(limit), String.valueOf(offset)});

        } catch (Exception ex) {
            // cursor stays null on failure
        }
        return cursor;
    }

    public Cursor getCoursesById(String course_id, String limit, String offset) {

        Cursor cursor = null;

        try {
            // course_id is unique, so with offset 0 and a positive limit this returns at most one
            // row.
            String sql = "SELECT * FROM " + getTableName(CourseInfo.class.getSimpleName()) + " WHERE course_id = ? order by course_id limit ? offset ?";
            cursor = mDatabase.rawQuery(sql, new String[]{String.valueOf(course_id), String.valueOf(limit), String.valueOf(offset)});

        } catch (Exception ex) {
            // cursor stays null on failure
        }
        return cursor;
    }

    public Cursor getFavouritesCourse(String limit, String offset) {

        Cursor cursor = null;

        try {
            // limit and offset are ignored, so this runs the same query as getFavouritesCourses.
            // is_favourite is a TEXT column, so SQLite compares it with 1 as the text '1': rows
            // saved with "1" match, rows saved with "true" do not.
            String sql = "SELECT * FROM " + getTableName(CourseInfo.class.getSimpleName()) + " WHERE is_favourite = 1";
            cursor = mDatabase.rawQuery(sql, null);

        } catch (Exception ex) {
            // cursor stays null on failure
        }
        return cursor;
    }

    public Cursor getFavouritesCourses() {

        Cursor cursor = null;

        try {
            // The matching rule for is_favourite is the same as in getFavouritesCourse.
            String sql = "SELECT * FROM " + getTableName(CourseInfo.class.getSimpleName()) + " WHERE is_favourite = 1";
            cursor = mDatabase.rawQuery(sql, null);

        } catch (Exception ex) {
            // cursor stays null on failure
        }
        return cursor;
    }

    public Cursor getSections(String courseId) {

        Cursor cursor = null;

        try {
            // Sections of one course, in ascending section_id order.
            String sql = "SELECT * FROM " + getTableName(SectionInfo.class.getSimpleName()) + " WHERE course_id = ? order by section_id";
            cursor = mDatabase.rawQuery(sql, new String[]{String.valueOf(courseId)});

        } catch (Exception ex) {
            // cursor stays null on failure
        }
        return cursor;
    }

    public Cursor getAssignment(String subsectionId) {

        Cursor cursor = null;

        try {
            // Filters only by subsection_id, even though assignment rows also carry section_id.
            String sql = "SELECT * FROM " + getTableName(AssignmentInfo.class.getSimpleName()) + " WHERE subsection_id = ? order by assignment_id";
            cursor = mDatabase.rawQuery(sql, new String[]{String.valueOf(subsectionId)});

        } catch (Exception ex) {
            // cursor stays null on failure
        }
        return cursor;
    }

    public Cursor getSubsections(String sectionId) {

        Cursor cursor = null;

        try {
            // Filters only by section_id; the course_id column stored on subsections is not
            // checked.
            String sql = "SELECT * FROM " + getTableName(SubSectionInfo.class.getSimpleName()) + " WHERE section_id = ? order by subsection_id";
            cursor = mDatabase.rawQuery(sql, new String[]{String.valueOf(sectionId)});

        } catch (Exception ex) {
            // cursor stays null on failure
        }
        return cursor;
    }

    public Cursor searchResult(String query) {

        // Splitting on single spaces means two spaces in a row give an empty word, whose pattern
        // "%%" matches any non-null title; an empty query becomes one "%%" pattern. A null query
        // throws here, before the try.
        String[] data = query.split(" ");
        String where = "";
        String[] whereArgs = new String[data.length];
        // every word must appear in the course title
        for (int i = 0; i < data.length; i++) {
            where += "course_title LIKE ? ";
            // "linear equations" builds the clause course_title LIKE ? AND course_title LIKE ?
            // with the arguments %linear% and %equations%. A % or _ typed by the user acts as a
            // wildcard, and LIKE ignores ASCII case.
            whereArgs[i] = "%" + data[i] + "%";
            if (i != (data.length - 1)) {
                where += " AND ";
            }
        }

        Cursor cursor = null;

        try {
            String sql = "SELECT * FROM " + getTableName(CourseInfo.class.getSimpleName()) + " WHERE " + where;
            cursor = mDatabase.rawQuery(sql, whereArgs);

        } catch (Exception ex) {
            // cursor stays null on failure
        }
        return cursor;
    }

    public Cursor getAssignmentDetail(String assignment_id, String assignment_type) {

        Cursor cursor = null;

        try {
            // Matches on both columns; the one-argument overload below ignores assignment_type.
            // assignment_id is unique, so at most one row comes back.
            String sql = "SELECT * FROM " + getTableName(AssignmentDetailInfo.class.getSimpleName()) + " WHERE assignment_id = ? And assignment_type = ?";
            cursor = mDatabase.rawQuery(sql, new String[]{String.valueOf(assignment_id), String.valueOf(assignment_type)});

        } catch (Exception ex) {
            // cursor stays null on failure
        }
        return cursor;
    }

    public Cursor getAssignmentDetail(String assignment_id) {

        Cursor cursor = null;

        try {
            String sql = "SELECT * FROM " + getTableName(AssignmentDetailInfo.class.getSimpleName()) + " WHERE assignment_id = ?";
            cursor = mDatabase.rawQuery(sql, new String[]{String.valueOf(assignment_id)});

        } catch (Exception ex) {
            // cursor stays null on failure
        }
        return cursor;
    }

    public Cursor getCourse(String course_id) {

        Cursor cursor = null;

        try {
            String sql = "SELECT * FROM " + getTableName(CourseInfo.class.getSimpleName()) + " WHERE course_id = ?";
            cursor = mDatabase.rawQuery(sql, new String[]{String.valueOf(course_id)});

        } catch (Exception ex) {
            // cursor stays null on failure
        }
        return cursor;
    }

    /**
     * Sets is_favourite on the row whose course_id equals courseId and returns the number of rows
     * updated: 1 if the course exists, 0 otherwise. Unlike the read methods, errors here are not
     * caught.
     */
    public int addTofavouriteCourse(String courseId, String isFavouriteCourse) {

        String tableName = getTableName(CourseInfo.class.getSimpleName());
        String whereclause = CourseInfo.COURSE_ID + " = ?";
        String[] whereargs = {courseId};
        ContentValues values = new ContentValues();
        // Stored exactly as given; the favourites queries match only the text "1".
        values.put(CourseInfo.IS_FAVOURITE, isFavouriteCourse);
        return mDatabase.update(tableName, values, whereclause, whereargs);
    }

    /**
     * The annotations declare the table schema for the provider, and the unique category_id is the
     * column that insert and insertOrUpdate collide on.
     */
    @Table
    public class CategoryInfo {
        @Column(value = Column.FieldType.INTEGER, primaryKey = true)
        public static final String ID = "_id";

        @Column(value = Column.FieldType.INTEGER, unique = true)
        public static final String CATEGORY_ID= "category_id";

        @Column(Column.FieldType.TEXT)
        public static final String CONTENT= "category_content";
    }

    @Table
    public class CourseInfo {
        @Column(value = Column.FieldType.INTEGER, primaryKey = true)
        public static final String ID = "_id";

        @Column(value = Column.FieldType.INTEGER, unique = true)
        public static final String COURSE_ID= "course_id";

        @Column(Column.FieldType.TEXT)
        public static final String COURSE_TITLE= "course_title";

        @Column(Column.FieldType.TEXT)
        public static final String CONTENT= "course_content";

        @Column(Column.FieldType.INTEGER)
        public static final String CATEGORY_ID = "category_id";

        @Column(Column.FieldType.TEXT)
        public static final String IS_FAVOURITE= "is_favourite";
    }

    @Table
    public class SectionInfo {
        @Column(value = Column.FieldType.INTEGER, primaryKey = true)
        public static final String ID = "_id";

        @Column(value = Column.FieldType.INTEGER, unique = true)
        public static final String SECTION_ID= "section_id";

        @Column(Column.FieldType.INTEGER)
        public static final String COURSE_ID = "course_id";

        @Column(Column.FieldType.TEXT)
        public static final String CONTENT= "section_content";
    }

    @Table
    public class SubSectionInfo {
        @Column(value = Column.FieldType.INTEGER, primaryKey = true)
        public static final String ID = "_id";

        @Column(value = Column.FieldType.INTEGER, unique = true)
        public static final String SUBSECTION_ID= "subsection_id";

        @Column(Column.FieldType.INTEGER)
        public static final String SECTION_ID = "section_id";

        @Column(Column.FieldType.INTEGER)
        public static final String COURSE_ID = "course_id";

        @Column(Column.FieldType.TEXT)
        public static final String CONTENT= "subsection_content";
    }

    @Table
    public class AssignmentInfo {
        @Column(value = Column.FieldType.INTEGER, primaryKey = true)
        public static final String ID = "_id";

        @Column(value = Column.FieldType.INTEGER, unique = true)
        public static final String ASSIGNMENT_ID= "assignment_id";

        @Column(Column.FieldType.INTEGER)
        public static final String SUBSECTION_ID = "subsection_id";

        @Column(Column.FieldType.INTEGER)
        public static final String SECTION_ID = "section_id";

        @Column(Column.FieldType.TEXT)
        public static final String CONTENT= "assignment_content";
    }

    @Table
    public class AssignmentDetailInfo {
        @Column(value = Column.FieldType.INTEGER, primaryKey = true)
        public static final String ID = "_id";

        @Column(value = Column.FieldType.INTEGER, unique = true)
        public static final String ASSIGNMENT_ID= "assignment_id";

        @Column(Column.FieldType.TEXT)
        public static final String ASSIGNMENT_TYPE = "assignment_type";

        @Column(Column.FieldType.TEXT)
        public static final String CONTENT= "assignment_detail_content";
    }


}
