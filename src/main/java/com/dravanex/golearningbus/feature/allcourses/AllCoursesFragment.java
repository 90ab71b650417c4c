/*
 * Shows the courses of one category in a list that grows ten rows at a time, reading each page
 * from the local database on a background task and merging it into a list kept on the application
 * object. Setup runs in onActivityCreated: inject, build database and adapter, clear the shared
 * list, then load offset zero; the adapter asks for later pages through its listener. Tapping a
 * course's favourite mark writes the database, updates the item and posts an update event that
 * this fragment and other subscribers receive. The event bus is joined in onStart and left in
 * onDestroyView, and a purchase event re-checks whether the banner ad shows.
 */
package com.dravanex.golearningbus.feature.allcourses;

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
import android.widget.Toast;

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

public class AllCoursesFragment extends LoadDataFragment {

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
    @BindString(R.string.dialogLoadingTitle)
    String mProgressDialogTitle;
    @BindString(R.string.dialogLoadingMessage)
    String mProgressDialogMessage;
    @BindString(R.string.something__went_wrong)
    String mSomeThingWentWrong;
    @BindString(R.string.network_message)
    String mNetworkMessage;
    @BindString(R.string.enrolled_alert_title)
    String mEnrolledTitle;
    @BindString(R.string.enrolled_message)
    String mEnrolledMessage;
    @Inject
    Gson mGson;
    @Inject
    SalesUApplication mGlobalApp;
    @Inject
    SharedPreferences mSharedPreference;
    @Inject
    WebServiceHelper mWebServiceHelper;
    @Inject
    EventBus mEventBus;
    /**
     * Not read anywhere in this class; the page size is passed as a literal 10 in
     * loadCategoriesList.
     */
    String mDefaultSubscriptionId = "10";
    List<CoursesItems> mCategoriesCollection;
    CoursesItems mCourseItem;
    CoursesAdapter.CategoryViewHolder mCategoryViewHolder;
    ProgressDialog mProgressDialog;
    Database mDatabase;
    boolean isSuccessfullPaymentService;
    private int mNumberOfMore = 0;
    @BindView(R.id.progress_bar_layout)
    RelativeLayout mProgressBarLayout;
    @BindView(R.id.courses_list)
    RecyclerView mRecyclerView;
    private Unbinder mUnBinder;
    private boolean isGetMoreData;
    private String mParamName;
    /**
     * The hosting activity, taken again whenever the activity is created, so a fragment rebuilt by
     * the system uses its new activity.
     */
    private Context mContext;
    private boolean mIsCourseSubscribe;
    private String mMethodType;
    private String mCategoryId;
    private CoursesAdapter mCoursesAdapter;
    private boolean mIsGuestLogin;
    private View view;
    private boolean isAccessTokenExpire;
    private String mSlugUrl;
    @BindView(R.id.adView)
    AdView mAdView;
    /**
     * Adapter callbacks: one asks for the next page, the other toggles a course's favourite state.
     */
    private CoursesAdapter.CategoryAdapterInterface categoryAdapterListener = new CoursesAdapter.CategoryAdapterInterface() {
        @Override
        public void getMoreCategory(int count) {
            isGetMoreData = true;
            // The count is used as the offset with a fixed limit of ten; a count of 20, for
            // example, requests limit 10 at offset 20.
            loadCategoriesList(count);
        }

        @Override
        public void subscribeClick(final CoursesItems categoriesItem, CoursesAdapter.CategoryViewHolder categoryViewHolder) {

            // not yet a favourite: add it, otherwise ask before removing it
            if (categoriesItem.is_favourite.equals("0")) {
                // Writes "1" for this course, then updates the shown item so the row and any
                // subscriber see the same state.
                mDatabase.addToFavouriteCourse(categoriesItem.course_id, "1");
                categoriesItem.is_favourite = "1";
                UpdateCourseEvent event = new UpdateCourseEvent();
                event.eventType = UpdateCourseEvent.EVENT_TYPE_SEARCH;
                event.coursesItems = categoriesItem;
                // While registered, this fragment gets the event in onEvent and refreshes the row
                // through the adapter.
                mEventBus.post(event);
                triggerAmplitudeForCourseFavoritesSubscribe(categoriesItem.title, categoriesItem.course_id, true);
                Toast.makeText(getActivity(), getResources().getString(R.string.course_added_to_favoritelist), Toast.LENGTH_SHORT).show();

            } else {

                // Any value other than "0", "1" included, leads here; nothing changes unless the
                // user confirms.
                showAlert(categoriesItem);


            }
        }
    };

