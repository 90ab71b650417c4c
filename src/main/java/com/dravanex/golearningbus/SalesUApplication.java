package com.dravanex.golearningbus;

import android.app.Application;
import android.content.SharedPreferences;

import com.dravanex.golearningbus.database.OldDatabaseProvider;
import com.dravanex.golearningbus.model.CoursesItems;

import java.util.List;

import javax.inject.Inject;

/**
 * The application: opens the key/value database, builds the component and injects itself.
 */
public class SalesUApplication extends Application {

    @Inject
    SharedPreferences mSharedPreferences;

    /**
     * Courses read so far on the all-courses screen, page after page.
     */
    public List<CoursesItems> coursesItem;

    /**
     * This stays null until onCreate has run, so getApplicationModule() returns null before then.
     */
    private ApplicationComponent mApplicationComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Tables such as KeyValueTable need the database helper before they are first used.
        OldDatabaseProvider.instance(this);
        // The component is built with this application as the module's source of preferences and
        // context.
        mApplicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
        // mSharedPreferences is null until this line has run.
        mApplicationComponent.inject(this);
    }

    public ApplicationComponent getApplicationModule() {
        return mApplicationComponent;
    }
}
