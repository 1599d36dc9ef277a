/*
 * Ties ShareHonorGet to ButterKnife's ViewBinder lookup; bind hands the work to
 * ShareHonorGetBinding and returns its Unbinder.
 */
package com.mm.michat.personal.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.ShareHonorGetBinding;

/** Hands binding of this dialog's views to ShareHonorGetBinding. */
public final class ShareHonorGet_ViewBinder implements ViewBinder<ShareHonorGet> {
  @Override
  public Unbinder bind(Finder finder, ShareHonorGet target, Object source) {
    return new ShareHonorGetBinding<>(target, finder, source);
  }
}
