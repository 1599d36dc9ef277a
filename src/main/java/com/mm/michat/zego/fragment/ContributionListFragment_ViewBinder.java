/*
 * Butter Knife binding entry for ContributionListFragment: bind forwards to bindFragment, which
 * returns a new ContributionListFragmentUnbinder built from the fragment, the finder and the
 * source object, and callers release bindings through that Unbinder.
 */
package com.mm.michat.zego.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.ContributionListFragmentUnbinder;

public final class ContributionListFragment_ViewBinder implements ViewBinder<ContributionListFragment> {
  @Override
  public Unbinder bind(Finder finder, ContributionListFragment target, Object source) {
    return bindFragment(finder, target, source);
  }

  public Unbinder bindFragment(Finder finder, ContributionListFragment target, Object source) {
    return new ContributionListFragmentUnbinder<>(target, finder, source);
  }
}
