/*
 * Butter Knife view binder for GiftsViewHolder. bind passes the holder, the finder and the source
 * object to GiftsViewHolderBinding and returns it as the Unbinder that later releases the bound
 * views.
 */
package com.mm.michat.collect.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.GiftsViewHolderBinding;

public final class BlinddatePersonalInfoFragment$GiftsViewHolder_ViewBinder
  implements ViewBinder<BlinddatePersonalInfoFragment.GiftsViewHolder>
{
  public Unbinder bind(Finder paramFinder, BlinddatePersonalInfoFragment.GiftsViewHolder paramGiftsViewHolder, Object paramObject)
  {
    return new GiftsViewHolderBinding(paramGiftsViewHolder, paramFinder, paramObject);
  }
}
