/*
 * ButterKnife entry point for HonorsDetailFragment: bind creates a HonorsDetailFragmentBinder for
 * the fragment and the source searched for views, and the returned Unbinder releases those
 * bindings later.
 */
package com.mm.michat.home.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.HonorsDetailFragmentBinder;

/**
 * Hands binding of this fragment's views to HonorsDetailFragmentBinder.
 */
public final class HonorsDetailFragment_ViewBinder implements ViewBinder<HonorsDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, HonorsDetailFragment target, Object source) {
    return new HonorsDetailFragmentBinder<>(target, finder, source);
  }
}
