/*
 * Shows the courses the user has marked as favourite, read from a local SQLite-backed Database on
 * a background thread, and lets the user favourite or unfavourite them. onActivityCreated injects
 * dependencies and then sets up the banner ad, the list, a progress dialog, and a
 * GetCategoryListItem read whose result goes to categoryWebServiceResponse. Taps on an item's
 * favourite control go through categoryAdapterListener, which writes the new flag to the database
 * and posts an UpdateCourseEvent. This fragment also receives that event in onEvent and uses it to
 * add or remove the item in the adapter. It registers with the EventBus in onStart and unregisters
 * in onDestroyView.
 */
package com.dravanex.golearningbus.feature.favourites;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.dravanex.golearningbus.R;
import com.dravanex.golearningbus.SalesUApplication;
import com.dravanex.golearningbus.constants.SalesUConstants;
import com.dravanex.golearningbus.database.Database;
import com.dravanex.golearningbus.database.impl.SQLiteDatabaseImpl;
import com.dravanex.golearningbus.feature.allcourses.CoursesAdapter;
import com.dravanex.golearningbus.feature.allcourses.UpdateCourseEvent;
import com.dravanex.golearningbus.feature.removeAds.InAppPurchaseEvent;
import com.dravanex.golearningbus.model.CoursesItems;
import com.dravanex.golearningbus.util.AmplitudeUtil;
import com.dravanex.golearningbus.util.JavaUtil;
import com.dravanex.golearningbus.view.LoadDataFragment;
import com.dravanex.golearningbus.webservice_helper.WebServiceHelper;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONObject;

/**
 * Support fragment that shows the list of favourite courses.
 */

public class FavouritesCoursesFragment extends LoadDataFragment {
    private boolean isAccessTokenExpire;
    boolean
            isSuccessfullPaymentService;
    /**
     * The hosting activity, taken again whenever the activity is created, so a fragment rebuilt by
     * the system uses its new activity.
     */
    private Context mContext;
    private View view;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    private Unbinder mUnBinder;
    private CoursesAdapter mCoursesAdapter;
    List<CoursesItems> mCategoriesCollection;
    CoursesItems mCourseItem;
    private boolean isGetMoreData;
    CoursesAdapter.CategoryViewHolder mCategoryViewHolder;
    @Inject
    WebServiceHelper mWebServiceHelper;
    @Inject
    SharedPreferences mSharedPreference;
    @Inject
    Gson mGson;
    @BindString(R.string.session_expire_message)
    String mSessionExpireMessage;
    @BindString(R.string.courses_successfully_subscribed)
    String mCourseSuccessfullySubscribed;
    @BindString(R.string.something__went_wrong)
    String mSomethingWentWrong;
    @BindString(R.string.payment_canceled_message)
    String mPaymentCanceled;
    @BindString(R.string.submit_button_text)
    String mPaymentSubmitButtonMessage;

    @Inject
    SalesUApplication mGlobalApp;
    private boolean mIsGuestLogin;

    @BindView(R.id.progress_bar_layout)
    RelativeLayout mProgressBarLayout;


    @Inject
    EventBus mEventBus;
    String mDefaultSubscriptionId = "10";

    @BindString(R.string.dialogLoadingTitle)
    String mProgressDialogTitle;

    @BindString(R.string.dialogLoadingMessage)
    String mProgressDialogMessage;

    @BindString(R.string.something__went_wrong)
    String mSomeThingWentWrong;

    @BindString(R.string.network_message)
    String mNetworkMessage;
    private String mParamName;
    private String mMethodType;
    private String mSlugUrl;
    private boolean mIsCourseSubscribe;
    @BindString(R.string.enrolled_alert_title)
    String mEnrolledTitle;
    @BindString(R.string.enrolled_message)
    String mEnrolledMessage;
    ProgressDialog mProgressDialog;


    @BindView(R.id.courses_list)
    RecyclerView mRecyclerView;

    @BindView(R.id.adView)
    AdView mAdView;
    /**
     * Created in setUpUi rather than injected, so the listener and the background read both need
     * setUpUi to have run first.
     */
    Database mDatabase;

    @BindView(R.id.no_course_found_layout)
    RelativeLayout NoDataFound;

    private int mNumberOfMore = 0;

    /**
     * Category adapter listener
     */
    private CoursesAdapter.CategoryAdapterInterface categoryAdapterListener = new CoursesAdapter.CategoryAdapterInterface() {
        @Override
        public void subscribeClick(CoursesItems categoriesItem, CoursesAdapter.CategoryViewHolder categoryViewHolder) {

            // "0" means not a favourite; any other value opens the confirmation dialog instead of
            // changing anything at once.
            if (categoriesItem.is_favourite.equals("0")){
                mDatabase.addToFavouriteCourse(categoriesItem.course_id, "1");
                // Method to trigger events for the click on courses.
                triggerAmplitudeForCourseFavoritesSubscribe(categoriesItem.title,
                        categoriesItem.course_id,
                        true);

                // The item is updated before the event is posted, so receivers, this fragment
                // included, see the new state.
                categoriesItem.is_favourite = "1";
                UpdateCourseEvent updateCourseEvent = new UpdateCourseEvent();
                updateCourseEvent.eventType = UpdateCourseEvent.EVENT_TYPE_SEARCH;
                updateCourseEvent.coursesItems = categoriesItem;
                mEventBus.post(updateCourseEvent);

            } else {
                showAlert(categoriesItem);
            }
        }

        // Paging requests from the adapter do nothing here, so only the read started in
        // onActivityCreated fills the list.
        @Override
        public void getMoreCategory(int startIndex) {
        }
    };

