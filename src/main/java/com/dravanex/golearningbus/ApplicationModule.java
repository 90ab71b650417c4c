/*
 * Supplies the app-wide objects that ApplicationComponent injects: the application it was built
 * with, that application's default shared preferences, one Gson and one EventBus. Each is marked
 * @Singleton, so the component keeps a single instance of each.
 */
package com.dravanex.golearningbus;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import de.greenrobot.event.EventBus;

import javax.inject.Singleton;

/**
 * Provides the application-wide objects: the application, its preferences, Gson and the event bus.
 */
@Module
public class ApplicationModule {
    private final SalesUApplication mApplication;

    public ApplicationModule(SalesUApplication application) {
        mApplication = application;
    }

    @Provides
    @Singleton
    SalesUApplication provideApplication() {
        return mApplication;
    }

    @Provides
    @Singleton
    SharedPreferences provideSharedPreferences() {
        // Uses the default preferences file of the application's context, so this is the same
        // store PreferenceManager returns elsewhere in the app.
        return PreferenceManager.getDefaultSharedPreferences(mApplication);
    }

    @Provides
    @Singleton
    Gson provideGson() {
        return new Gson();
    }

    @Provides
    @Singleton
    EventBus provideEventBus() {
        // A new EventBus, not the library's default instance, so subscribers must register on this
        // injected bus to receive what is posted on it.
        return new EventBus();
    }
}
