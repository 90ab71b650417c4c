/*
 * Hosts the all-courses list for one category. It inflates its layout, binds views and resources,
 * and takes the application and preferences from the component. It then styles the toolbar and, on
 * first creation, adds an AllCoursesFragment built with the category id from the launching intent.
 */
package com.dravanex.golearningbus.feature.allcourses;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravanex.golearningbus.R;
import com.dravanex.golearningbus.SalesUApplication;
import com.dravanex.golearningbus.view.BaseActivity;

import javax.inject.Inject;

/**
 * Shows the courses of the category given by EXTRA_CATEGORY_ID.
 */
public class AllCoursesActivity extends BaseActivity {
    public static final String EXTRA_CATEGORY_ID = "category_id";

    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindColor(R.color.white)
    int mColorWhite;
    @BindString(R.string.search_label_search)
    String mSearchLabel;
    @BindString(R.string.interstitial_add_id)
    String mInterstitialId;
    @Inject
    SalesUApplication mGlobalApp;
    @Inject
    SharedPreferences mSharedPreference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_courses_activity);
        // Binding has to come before the toolbar lines, since mToolBar and mColorWhite hold
        // nothing until ButterKnife sets them.
        ButterKnife.bind(this);
        ((SalesUApplication) getApplication()).getApplicationModule().inject(this);
        mToolBar.setTitleTextColor(mColorWhite);
        setSupportActionBar(mToolBar);
        // After recreation the fragment manager restores the fragment already added, so adding
        // only when there is no saved state avoids a second copy in the container. A missing extra
        // passes null as the category id.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.all_courses_container, AllCoursesFragment.newInstance(this, getIntent().getStringExtra(EXTRA_CATEGORY_ID)))
                    .commit();
        }
    }
}
