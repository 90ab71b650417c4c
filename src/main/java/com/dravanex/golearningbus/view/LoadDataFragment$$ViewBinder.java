/*
 * ButterKnife binder for LoadDataFragment. bind returns an unbinder that holds the target, and
 * unbind clears that reference.
 */
package com.dravanex.golearningbus.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * LoadDataFragment binds nothing of its own; subclasses' binders extend this one.
 */
public class LoadDataFragment$$ViewBinder<T extends LoadDataFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Protected and generic, so binders of subclasses can extend it and clear their own views as
   * well.
   */
  protected static class InnerUnbinder<T extends LoadDataFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;
    }

    @Override public void unbind() {
      // A second unbind on the same unbinder throws, since the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target = null;
    }
  }
}
