/*
 * Butter Knife's ViewBinder for SingleSbListFragment's member row: each bind call wraps the
 * holder, finder and source in a new LiveOnlineMemberViewHolderBinding and returns that as the
 * Unbinder.
 */
package com.mm.michat.collect.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.LiveOnlineMemberViewHolderBinding;

/**
 * Hands binding of one member row to LiveOnlineMemberViewHolderBinding.
 */
public final class SingleSbListFragment$LiveOnlineMemberViewHolder_ViewBinder implements ViewBinder<SingleSbListFragment.LiveOnlineMemberViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SingleSbListFragment.LiveOnlineMemberViewHolder target, Object source) {
    return new LiveOnlineMemberViewHolderBinding<>(target, finder, source);
  }
}
