package unnamed;

/** The WeChat app id that payments and sharing use. */
public class WxConfig {
    private static final WxConfig INSTANCE = new WxConfig();
    private String appId = AppConstants.DEFAULT_WX_APP_ID;

    public static WxConfig getInstance() {
        return INSTANCE;
    }

    public void setAppId(String appId) {
        if (!StringUtils.isEmpty(appId)) {
            this.appId = appId;
        }
    }

    public String getAppId() {
        return appId;
    }
}
