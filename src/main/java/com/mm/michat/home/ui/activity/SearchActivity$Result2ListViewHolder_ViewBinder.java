/*
 * Creates the view binding for a Result2ListViewHolder. It hands the holder, the finder and the
 * source to Result2ViewHolderBinding and returns that object as the Unbinder.
 */
package com.mm.michat.home.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.Result2ViewHolderBinding;

public final class SearchActivity$Result2ListViewHolder_ViewBinder implements ViewBinder<SearchActivity.Result2ListViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SearchActivity.Result2ListViewHolder target, Object source) {
    return new Result2ViewHolderBinding<>(target, finder, source);
  }
}
