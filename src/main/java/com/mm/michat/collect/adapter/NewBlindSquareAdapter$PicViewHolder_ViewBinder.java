/*
 * Gives ButterKnife the binder for NewBlindSquareAdapter.PicViewHolder: bind wraps target, finder
 * and source in PicViewHolderBinding and returns it as the Unbinder.
 */
package com.mm.michat.collect.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.PicViewHolderBinding;

public final class NewBlindSquareAdapter$PicViewHolder_ViewBinder implements ViewBinder<NewBlindSquareAdapter.PicViewHolder> {
  @Override public Unbinder bind(Finder finder, NewBlindSquareAdapter.PicViewHolder target, Object source) {
    return new PicViewHolderBinding<>(target, finder, source);
  }
}
