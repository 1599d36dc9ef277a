/*
 * Creates the view binding for an AreaListViewHolder. It passes the holder, the finder and the
 * source to AreaViewHolderBinding and returns that object as the Unbinder.
 */
package com.mm.michat.home.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.AreaViewHolderBinding;

public final class SearchActivity$AreaListViewHolder_ViewBinder implements ViewBinder<SearchActivity.AreaListViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SearchActivity.AreaListViewHolder target, Object source) {
    return new AreaViewHolderBinding<>(target, finder, source);
  }
}
