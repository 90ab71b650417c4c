/*
 * Drives AllCoursesActivity under Robolectric, with 15 courses in category 1 and two in category
 * 2. It covers paging of the course list, switching category, the favourite heart with its
 * confirmation dialog, rebuilding after rotation, and hiding the ad banner on a purchase event.
 * idle() drains the main looper so that query results reach the screen before assertions. The
 * public static helpers find rows, titles and dialogs, and the home screen tests reuse them.
 */
package com.dravanex.golearningbus.feature.allcourses;

import static com.dravanex.golearningbus.database.impl.SQLiteDatabaseImplTest.course;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravanex.golearningbus.BuildConfig;
import com.dravanex.golearningbus.R;
import com.dravanex.golearningbus.constants.SalesUConstants;
import com.dravanex.golearningbus.database.DatabaseProvider;
import com.dravanex.golearningbus.database.impl.SQLiteDatabaseImpl;
import com.dravanex.golearningbus.feature.removeAds.InAppPurchaseEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AllCoursesActivityTest {

    private Application mApp;
    private SQLiteDatabaseImpl mDatabase;

    @Before
    public void setUp() {
        // Background reads run at once; their results still arrive through the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        mApp = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(DatabaseProvider.class, BuildConfig.APPLICATION_ID);
        mDatabase = new SQLiteDatabaseImpl(mApp);
        // Fifteen courses give one full page of ten plus a second page of five.
        for (int id = 1; id <= 15; id++) {
            mDatabase.addCourse(course(String.valueOf(id), "1", "Course " + id));
        }
        mDatabase.addCourse(course("100", "2", "Other 100"));
        mDatabase.addCourse(course("101", "2", "Other 101"));
    }

    /**
     * Runs everything queued on the main looper, including delivered background results; helpers
     * call it after each action so the screen is current.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ActivityController<AllCoursesActivity> launch(String categoryId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllCoursesActivity.class)
                .putExtra(AllCoursesActivity.EXTRA_CATEGORY_ID, categoryId);
        ActivityController<AllCoursesActivity> controller = Robolectric.buildActivity(AllCoursesActivity.class, intent).setup();
        // setup() runs create, start and resume, but the first page only arrives once the looper
        // is idled.
        idle();
        return controller;
    }

    private static AllCoursesActivity start(String categoryId) {
        return launch(categoryId).get();
    }

    /** The activity that the latest dialog was built on. */
    public static Activity latestDialogActivity() {
        Context context = ShadowDialog.getLatestDialog().getContext();
        // The dialog's context can be wrapped, so base contexts are unwrapped one level at a time
        // until the Activity is reached.
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    public static RecyclerView list(android.app.Activity activity) {
        return (RecyclerView) activity.findViewById(R.id.courses_list);
    }

    public static View row(RecyclerView list, int position) {
        // RecyclerView only keeps holders for laid-out rows, so the list is scrolled and idled
        // first; the position must be within the adapter's count.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String title(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.course_title)).getText().toString();
    }

    public static void tapFavourite(RecyclerView list, int position) {
        row(list, position).findViewById(R.id.favourite_icon).performClick();
        idle();
    }

    public static void answerDialog(int button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog must be the un-favourite confirmation before a button is pressed, so a
        // different dialog fails the test instead of being answered.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.un_favorite_alert_message),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(button).performClick();
        idle();
    }

    @Test
    public void listsTheCategorysCoursesTenAPageAndTheNextPageAtTheEnd() {
        RecyclerView list = list(start("1"));

        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("Course 1", title(list, 0));
        // Showing the last of the ten rows triggers the next page; after idling, the five
        // remaining courses bring the count to 15.
        row(list, 9);
        idle();
        assertEquals(15, list.getAdapter().getItemCount());
        assertEquals("Course 15", title(list, 14));
    }

    @Test
    public void reopeningForAnotherCategoryShowsOnlyItsCourses() {
        // A launch for category 1 comes first, so a count of 2 for category 2 shows that nothing
        // from the earlier category carries over.
        start("1");
        RecyclerView list = list(start("2"));

        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Other 100", title(list, 0));
        assertEquals("Other 101", title(list, 1));
    }

    @Test
    public void heartMarksAFavouriteAndAsksBeforeClearingIt() {
        RecyclerView list = list(start("1"));

        // The first tap on an unmarked course marks it at once, showing a toast and the filled
        // heart, without asking.
        tapFavourite(list, 0);
        assertEquals("1", mDatabase.getCourse("1").is_favourite);
        assertEquals(mApp.getString(R.string.course_added_to_favoritelist), ShadowToast.getTextOfLatestToast());
        ImageView heart = (ImageView) row(list, 0).findViewById(R.id.favourite_icon);
        assertEquals(R.drawable.ic_favourite_on, shadowOf(heart.getDrawable()).getCreatedFromResId());

        tapFavourite(list, 0);
        // Cancelling the confirmation keeps the mark; only the positive button clears it to "0"
        // and brings back the empty heart.
        answerDialog(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("1", mDatabase.getCourse("1").is_favourite);

        tapFavourite(list, 0);
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals("0", mDatabase.getCourse("1").is_favourite);
        heart = (ImageView) row(list, 0).findViewById(R.id.favourite_icon);
        assertEquals(R.drawable.ic_favourite_off, shadowOf(heart.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void screenRebuiltAfterRotationListsAnewAndAsksOnTheNewActivity() {
        ActivityController<AllCoursesActivity> controller = launch("1");
        // After recreate the list is loaded again from the first page. The first tap marks course
        // 1 and the second asks, and the dialog must belong to the new activity, not the destroyed
        // one.
        controller.recreate();
        idle();
        RecyclerView list = list(controller.get());

        assertEquals(10, list.getAdapter().getItemCount());
        tapFavourite(list, 0);
        tapFavourite(list, 0);
        assertSame(controller.get(), latestDialogActivity());
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals("0", mDatabase.getCourse("1").is_favourite);
    }

    @Test
    public void bannerShowsUntilAPurchaseIsAnnounced() {
        AllCoursesActivity activity = start("1");
        View banner = activity.findViewById(R.id.adView);
        assertEquals(View.VISIBLE, banner.getVisibility());

        // commit() writes the purchase flag at once, before the event is posted on the fragment's
        // bus, and the banner is gone afterwards.
        PreferenceManager.getDefaultSharedPreferences(mApp).edit()
                .putBoolean(SalesUConstants.IS_USER_ALREADY_PURCHASE_ITEM, true).commit();
        AllCoursesFragment fragment = (AllCoursesFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.all_courses_container);
        fragment.mEventBus.post(new InAppPurchaseEvent());

        assertEquals(View.GONE, banner.getVisibility());
    }
}
