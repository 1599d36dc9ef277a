/*
 * ButterKnife calls bind for each album cell of BlinddatePersonalPhotoFragment.
 */
package com.mm.michat.collect.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.PersonalPhotoViewHolderBinder;

/**
 * Hands binding of one album cell to PersonalPhotoViewHolderBinder.
 */
public final class BlinddatePersonalPhotoFragment$OtherPhotoViewHolder_ViewBinder implements ViewBinder<BlinddatePersonalPhotoFragment.OtherPhotoViewHolder> {
  @Override
  public Unbinder bind(Finder finder, BlinddatePersonalPhotoFragment.OtherPhotoViewHolder target, Object source) {
    // A new binder is built on every call, so cells never share one, and it is returned as that
    // cell's Unbinder.
    return new PersonalPhotoViewHolderBinder<>(target, finder, source);
  }
}
