/*
 * Supplies ButterKnife with the activity's view binding by returning an ActivityBinding built from
 * the target, finder and source.
 */
package com.mm.michat.personal.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.ActivityBinding;

public final class SeSelfMemosoundActivity_ViewBinder implements ViewBinder<SeSelfMemosoundActivity> {
  @Override
  public Unbinder bind(Finder finder, SeSelfMemosoundActivity target, Object source) {
    return new ActivityBinding<>(target, finder, source);
  }
}
