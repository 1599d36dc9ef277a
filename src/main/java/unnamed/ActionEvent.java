/*
 * Carries an action name, plus optional JSON and optional flag, user and anchor fields, for the
 * code that listens for it. All members are plain accessors except getReceiveBean, which decodes
 * the JSON into a mic-request bean on demand and keeps the result for later calls. A bean set
 * through setReceiveBean takes precedence over the JSON.
 */
package unnamed;

import com.google.gson.Gson;
import com.mm.michat.collect.bean.ReceiveOnMicIMBean;

/**
 * A named action for whoever listens (e.g. "jump_menu", "blind_square_screen",
 * "receive_mic_request" with its JSON), with the values some actions carry.
 */
public class ActionEvent {
    /**
     * The key that listeners compare; it stays null when the no-argument constructor is used.
     */
    private String action;
    /**
     * Raw payload, and the source that getReceiveBean parses.
     */
    private String json;
    private boolean add;
    private boolean singleDog;
    private boolean trendNoticeRed;
    private boolean taskNoticeRed;
    private String userid;
    private String nickname;
    private String headpho;
    private String sex;
    /**
     * user_id and nick_name are separate from userid and nickname; setting one pair never fills
     * the other.
     */
    private String user_id;
    private String nick_name;
    private String level;
    private String is_housekeeper;
    private String publishId;
    private String anchorAvatar;
    private String anchorName;
    private String anchorLevel;
    private String anchorTitle;
    /**
     * Cache for getReceiveBean. It is filled either by the setter or by the first parse that
     * succeeds.
     */
    private ReceiveOnMicIMBean receiveBean;

    public ActionEvent() {
    }

    public ActionEvent(String action) {
        this.action = action;
    }

    public ActionEvent(String action, String json) {
        this.action = action;
        this.json = json;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public boolean isAdd() {
        return add;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }

    public boolean isSingleDog() {
        return singleDog;
    }

    public void setSingleDog(boolean singleDog) {
        this.singleDog = singleDog;
    }

    public boolean isTrendNoticeRed() {
        return trendNoticeRed;
    }

    public void setTrendNoticeRed(boolean trendNoticeRed) {
        this.trendNoticeRed = trendNoticeRed;
    }

    public boolean isTaskNoticeRed() {
        return taskNoticeRed;
    }

    public void setTaskNoticeRed(boolean taskNoticeRed) {
        this.taskNoticeRed = taskNoticeRed;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadpho() {
        return headpho;
    }

    public void setHeadpho(String headpho) {
        this.headpho = headpho;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getIs_housekeeper() {
        return is_housekeeper;
    }

    public void setIs_housekeeper(String is_housekeeper) {
        this.is_housekeeper = is_housekeeper;
    }

    public String getPublishId() {
        return publishId;
    }

    public void setPublishId(String publishId) {
        this.publishId = publishId;
    }

    public String getAnchorAvatar() {
        return anchorAvatar;
    }

    public void setAnchorAvatar(String anchorAvatar) {
        this.anchorAvatar = anchorAvatar;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public String getAnchorLevel() {
        return anchorLevel;
    }

    public void setAnchorLevel(String anchorLevel) {
        this.anchorLevel = anchorLevel;
    }

    public String getAnchorTitle() {
        return anchorTitle;
    }

    public void setAnchorTitle(String anchorTitle) {
        this.anchorTitle = anchorTitle;
    }

    /** The mic request this event carries: the one set, else the one its JSON holds. */
    public ReceiveOnMicIMBean getReceiveBean() {
        // Parses only when nothing is cached and there is JSON, so a bean that is already set or
        // parsed is never replaced by the JSON.
        if (receiveBean == null && json != null) {
            try {
                // Gson gives null for empty JSON text, which leaves the cache empty, so the next
                // call parses again.
                receiveBean = new Gson().fromJson(json, ReceiveOnMicIMBean.class);
            } catch (Exception e) {
                // A failed parse caches nothing, so every later call tries again and returns null
                // again.
                return null;
            }
        }
        return receiveBean;
    }

    public void setReceiveBean(ReceiveOnMicIMBean receiveBean) {
        // A non-null bean set here is returned as is; setting null lets the next get parse the
        // JSON again.
        this.receiveBean = receiveBean;
    }
}
