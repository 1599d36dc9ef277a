/*
 * Keeps the current user's session and profile values in one static PersonalInfo cache backed by
 * the key-value store named SESSION_NAME, plus many store-only flags, counters and timestamps. For
 * cached fields, set* methods change only memory and save* methods only the store, so a caller
 * wanting both must call both; setIsCertified, saveNickname and saveVerifySafely write both.
 * Cached getters return the in-memory value when non-empty; otherwise they call loadFromPrefs to
 * refill the cache, then answer from the store directly. persistProfile and persistIfLoggedIn copy
 * the cache back to the store in one pass.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.mm.michat.app.MiChatApplication;
import com.mm.michat.personal.model.PersonalInfo;
import com.mm.michat.utils.ConstUtil;

import java.util.Calendar;
import java.util.Date;

/**
 * 用户登录信息存储类
 */
public class UserSessionStore {

    /**
     * Shared mutable cache read by every cached getter. It is created here and never reassigned,
     * so the null checks below always pass, and loadFromPrefs overwrites its fields in place.
     */
    private static PersonalInfo personalInfo = new PersonalInfo();

    /**
     * Public and not final: assigning it redirects every AppPrefs this class creates afterwards to
     * another store, while sessionStore stays bound to the name it had when the class loaded.
     */
    public static String SESSION_NAME = "user_session";

    /**
     * Built once when the class loads. Only persistProfile's log line reads it; every other method
     * opens its own AppPrefs over SESSION_NAME.
     */
    static AppPrefs sessionStore = new AppPrefs(SESSION_NAME);

    /**
     * Returns the live cache object itself, so field changes made by the caller are seen by every
     * getter here.
     */
    public static PersonalInfo getPersonalInfo(){
        return personalInfo;
    }

    /**
     * Memory only. Pair it with saveUserid, or the next loadFromPrefs replaces this value with
     * whatever is stored.
     */
    public static void setUserid(String userid) {
        personalInfo.userid = userid;
    }

    /**
     * Store only. While the cache still holds a non-empty userid, getUserid keeps returning that
     * old value until setUserid or loadFromPrefs changes it.
     */
    public static void saveUserid(String userid) {
        AppPrefs preferences = new AppPrefs(SESSION_NAME);
        preferences.putString("userid", userid);
    }

    /**
     * Cache first. When the cached userid is empty, the method reloads the whole cache, then reads
     * the userid key directly and returns "" for a value StringUtils.isEmpty rejects.
     */
    public static String getUserid() {
        if(personalInfo!=null && !StringUtils.isEmpty(personalInfo.userid)){
            return personalInfo.userid;
        }else{
            // Refills every field loadFromPrefs covers, not only userid. Any other value given to
            // a set* method but not yet saved is discarded here.
            loadFromPrefs();
        }

        // The answer is read from the store again rather than from the just-reloaded cache field.
        AppPrefs preferences = new AppPrefs(SESSION_NAME);
        String string = preferences.getString("userid");
        if (StringUtils.isEmpty(string))
            return "";
        return string;
    }

    public static void setPassword(String pwd) {
        personalInfo.pwd = pwd;
    }

    /**
     * The only writer of the password key. persistProfile and persistIfLoggedIn leave it out,
     * though loadFromPrefs reads it back into pwd.
     */
    public static void savePassword(String password) {
        AppPrefs preferences = new AppPrefs(SESSION_NAME);
        preferences.putString("password", password);
    }

    /**
     * Same cache, reload, then store path as getUserid, using the password key.
     */
    public static String getPassword() {
        if(personalInfo!=null && !StringUtils.isEmpty(personalInfo.pwd)){
            return personalInfo.pwd;
        }else{
            loadFromPrefs();
        }

        AppPrefs preferences = new AppPrefs(SESSION_NAME);
        String string = preferences.getString("password");
        if (StringUtils.isEmpty(string))
            return "";
        return string;
    }

    public static void setUserLoginMode(String userLoginMode) {
        personalInfo.userLoginMode = userLoginMode;
    }

    public static void saveUserLoginMode(String userLoginMode) {
        AppPrefs preferences = new AppPrefs(SESSION_NAME);
        preferences.putString("userLoginMode", userLoginMode);
    }

    /**
     * Writes memory and the store together. An empty or null mode becomes "1" in both places, so a
     * blank mode is never kept.
     */
    public static void updateUserLoginMode(String userLoginMode) {
        if(!TextUtils.isEmpty(userLoginMode)) {
            setUserLoginMode(userLoginMode);
            saveUserLoginMode(userLoginMode);
        }else{
            setUserLoginMode("1");
            saveUserLoginMode("1");
        }
    }

    /**
     * loadFromPrefs does not fill userLoginMode, so when the cache is empty the reload changes
     * other fields and the stored userLoginMode key alone decides the result.
     */
    public static String getUserLoginMode() {
        if(personalInfo!=null && !StringUtils.isEmpty(personalInfo.userLoginMode)){
            return personalInfo.userLoginMode;
        }else{
            loadFromPrefs();
        }

        AppPrefs preferences = new AppPrefs(SESSION_NAME);
        String string = preferences.getString("userLoginMode");
        if (StringUtils.isEmpty(string))
            return "";
        return string;
    }

    public static void setAdolescentModel(String adolescentModel) {
        personalInfo.adolescentModel = adolescentModel;
    }

    public static void saveAdolescentModel(String adolescentModel) {
        AppPrefs preferences = new AppPrefs(SESSION_NAME);
        preferences.putString("adolescentModel", adolescentModel);
    }

