/*
 * Butter Knife view binder for HonorsViewHolder. bind passes the holder, the finder and the source
 * object to HonorsViewHolderBinding and returns it as the Unbinder that later releases the bound
 * views.
 */
package com.mm.michat.collect.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.HonorsViewHolderBinding;

public final class BlinddatePersonalInfoFragment$HonorsViewHolder_ViewBinder
  implements ViewBinder<BlinddatePersonalInfoFragment.HonorsViewHolder>
{
  public Unbinder bind(Finder paramFinder, BlinddatePersonalInfoFragment.HonorsViewHolder paramHonorsViewHolder, Object paramObject)
  {
    return new HonorsViewHolderBinding(paramHonorsViewHolder, paramFinder, paramObject);
  }
}
