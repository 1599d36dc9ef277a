/*
 * Used by ButterKnife for BlinddatePersonalTrendsFragment. Every bind call creates its own
 * PersonalTrendsFragmentBinder and returns it as the Unbinder for that binding.
 */
package com.mm.michat.collect.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.PersonalTrendsFragmentBinder;

/**
 * Hands binding of this fragment's views to PersonalTrendsFragmentBinder.
 */
public final class BlinddatePersonalTrendsFragment_ViewBinder implements ViewBinder<BlinddatePersonalTrendsFragment> {
  @Override
  public Unbinder bind(Finder finder, BlinddatePersonalTrendsFragment target, Object source) {
    return new PersonalTrendsFragmentBinder<>(target, finder, source);
  }
}
