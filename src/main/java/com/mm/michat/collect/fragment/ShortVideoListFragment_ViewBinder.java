/*
 * Butter Knife's ViewBinder for ShortVideoListFragment: each bind call builds a new
 * ShortVideoListFragmentBinding from the target, finder and source and returns it as the Unbinder
 * that later releases the views.
 */
package com.mm.michat.collect.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.ShortVideoListFragmentBinding;

/**
 * Hands binding of this fragment's views to ShortVideoListFragmentBinding.
 */
public final class ShortVideoListFragment_ViewBinder implements ViewBinder<ShortVideoListFragment> {
  @Override
  public Unbinder bind(Finder finder, ShortVideoListFragment target, Object source) {
    return new ShortVideoListFragmentBinding<>(target, finder, source);
  }
}
