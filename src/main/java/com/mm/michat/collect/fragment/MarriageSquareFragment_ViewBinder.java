/*
 * Butter Knife's ViewBinder for MarriageSquareFragment: every bind call returns a fresh binder
 * made from the fragment, finder and source, which is kept as the Unbinder.
 */
package com.mm.michat.collect.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.MarriageSquareFragmentBinder;

/**
 * Hands binding of this fragment's views to MarriageSquareFragmentBinder.
 */
public final class MarriageSquareFragment_ViewBinder implements ViewBinder<MarriageSquareFragment> {
  @Override
  public Unbinder bind(Finder finder, MarriageSquareFragment target, Object source) {
    return new MarriageSquareFragmentBinder<>(target, finder, source);
  }
}
