/*
 * Starts screens from a given context; its application and preferences fields are set only after
 * ApplicationComponent.inject(BaseNavigator) has run.
 */
package com.dravanex.golearningbus.navigator;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.dravanex.golearningbus.SalesUApplication;
import com.dravanex.golearningbus.feature.video_role_play.PerfectThePitchActivity;

import javax.inject.Inject;

/**
 * Opens the app's screens.
 */
public class BaseNavigator {
    @Inject
    SalesUApplication mGlobalApp;
    @Inject
    SharedPreferences mSharedPreference;

    public void navigateToPerfectThePitchActivity(Context context) {
        // Starts PerfectThePitchActivity with an explicit intent and no extras.
        context.startActivity(new Intent(context, PerfectThePitchActivity.class));
    }
}
