package com.mm.michat.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.mm.michat.home.entity.SearchLabelBean;
import com.umeng.commonsdk.UMConfigure;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityStack;
import unnamed.AppConstants;
import unnamed.AppPrefs;
import unnamed.HostConfig;
import unnamed.KeepAliveJobManager;
import unnamed.KeepAliveManager;
import unnamed.Logger;
import unnamed.StringUtils;
import unnamed.UserSessionStore;

/**
 * The Application. It holds the app-wide state that the screens read (server host, cipher keys,
 * search filters, call state) and keeps track of the activity on top.
 * <p>
 * The server is ONE setting: the system properties {@code michat.host} (default 127.0.0.1) and
 * {@code michat.port} (default {@link #DEFAULT_PORT}), read when the class loads and again in
 * {@link #onCreate()}; they set {@link #HOST} and {@link HostConfig#port}. Set them before the
 * app starts, or call {@link #configureServer(String, int)}. The analytics (Umeng) app key is the
 * system property {@code michat.umeng.key}, read at start; with none, analytics stay off.
 */
public class MiChatApplication extends Application {
    public static final String HOST_PROPERTY = "michat.host";
    public static final String PORT_PROPERTY = "michat.port";
    public static final int DEFAULT_PORT = 8009;
    public static final String UMENG_KEY_PROPERTY = "michat.umeng.key";

    /** The host that every request goes to. */
    public static String HOST = "127.0.0.1";

    /** Cipher keys of the protocol (see {@link AppConstants}). */
    public static String protocolKey = AppConstants.PROTOCOL_KEY;
    public static String CRYPTO_KEY = AppConstants.PROTOCOL_KEY;
    public static String encryptKey = AppConstants.PROTOCOL_KEY;
    public static String decryptKey = AppConstants.PROTOCOL_KEY;
    public static String aesKey = AppConstants.PROTOCOL_KEY;

    /** Last known location (latitude, longitude and area names); empty while unknown. */
    public static String latitude = "";
    public static String longitude = "";
    public static String provinceName = "";
    public static String cityName = "";
    public static String districtName = "";
    public static String streetName = "";

    /** Home list and search filters. */
    public static String sexFilter = "";
    public static String ageFilter = "";
    public static String searchSex = "";
    public static String searchAge = "";
    public static String searchMinAge = "";
    public static String searchMaxAge = "";
    public static String defaultAgeMin = "18";
    public static String defaultAgeMax = "38";
    public static List<SearchLabelBean> searchLabels = new ArrayList<>();

    /** Call state: 0 while no call is going on. */
    public static int callingState = 0;
    public static int callState = 0;

    public static String goldName = "金币";
    public static String isappcheck = "0";
    public static String privacy_policy_sel = "0";
    /** Where the label editor was opened from ("0": the own profile). */
    public static String labelSource = "";
    public static long liveCacheTime = 5 * 60 * 1000L;

    public static boolean oneKeyLoginEnabled = false;
    public static boolean useVerifyFlow = false;
    public static boolean autoHideDisabled = false;
    public static boolean imLoginRequired = false;
    public static boolean isLoggedIn = false;

    private static MiChatApplication instance;

    static {
        readServerSetting();
    }

    public static MiChatApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance == null ? null : instance.getApplicationContext();
    }

    public static Context getAppContext() {
        return getContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        readServerSetting();
        registerActivityLifecycleCallbacks(ActivityStack.getInstance());
        String umengKey = System.getProperty(UMENG_KEY_PROPERTY);
        if (!StringUtils.isEmpty(umengKey)) {
            UMConfigure.init(this, umengKey, "default", UMConfigure.DEVICE_TYPE_PHONE, null);
        }
        // Keep-alive: the one-pixel screen while the screen is off, and the periodic job.
        KeepAliveManager.getInstance().register(this);
        KeepAliveJobManager.getInstance(this).scheduleJob();
        // UserSessionStore keeps the signed-in user in the file user_session, key userid.
        isLoggedIn = !StringUtils.isEmpty(new AppPrefs(UserSessionStore.SESSION_NAME).getString("userid", ""));
        Logger.i("MiChatApplication", "server " + HostConfig.scheme + HOST + ":" + HostConfig.port);
    }

    /** Reads michat.host / michat.port (see the class comment). */
    public static void readServerSetting() {
        String port = System.getProperty(PORT_PROPERTY);
        int p = DEFAULT_PORT;
        if (!StringUtils.isEmpty(port)) {
            p = StringUtils.toInt(port, DEFAULT_PORT);
        }
        configureServer(System.getProperty(HOST_PROPERTY, "127.0.0.1"), p);
    }

    /** Points every request at host:port. */
    public static void configureServer(String host, int port) {
        HOST = host;
        HostConfig.defaultHost = host;
        HostConfig.port = port;
        HostConfig.baseUrl = HostConfig.scheme + host + ":" + port;
    }

    public static void setLabelSource(String source) {
        labelSource = source;
    }

    /** The search labels last saved by the search screen ("value|name:value|name"). */
    public static void loadSearchLabels() {
        searchLabels.clear();
        String labels = new AppPrefs(AppPrefs.SEARCH_PREFS).getString(AppPrefs.KEY_SEARCH_LABELS, "");
        com.mm.michat.personal.model.SysParamBean sys = unnamed.ViewUtils.getSysParam();
        if (StringUtils.isEmpty(labels) && sys != null && sys.search_label != null) {
            // none saved yet: the system parameters' labels
            for (com.mm.michat.personal.model.SysParamBean.SearchLableBean l : sys.search_label) {
                labels += (labels.isEmpty() ? "" : ":") + l.value + "|" + l.name;
            }
        }
        for (String entry : labels.split(":")) {
            String[] parts = entry.split("[|]");
            if (parts.length == 2) {
                SearchLabelBean bean = new SearchLabelBean();
                bean.setValue(parts[0]);
                bean.setName(parts[1]);
                bean.setIsSelect("0");
                searchLabels.add(bean);
            }
        }
    }

    /** The age range last saved by the search screen ("min|max"). */
    public static void loadSearchAgeRange() {
        String ages = new AppPrefs(AppPrefs.SEARCH_PREFS).getString(AppPrefs.KEY_SEARCH_AGE, "");
        com.mm.michat.personal.model.SysParamBean sys = unnamed.ViewUtils.getSysParam();
        if (StringUtils.isEmpty(ages) && sys != null && sys.search_age != null) {
            ages = sys.search_age.min + "|" + sys.search_age.max;
        }
        String[] parts = ages.split("[|]");
        if (parts.length == 2) {
            searchMinAge = parts[0];
            searchMaxAge = parts[1];
        }
    }

    public WeakReference<Activity> getTopActivityRef() {
        Activity top = ActivityStack.getInstance().getTopActivity();
        return top == null ? null : new WeakReference<>(top);
    }

    /** The IM service is a stand-in here: a reconnect only clears the flag that asked for it. */
    /** Logs the stored user in to IM again, through the IM service. */
    public void reconnectIm() {
        imLoginRequired = false;
        Logger.i("MiChatApplication", "reconnectIm");
        startService(new android.content.Intent(this, com.mm.michat.impush.IMEventService.class));
    }
}
