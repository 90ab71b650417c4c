/*
 * Declares the Dagger component that fills the @Inject fields of the application, the all-courses
 * activity and fragment, the favourites and writer fragments, the navigator and background
 * requests. It fills them from the objects ApplicationModule provides, under the singleton scope.
 */
package com.dravanex.golearningbus;

import com.dravanex.golearningbus.feature.allcourses.AllCoursesActivity;
import com.dravanex.golearningbus.feature.allcourses.AllCoursesFragment;
import com.dravanex.golearningbus.feature.favourites.FavouritesCoursesFragment;
import com.dravanex.golearningbus.feature.writer.WriterFragment;
import com.dravanex.golearningbus.navigator.BaseNavigator;
import com.dravanex.golearningbus.webservice_helper.AsyncRequest;

import dagger.Component;

import javax.inject.Singleton;

/**
 * The application's component; SalesUApplication.getApplicationModule() hands it out.
 */
@Singleton
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {

    /**
     * Each inject overload takes an object already created elsewhere and sets its injected fields.
     * It must run before those fields are read, as SalesUApplication.onCreate does for itself.
     */
    void inject(SalesUApplication application);

    void inject(AllCoursesActivity activity);

    void inject(AllCoursesFragment fragment);

    void inject(FavouritesCoursesFragment fragment);

    void inject(WriterFragment fragment);

    void inject(BaseNavigator navigator);

    void inject(AsyncRequest asyncRequest);
}
