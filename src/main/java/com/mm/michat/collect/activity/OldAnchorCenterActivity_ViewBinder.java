/*
 * ButterKnife binder for OldAnchorCenterActivity: it casts the target to the activity and returns
 * an OldAnchorCenterActivityBinder built from that activity, the finder and the source.
 */
package com.mm.michat.collect.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.OldAnchorCenterActivityBinder;

public final class OldAnchorCenterActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindActivity(finder, (OldAnchorCenterActivity) target, source);
  }

  public Unbinder bindActivity(Finder finder, OldAnchorCenterActivity activity, Object source) {
    return new OldAnchorCenterActivityBinder<>(activity, finder, source);
  }
}
