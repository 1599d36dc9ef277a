/*
 * Creates the view binding for a VipListViewHolder. It passes the holder, the finder and the
 * source to VipViewHolderBinding and returns that object as the Unbinder.
 */
package com.mm.michat.home.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.VipViewHolderBinding;

public final class SearchActivity$VipListViewHolder_ViewBinder implements ViewBinder<SearchActivity.VipListViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SearchActivity.VipListViewHolder target, Object source) {
    return new VipViewHolderBinding<>(target, finder, source);
  }
}
