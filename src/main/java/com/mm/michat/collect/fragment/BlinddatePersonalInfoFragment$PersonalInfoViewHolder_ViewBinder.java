/*
 * Butter Knife view binder for PersonalInfoViewHolder. bind hands the holder, the finder and the
 * source object to PersonalInfoViewHolderBinding and returns that object as the Unbinder used
 * later to release the bound views.
 */
package com.mm.michat.collect.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.PersonalInfoViewHolderBinding;

public final class BlinddatePersonalInfoFragment$PersonalInfoViewHolder_ViewBinder
  implements ViewBinder<BlinddatePersonalInfoFragment.PersonalInfoViewHolder>
{
  public Unbinder bind(Finder paramFinder, BlinddatePersonalInfoFragment.PersonalInfoViewHolder paramPersonalInfoViewHolder, Object paramObject)
  {
    return new PersonalInfoViewHolderBinding(paramPersonalInfoViewHolder, paramFinder, paramObject);
  }
}
