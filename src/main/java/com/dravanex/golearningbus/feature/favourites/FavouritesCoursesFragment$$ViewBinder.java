/*
 * Binds the favourites fragment's views and string resources on top of what the LoadDataFragment
 * binder already binds. bind takes Resources from the finder's context for the source and hands
 * everything to InnerUnbinder. Its constructor runs the base binding first, then looks up four
 * required views by id and expected type and reads eleven strings. unbind runs the base unbind and
 * then clears only the four view fields; the strings stay set.
 */
package com.dravanex.golearningbus.feature.favourites;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.google.android.gms.ads.AdView;
import com.dravanex.golearningbus.R;
import com.dravanex.golearningbus.view.LoadDataFragment$$ViewBinder;

public class FavouritesCoursesFragment$$ViewBinder<T extends FavouritesCoursesFragment> extends LoadDataFragment$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // Resources come from the context the finder derives from source, so the strings match that
    // context's current configuration.
    Resources res = finder.getContext(source).getResources();
    return new InnerUnbinder<>(target, finder, source, res);
  }

  protected static class InnerUnbinder<T extends FavouritesCoursesFragment> extends LoadDataFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(final T target, Finder finder, Object source, Resources res) {
      // The base class's own fields are bound before this subclass's fields.
      super(target, finder, source);

      // A required lookup does not hand back null: the view must exist in the layout with this id
      // and be of the given type.
      target.mProgressBarLayout = finder.findRequiredViewAsType(source, R.id.progress_bar_layout, "field 'mProgressBarLayout'", RelativeLayout.class);
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.courses_list, "field 'mRecyclerView'", RecyclerView.class);
      target.mAdView = finder.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
      target.NoDataFound = finder.findRequiredViewAsType(source, R.id.no_course_found_layout, "field 'NoDataFound'", RelativeLayout.class);
      // These strings are read once at bind time and are left in place by unbind.
      target.mSessionExpireMessage = res.getString(R.string.session_expire_message);
      target.mCourseSuccessfullySubscribed = res.getString(R.string.courses_successfully_subscribed);
      target.mSomethingWentWrong = res.getString(R.string.something__went_wrong);
      target.mPaymentCanceled = res.getString(R.string.payment_canceled_message);
      target.mPaymentSubmitButtonMessage = res.getString(R.string.submit_button_text);
      target.mProgressDialogTitle = res.getString(R.string.dialogLoadingTitle);
      target.mProgressDialogMessage = res.getString(R.string.dialogLoadingMessage);
      // Holds the same resource string as mSomethingWentWrong above.
      target.mSomeThingWentWrong = res.getString(R.string.something__went_wrong);
      target.mNetworkMessage = res.getString(R.string.network_message);
      target.mEnrolledTitle = res.getString(R.string.enrolled_alert_title);
      target.mEnrolledMessage = res.getString(R.string.enrolled_message);
    }

    @Override public void unbind() {
      // Kept in a local so the view fields can still be cleared after the base unbind has run.
      T target = this.target;

      super.unbind();

      // Only views are released, so the fragment holds no view references after its view is torn
      // down.
      target.mProgressBarLayout = null;
      target.mRecyclerView = null;
      target.mAdView = null;
      target.NoDataFound = null;
    }
  }
}
