/*
 * Butter Knife's ViewBinder for VioletImgFragment: each bind call builds a
 * VioletImgFragmentBinding over the target, finder and source and returns it as the Unbinder.
 */
package com.mm.michat.collect.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.VioletImgFragmentBinding;

/** Hands binding of this fragment's views to VioletImgFragmentBinding. */
public final class VioletImgFragment_ViewBinder implements ViewBinder<VioletImgFragment> {
  @Override
  public Unbinder bind(Finder finder, VioletImgFragment target, Object source) {
    return new VioletImgFragmentBinding<>(target, finder, source);
  }
}
