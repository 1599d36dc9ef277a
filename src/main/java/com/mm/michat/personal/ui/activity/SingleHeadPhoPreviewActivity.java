package com.mm.michat.personal.ui.activity;

/**
 * The head photo preview for one photo: HeadPhoPreviewActivity's pager with the one URL it is
 * given ("userHeadphoUrl", a list, and "currentItem"); HeadPhoPreviewActivity's photo tap closes it.
 */
public class SingleHeadPhoPreviewActivity extends HeadPhoPreviewActivity {
}
