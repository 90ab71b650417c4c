/*
 * Checks DatabaseProvider under Robolectric in two tests. The first registers the provider, writes
 * a course through insertOrUpdate, and checks the schema version, table name, content URI and
 * delete by column. The second plants an on-disk database at version 2, then checks that
 * registering the provider raises the static upgrade flag and reports version 3.
 */
package com.dravanex.golearningbus.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dravanex.golearningbus.BuildConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseProviderTest {

    /**
     * Counts the rows that getCourse returns for course id 1; try-with-resources closes the
     * cursor, so repeated calls leave none open.
     */
    private static int countCourses(DatabaseProvider provider) {
        try (Cursor cursor = provider.getCourse("1")) {
            return cursor.getCount();
        }
    }

    @Test
    public void providerKeepsItsSchemaAndDeletesByTheGivenColumn() {
        Robolectric.setupContentProvider(DatabaseProvider.class, BuildConfig.APPLICATION_ID);
        DatabaseProvider provider = DatabaseProvider.getInstance(RuntimeEnvironment.getApplication());
        ContentValues course = new ContentValues();
        course.put(DatabaseProvider.CourseInfo.COURSE_ID, "1");
        course.put(DatabaseProvider.CourseInfo.COURSE_TITLE, "Algebra");
        // The table is chosen by the class simple name, CourseInfo, which is the same key later
        // passed to getTableName and deleteByIdOrName.
        provider.insertOrUpdate(DatabaseProvider.CourseInfo.class.getSimpleName(), course);

        assertEquals(3, provider.getDatabaseVersion());
        assertEquals("courseinfos", provider.getTableName("CourseInfo"));
        assertEquals("content://com.quizmine.sevengradeccmath_01/courseinfos",
                provider.getTableUri("CourseInfo").toString());
        // An empty title matches no row, so the delete reports false and the Algebra course
        // survives, as the count of 1 shows.
        assertFalse(provider.deleteByIdOrName("CourseInfo", DatabaseProvider.CourseInfo.COURSE_TITLE, ""));
        assertEquals(1, countCourses(provider));
        assertTrue(provider.deleteByIdOrName("CourseInfo", DatabaseProvider.CourseInfo.COURSE_TITLE, "Algebra"));
        assertEquals(0, countCourses(provider));
    }

    @Test
    public void openingAnOlderDatabaseRaisesTheUpgradeFlag() {
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(
                RuntimeEnvironment.getApplication().getDatabasePath("simpleprovider.db"), null);
        old.setVersion(2);
        old.close();
        // The flag is static, so it is cleared first; otherwise a value left by an earlier
        // provider setup could make the assertion pass without this upgrade.
        DatabaseProvider.mIsDatabaseUpdgrade = false;

        Robolectric.setupContentProvider(DatabaseProvider.class, BuildConfig.APPLICATION_ID);

        assertTrue(DatabaseProvider.mIsDatabaseUpdgrade);
        assertEquals(3, DatabaseProvider.sDatabaseProvider.getDatabaseVersion());
    }
}
