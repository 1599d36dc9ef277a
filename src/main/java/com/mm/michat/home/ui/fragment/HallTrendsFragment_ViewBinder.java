/*
 * ButterKnife passes the HallTrendsFragment as target; each call wraps it with the finder and
 * source in a new binder and returns that as the Unbinder.
 */
package com.mm.michat.home.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.HallTrendsFragmentBinder;

/** Hands binding of this fragment's views to HallTrendsFragmentBinder. */
public final class HallTrendsFragment_ViewBinder implements ViewBinder<HallTrendsFragment> {
  @Override
  public Unbinder bind(Finder finder, HallTrendsFragment target, Object source) {
    return new HallTrendsFragmentBinder<>(target, finder, source);
  }
}
