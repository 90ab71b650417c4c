package com.dravanex.golearningbus.util;

import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.Locale;

/**
 * All the data related methods will resides in this class.
 *
 */
public class GLBDataUtility {

    //static reference of GLBDataUtility which will of type itself
    private static GLBDataUtility INSTANCE = null;

    //Static method to create instance of GLBDataUtility class
    public static GLBDataUtility instance() {
        // Lazy creation without locking, so two threads could each build their own instance.
        if (INSTANCE == null) {
            INSTANCE = new GLBDataUtility();
        }
        return INSTANCE;
    }

    /**
     * Parses the supplied string as JSON.
     *
     * @param strJson string to be validated.
     * @return valid json element or null if not valid json.
     */

    private JsonElement getValidJson(String strJson) {
        // Stays null if parsing throws, so any parse failure becomes a null result.
        JsonElement element = null;
        try {
            element = new JsonParser().parse(strJson);
        } catch (Exception e) {
        }
        return element;
    }

    /**
     * Pluralizes provided table name.
     * @param tableName : name of table for data load.
     * @return pluralized of table name.
     */
    public static String getTableName(String tableName) {
        // Null and empty names come back unchanged instead of becoming "s".
        if (!TextUtils.isEmpty(tableName)) {
            tableName = pluralize(tableName);
        }
        return tableName;
    }

    /**
     * Lowercases a word and appends "s" unless it already ends with "s".
     *
     * @param string to pluralize
     * @return lowecased pluralized word
     */
    private static String pluralize(String string) {
        // Locale.US keeps lowercasing stable on devices with a locale such as Turkish. Example:
        // "Course" becomes "courses", "Items" becomes "items".
        string = string.toLowerCase(Locale.US);
        if (string.endsWith("s")) {
            return string;
        }
        return string + "s";
    }

    /**
     * Gives application version by using provided package information.
     *
     * @param packageInfo package information.
     * @return version code.
     */
    public static int getApplicationVersionCode(PackageInfo packageInfo) {
        // -1 signals that no package information was available.
        int appVersionCode = -1;
        if (packageInfo != null) {
            appVersionCode = packageInfo.versionCode;
        }
        return appVersionCode;
    }

    /**
     * Gives application version by using provided package information.
     *
     * @param packageInfo package information.
     * @return version name.
     */
    public static String getApplicationVersionName(PackageInfo packageInfo) {
        // Null package information yields an empty name rather than null.
        String versionName = "";
        if (packageInfo != null) {
            versionName = packageInfo.versionName;
        }
        return versionName;
    }
}
