/*
 * Creates the view binding for a MarkListViewHolder. It passes the holder, the finder and the
 * source to MarkViewHolderBinding and returns that object as the Unbinder.
 */
package com.mm.michat.home.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.MarkViewHolderBinding;

public final class SearchActivity$MarkListViewHolder_ViewBinder implements ViewBinder<SearchActivity.MarkListViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SearchActivity.MarkListViewHolder target, Object source) {
    return new MarkViewHolderBinding<>(target, finder, source);
  }
}
