package com.mm.michat.collect.dialog;

import com.mm.michat.zego.dialog.CenterTipsDialog;

/**
 * The centred tips dialog as the blind-date room opens it: the title is the caller's, the
 * subtitle is the message. Same keys and listener as CenterTipsDialog.
 */
public class CenterCommonDialog extends CenterTipsDialog {
}
