package com.mm.michat.collect.activity;

import com.mm.michat.common.base.MichatBaseActivity;

/**
 * Base of the blind-date screens: the app's base activity (the same hooks, loading dialog,
 * status bar colour and permission callbacks).
 */
public abstract class BlinddateBaseActivity extends MichatBaseActivity {
}
