/*
 * Binds JoinSingleDialog's annotated views and click handlers for ButterKnife: bind forwards to
 * bindViews, which builds a JoinSingleDialogBinding from the target, finder and source and returns
 * it as the Unbinder.
 */
package com.mm.michat.collect.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.JoinSingleDialogBinding;

public final class JoinSingleDialog_ViewBinder implements ViewBinder<JoinSingleDialog> {
  @Override public Unbinder bind(Finder finder, JoinSingleDialog target, Object source) {
    return bindViews(finder, target, source);
  }

  public Unbinder bindViews(Finder finder, JoinSingleDialog target, Object source) {
    return new JoinSingleDialogBinding<>(target, finder, source);
  }
}
