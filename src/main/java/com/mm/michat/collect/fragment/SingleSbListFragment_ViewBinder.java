/*
 * Butter Knife's ViewBinder for SingleSbListFragment: each bind call creates a new
 * SingleSbListFragmentBinding from the target, finder and source, returned as the Unbinder.
 */
package com.mm.michat.collect.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.SingleSbListFragmentBinding;

/**
 * Hands binding of this fragment's views to SingleSbListFragmentBinding.
 */
public final class SingleSbListFragment_ViewBinder implements ViewBinder<SingleSbListFragment> {
  @Override
  public Unbinder bind(Finder finder, SingleSbListFragment target, Object source) {
    return new SingleSbListFragmentBinding<>(target, finder, source);
  }
}
