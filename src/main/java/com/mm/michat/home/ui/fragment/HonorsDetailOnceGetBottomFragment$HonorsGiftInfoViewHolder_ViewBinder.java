/*
 * ButterKnife entry point for the gift-row view holder of the once-get bottom list: bind hands the
 * holder and source to a HonorsDetailOnceGetBottomGiftInfoBinder and returns it as the Unbinder.
 */
package com.mm.michat.home.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.HonorsDetailOnceGetBottomGiftInfoBinder;

/** Hands binding of one gift of the bottom list to HonorsDetailOnceGetBottomGiftInfoBinder. */
public final class HonorsDetailOnceGetBottomFragment$HonorsGiftInfoViewHolder_ViewBinder implements ViewBinder<HonorsDetailOnceGetBottomFragment.HonorsGiftInfoViewHolder> {
  @Override
  public Unbinder bind(Finder finder, HonorsDetailOnceGetBottomFragment.HonorsGiftInfoViewHolder target, Object source) {
    return new HonorsDetailOnceGetBottomGiftInfoBinder<>(target, finder, source);
  }
}
