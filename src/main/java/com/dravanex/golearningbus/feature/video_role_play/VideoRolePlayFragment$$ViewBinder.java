/*
 * Wires a VideoRolePlayFragment's views: bind returns an InnerUnbinder whose constructor finds
 * perfect_the_pitch_img and attaches a debounced click listener that calls perfectTehPitch, while
 * unbind removes that listener and clears both references.
 */
package com.dravanex.golearningbus.feature.video_role_play;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dravanex.golearningbus.R;

public class VideoRolePlayFragment$$ViewBinder<T extends VideoRolePlayFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends VideoRolePlayFragment> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the listener from the same view and drop it.
     */
    private View view2131165388;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView fails if the layout lacks this id, and the quoted method name appears in
      // that error.
      view = finder.findRequiredView(source, R.id.perfect_the_pitch_img, "method 'perfectTehPitch'");
      view2131165388 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.perfectTehPitch();
        }
      });
    }

    @Override public void unbind() {
      // Because target is nulled at the end, a second unbind reaches this throw.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      view2131165388.setOnClickListener(null);
      view2131165388 = null;

      target = null;
    }
  }
}
