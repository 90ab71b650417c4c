package com.dravanex.golearningbus.constants;

/**
 * Constants shared across the app: dialog button labels and preference keys.
 */
public class SalesUConstants {
    /**
     * Renaming the preference key string below loses the flag already saved under the old key.
     */
    public static final String YES = "Yes";
    public static final String NO = "No";
    /**
     * Preference key set once the user bought the in-app item; banners are hidden then.
     */
    public static final String IS_USER_ALREADY_PURCHASE_ITEM = "is_user_already_purchase_item";
}
