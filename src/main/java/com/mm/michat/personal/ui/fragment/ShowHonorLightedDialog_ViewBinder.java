/*
 * Ties ShowHonorLightedDialog to ButterKnife's ViewBinder lookup; bind hands the work to
 * ShowHonorLightedDialogBinding and returns its Unbinder.
 */
package com.mm.michat.personal.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.ShowHonorLightedDialogBinding;

public final class ShowHonorLightedDialog_ViewBinder implements ViewBinder<ShowHonorLightedDialog> {
  @Override public Unbinder bind(Finder finder, ShowHonorLightedDialog target, Object source) {
    return new ShowHonorLightedDialogBinding<>(target, finder, source);
  }
}
