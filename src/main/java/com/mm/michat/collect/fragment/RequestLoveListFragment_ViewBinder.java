/*
 * Supplies the ButterKnife binder for the fragment itself: bind passes the target, finder and
 * source to a new RequestLoveListFragmentBinding and returns it.
 */
package com.mm.michat.collect.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.RequestLoveListFragmentBinding;

public final class RequestLoveListFragment_ViewBinder implements ViewBinder<RequestLoveListFragment> {
  @Override
  public Unbinder bind(Finder finder, RequestLoveListFragment target, Object source) {
    return new RequestLoveListFragmentBinding<>(target, finder, source);
  }
}
