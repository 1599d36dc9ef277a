/*
 * Butter Knife's ViewBinder for BlinddateVerticalFragment: each bind call builds a new
 * VerticalFragmentBinder over the target, finder and source, and returns it as the Unbinder the
 * caller keeps.
 */
package com.mm.michat.collect.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.VerticalFragmentBinder;

/** Hands binding of this fragment's views to VerticalFragmentBinder. */
public final class BlinddateVerticalFragment_ViewBinder implements ViewBinder<BlinddateVerticalFragment> {
  @Override
  public Unbinder bind(Finder finder, BlinddateVerticalFragment target, Object source) {
    return new VerticalFragmentBinder<>(target, finder, source);
  }
}
