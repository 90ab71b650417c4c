/*
 * Drives HomeActivity under Robolectric. It covers the favourites screen with its list, empty
 * layout and un-favourite dialog; the button that opens AllCoursesActivity for the first stored
 * category; the video role play screen; and saving and restoring state. setUp registers
 * DatabaseProvider, runs background work inline and starts the activity. Rows and dialogs go
 * through the AllCoursesActivityTest helpers, and tap() idles the main looper so each click's
 * queries have finished before the asserts.
 */
package com.dravanex.golearningbus.feature.home;

import static com.dravanex.golearningbus.database.impl.SQLiteDatabaseImplTest.course;
import static com.dravanex.golearningbus.feature.allcourses.AllCoursesActivityTest.answerDialog;
import static com.dravanex.golearningbus.feature.allcourses.AllCoursesActivityTest.idle;
import static com.dravanex.golearningbus.feature.allcourses.AllCoursesActivityTest.latestDialogActivity;
import static com.dravanex.golearningbus.feature.allcourses.AllCoursesActivityTest.list;
import static com.dravanex.golearningbus.feature.allcourses.AllCoursesActivityTest.tapFavourite;
import static com.dravanex.golearningbus.feature.allcourses.AllCoursesActivityTest.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dravanex.golearningbus.BuildConfig;
import com.dravanex.golearningbus.R;
import com.dravanex.golearningbus.database.DatabaseProvider;
import com.dravanex.golearningbus.database.impl.SQLiteDatabaseImpl;
import com.dravanex.golearningbus.feature.allcourses.AllCoursesActivity;
import com.dravanex.golearningbus.feature.video_role_play.PerfectThePitchActivity;
import com.dravanex.golearningbus.model.CategoriesItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private SQLiteDatabaseImpl mDatabase;
    private ActivityController<HomeActivity> mController;
    private HomeActivity mActivity;

    @Before
    public void setUp() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Robolectric.setupContentProvider(DatabaseProvider.class, BuildConfig.APPLICATION_ID);
        mDatabase = new SQLiteDatabaseImpl(RuntimeEnvironment.getApplication());
        mController = Robolectric.buildActivity(HomeActivity.class).setup();
        mActivity = mController.get();
    }

    private void tap(int buttonId) {
        mActivity.findViewById(buttonId).performClick();
        idle();
    }

    private int visibility(int viewId) {
        return mActivity.findViewById(viewId).getVisibility();
    }

    @Test
    public void favouritesListsTheFavouriteCoursesUntilTheLastIsCleared() {
        mDatabase.addCourse(course("1", "1", "Algebra"));
        mDatabase.addCourse(course("2", "1", "Geometry"));
        mDatabase.addCourse(course("3", "1", "Calculus"));
        // Courses 1 and 3 are marked while 2 is not, so the favourites list must skip the middle
        // course.
        mDatabase.addToFavouriteCourse("1", "1");
        mDatabase.addToFavouriteCourse("3", "1");

        tap(R.id.favourites_button);
        RecyclerView list = list(mActivity);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Algebra", title(list, 0));
        assertEquals("Calculus", title(list, 1));

        tapFavourite(list, 0);
        // Confirming removes the row from the shown list, so Calculus moves up to position 0
        // without the screen being reopened.
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Calculus", title(list, 0));
        tapFavourite(list, 0);
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        // Once the last favourite is cleared the list is empty, the no-course layout shows, and
        // the database holds no favourite ids.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, visibility(R.id.no_course_found_layout));
        assertEquals("[]", mDatabase.getFavouritesCoursesId().toString());
    }

    @Test
    public void favouritesShowsTheEmptyLayoutWhenThereAreNone() {
        tap(R.id.favourites_button);

        assertEquals(View.VISIBLE, visibility(R.id.no_course_found_layout));
        // With no favourites the list itself is hidden, not only left empty.
        assertEquals(View.GONE, visibility(R.id.courses_list));
    }

    @Test
    public void favouritesRebuiltAfterRotationAskOnTheNewActivity() {
        mDatabase.addCourse(course("1", "1", "Algebra"));
        mDatabase.addToFavouriteCourse("1", "1");
        tap(R.id.favourites_button);
        // Rotating while favourites are shown rebuilds them; the dialog must then belong to the
        // new activity, and confirming there empties the rebuilt list.
        mController.recreate();
        idle();
        RecyclerView list = list(mController.get());

        tapFavourite(list, 0);
        assertSame(mController.get(), latestDialogActivity());
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void leavingFavouritesBeforeTheirQueryEndsOpensTheNextScreen() {
        mActivity.findViewById(R.id.favourites_button).performClick();
        // Fragment transactions run here without idling the looper, so the favourites result is
        // still queued when the next screen replaces favourites. The idle afterwards delivers that
        // result late, and the new screen must still be in place.
        mActivity.getSupportFragmentManager().executePendingTransactions();
        mActivity.findViewById(R.id.video_role_play_button).performClick();
        mActivity.getSupportFragmentManager().executePendingTransactions();
        idle();

        assertNotNull(mActivity.findViewById(R.id.perfect_the_pitch_img));
    }

    @Test
    public void favouriteMarkedOnTheAllCoursesScreenArrivesInFavourites() {
        mDatabase.addCourse(course("1", "1", "Algebra"));
        tap(R.id.favourites_button);
        Intent intent = new Intent(mActivity, AllCoursesActivity.class).putExtra(AllCoursesActivity.EXTRA_CATEGORY_ID, "1");
        // A second activity is started while the home screen still shows favourites, so marking a
        // course there must reach the favourites list that is already open.
        AllCoursesActivity allCourses = Robolectric.buildActivity(AllCoursesActivity.class, intent).setup().get();
        idle();

        // tapFavourite idles the looper, so queued updates have run before the favourites list is
        // checked.
        tapFavourite(list(allCourses), 0);

        RecyclerView favourites = list(mActivity);
        assertEquals(1, favourites.getAdapter().getItemCount());
        assertEquals("Algebra", title(favourites, 0));
    }

    @Test
    public void allCoursesOpensTheFirstStoredCategory() {
        CategoriesItem first = new CategoriesItem();
        first.category_id = "5";
        CategoriesItem second = new CategoriesItem();
        second.category_id = "6";
        // Categories 5 and 6 are stored in that order, and the started intent must carry 5.
        mDatabase.addCategories(Arrays.asList(first, second));

        tap(R.id.all_courses_button);

        Intent started = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(AllCoursesActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("5", started.getStringExtra(AllCoursesActivity.EXTRA_CATEGORY_ID));
    }

    @Test
    public void perfectThePitchImageOpensItsScreen() {
        tap(R.id.video_role_play_button);

        // No idle is needed here, because the started activity is recorded when startActivity is
        // called.
        mActivity.findViewById(R.id.perfect_the_pitch_img).performClick();

        assertEquals(PerfectThePitchActivity.class.getName(),
                shadowOf(mActivity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void videoRolePlayRestoredAndClosedBeforeItsViewIsMade() {
        tap(R.id.video_role_play_button);
        Bundle state = new Bundle();
        mController.saveInstanceState(state);

        // A new activity is created from the saved state, which holds the video role play screen,
        // and is destroyed at once without start or resume; the test passes if that sequence
        // throws nothing.
        Robolectric.buildActivity(HomeActivity.class).create(state).destroy();
    }
}
