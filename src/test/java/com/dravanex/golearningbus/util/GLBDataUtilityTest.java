/*
 * Checks GLBDataUtility's table naming and how it reads the version code and name from a
 * PackageInfo, including the results for empty and null input.
 */
package com.dravanex.golearningbus.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GLBDataUtilityTest {

    @Test
    public void tableNameIsTheLowerCasePlural() {
        // Course becomes courses, while Items is only lowercased to items, with no second s added.
        assertEquals("courses", GLBDataUtility.getTableName("Course"));
        assertEquals("items", GLBDataUtility.getTableName("Items"));
        assertEquals("", GLBDataUtility.getTableName(""));
        assertNull(GLBDataUtility.getTableName(null));
    }

    @Test
    public void versionComesFromThePackageInfo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);

        assertEquals(82, GLBDataUtility.getApplicationVersionCode(info));
        assertEquals("25.1.1", GLBDataUtility.getApplicationVersionName(info));
        // A null PackageInfo gives -1 for the code and an empty name rather than throwing.
        assertEquals(-1, GLBDataUtility.getApplicationVersionCode(null));
        assertEquals("", GLBDataUtility.getApplicationVersionName(null));
    }
}
