/*
 * Attaches a course-list fragment's progress layout, list and banner ad view, plus eleven resource
 * strings, on top of what the parent binder attaches. bind reads resources from the source's
 * context and hands them to the unbinder, whose constructor lets the parent bind first and then
 * assigns this class's fields; unbind clears only the three views.
 */
package com.dravanex.golearningbus.feature.allcourses;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.google.android.gms.ads.AdView;
import com.dravanex.golearningbus.R;
import com.dravanex.golearningbus.view.LoadDataFragment$$ViewBinder;

public class AllCoursesFragment$$ViewBinder<T extends AllCoursesFragment> extends LoadDataFragment$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    Resources res = finder.getContext(source).getResources();
    return new InnerUnbinder<>(target, finder, source, res);
  }

  protected static class InnerUnbinder<T extends AllCoursesFragment> extends LoadDataFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target, Finder finder, Object source, Resources res) {
      // The parent binds its own fields before this class adds its own, following the class
      // hierarchy.
      super(target, finder, source);

      // Each lookup throws when the id is missing from the source or the view is not of the given
      // type, naming the field in the message.
      target.mProgressBarLayout = finder.findRequiredViewAsType(source, R.id.progress_bar_layout, "field 'mProgressBarLayout'", RelativeLayout.class);
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.courses_list, "field 'mRecyclerView'", RecyclerView.class);
      target.mAdView = finder.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
      // Strings are copied from resources at bind time, and unbind leaves them on the fragment.
      target.mSessionExpireMessage = res.getString(R.string.session_expire_message);
      target.mCourseSuccessfullySubscribed = res.getString(R.string.courses_successfully_subscribed);
      target.mSomethingWentWrong = res.getString(R.string.something__went_wrong);
      target.mPaymentCanceled = res.getString(R.string.payment_canceled_message);
      target.mPaymentSubmitButtonMessage = res.getString(R.string.submit_button_text);
      target.mProgressDialogTitle = res.getString(R.string.dialogLoadingTitle);
      target.mProgressDialogMessage = res.getString(R.string.dialogLoadingMessage);
      target.mSomeThingWentWrong = res.getString(R.string.something__went_wrong);
      target.mNetworkMessage = res.getString(R.string.network_message);
      target.mEnrolledTitle = res.getString(R.string.enrolled_alert_title);
      target.mEnrolledMessage = res.getString(R.string.enrolled_message);
    }

    @Override public void unbind() {
      // The target is read before the parent's unbind runs, so the three views below can still be
      // cleared on it afterwards.
      T target = this.target;
      super.unbind();

      target.mProgressBarLayout = null;
      target.mRecyclerView = null;
      target.mAdView = null;

    }
  }
}
