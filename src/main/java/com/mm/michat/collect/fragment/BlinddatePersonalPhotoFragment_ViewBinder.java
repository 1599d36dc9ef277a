/*
 * ButterKnife calls bind whenever BlinddatePersonalPhotoFragment's views are bound; each call
 * returns a fresh PersonalPhotoFragmentBinder as the fragment's Unbinder.
 */
package com.mm.michat.collect.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.PersonalPhotoFragmentBinder;

/**
 * Hands binding of this fragment's views to PersonalPhotoFragmentBinder.
 */
public final class BlinddatePersonalPhotoFragment_ViewBinder implements ViewBinder<BlinddatePersonalPhotoFragment> {
  @Override
  public Unbinder bind(Finder finder, BlinddatePersonalPhotoFragment target, Object source) {
    return new PersonalPhotoFragmentBinder<>(target, finder, source);
  }
}
