/*
 * ButterKnife's hook for BlindDateTipsDialog: bind passes the finder, the dialog and the source
 * view to BlindDateTipsDialogBinding and returns that binding as the Unbinder the dialog keeps.
 */
package com.mm.michat.collect.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.BlindDateTipsDialogBinding;

public final class BlindDateTipsDialog_ViewBinder implements ViewBinder<BlindDateTipsDialog> {
  @Override public Unbinder bind(Finder finder, BlindDateTipsDialog target, Object source) {
    return new BlindDateTipsDialogBinding<>(target, finder, source);
  }
}
