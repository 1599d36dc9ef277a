/*
 * Gives ButterKnife the binder for DynamicPhotoViewHolder. bind passes the target holder, finder
 * and source to DynamicPhotoViewHolderBinding and returns that object as the Unbinder.
 */
package com.mm.michat.collect.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.DynamicPhotoViewHolderBinding;

public final class DynamicPhotoViewHolder_ViewBinder implements ViewBinder<DynamicPhotoViewHolder> {
  @Override public Unbinder bind(Finder finder, DynamicPhotoViewHolder target, Object source) {
    return new DynamicPhotoViewHolderBinding<>(target, finder, source);
  }
}
