/*
 * Home screen with three buttons routed through one click handler. The all-courses button reads
 * the first stored category and starts AllCoursesActivity for it. The favourites button replaces
 * the home container with the favourites fragment, and any other click replaces it with the video
 * role play fragment.
 */
package com.dravanex.golearningbus.feature.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.dravanex.golearningbus.R;
import com.dravanex.golearningbus.database.impl.SQLiteDatabaseImpl;
import com.dravanex.golearningbus.feature.allcourses.AllCoursesActivity;
import com.dravanex.golearningbus.feature.favourites.FavouritesCoursesFragment;
import com.dravanex.golearningbus.feature.video_role_play.VideoRolePlayFragment;
import com.dravanex.golearningbus.model.CategoriesItem;
import com.dravanex.golearningbus.view.BaseActivity;

import java.util.List;

/**
 * Launcher: opens the all-courses screen for the first stored category, or shows the favourites or
 * video role play screen below its buttons.
 */
public class HomeActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity);
        findViewById(R.id.all_courses_button).setOnClickListener(this);
        findViewById(R.id.favourites_button).setOnClickListener(this);
        findViewById(R.id.video_role_play_button).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.all_courses_button) {
            // Offset "0" and limit "1" ask for only the first category; the database is read on
            // the UI thread during the click.
            List<CategoriesItem> categories = new SQLiteDatabaseImpl(this).getCategories("0", "1");
            // With no stored categories the click does nothing, so AllCoursesActivity is never
            // started without a category id.
            if (!categories.isEmpty()) {
                startActivity(new Intent(this, AllCoursesActivity.class)
                        .putExtra(AllCoursesActivity.EXTRA_CATEGORY_ID, categories.get(0).category_id));
            }
        } else if (v.getId() == R.id.favourites_button) {
            show(FavouritesCoursesFragment.newInstance(this));
        } else {
            show(new VideoRolePlayFragment());
        }
    }

    /**
     * Uses replace rather than add, so only the latest chosen fragment stays in the container; the
     * transaction is not added to the back stack.
     */
    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.home_container, fragment).commit();
    }
}
