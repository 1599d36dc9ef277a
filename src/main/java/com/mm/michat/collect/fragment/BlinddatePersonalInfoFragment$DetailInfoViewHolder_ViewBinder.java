/*
 * Butter Knife view binder for DetailInfoViewHolder. bind passes the holder, the finder and the
 * source object to DetailInfoViewHolderBinding and returns that object as the Unbinder that later
 * releases the views.
 */
package com.mm.michat.collect.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.DetailInfoViewHolderBinding;

public final class BlinddatePersonalInfoFragment$DetailInfoViewHolder_ViewBinder
  implements ViewBinder<BlinddatePersonalInfoFragment.DetailInfoViewHolder>
{
  public Unbinder bind(Finder paramFinder, BlinddatePersonalInfoFragment.DetailInfoViewHolder paramDetailInfoViewHolder, Object paramObject)
  {
    return new DetailInfoViewHolderBinding(paramDetailInfoViewHolder, paramFinder, paramObject);
  }
}
