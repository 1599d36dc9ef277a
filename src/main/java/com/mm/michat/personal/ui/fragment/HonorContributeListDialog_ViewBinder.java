/*
 * Ties HonorContributeListDialog to ButterKnife's ViewBinder lookup; bind hands the work to
 * HonorContributeListDialogBinding and returns its Unbinder.
 */
package com.mm.michat.personal.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.HonorContributeListDialogBinding;

public final class HonorContributeListDialog_ViewBinder implements ViewBinder<HonorContributeListDialog> {
  @Override public Unbinder bind(Finder finder, HonorContributeListDialog target, Object source) {
    return new HonorContributeListDialogBinding<>(target, finder, source);
  }
}