    /**
     * Falls back to "2" rather than "" when nothing is stored. loadFromPrefs never restores
     * adolescentModel, so the cache stays empty until setAdolescentModel runs, and each call until
     * then goes through the reload.
     */
    public static String getAdolescentModel() {
        if(personalInfo!=null && !StringUtils.isEmpty(personalInfo.adolescentModel)){
            return personalInfo.adolescentModel;
        }else{
            loadFromPrefs();
        }

        AppPrefs preferences = new AppPrefs(SESSION_NAME);
        String string = preferences.getString("adolescentModel");
        if (StringUtils.isEmpty(string))
            return "2";
        return string;
    }

    public static void setUsersig(String usersig) {
        personalInfo.usersig = usersig;
    }

    public static void saveUsersig(String usersig) {
        AppPrefs preferences = new AppPrefs(SESSION_NAME);
        preferences.putString("usersig", usersig);
    }

    /**
     * Same path as getUserid, except the stored value is tested with TextUtils.isEmpty, which also
     * treats null as empty.
     */
    public static String getUsersig() {

        if(personalInfo!=null && !StringUtils.isEmpty(personalInfo.usersig)){
            return personalInfo.usersig;
        }else{
            loadFromPrefs();
        }

        AppPrefs preferences = new AppPrefs(SESSION_NAME);
        String string = preferences.getString("usersig");

        if (TextUtils.isEmpty(string))
            return "";
        return string;
    }

    public static void setUsernum(String usernum) {
        personalInfo.usernum = usernum;
    }

    public static void saveUsernum(String usernum) {
        AppPrefs preferences = new AppPrefs(SESSION_NAME);
        preferences.putString("usernum", usernum);
    }

    /**
     * Returns the usernum value: cached if non-empty, otherwise reload and then the stored usernum
     * key, with "" for an empty result.
     */
    public static String getUserName() {

        if(personalInfo!=null && !StringUtils.isEmpty(personalInfo.usernum)){
            return personalInfo.usernum;
        }else{
            loadFromPrefs();
        }

        AppPrefs preferences = new AppPrefs(SESSION_NAME);
        String string = preferences.getString("usernum");

        if (StringUtils.isEmpty(string))
            return "";
        return string;
    }

    /**
     * Store only, never cached; getAnchorStatus reads it back.
     */
    public static void saveAnchorStatus(int anchorStatus) {
        AppPrefs preferences = new AppPrefs(SESSION_NAME);
        preferences.put("anchor_status", anchorStatus);
    }

    public static int getAnchorStatus() {
        AppPrefs preferences = new AppPrefs(SESSION_NAME);
        // -1 is returned when no anchor status has been saved.
        return preferences.getInt("anchor_status", -1);
    }

    /**
     * Store only. The cached show_reverse_call changes only when loadFromPrefs next runs.
     */
    public static void saveShowReverseCall(int showReverseCall) {
        AppPrefs preferences = new AppPrefs(SESSION_NAME);
        preferences.put("show_reverse_call", showReverseCall);
    }

    public static int getShowReverseCall() {

        // Zero counts as not cached, so while the stored value is also 0, every call reloads the
        // cache. The result is whatever AppPrefs.getInt gives for the key, with no default passed.
        if(personalInfo!=null && personalInfo.show_reverse_call != 0){
            return personalInfo.show_reverse_call;
        }else{
            loadFromPrefs();
        }

        AppPrefs preferences = new AppPrefs(SESSION_NAME);
        return preferences.getInt("show_reverse_call");
    }

    public static void setBindPhonenumber(String bind_phonenumber) {
        personalInfo.bind_phonenumber = bind_phonenumber;
    }

    public static void saveBindPhonenumber(String bind_phonenumber) {
        AppPrefs preferences = new AppPrefs(SESSION_NAME);
        preferences.putString("bind_phonenumber", bind_phonenumber);
    }

    /**
     * Same cache, reload, then store path as getUserid, using the bind_phonenumber key.
     */
    public static String getBindPhonenumber() {

        if(personalInfo!=null && !StringUtils.isEmpty(personalInfo.bind_phonenumber)){
            return personalInfo.bind_phonenumber;
        }else{
            loadFromPrefs();
        }

        AppPrefs preferences = new AppPrefs(SESSION_NAME);
        String string = preferences.getString("bind_phonenumber");
        if (StringUtils.isEmpty(string))
            return "";
        return string;
    }


    /**
     * Returns true when any phone number is bound. Otherwise it hands url and context to
     * DeepLinkHandler.handleUrl and returns false, so callers should continue their action only on
     * true.
     */
    public static boolean ensurePhoneBound(Context context, String url) {
        if (!TextUtils.isEmpty(getBindPhonenumber()))
            return true;
        DeepLinkHandler.handleUrl(url, context);
        return false;
    }

    /**
     * Writes the store first and then the cache, unlike the memory-only set* methods.
     */
    public static void setIsCertified(String is_certified) {
        AppPrefs preferences = new AppPrefs(SESSION_NAME);
        preferences.putString("is_certified", is_certified);
        if (personalInfo != null) {
            personalInfo.is_certified = is_certified;
        }
    }

    public static String getIsCertified() {

        // Same path as getUserid, using the is_certified key.
        if(personalInfo!=null && !StringUtils.isEmpty(personalInfo.is_certified)){
            return personalInfo.is_certified;
        }else{
            loadFromPrefs();
        }

        AppPrefs preferences = new AppPrefs(SESSION_NAME);
        String string = preferences.getString("is_certified");

        if (StringUtils.isEmpty(string))
            return "";
        return string;
    }


    /**
     * Memory only; use saveVerify, saveVerifySafely or persistProfile to keep it across a reload.
     */
    public static void setVerify(String verify) {
        personalInfo.verify = verify;
    }

