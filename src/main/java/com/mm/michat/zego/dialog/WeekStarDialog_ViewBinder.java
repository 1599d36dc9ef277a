/*
 * Butter Knife binding entry for WeekStarDialog: bind forwards to bindDialog, which returns a new
 * WeekStarDialogUnbinder built from the dialog, the finder and the source object.
 */
package com.mm.michat.zego.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.WeekStarDialogUnbinder;

public final class WeekStarDialog_ViewBinder implements ViewBinder<WeekStarDialog> {
  @Override
  public Unbinder bind(Finder finder, WeekStarDialog target, Object source) {
    return bindDialog(finder, target, source);
  }

  public Unbinder bindDialog(Finder finder, WeekStarDialog target, Object source) {
    return new WeekStarDialogUnbinder<>(target, finder, source);
  }
}
