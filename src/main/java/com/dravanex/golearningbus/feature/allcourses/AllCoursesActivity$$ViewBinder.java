/*
 * Binds an all-courses activity's toolbar view and three resource values onto it, and clears the
 * view again on unbind. bind builds an unbinder from the source context's resources and theme; the
 * unbinder's constructor does all the assignments, and unbind may run only once.
 */
package com.dravanex.golearningbus.feature.allcourses;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.dravanex.golearningbus.R;

public class AllCoursesActivity$$ViewBinder<T extends AllCoursesActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    return new InnerUnbinder<>(target, finder, source, res, theme);
  }

  protected static class InnerUnbinder<T extends AllCoursesActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source, Resources res,
        Resources.Theme theme) {
      this.target = target;

      target.mToolBar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
      target.mColorWhite = Utils.getColor(res, theme, R.color.white);
      target.mSearchLabel = res.getString(R.string.search_label_search);
      target.mInterstitialId = res.getString(R.string.interstitial_add_id);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind throws, because the first one nulls target below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Only the toolbar is cleared; the color and the two strings stay on the activity.
      target.mToolBar = null;

      this.target = null;
    }
  }
}
