/*
 * ButterKnife calls bind with a HallFragmentforhuliao; each call returns a new binder over that
 * target, finder and source as the Unbinder.
 */
package com.mm.michat.home.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.HallFragmentForHuliaoBinder;

/** Hands binding of this fragment's views to HallFragmentForHuliaoBinder. */
public final class HallFragmentforhuliao_ViewBinder implements ViewBinder<HallFragmentforhuliao> {
  @Override
  public Unbinder bind(Finder finder, HallFragmentforhuliao target, Object source) {
    return new HallFragmentForHuliaoBinder<>(target, finder, source);
  }
}
