/*
 * Binds a HallFragment by returning a new HallFragmentBinder built from the target, finder and
 * source of each call.
 */
package com.mm.michat.home.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.HallFragmentBinder;

public final class HallFragment_ViewBinder implements ViewBinder<HallFragment> {
  @Override
  public Unbinder bind(Finder finder, HallFragment target, Object source) {
    return new HallFragmentBinder<>(target, finder, source);
  }
}
