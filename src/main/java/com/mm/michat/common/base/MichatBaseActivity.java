/*
 * Gives subclasses a fixed screen setup and shared helpers. onCreate calls beforeCreate before the
 * framework's onCreate, then sets the content, wrapped in a vertical layout under the title bar
 * when hasTitleBar is true. It then binds ButterKnife and calls getIntentData, initTopTitleBar,
 * initView and initData in that order. The helpers keep one reusable loading dialog, colour the
 * status bar, show CenterTipsDialog, and sort permission results into granted and denied lists for
 * two overridable hooks.
 */
package com.mm.michat.common.base;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.mm.framework.titlebar.TitleBarView;
import com.mm.michat.zego.dialog.CenterTipsDialog;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * Base of the app's screens. onCreate runs the hooks in this order: beforeCreate, the content
 * view from getLayoutResId (under the title bar when hasTitleBar), ButterKnife binding,
 * initTopTitleBar, getIntentData, initView, initData. Also: toasts, a loading dialog, the
 * status bar colour, a tips dialog, and permission results split into granted and denied lists.
 */
public abstract class MichatBaseActivity extends AppCompatActivity implements TitleBarView.TitleBarCall {

    public static final String[] LocationPerms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    protected String[] cameraPerms = {Manifest.permission.CAMERA};
    protected String[] audioPerms = {Manifest.permission.RECORD_AUDIO};
    protected String[] readPhoneStatePerms = {Manifest.permission.READ_PHONE_STATE};
    protected String[] writeExternalStoragePerms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /** Camera and microphone together. */
    protected String[] Perms = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    /** The title bar; shown above the content when {@link #hasTitleBar()}. */
    protected TitleBarView titleBar;
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so that a theme or window feature set here takes effect.
        beforeCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        // The title bar is created even when hasTitleBar is false, so subclasses can use titleBar
        // without a null check; in that case it is never added to the screen.
        titleBar = new TitleBarView(this);
        titleBar.setTitleBarCall(this);
        if (hasTitleBar()) {
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Inflated with root for its layout parameters but not attached; the weight-1,
            // zero-height params below make it fill the space under the title bar.
            View content = getLayoutInflater().inflate(getLayoutResId(), root, false);
            root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            setContentView(root);
        } else {
            setContentView(getLayoutResId());
        }
        // Binding must follow setContentView so the annotated views exist.
        ButterKnife.bind(this);
        // Intent data is read before initTopTitleBar, so the title bar can use values taken from
        // the intent.
        getIntentData();
        if (hasTitleBar()) {
            initTopTitleBar();
        }
        // initView runs before initData, so views are found before data is loaded into them.
        initView();
        initData();
    }

    /** Runs before the content view is set (window flags, theme). */
    protected void beforeCreate(Bundle savedInstanceState) {
    }

    protected abstract int getLayoutResId();

    protected boolean hasTitleBar() {
        return true;
    }

    protected void initTopTitleBar() {
    }

    protected void getIntentData() {
    }

    protected void initView() {
    }

    protected void initData() {
    }

    /** The title bar's back image: closes the screen. */
    @Override
    public void left_1_click(boolean isFastClick) {
        // The fast-click flag is ignored; every tap closes the screen.
        finish();
    }

    @Override
    public void left_2_click() {
    }

    @Override
    public void right_1_click() {
    }

    public void showShortToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void showLoading(String message) {
        // Nothing is shown on a screen that is closing.
        if (isFinishing()) return;
        // One dialog is created on first use and reused; each call only updates its message.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.setMessage(message);
        loadingDialog.show();
    }

    /** A loading dialog that the back key cannot close, for an action under way. */
    public void showActionLoading(String message) {
        showLoading(message);
        // The dialog is reused, so it stays non-cancelable for later showLoading calls as well.
        if (loadingDialog != null) loadingDialog.setCancelable(false);
    }

    public void dismissLoading() {
        // Does nothing when no dialog was created or it is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /** Colours the status bar; dark icons when lightMode. */
    public void setImmersive(int statusBarColor, boolean lightMode) {
        // Below API 21 the call does nothing; the icon colour needs API 23.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(statusBarColor);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            // Sets or clears only the light-status-bar bit, keeping the other visibility flags.
            flags = lightMode ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decor.setSystemUiVisibility(flags);
        }
    }

    /** Shows the centred tips dialog with a title, a message and a confirm (and maybe cancel) button. */
    public void showTipsDialog(String title, String content, boolean showCancel, String confirmText,
                               CenterTipsDialog.CenterTipsDialogListener listener) {
        if (isFinishing()) return;
        Bundle args = new Bundle();
        args.putString(CenterTipsDialog.TITLE_KEY, title);
        args.putString(CenterTipsDialog.CONTENT_KEY, content);
        args.putString(CenterTipsDialog.CONFIRM_KEY, confirmText);
        args.putBoolean(CenterTipsDialog.SHOW_CANCEL_KEY, showCancel);
        CenterTipsDialog dialog = new CenterTipsDialog();
        dialog.setArguments(args);
        dialog.setListener(listener);
        // Added under the tag "tips" through the support fragment manager; the dialog reads its
        // texts from the arguments bundle.
        dialog.show(getSupportFragmentManager(), "tips");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        // Walks only the shorter of the two arrays. Example: CAMERA granted and RECORD_AUDIO
        // denied give granted [CAMERA] and denied [RECORD_AUDIO].
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            (grantResults[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permissions[i]);
        }
        // Each hook runs only with a non-empty list, granted first.
        if (!granted.isEmpty()) onPermissionsGranted(requestCode, granted);
        if (!denied.isEmpty()) onPermissionsDenied(requestCode, denied);
    }

    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    @Override
    protected void onDestroy() {
        // Closes the loading dialog so its window is not left attached after the screen is
        // destroyed.
        dismissLoading();
        super.onDestroy();
    }
}
