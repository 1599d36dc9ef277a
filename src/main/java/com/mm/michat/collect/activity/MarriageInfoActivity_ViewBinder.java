/*
 * Each bind call builds a fresh MarriageInfoActivityBinder from the target activity, the finder
 * and the source, and returns it as the Unbinder that later releases the views.
 */
package com.mm.michat.collect.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.MarriageInfoActivityBinder;

/**
 * Hands binding of this screen's views to MarriageInfoActivityBinder.
 */
public final class MarriageInfoActivity_ViewBinder implements ViewBinder<MarriageInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, MarriageInfoActivity target, Object source) {
    return new MarriageInfoActivityBinder<>(target, finder, source);
  }
}
