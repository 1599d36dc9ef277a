/*
 * ButterKnife entry point for BlinddatePersonalInfoFragment: each bind call builds a new
 * PersonalInfoFragmentBinder, which is returned as the Unbinder.
 */
package com.mm.michat.collect.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.PersonalInfoFragmentBinder;

public final class BlinddatePersonalInfoFragment_ViewBinder implements ViewBinder<BlinddatePersonalInfoFragment> {
  @Override
  public Unbinder bind(Finder finder, BlinddatePersonalInfoFragment target, Object source) {
    return new PersonalInfoFragmentBinder<>(target, finder, source);
  }
}
