/*
 * Used by ButterKnife for BlinddatePersonalVideoFragment. Every bind call creates its own
 * PersonalVideoFragmentBinder and returns it as the Unbinder for that binding.
 */
package com.mm.michat.collect.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.PersonalVideoFragmentBinder;

/**
 * Hands binding of this fragment's views to PersonalVideoFragmentBinder.
 */
public final class BlinddatePersonalVideoFragment_ViewBinder implements ViewBinder<BlinddatePersonalVideoFragment> {
  @Override
  public Unbinder bind(Finder finder, BlinddatePersonalVideoFragment target, Object source) {
    return new PersonalVideoFragmentBinder<>(target, finder, source);
  }
}
