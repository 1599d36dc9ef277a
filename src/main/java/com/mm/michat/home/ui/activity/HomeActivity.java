/*
 * Launcher screen that first checks for a stored user id and, without one, opens ChooseSexActivity
 * and closes. With a session it wires the four tab buttons, registers on EventBus and fetches the
 * system parameters. Success and failure both end in showTabs, which parses whatever parameter
 * text is stored and selects the tab named by the intent. Tab clicks and new intents are ignored
 * until then, because every tab fragment except the personal one is built from sysParam. All
 * switching goes through selectTab, which builds fragments lazily, tags them by tab name and
 * announces each change with MainTabSwitchEvent.
 */
package com.mm.michat.home.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.mm.michat.R;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.collect.fragment.PersonalFragmentXiangqin;
import com.mm.michat.home.ui.fragment.HallFragment;
import com.mm.michat.home.ui.fragment.LiveVideoListFragment;
import com.mm.michat.home.ui.fragment.MainFragment;
import com.mm.michat.login.ui.activity.ChooseSexActivity;
import com.mm.michat.personal.model.SysParamBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import okhttp3.Call;
import unnamed.AppPrefs;
import unnamed.HostConfig;
import unnamed.HttpRequestFactory;
import unnamed.LiveUtils;
import unnamed.Logger;
import unnamed.MainTabSwitchEvent;
import unnamed.PrefFileNames;
import unnamed.ResponseCallback;
import unnamed.StringUtils;
import unnamed.ToastUtil;
import unnamed.UserSessionStore;

/**
 * The launcher and home screen: asks a user with no session to register first
 * ({@link ChooseSexActivity}), then loads the system parameters and hosts the four tabs
 * ("first", "trends", "live", "me").
 */
public class HomeActivity extends AppCompatActivity implements View.OnClickListener {
    public static final String EXTRA_TAB = "tab";
    /**
     * Parallel to TAB_VIEWS: index i is both the tab's name and its fragment tag, and TAB_VIEWS[i]
     * is its button.
     */
    public static final String[] TABS = {"first", "trends", "live", "me"};
    private static final int[] TAB_VIEWS = {R.id.home_tab_first, R.id.home_tab_trends, R.id.home_tab_live, R.id.home_tab_me};

    /**
     * Both are set to the selected tab name at the same moment in selectTab; onEventBus compares
     * against currentTab to skip a switch to the tab already shown.
     */
    public static String currentTab = "first";
    public static String currentTabName = "first";
    /**
     * Set once the session check passes, and cleared in onDestroy only while it still points at
     * this activity.
     */
    public static HomeActivity instance;
    public static boolean showMount = false;