    private void showAlert(final CoursesItems categoriesItem) {

        // Built with the hosting activity, which a dialog needs to show.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage(mContext.getString(R.string.un_favorite_alert_message));
        // Only the Yes button changes state; No just closes the dialog and leaves the item,
        // database and list untouched.
        builder.setPositiveButton(SalesUConstants.YES, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The flag is cleared before the database write and the event, the reverse of the
                // favourite path above.
                categoriesItem.is_favourite = "0";
                mDatabase.addToFavouriteCourse(categoriesItem.course_id, "0");
                // Method to trigger events for the click on courses.
                triggerAmplitudeForCourseUnFavoritesSubscribe(categoriesItem.title,
                        categoriesItem.course_id,
                        true);

                UpdateCourseEvent updateCourseEvent = new UpdateCourseEvent();
                updateCourseEvent.eventType = UpdateCourseEvent.EVENT_TYPE_SEARCH;
                updateCourseEvent.coursesItems = categoriesItem;
                mEventBus.post(updateCourseEvent);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(SalesUConstants.NO, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();

            }
        });
        builder.show();

    }

    /**
     * Method used to trigger events for the click on courses for favorites subscribe.
     */

    private void triggerAmplitudeForCourseFavoritesSubscribe(String courseName, String courseId, boolean isCourseFree) {

        // Any exception from building the JSON or logging the event is swallowed, so an analytics
        // failure never interrupts the favourite toggle.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(AmplitudeUtil.COURSE_NAME, courseName);
            jsonObject.put(AmplitudeUtil.COURSE_ID, courseId);
            // Both callers pass true here.
            jsonObject.put(AmplitudeUtil.IS_COURSE_FREE, isCourseFree);
            AmplitudeUtil.logAmplitudeEvent(AmplitudeUtil.EVENT_COURSE_FAVORITES_CLICK, jsonObject);

        } catch (Exception e) {

        }

    }

    /**
     * Method used to trigger events for the click on courses for un favorites subscribe.
     */

    private void triggerAmplitudeForCourseUnFavoritesSubscribe(String courseName, String courseId, boolean isCourseFree) {

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(AmplitudeUtil.COURSE_NAME, courseName);
            jsonObject.put(AmplitudeUtil.COURSE_ID, courseId);
            jsonObject.put(AmplitudeUtil.IS_COURSE_FREE, isCourseFree);
            AmplitudeUtil.logAmplitudeEvent(AmplitudeUtil.EVENT_COURSE_UN_FAVORITES_CLICK, jsonObject);

        } catch (Exception e) {

        }

    }


    /**
     * A public no-argument constructor lets the system recreate the fragment, for example after a
     * configuration change.
     */
    public FavouritesCoursesFragment() {
    }

    /**
     * Creates a new instance and keeps the given context.
     */
    public static FavouritesCoursesFragment newInstance(Context context) {
        // A fragment recreated by the system through the empty constructor takes its activity in
        // initializeComponent instead.
        FavouritesCoursesFragment fragment = new FavouritesCoursesFragment();
        fragment.mContext = context;
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The layout is inflated without attaching it; the fragment manager attaches the returned
        // view to the container.
        view = inflater.inflate(R.layout.all_courses_fragment, container, false);

        // Binding fills the @BindView and @BindString fields; the returned Unbinder is kept so
        // onDestroyView can clear the views.
        mUnBinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection must run before anything below reads mSharedPreference, mGlobalApp or
        // mEventBus.
        initializeComponent();
        // If there is no activity, or injection did not fill mGlobalApp, all setup is skipped and
        // the list, adapter and database stay null.
        if (mContext != null && mGlobalApp != null) {
            // Defaults to false when the key was never written, so a user counts as a full login
            // unless the flag was set.
            mIsGuestLogin = mSharedPreference.getBoolean("is_as_guest_user", false);

            setUpBannerImage();
            // setUpUi must come before loadCategoriesList, because the background read uses
            // mDatabase and the response uses mCoursesAdapter.
            setUpUi();
            setupProgressDialog();
            loadCategoriesList(0);

        }
    }

    private void setUpBannerImage() {
        // A stored purchase flag hides the ad; otherwise the ad view is shown and a fresh request
        // is loaded on every call, including calls from the purchase event.
        if (mSharedPreference.getBoolean(SalesUConstants.IS_USER_ALREADY_PURCHASE_ITEM, false)) {
            mAdView.setVisibility(View.GONE);
        } else {
            mAdView.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }
    }

    /**
     * Setup progress dialog.
     */
    private void setupProgressDialog() {
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setTitle(mProgressDialogTitle);
        mProgressDialog.setMessage(mProgressDialogMessage);
        // With cancelable set to false, the back button cannot dismiss the dialog.
        mProgressDialog.setCancelable(false);
    }


    private void loadCategoriesList(int startIndex) {
        // The category id is empty and the limit is fixed; for example, startIndex 0 gives limit
        // "10" and offset "0".
        callCategoryListWebService("", String.valueOf(10), String.valueOf(startIndex));
    }


    /**
     * Setup Ui
     */
    private void setUpUi() {
        mDatabase = new SQLiteDatabaseImpl(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts empty; rows arrive only through setCategoryCollection after the
        // database read.
        mCoursesAdapter = new CoursesAdapter(mContext, new ArrayList<CoursesItems>(), mRecyclerView,
                mGlobalApp, mIsGuestLogin);
        mCoursesAdapter.setOnItemClickListener(categoryAdapterListener);
        mRecyclerView.setAdapter(mCoursesAdapter);
    }


    /**
     * Category web service response.
     *
     * @param categoriesCollection the categories collection.
     */
    public void categoryWebServiceResponse(List<CoursesItems> categoriesCollection) {

        hideLoading();

        // Duplicates are removed from the result before it replaces the adapter's collection.
        mCoursesAdapter.setCategoryCollection(new JavaUtil().
                removeAllCoursesDuplicatesItem(categoriesCollection), false);
        // An empty result gives a count of 0, which shows the no-data layout and hides the list;
        // any row reverses that.
        if (mCoursesAdapter.getItemCount() > 0) {
            NoDataFound.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            NoDataFound.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Initialize component.
     */
    private void initializeComponent() {

        // getActivity returns null while the fragment is detached; in that case nothing is
        // injected and mContext becomes null.
        mContext = getActivity();
        if (null != mContext) {
            SalesUApplication globalApp = (SalesUApplication) (((Activity) mContext).getApplication());
            // Fills the @Inject fields, including mEventBus, which onStart and onDestroyView use.
            globalApp.getApplicationModule().inject(this);
        }
    }

    /**
     * Loads the favourite courses list.
     */

    public void callCategoryListWebService(String categoryId, String limit, String offset) {
        // A new task is made for each call because an AsyncTask instance can run only once.
        new GetCategoryListItem(categoryId, limit, offset).execute();


    }

    /**
     * Loads favourite courses from the database in the background.
     */
    class GetCategoryListItem extends AsyncTask<Void, Void, List<CoursesItems>> {

        String categoryId;
        String limit;
        String offset;

        public GetCategoryListItem(String categoryId, String limit, String offset) {

            this.categoryId = categoryId;
            this.limit = limit;
            this.offset = offset;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();


        }

        @Override
        protected List<CoursesItems> doInBackground(Void... params) {

            // Runs off the main thread; the limit and offset are passed on to the database as
            // strings.
            return mDatabase.getFavouritesCourses(this.limit, this.offset);
        }

        @Override
        protected void onPostExecute(List<CoursesItems> coursesItemses) {
            super.onPostExecute(coursesItemses);
            // Runs on the main thread; the view may be gone if the user left before the read ended.
            if (getView() != null) {
                categoryWebServiceResponse(coursesItemses);
            }
        }


    }

    /**
     * Event bus when update more category.
     *
     * @param updateCourseEvent the update course event
     */
    public void onEvent(UpdateCourseEvent updateCourseEvent) {
        // Events from this fragment's own toggles arrive here too, as well as any other
        // UpdateCourseEvent posted on the same bus.
        if (updateCourseEvent != null) {
            if (updateCourseEvent.coursesItems != null) {
                // The adapter decides from the item whether to add or remove it; the empty-state
                // check below mirrors the one done after a load.
                mCoursesAdapter.addOrRemove(updateCourseEvent.coursesItems);

                if (mCoursesAdapter.getItemCount() > 0) {
                    NoDataFound.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    NoDataFound.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Event bus when an in-app purchase happens.
     *
     * @param inAppPurchaseEvent the in-app purchase event
     */
    public void onEvent(InAppPurchaseEvent inAppPurchaseEvent) {
        if (inAppPurchaseEvent != null) {
            // Re-running the banner setup lets a completed purchase hide the ad without reloading
            // the fragment.
            setUpBannerImage();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views, so nothing below may touch them after this point.
        mUnBinder.unbind();
        // Pairs with the registration in onStart; because onStop does not unregister, events still
        // arrive while the fragment is stopped, as long as its view exists.
        mEventBus.unregister(this);
    }


    /**
     * Register event bus.
     */
    @Override
    public void onStart() {
        super.onStart();
        // The check stops a second registration when onStart runs again without onDestroyView in
        // between.
        if (!mEventBus.isRegistered(this)) {
            mEventBus.register(this);
        }
    }

}