    public static void saveVerify(String verify) {
        AppPrefs preferences = new AppPrefs(SESSION_NAME);
        preferences.putString("verify", verify);
    }

    /**
     * Ignores empty or null input, so this method can never clear verify. Any exception while
     * writing is printed and swallowed, so the caller gets no signal that the write failed.
     */
    public static void saveVerifySafely(String verify) {
        try {
            if (!TextUtils.isEmpty(verify)) {
                AppPrefs preferences = new AppPrefs(SESSION_NAME);
                preferences.putString("verify", verify);
                if (personalInfo != null) {
                    personalInfo.verify = verify;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static String getVerify() {

        // Same path as getUserid, using the verify key.
        if(personalInfo!=null && !StringUtils.isEmpty(personalInfo.verify)){
            return personalInfo.verify;
        }else{
            loadFromPrefs();
        }

        AppPrefs preferences = new AppPrefs(SESSION_NAME);
        String string = preferences.getString("verify");

        if (StringUtils.isEmpty(string))
            return "";
        return string;
    }

    /** verify 为 "4" 时是系统用户 */
    public static boolean isSystemUser() {

        // A cached verify other than "4" is not taken as a final no: it triggers a reload, and the
        // stored value decides. For example, cache "1" with "4" stored: the reload sets the cache
        // to "4" and the method returns true.
        if(personalInfo!=null && !StringUtils.isEmpty(personalInfo.verify) && personalInfo.verify.equals("4")){
            return true;
        }else{
            loadFromPrefs();
        }

        AppPrefs preferences = new AppPrefs(SESSION_NAME);
        String string = preferences.getString("verify");

        if (StringUtils.isEmpty(string))
            return false;
        return string.equals("4");
    }

    public static void setHeadpho(String headpho) {
        personalInfo.headpho = headpho;
    }

    public static void saveHeadpho(String headpho) {
        AppPrefs preferences = new AppPrefs(SESSION_NAME);
        preferences.putString("headpho", headpho);
    }

    public static void saveSmallHeadpho(String headpho) {
        AppPrefs preferences = new AppPrefs(SESSION_NAME);
        preferences.putString("smallheadpho", headpho);

        if (!TextUtils.isEmpty(headpho)) {
            personalInfo.headpho = headpho;
        }
    }

    /**
     * There is no reload here. loadFromPrefs does not fill headpho, so an empty cache goes
     * straight to the stored headpho key.
     */
    public static String getHeadpho() {

        if(personalInfo!=null && !StringUtils.isEmpty(personalInfo.headpho)){
            return personalInfo.headpho;
        }

        AppPrefs preferences = new AppPrefs(SESSION_NAME);
        String string = preferences.getString("headpho");

        if (TextUtils.isEmpty(string))
            return "";
        return string;
    }

    /**
     * Writes the store and the cache together, so getOldHeadpho sees the new value at once.
     */
    public static void saveOldHeadpho(String headpho) {
        AppPrefs preferences = new AppPrefs(SESSION_NAME);
        preferences.putString("old_headpho", headpho);

        personalInfo.old_headpho = headpho;
    }

    /**
     * No reload: an empty cached old_headpho falls straight through to the stored key, and "" is
     * returned when that is empty too.
     */
    public static String getOldHeadpho() {

        if(personalInfo!=null && !StringUtils.isEmpty(personalInfo.old_headpho)){
            return personalInfo.old_headpho;
        }

        AppPrefs preferences = new AppPrefs(SESSION_NAME);
        String string = preferences.getString("old_headpho");

        if (TextUtils.isEmpty(string))
            return "";
        return string;
    }

    /**
     * loadFromPrefs does fill smallheadpho, but this getter never calls it; it checks the cache
     * and then the stored key.
     */
    public static String getSmallHeadpho() {

        if(personalInfo!=null && !StringUtils.isEmpty(personalInfo.smallheadpho)){
            return personalInfo.smallheadpho;
        }

        AppPrefs preferences = new AppPrefs(SESSION_NAME);
        String string = preferences.getString("smallheadpho");

        if (TextUtils.isEmpty(string))
            return "";
        return string;
    }

    public static void setSex(String sex) {
        personalInfo.sex = sex;
    }

    public static void saveSex(String sex) {
        AppPrefs preferences = new AppPrefs(SESSION_NAME);
        // The boolean returned by putString is kept only so the log line can show whether the
        // write succeeded.
        boolean suc = preferences.putString("sex", sex);
        Logger.d("保存到 " + SESSION_NAME + " 的 sex =" + sex + " " + suc);
    }

    public static String getSex() {

        if(personalInfo!=null && !StringUtils.isEmpty(personalInfo.sex)){
            return personalInfo.sex;
        }else{
            loadFromPrefs();
        }

        AppPrefs preferences = new AppPrefs(SESSION_NAME);
        String string = preferences.getString("sex");

        if (TextUtils.isEmpty(string))
            return "";
        return string;
    }

    /**
     * Also updates the cache, so getNickname and getDisplayName return a non-empty new name
     * without a reload.
     */
    public static void saveNickname(String nickname) {
        AppPrefs preferences = new AppPrefs(SESSION_NAME);
        boolean suc = preferences.putString("nickname", nickname);
        if (personalInfo != null) {
            personalInfo.nickname = nickname;
        }
        Logger.d("保存到 " + SESSION_NAME + " 的 nickname =" + nickname + " " + suc);
    }

    public static String getNickname() {

        // Same path as getUserid, using the nickname key; the stored value is checked with
        // TextUtils.isEmpty.
        if(personalInfo!=null && !StringUtils.isEmpty(personalInfo.nickname)){
            return personalInfo.nickname;
        }else{
            loadFromPrefs();
        }

        AppPrefs preferences = new AppPrefs(SESSION_NAME);
        String string = preferences.getString("nickname");
        if (TextUtils.isEmpty(string)) {
            return "";
        }
        return string;
    }

    /**
     * Store only. The price values are never cached, so each getter reads the store on every call.
     */
    public static void saveSoundPrice(String soundPrice) {
        AppPrefs preferences = new AppPrefs(SESSION_NAME);
        preferences.putString("soundPrice", soundPrice);
    }

    public static String getSoundPrice() {
        AppPrefs preferences = new AppPrefs(SESSION_NAME);
        String string = preferences.getString("soundPrice");
        if (TextUtils.isEmpty(string))
            return "";
        return string;
    }

    public static void saveVideoPrice(String videoPrice) {
        AppPrefs preferences = new AppPrefs(SESSION_NAME);
        preferences.putString("videoPrice", videoPrice);
    }

    public static void saveChatPrice(String chatPrice) {
        AppPrefs preferences = new AppPrefs(SESSION_NAME);
        preferences.putString("chatPrice", chatPrice);
    }

    public static String getVideoPrice() {
        AppPrefs preferences = new AppPrefs(SESSION_NAME);
        String string = preferences.getString("videoPrice");
        if (TextUtils.isEmpty(string))
            return "";
        return string;
    }

    /**
     * saveIsCharge writes the same "ischarcharge" key, so both spellings must stay identical. A
     * missing key yields "1", but a stored empty string yields "".
     */
    public static String getIsCharge() {
        AppPrefs preferences = new AppPrefs(SESSION_NAME);
        String string = preferences.getString("ischarcharge", "1");
        if (TextUtils.isEmpty(string))
            return "";
        return string;
    }

    public static void saveIsCharge(String chargeStatus) {
        AppPrefs preferences = new AppPrefs(SESSION_NAME);
        preferences.putString("ischarcharge", chargeStatus);
    }

    public static void savePriceDesc(String priceDesc) {
        AppPrefs preferences = new AppPrefs(SESSION_NAME);
        preferences.putString("priceDesc", priceDesc);
    }

    /**
     * When nothing is stored, the method builds a label from the application's goldName followed
     * by a per-minute suffix.
     */
    public static String getPriceDesc() {
        AppPrefs preferences = new AppPrefs(SESSION_NAME);
        String string = preferences.getString("priceDesc");
        if (TextUtils.isEmpty(string)) {
            return MiChatApplication.goldName + "/分钟";
        }
        return string;
    }

    public static void saveCanVoice(String canVoice) {
        AppPrefs preferences = new AppPrefs(SESSION_NAME);
        preferences.putString("canvoice", canVoice);
    }

    public static String getCanVoice() {
        AppPrefs preferences = new AppPrefs(SESSION_NAME);
        // A missing key reads as "1", while an explicitly stored empty string returns "".
        // getCanVideo follows the same rule.
        String string = preferences.getString("canvoice", "1");
        if (TextUtils.isEmpty(string))
            return "";
        return string;
    }

    public static void saveCanVideo(String canVideo) {
        AppPrefs preferences = new AppPrefs(SESSION_NAME);
        preferences.putString("canvideo", canVideo);
    }

    public static String getCanVideo() {
        AppPrefs preferences = new AppPrefs(SESSION_NAME);
        String string = preferences.getString("canvideo", "1");
        if (TextUtils.isEmpty(string))
            return "";
        return string;
    }

    /**
     * Store only. The cached live_resolution changes only through loadFromPrefs.
     */
    public static void saveLiveResolution(String live_resolution) {
        AppPrefs preferences = new AppPrefs(SESSION_NAME);
        preferences.putString("live_resolution", live_resolution);
    }

    public static String getLiveResolution() {

        // Same path as getUserid, using the live_resolution key.
        if(personalInfo!=null && !StringUtils.isEmpty(personalInfo.live_resolution)){
            return personalInfo.live_resolution;
        }else{
            loadFromPrefs();
        }

        AppPrefs preferences = new AppPrefs(SESSION_NAME);
        String string = preferences.getString("live_resolution");
        if (StringUtils.isEmpty(string))
            return "";
        return string;
    }

    /**
     * Writes the cached session fields to the store unconditionally, even when userid or usersig
     * is empty. pwd, headpho, old_headpho, userLoginMode and adolescentModel are not written.
     */
    public static void persistProfile(){
        AppPrefs preferences = new AppPrefs(SESSION_NAME);
        preferences.putString("userid", personalInfo.userid);
        preferences.putString("usersig", personalInfo.usersig);
        preferences.putString("sex", personalInfo.sex);
        preferences.putString("verify", personalInfo.verify);

        preferences.putString("nickname", personalInfo.nickname);
        preferences.putString("is_certified", personalInfo.is_certified);
        preferences.putString("bind_phonenumber", personalInfo.bind_phonenumber);
        preferences.putString("smallheadpho", personalInfo.smallheadpho);
        preferences.putString("usernum", personalInfo.usernum);
        preferences.putString("live_resolution", personalInfo.live_resolution);
        preferences.put("show_reverse_call", personalInfo.show_reverse_call);

        // Reads back through sessionStore, a separate AppPrefs instance, to log what the store
        // holds after the writes.
        Logger.d("UserSession","userid=" + sessionStore.getString("userid")
                + "usersex=" +  sessionStore.getString("sex"));
    }


    /**
     * Performs the same writes as persistProfile, but returns early unless both userid and usersig
     * are non-empty. This keeps a partly filled cache from overwriting stored values with blanks.
     */
    public static void persistIfLoggedIn(){

        if(personalInfo==null){
            return;
        }

        if(TextUtils.isEmpty(personalInfo.userid) || TextUtils.isEmpty(personalInfo.usersig)){
            return;
        }

        AppPrefs preferences = new AppPrefs(SESSION_NAME);
        preferences.putString("userid", personalInfo.userid);
        preferences.putString("usersig", personalInfo.usersig);
        preferences.putString("sex", personalInfo.sex);
        preferences.putString("verify", personalInfo.verify);

        preferences.putString("nickname", personalInfo.nickname);
        preferences.putString("is_certified", personalInfo.is_certified);
        preferences.putString("bind_phonenumber", personalInfo.bind_phonenumber);
        preferences.putString("smallheadpho", personalInfo.smallheadpho);
        preferences.putString("usernum", personalInfo.usernum);
        preferences.putString("live_resolution", personalInfo.live_resolution);
        preferences.put("show_reverse_call", personalInfo.show_reverse_call);
    }

    /**
     * Overwrites twelve cached fields from the store, including pwd from the password key.
     * headpho, old_headpho, userLoginMode and adolescentModel are left as they are. A fresh
     * AppPrefs is opened for each read.
     */
    public static void loadFromPrefs(){
        personalInfo.userid = (new AppPrefs(SESSION_NAME).getString("userid"));
        personalInfo.usersig = (new AppPrefs(SESSION_NAME).getString("usersig"));
        personalInfo.sex = (new AppPrefs(SESSION_NAME).getString("sex"));
        personalInfo.verify = (new AppPrefs(SESSION_NAME).getString("verify"));
        personalInfo.pwd = (new AppPrefs(SESSION_NAME).getString("password"));

        personalInfo.nickname = (new AppPrefs(SESSION_NAME).getString("nickname"));
        personalInfo.is_certified = (new AppPrefs(SESSION_NAME).getString("is_certified"));
        personalInfo.bind_phonenumber = (new AppPrefs(SESSION_NAME).getString("bind_phonenumber"));
        personalInfo.smallheadpho = (new AppPrefs(SESSION_NAME).getString("smallheadpho"));
        personalInfo.usernum = (new AppPrefs(SESSION_NAME).getString("usernum"));
        personalInfo.live_resolution = (new AppPrefs(SESSION_NAME).getString("live_resolution"));
        personalInfo.show_reverse_call = (new AppPrefs(SESSION_NAME).getInt("show_reverse_call"));
    }


    /**
     * Null data writes nothing. data.img is stored under grade_img for getGradeImg, and level, exp
     * and exp_per feed getLevel, getExp and getExpPer. Unlike saveLevelExp, fields are written
     * even when empty.
     */
    public static void saveLivePrivilege(PersonalInfo.LivePrivilegeData data) {
        if (data != null) {
            AppPrefs preferences = new AppPrefs(SESSION_NAME);
            preferences.putString("welcome_type", data.welcome_type);
            preferences.putString("bullet_screen_type", data.bullet_screen_type);
            preferences.putString("level", data.level);
            preferences.putString("exp", data.exp);
            preferences.putString("exp_per", data.exp_per);
            preferences.putString("grade_img", data.img);
        }
    }


    /**
     * Each argument is written only when non-empty, so passing "" or null for one leaves that
     * stored value unchanged while the others are still updated.
     */
    public static void saveLevelExp(String exp, String expPer, String level, String gradeImg) {
        if (!StringUtils.isEmpty(exp)) {
            AppPrefs preferences = new AppPrefs(SESSION_NAME);
            preferences.putString("exp", exp);
        }
        if (!StringUtils.isEmpty(expPer)) {
            AppPrefs preferences = new AppPrefs(SESSION_NAME);
            preferences.putString("exp_per", expPer);
        }
        if (!StringUtils.isEmpty(level)) {
            AppPrefs preferences = new AppPrefs(SESSION_NAME);
            preferences.putString("level", level);
        }
        if (!StringUtils.isEmpty(gradeImg)) {
            AppPrefs preferences = new AppPrefs(SESSION_NAME);
            preferences.putString("grade_img", gradeImg);
        }
    }

    /**
     * Returns the stored level, or "0" when it is empty or absent.
     */
    public static String getLevel() {
        String level = new AppPrefs(SESSION_NAME).getString("level");
        if (!TextUtils.isEmpty(level)) {
            return level;
        }
        return "0";
    }

    /**
     * Parses the stored level: "12" gives 12, while a missing, empty or non-numeric value such as
     * "3a" gives 0.
     */
    public static int getIntLevel() {
        try {
            String level = new AppPrefs(SESSION_NAME).getString("level");
            if (!TextUtils.isEmpty(level)) {
                return Integer.parseInt(level);
            }
        }catch (Exception e){
            // 无法解析时按 0 级处理
        }
        return 0;
    }

    public static void setLevel(String level){
        // The comparison uses getLevel, which reports "0" when nothing is stored, so setLevel("0")
        // on an empty store writes nothing. Empty input and a level equal to the current one are
        // also skipped.
        if(!TextUtils.isEmpty(level) && !level.equals(getLevel())){
            new AppPrefs(SESSION_NAME).putString("level",level);
        }
    }

    public static String getExp() {
        String exp = new AppPrefs(SESSION_NAME).getString("exp");
        if (!TextUtils.isEmpty(exp)) {
            return exp;
        }
        return "0";
    }

    public static String getGradeImg() {
        // No default is applied; the caller gets whatever AppPrefs returns for a missing
        // grade_img.
        String img = new AppPrefs(SESSION_NAME).getString("grade_img");
        return img;
    }

    /**
     * Returns the stored exp_per, or "0" when it is empty or absent.
     */
    public static String getExpPer() {
        String expPer = new AppPrefs(SESSION_NAME).getString("exp_per");
        if (!TextUtils.isEmpty(expPer)) {
            return expPer;
        }
        return "0";
    }

    /**
     * 是否升级了经验
     * @param update
     */
    public static void saveUpdateExp(boolean update) {
        AppPrefs preferences = new AppPrefs(SESSION_NAME);
        preferences.put("update_exp", update);
    }

    public static boolean isUpdateExp() {
        AppPrefs preferences = new AppPrefs(SESSION_NAME);
        // No default is passed, so a never-saved flag reads as whatever AppPrefs.getBoolean
        // returns for a missing key.
        return preferences.getBoolean("update_exp");
    }


    /**关闭快捷打招呼*/
    public static void markCloseQuickHi(){
        // One-way switch: nothing in this class stores false under close_quick_hi, and
        // isCloseQuickHi reads false until this runs.
        AppPrefs preferences = new AppPrefs(SESSION_NAME);
        preferences.put("close_quick_hi", true);
    }

    public static boolean isCloseQuickHi() {
        AppPrefs preferences = new AppPrefs(SESSION_NAME);
        return preferences.getBoolean("close_quick_hi",false);
    }

    public static void saveAnchorSize(float size){
        AppPrefs preferences = new AppPrefs(SESSION_NAME);
        preferences.put("anchor_size", size);
    }

    public static float getAnchorSize() {
        AppPrefs preferences = new AppPrefs(SESSION_NAME);
        // 14f is returned until saveAnchorSize stores a value.
        return preferences.getFloat("anchor_size", 14f);
    }

    /**直播间菜单版本号*/
    public static void saveLiveMenuVersion(int version){
        AppPrefs preferences = new AppPrefs(SESSION_NAME);
        preferences.put("live_menu_version", version);
    }

    public static int getLiveMenuVersion() {
        AppPrefs preferences = new AppPrefs(SESSION_NAME);
        // Reads 0 until a menu version has been saved.
        return preferences.getInt("live_menu_version",0);
    }

    public static void saveAge(String age){
        // An age of "0" is stored as an empty string, so getAge then returns "" rather than "0".
        if("0".equals(age)){
            age="";
        }
        AppPrefs preferences = new AppPrefs(SESSION_NAME);
        preferences.putString("age", age);
    }

    public static void saveArea(String area){
        AppPrefs preferences = new AppPrefs(SESSION_NAME);
        preferences.putString("area", area);
    }

    /**
     * Age, area, signature and height are store-only and returned without a default.
     */
    public static String getAge(){
        AppPrefs preferences = new AppPrefs(SESSION_NAME);
        return preferences.getString("age");
    }

    public static String getArea(){
        AppPrefs preferences = new AppPrefs(SESSION_NAME);
        return preferences.getString("area");
    }

    public static void saveSignature(String signature){
        AppPrefs preferences = new AppPrefs(SESSION_NAME);
        preferences.putString("signature", signature);
    }

    public static String getSignature() {
        AppPrefs preferences = new AppPrefs(SESSION_NAME);
        return preferences.getString("signature");
    }
    public static void saveHeight(String height){
        AppPrefs preferences = new AppPrefs(SESSION_NAME);
        preferences.putString("height", height);
    }

    public static String getHeight(){
        AppPrefs preferences = new AppPrefs(SESSION_NAME);
        return preferences.getString("height");
    }

    /** 获取可以给用户看到的名称, 昵称优先, 否则用 usernum */
    public static String getDisplayName() {
        // The lookup order is cached nickname, then cached usernum, then, after a reload, stored
        // nickname and finally stored usernum, which is returned as AppPrefs gives it. For
        // example, an empty cached nickname with cached usernum "1001" returns "1001" without
        // touching the store.
        if (personalInfo != null && !StringUtils.isEmpty(personalInfo.nickname)) {
            return personalInfo.nickname;
        }

        if (personalInfo != null && !StringUtils.isEmpty(personalInfo.usernum)) {
            return personalInfo.usernum;
        }

        loadFromPrefs();
        String nickname = new AppPrefs(SESSION_NAME).getString("nickname");
        if (TextUtils.isEmpty(nickname)) {
            return new AppPrefs(SESSION_NAME).getString("usernum");
        }

        return nickname;
    }

    public static String getProvince() {
        // Location values come from the separate LOCATION_NAME store, not the session store, and
        // default to "".
        AppPrefs preferences = new AppPrefs(AppPrefs.LOCATION_NAME);
        return preferences.getString("Province", "");
    }

    public static String getCity() {
        AppPrefs preferences = new AppPrefs(AppPrefs.LOCATION_NAME);
        return preferences.getString("City", "");
    }

    public static String getDistrict() {
        AppPrefs preferences = new AppPrefs(AppPrefs.LOCATION_NAME);
        return preferences.getString("District", "");
    }


    public static void saveAnchorType(String anchor_type) {
        AppPrefs preferences = new AppPrefs(SESSION_NAME);
        preferences.putString("anchor_type", anchor_type);
    }

    /**
     * Returned with no default; the value comes only from saveAnchorType.
     */
    public static String getAnchorType() {
        AppPrefs preferences = new AppPrefs(SESSION_NAME);
        return preferences.getString("anchor_type");
    }



    /** 是否启用了自动续期 */
    public static boolean isAutoRenew() {
        AppPrefs preferences = new AppPrefs(SESSION_NAME);
        return preferences.getBoolean("auto_renew");
    }

    /** 启用了自动续期 */
    public static void enableAutoRenew() {
        // One-way: nothing in this class stores false under auto_renew. enableQuickGift and
        // enablePrivateMsg work the same way for their own keys.
        AppPrefs preferences = new AppPrefs(SESSION_NAME);
        preferences.put("auto_renew", true);
    }

    /** 是否启用了快速送礼 */
    public static boolean isQuickGift() {
        AppPrefs preferences = new AppPrefs(SESSION_NAME);
        return preferences.getBoolean("quick_gift");
    }

    /** 启用了快速送礼 */
    public static void enableQuickGift() {
        AppPrefs preferences = new AppPrefs(SESSION_NAME);
        preferences.put("quick_gift", true);
    }

    /** The signed-in user's VIP grade as stored under vip_grade ("0" when none). */
    public static String getVipGrade() {
        return new AppPrefs(SESSION_NAME).getString("vip_grade", "0");
    }

    /** The hall's trend tips show once: true until markTrendTipsShown. */
    public static boolean shouldShowTrendTips() {
        return !new AppPrefs(SESSION_NAME).getBoolean("trend_tips_shown", false);
    }

    public static void markTrendTipsShown() {
        new AppPrefs(SESSION_NAME).put("trend_tips_shown", true);
    }

    /** 是否启用了私密消息  */
    public static boolean isPrivateMsg() {
        AppPrefs preferences = new AppPrefs(SESSION_NAME);
        return preferences.getBoolean("private_msg");
    }

    /** 启用私密消息 */
    public static void enablePrivateMsg() {
        AppPrefs preferences = new AppPrefs(SESSION_NAME);
        preferences.put("private_msg", true);
    }

    public static boolean isRefreshNearExpired() {
        long lastTime = new AppPrefs(SESSION_NAME).getLong("refresh_near_time");
        // Compares now with the millisecond timestamp saved by saveRefreshNearTime, in DAY units
        // through TextFormatter.timeDiff, and reports expiry once the difference reaches one.
        return TextFormatter.timeDiff(System.currentTimeMillis(), lastTime, ConstUtil.TimeUnit.DAY) >= 1;
    }

    public static void saveRefreshNearTime() {
        // Stores the current time as epoch milliseconds, which restarts the one-day window used by
        // isRefreshNearExpired.
        new AppPrefs(SESSION_NAME).put("refresh_near_time", System.currentTimeMillis());
    }

    public static boolean isBlindSquareFirst() {
        // Reads true until clearBlindSquareFirst stores false.
        return new AppPrefs(SESSION_NAME).getBoolean("blind_square_first", true);
    }

    public static void clearBlindSquareFirst() {
        new AppPrefs(SESSION_NAME).put("blind_square_first", false);
    }

    public static void saveRegAge(String age) {
        // As in saveAge, "0" is stored as an empty string, so getRegAge returns "".
        if ("0".equals(age)) {
            age = "";
        }
        new AppPrefs(SESSION_NAME).putString("reg_age", age);
    }

    public static String getRegAge(){
        return  new AppPrefs(SESSION_NAME).getString("reg_age");
    }

    public static void saveRegArea(String area) {
        // Empty or null input is ignored, so reg_area cannot be cleared through this method. The
        // other reg_* and home_* savers below follow the same rule.
        if (!TextUtils.isEmpty(area)) {
            new AppPrefs(SESSION_NAME).putString("reg_area", area);
        }
    }

    public static String getRegArea() {
        return new AppPrefs(SESSION_NAME).getString("reg_area");
    }

    public static void saveRegHeight(String height) {
        if (!TextUtils.isEmpty(height)) {
            new AppPrefs(SESSION_NAME).putString("reg_height", height);
        }
    }

    public static String getRegHeight() {
        return new AppPrefs(SESSION_NAME).getString("reg_height");
    }

    public static void saveRegStudy(String study) {
        if (!TextUtils.isEmpty(study)) {
            new AppPrefs(SESSION_NAME).putString("reg_study", study);
        }
    }

    public static String getRegStudy() {
        return new AppPrefs(SESSION_NAME).getString("reg_study");
    }
    public static void saveRegIncome(String income) {
        if (!TextUtils.isEmpty(income)) {
            new AppPrefs(SESSION_NAME).putString("reg_income", income);
        }
    }
    public static String getRegIncome() {
        return new AppPrefs(SESSION_NAME).getString("reg_income");
    }

    public static void saveRegCar(String car) {
        if (!TextUtils.isEmpty(car)) {
            new AppPrefs(SESSION_NAME).putString("reg_car", car);
        }
    }

    public static String getRegCar() {
        return new AppPrefs(SESSION_NAME).getString("reg_car");
    }

    public static void saveRegRoom(String room) {
        if (!TextUtils.isEmpty(room)) {
            new AppPrefs(SESSION_NAME).putString("reg_room", room);
        }
    }

    public static String getRegRoom() {
       return new AppPrefs(SESSION_NAME).getString("reg_room");
    }

    public static void saveHomeAge(String age) {
        if (!TextUtils.isEmpty(age)) {
            new AppPrefs(SESSION_NAME).putString("home_age", age);
        }
    }

    public static String getHomeAge() {
        return new AppPrefs(SESSION_NAME).getString("home_age");
    }

    public static void saveHomeArea(String area) {
        if (!TextUtils.isEmpty(area)) {
            new AppPrefs(SESSION_NAME).putString("home_area", area);
        }
    }

    public static String getHomeArea() {
        return new AppPrefs(SESSION_NAME).getString("home_area");
    }


    /** 是否显示公告消息 */
    public static void saveShowNotice(boolean shotNotice) {
        new AppPrefs(SESSION_NAME).put("show_notice", shotNotice);
    }

    public static boolean isShowNotice() {
        // Reads false until saveShowNotice stores a value; isShowTaskNotice uses the same false
        // default.
        return new AppPrefs(SESSION_NAME).getBoolean("show_notice", false);
    }

    /** 是否显示新任务 */
    public static void saveShowTaskNotice(boolean showTaskNotice) {
        new AppPrefs(SESSION_NAME).put("show_task_notice", showTaskNotice);
    }

    public static boolean isShowTaskNotice() {
        return new AppPrefs(SESSION_NAME).getBoolean("show_task_notice", false);
    }

    public static void saveFollowTrendCount(int count) {
        new AppPrefs(SESSION_NAME).put("follow_trend_count", count);
    }

    public static int getFollowTrendCount() {
        // Reads 0 until a count has been saved.
        return new AppPrefs(SESSION_NAME).getInt("follow_trend_count", 0);
    }

    /** 保存刷新动态提示的时间 */
    public static void saveRefreshBlindTrendTip() {
        // Stores today's date string. isBlindTrendTipDue parses it with
        // TextFormatter.getDateFormat(), and a format mismatch makes that check fall into its
        // catch and return false.
        new AppPrefs(SESSION_NAME).putString("refresh_blind_trend_tip", TextFormatter.currentDateString());
    }

    /** 是否到了应该刷新动态提示的时间 */
    public static boolean isBlindTrendTipDue() {
        // Due when no tip time was saved, or when at least guideDay days separate the saved date
        // from today, counting across years. For example, saved day 100, today day 103 and guideDay
        // 3 make it due. Any exception, including a parse failure, returns false.
        try {
            // The config lookup is inside the try block.
            int guideDay = ViewUtils.getInstance().config.trend_guide_day;
            guideDay = guideDay == 0 ? 1 : guideDay; // 没有值为一天

            String prevTime = new AppPrefs(SESSION_NAME).getString("refresh_blind_trend_tip");

            Logger.e("????", "refresh_blind_trend_tip:" + prevTime);

            if (TextUtils.isEmpty(prevTime)) {
                return true;
            }

            Calendar cal1 = Calendar.getInstance();
            cal1.setTime(new Date(TextFormatter.getCurrentTime()));

            Calendar cal2 = Calendar.getInstance();
            cal2.setTime(TextFormatter.getDateFormat().parse(prevTime));

            int prevYear = cal2.get(Calendar.YEAR);
            int currYear = cal1.get(Calendar.YEAR);
            // A saved year later than the current one skips the whole check and ends in false. A
            // saved day later in the current year gives a negative diffDay, which is also below
            // guideDay.
            if (prevYear <= currYear) {
                int diffDay = cal1.get(Calendar.DAY_OF_YEAR) - cal2.get(Calendar.DAY_OF_YEAR);
                // Adds the length of each year from the saved year up to the current one. For
                // example, saved day 364 of a 365-day year and today day 2 of the next year: 2 -
                // 364 = -362, plus 365 = 3.
                while (cal2.get(Calendar.YEAR) < currYear) {
                    diffDay += cal2.getActualMaximum(Calendar.DAY_OF_YEAR);
                    cal2.add(Calendar.YEAR, 1);
                }
                Logger.e("????", "diffDay:" + diffDay);

                if (diffDay >= guideDay) {
                    return true;
                }
            }

        } catch (Exception ex) {
            Logger.e("????", ex.getMessage());
        }
        return false;
    }

    public static void saveRefreshTopMessageTip() {
        // Stores the current time formatted by TextFormatter.formatTime; getRefreshTopMessageTip
        // returns that string, or "" when unset.
        new AppPrefs(SESSION_NAME).putString("refresh_top_message_tip", TextFormatter.formatTime(TextFormatter.getCurrentTime()));
    }

    public static String getRefreshTopMessageTip() {
        return new AppPrefs(SESSION_NAME).getString("refresh_top_message_tip", "");
    }

    /** 增加权限提示次数 */
    public static void incrementPermissionCount() {
        // Reads, adds one and writes back. Starting from no stored value, the first call stores 1
        // and the second stores 2.
        int count = getPermissionCount();
        new AppPrefs(SESSION_NAME).put("permission_count", count + 1);
        Logger.e("????", "permission_count:" + getPermissionCount());
    }

    public static int getPermissionCount() {
        return new AppPrefs(SESSION_NAME).getInt("permission_count", 0);
    }

    public static void saveBlindOpenTime(String openTime) {
        // Empty input is ignored, so a saved time cannot be cleared here. saveBlindGroupTime
        // follows the same rule.
        if (!TextUtils.isEmpty(openTime)) {
            new AppPrefs(SESSION_NAME).putString("blind_open_time", openTime);
        }
    }

    public static String getBlindOpenTime() {
        return new AppPrefs(SESSION_NAME).getString("blind_open_time");
    }

    public static void saveBlindGroupTime(String groupTime) {
        if (!TextUtils.isEmpty(groupTime)) {
            new AppPrefs(SESSION_NAME).putString("blind_group_time", groupTime);
        }
    }

    public static String getBlindGroupTime() {
        return new AppPrefs(SESSION_NAME).getString("blind_group_time");
    }

    // "1" when the user may go on a blind-date mic without paying
    public static boolean isOnMicFree() {
        return "1".equals(new AppPrefs(SESSION_NAME).getString("on_mic_free"));
    }
}
