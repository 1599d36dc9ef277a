/*
 * Passes ButterKnife's bind request for TrendNoticeActivity to TrendNoticeActivityUnbinder, with
 * the target, finder and source, and returns it as the Unbinder.
 */
package com.mm.michat.home.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.TrendNoticeActivityUnbinder;

public final class TrendNoticeActivity_ViewBinder implements ViewBinder<TrendNoticeActivity> {
  @Override
  public Unbinder bind(Finder finder, TrendNoticeActivity target, Object source) {
    return new TrendNoticeActivityUnbinder<>(target, finder, source);
  }
}