    private void showAlert(final CoursesItems categoriesItem) {

        // Uses mContext, so onActivityCreated must have run first.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage(mContext.getString(R.string.un_favorite_alert_message));
        builder.setPositiveButton(SalesUConstants.YES, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Confirming mirrors the add path with "0": item, database, analytics, then event.
                categoriesItem.is_favourite = "0";

                mDatabase.addToFavouriteCourse(categoriesItem.course_id, "0");
                triggerAmplitudeForCourseUnFavoritesSubscribe(categoriesItem.title, categoriesItem.course_id, true);
                UpdateCourseEvent event = new UpdateCourseEvent();
                event.eventType = UpdateCourseEvent.EVENT_TYPE_SEARCH;
                event.coursesItems = categoriesItem;
                mEventBus.post(event);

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
     * Analytics failures are swallowed so logging never interrupts the favourite action.
     */
    private void triggerAmplitudeForCourseFavoritesSubscribe(String title, String courseId, boolean isFree) {

        try {
            JSONObject jsnObject = new JSONObject();
            jsnObject.put(AmplitudeUtil.COURSE_NAME, title);
            jsnObject.put(AmplitudeUtil.COURSE_ID, courseId);
            jsnObject.put(AmplitudeUtil.IS_COURSE_FREE, isFree);
            AmplitudeUtil.logAmplitudeEvent(AmplitudeUtil.EVENT_COURSE_FAVORITES_CLICK, jsnObject);
        } catch (Exception e) {
        }
    }

    /**
     * Counterpart of the favourite logger with the un-favourite event; both call sites pass true
     * for isFree.
     */
    private void triggerAmplitudeForCourseUnFavoritesSubscribe(String title, String courseId, boolean isFree) {

        try {
            JSONObject jsnObject = new JSONObject();
            jsnObject.put(AmplitudeUtil.COURSE_NAME, title);
            jsnObject.put(AmplitudeUtil.COURSE_ID, courseId);
            jsnObject.put(AmplitudeUtil.IS_COURSE_FREE, isFree);
            AmplitudeUtil.logAmplitudeEvent(AmplitudeUtil.EVENT_COURSE_UN_FAVORITES_CLICK, jsnObject);
        } catch (Exception e) {
        }
    }


    /**
     * Bundle key shared by newInstance and onActivityCreated.
     */
    private static final String ARG_CATEGORY_ID = "category_id";

    public AllCoursesFragment() {
    }

    /**
     * Keeps the category id in the arguments, so a fragment rebuilt by the system still has it.
     */
    public static AllCoursesFragment newInstance(Context context,
                                                 String categoryId) {
        AllCoursesFragment fragment = new AllCoursesFragment();
        Bundle arguments = new Bundle();
        arguments.putString(ARG_CATEGORY_ID, categoryId);
        fragment.setArguments(arguments);
        fragment.mContext = context;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false: the container only supplies layout parameters and the fragment
        // manager adds the view itself.
        view = inflater
                .inflate(R.layout.all_courses_fragment, container, false);
        // Kept so onDestroyView can release these bindings.
        mUnBinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initializeComponent();
        // Without an activity, injection was skipped, so nothing is set up or loaded.
        if (mContext == null || mGlobalApp == null) {
            return;
        }

        // Requires the arguments set by newInstance; a fragment built through the bare constructor
        // has none and fails here.
        mCategoryId = getArguments().getString(ARG_CATEGORY_ID);
        mIsGuestLogin = mSharedPreference.getBoolean("is_as_guest_user", false);
        setUpBannerImage();
        // Order matters: setUpUi creates the database and adapter that the load's background read
        // and its result rely on.
        setUpUi();
        setupProgressDialog();
        // Starts at offset 0 with a fresh list; later pages come from getMoreCategory.
        mGlobalApp.coursesItem = null;
        loadCategoriesList(0);
    }

    private void setUpBannerImage() {

        // A stored purchase hides the ad; otherwise a new ad request is made each time this runs,
        // including after every purchase event.
        if (mSharedPreference.getBoolean(SalesUConstants.IS_USER_ALREADY_PURCHASE_ITEM, false)) {
            mAdView.setVisibility(View.GONE);
        } else {
            mAdView.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }

    }

    private void setupProgressDialog() {
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setTitle(mProgressDialogTitle);
        mProgressDialog.setMessage(mProgressDialogMessage);
        // The dialog cannot be dismissed with back; it must be closed from code.
        mProgressDialog.setCancelable(false);
    }


    /**
     * Page size is always 10 and numberOfMore is the offset, so the first call with 0 asks for the
     * first ten rows.
     */
    private void loadCategoriesList(int numberOfMore) {
        // getcourses
        callCategoryListWebService(mCategoryId, String.valueOf(10), String.valueOf(numberOfMore));
    }

    private void setUpUi() {
        // The database is built here, before the first load, since the background task reads
        // through it.
        mDatabase = new SQLiteDatabaseImpl(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts empty; rows arrive only through setCategoryCollection.
        mCoursesAdapter = new CoursesAdapter(mContext, new
                ArrayList<CoursesItems>(), mRecyclerView, mGlobalApp, mIsGuestLogin);
        mCoursesAdapter.setOnItemClickListener(categoryAdapterListener);
        mRecyclerView.setAdapter(mCoursesAdapter);
    }


    /**
     * Merges a page into the application-wide list. When that list is null (the first page) the
     * page becomes the list and the adapter gets a fresh load; otherwise the page is appended in
     * place and flagged as load-more.
     */
    public void categoryWebServiceResponse(List<CoursesItems> coursesItem) {

        // hide the loading indicator
        hideLoading();

        boolean isLoadMore;

        // The list lives on the application; onActivityCreated clears it before the first page.
        if (mGlobalApp.coursesItem == null) {
            isLoadMore = false;
            mGlobalApp.coursesItem = coursesItem;
        } else {
            isLoadMore = true;
            // Appends in place, so the list returned for the first page must allow addAll.
            mGlobalApp.coursesItem.addAll(coursesItem);
        }

        // Aliases the shared list rather than copying it.
        mCategoriesCollection = mGlobalApp.coursesItem;
        // The adapter gets the result of removeAllCoursesDuplicatesItem, while the shared list is
        // not reassigned, so later pages keep appending to the full list.
        mCoursesAdapter.setCategoryCollection(new JavaUtil().removeAllCoursesDuplicatesItem(mGlobalApp.coursesItem), isLoadMore);
    }


    /**
     * initialize
     */
    private void initializeComponent() {
        // Refreshed on every activity creation; the injection below runs only while attached.
        mContext = getActivity();
        if (mContext != null) {
            ((SalesUApplication) ((Activity) mContext).getApplication()).getApplicationModule().inject(this);
        }
    }


    /**
     * Inner task: reads on a background thread and hands the list back on the main thread, holding
     * the fragment until it ends.
     */
    class GetCategoryListItem extends AsyncTask<Void, Void, List<CoursesItems>> {
        String categoryId;
        String limit;
        String offset;

        public GetCategoryListItem(String s, String limit, String offset) {
            categoryId = s;
            this.limit = limit;
            this.offset = offset;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected List<CoursesItems> doInBackground(Void... params) {
            // Runs off the main thread; mDatabase must already exist from setUpUi.
            return mDatabase.getCourses(categoryId, limit, offset);
        }

        @Override
        protected void onPostExecute(List<CoursesItems> list) {
            super.onPostExecute(list);
            // The view may be gone if the user left before the read ended.
            if (getView() != null) {
                categoryWebServiceResponse(list);
            }

        }
    }

    public void callCategoryListWebService(String categoryId, String limit, String offset) {
        // An AsyncTask can execute only once, so each page request builds a new one.
        new GetCategoryListItem(categoryId, limit, offset).execute();
    }

    /**
     * Called by the event bus for update events, including the ones this fragment posts itself.
     */
    public void onEvent(UpdateCourseEvent event) {
        if (event != null && event.coursesItems != null) {
            mCoursesAdapter.updateCourseItem(event.coursesItems);
        }
    }

    /**
     * A purchase event re-runs the banner check.
     */
    public void onEvent(InAppPurchaseEvent event) {
        if (event != null) {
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
        // Clears the bound views; a background read ending later is held off by the getView check
        // in onPostExecute.
        mUnBinder.unbind();
        // Pairs with the registration in onStart; no events arrive between leaving the view and
        // the next start.
        mEventBus.unregister(this);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registering the same subscriber twice throws in this event bus, so the check lets
        // onStart run again without error.
        if (!mEventBus.isRegistered(this)) {
            mEventBus.register(this);
        }
    }
}
