/*
 * Binds the views of one gift cell, a HonorsGiftInfoViewHolder, when ButterKnife is asked to bind
 * it.
 */
package com.mm.michat.home.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.HonorsDetailGiftInfoBinder;

/**
 * Hands binding of one gift of the honor to HonorsDetailGiftInfoBinder.
 */
public final class HonorsDetailFragment$HonorsGiftInfoViewHolder_ViewBinder implements ViewBinder<HonorsDetailFragment.HonorsGiftInfoViewHolder> {
  @Override
  public Unbinder bind(Finder finder, HonorsDetailFragment.HonorsGiftInfoViewHolder target, Object source) {
    // Each call builds a new binder over the holder, finder and source and returns it as the
    // Unbinder.
    return new HonorsDetailGiftInfoBinder<>(target, finder, source);
  }
}
