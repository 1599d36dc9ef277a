/*
 * ButterKnife calls this with the fragment as target; each call creates a fresh binder over the
 * given finder and source and returns it as the Unbinder.
 */
package com.mm.michat.home.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.HallFragmentForYaoyiyaoBinder;

/** Hands binding of this fragment's views to HallFragmentForYaoyiyaoBinder. */
public final class HallFragmentForYaoyiyao_ViewBinder implements ViewBinder<HallFragmentForYaoyiyao> {
  @Override
  public Unbinder bind(Finder finder, HallFragmentForYaoyiyao target, Object source) {
    return new HallFragmentForYaoyiyaoBinder<>(target, finder, source);
  }
}
