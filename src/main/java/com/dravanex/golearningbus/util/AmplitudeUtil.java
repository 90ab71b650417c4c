/*
 * Holds the names of the course favourite events and the property keys sent with them, and passes
 * each event to the shared Amplitude instance.
 */
package com.dravanex.golearningbus.util;

import com.amplitude.api.Amplitude;

import org.json.JSONObject;

/**
 * Analytics event names and properties, logged through Amplitude.
 */
public class AmplitudeUtil {
    public static final String COURSE_NAME = "course_name";
    public static final String COURSE_ID = "course_id";
    public static final String IS_COURSE_FREE = "is_course_free";
    public static final String EVENT_COURSE_FAVORITES_CLICK = "course_favorites_click";
    public static final String EVENT_COURSE_UN_FAVORITES_CLICK = "course_un_favorites_click";

    /**
     * eventProperties is a JSONObject keyed by the constants above, such as COURSE_ID and
     * IS_COURSE_FREE for a favourite click.
     */
    public static void logAmplitudeEvent(String eventType, JSONObject eventProperties) {
        Amplitude.getInstance().logEvent(eventType, eventProperties);
    }
}
