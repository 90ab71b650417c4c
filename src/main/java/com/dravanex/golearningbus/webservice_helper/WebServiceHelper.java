package com.dravanex.golearningbus.webservice_helper;

import android.content.SharedPreferences;

import javax.inject.Inject;

/**
 * Helper for web service calls, built by the component with the app's preferences.
 */
public class WebServiceHelper {

    @Inject
    SharedPreferences mSharedPreference;

    /**
     * Unscoped, so every injection gets a new helper, with its preferences set after construction.
     */
    @Inject
    public WebServiceHelper() {
    }
}
