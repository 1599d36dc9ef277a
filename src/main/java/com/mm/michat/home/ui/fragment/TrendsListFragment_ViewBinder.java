/*
 * Implements ButterKnife's ViewBinder for TrendsListFragment by returning a
 * TrendsListFragmentUnbinder built from the given target, finder and source.
 */
package com.mm.michat.home.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.TrendsListFragmentUnbinder;

public final class TrendsListFragment_ViewBinder implements ViewBinder<TrendsListFragment> {
  @Override
  public Unbinder bind(Finder finder, TrendsListFragment target, Object source) {
    return new TrendsListFragmentUnbinder<>(target, finder, source);
  }
}