    /**
     * Slot i holds the fragment for TABS[i] and is null until it is created or found again by tag.
     */
    private final Fragment[] fragments = new Fragment[TABS.length];
    /**
     * Null until showTabs runs, so it serves as the ready flag for clicks and onNewIntent.
     */
    private SysParamBean sysParam;
    private int statusHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returning here skips register, and because instance is never set to this activity,
        // onDestroy also skips unregister.
        if (StringUtils.isEmpty(UserSessionStore.getUserid())) {
            startActivity(new Intent(this, ChooseSexActivity.class));
            finish();
            return;
        }
        instance = this;
        MiChatApplication.getInstance().reconnectIm();
        setContentView(R.layout.activity_home);
        for (int id : TAB_VIEWS) {
            findViewById(id).setOnClickListener(this);
        }
        // The platform dimension may be absent, which gives identifier 0, so the height falls back
        // to 0 pixels.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        statusHeight = resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
        // Registered before the first selectTab, so this activity also receives its own
        // MainTabSwitchEvent posts.
        EventBus.getDefault().register(this);
        loadSysParam();
    }

    /** Fetches the system parameters, keeps them where the screens read them, then shows the tabs. */
    private void loadSysParam() {
        final AppPrefs prefs = new AppPrefs(PrefFileNames.SYS_PARAM);
        String url = HostConfig.scheme + MiChatApplication.HOST + ":" + HostConfig.port + "/setting/get_sys_param.php";
        HttpRequestFactory.getFactory().url(url).build().enqueue(new ResponseCallback() {
            @Override
            public void onResponse(Object response, long id) {
                // Stores the raw response text under the settings key, so a later failed request
                // can reuse it.
                prefs.putString(HostConfig.SettingUrls.settingParamUrl, String.valueOf(response));
                showTabs(prefs);
            }

            @Override
            public void onError(Call call, Exception e, long id) {
                Logger.e("HomeActivity", "system parameters: " + e);
                // Falls back to the text stored by an earlier success; with none, the empty
                // default leads to an empty SysParamBean.
                showTabs(prefs);
            }
        });
    }

    private void showTabs(AppPrefs prefs) {
        // The request may finish after the user has left; no fragments are added in that case.
        if (isFinishing()) {
            return;
        }
        sysParam = SysParamBean.paseSysPamData(prefs.getString(HostConfig.SettingUrls.settingParamUrl, ""));
        if (sysParam == null) {
            sysParam = new SysParamBean();
        }
        String tab = getIntent().getStringExtra(EXTRA_TAB);
        // A missing or empty extra opens "first"; an unknown name also ends at index 0 inside
        // selectTab.
        selectTab(StringUtils.isEmpty(tab) ? TABS[0] : tab);
    }

    /** Each time the app comes to the front here: a live room's invitation, when there is one. */
    @Override
    protected void onResume() {
        super.onResume();
        LiveUtils.showInviteLoveIfNeeded();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent lets showTabs read the newest tab extra when this arrives before
        // loading ends.
        setIntent(intent);
        String tab = intent.getStringExtra(EXTRA_TAB);
        if (sysParam != null && !StringUtils.isEmpty(tab)) {
            selectTab(tab);
        }
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < TAB_VIEWS.length; i++) {
            if (TAB_VIEWS[i] == v.getId() && sysParam != null) {
                selectTab(TABS[i]);
            }
        }
    }

    /**
     * Index 3 and any other value fall to the personal tab, the only one not given sysParam.
     */
    private Fragment createTab(int index) {
        switch (index) {
            case 0:
                return MainFragment.newInstance(sysParam, statusHeight);
            case 1:
                return HallFragment.newInstance(sysParam, statusHeight);
            case 2:
                return LiveVideoListFragment.newInstance(sysParam, statusHeight);
            default:
                return PersonalFragmentXiangqin.newInstance(statusHeight);
        }
    }

    /** Shows the tab named ("first", "trends", "live", "me"), making its fragment on first use. */
    public void selectTab(String tab) {
        // Stays 0 when no name matches; for example "live" gives 2 and "xyz" gives 0.
        int index = 0;
        for (int i = 0; i < TABS.length; i++) {
            if (TABS[i].equals(tab)) {
                index = i;
            }
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (fragments[i] == null) {
                // Recovers a fragment the FragmentManager restored after recreation, so a second
                // copy is not added.
                fragments[i] = getSupportFragmentManager().findFragmentByTag(TABS[i]);
            }
            // Example: the first call with "first" creates and adds only slot 0; a later "trends"
            // hides slot 0 and creates slot 1, while slots never visited stay untouched.
            if (i == index && fragments[i] == null) {
                fragments[i] = createTab(i);
                transaction.add(R.id.home_container, fragments[i], TABS[i]);
            } else if (fragments[i] != null) {
                if (i == index) {
                    transaction.show(fragments[i]);
                } else {
                    transaction.hide(fragments[i]);
                }
            }
            findViewById(TAB_VIEWS[i]).setSelected(i == index);
        }
        // Allows the commit after the state is saved, as when the network callback lands in the
        // background; such a change can be lost on restore.
        transaction.commitAllowingStateLoss();
        // Updated before posting, so this activity's own subscriber sees the same tab and does not
        // switch again.
        currentTab = TABS[index];
        currentTabName = TABS[index];
        EventBus.getDefault().post(new MainTabSwitchEvent(TABS[index], TABS[index], TABS[index], TABS[index]));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MainTabSwitchEvent event) {
        // Ignores null events, empty names and the tab already current, which also keeps the post
        // from selectTab from looping back.
        if (event != null && !StringUtils.isEmpty(event.getTab()) && !event.getTab().equals(currentTab)) {
            selectTab(event.getTab());
        }
    }

    /** Asks the user to bind a phone before going on to url. */
    public void showBindPhoneDialog(boolean force, String url) {
        ToastUtil.showToast("请先绑定手机号");
    }

    /** The trends tab's follow badge changed: nothing is kept here beyond the tab itself. */
    public void refreshTrendBadge() {
        updateTrendsTip();
    }

    /**
     * Only asks the trends button to redraw; the null check covers a call made when the layout was
     * never set.
     */
    public void updateTrendsTip() {
        View tab = findViewById(R.id.home_tab_trends);
        if (tab != null) {
            tab.invalidate();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against a newer HomeActivity having replaced instance, and against the
        // early-return path that never registered.
        if (instance == this) {
            instance = null;
            EventBus.getDefault().unregister(this);
        }
    }
}
