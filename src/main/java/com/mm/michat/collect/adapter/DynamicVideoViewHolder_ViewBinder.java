/*
 * Gives ButterKnife the binder for DynamicVideoViewHolder. bind passes the target holder, finder
 * and source to DynamicVideoViewHolderBinding and returns that object as the Unbinder.
 */
package com.mm.michat.collect.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.DynamicVideoViewHolderBinding;

public final class DynamicVideoViewHolder_ViewBinder implements ViewBinder<DynamicVideoViewHolder> {
  @Override public Unbinder bind(Finder finder, DynamicVideoViewHolder target, Object source) {
    return new DynamicVideoViewHolderBinding<>(target, finder, source);
  }
}
