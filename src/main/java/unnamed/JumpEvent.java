/*
 * Holds the data of one requested room action: an action string plus optional fields, each read
 * and written through a plain getter and setter. Nothing is checked or derived. Fields that are
 * never set stay null, zero or false, so a reader must go by the action to know which fields were
 * filled. The member is the one pair whose names differ: it is stored with setMember and read back
 * with getUserInfo.
 */
package unnamed;

import com.mm.michat.liveroom.model.LiveOnlineMemberEntity;
import com.mm.michat.zego.bean.TempMountsBean;
import com.mm.michat.zego.model.OpenOnLineBoxEntity;

import java.util.List;

/**
 * A room action asked for from elsewhere (a deep link, a dialog), with what that action needs.
 */
public class JumpEvent {
    /**
     * The only field the one-argument constructor sets; every other field starts at its default.
     */
    private String action;
    private String anchorId;
    private String dialogUrl;
    private String roomId;
    private String targetUserId;
    private String nick_name;
    private String tipText;
    private String envelopes_id;
    private String followStatus;
    private String propBagId;
    private String propBagType;
    /**
     * Plain int amounts with no unit or range checks; they read 0 until set.
     */
    private int coins;
    private int money;
    private boolean doubleGift;
    private OpenOnLineBoxEntity.DataBean boxData;
    private List<TempMountsBean> tempMounts;
    private LiveOnlineMemberEntity member;

    public JumpEvent() {
    }

    public JumpEvent(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public String getDialogUrl() {
        return dialogUrl;
    }

    public void setDialogUrl(String dialogUrl) {
        this.dialogUrl = dialogUrl;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getTargetUserId() {
        return targetUserId;
    }

    public void setTargetUserId(String targetUserId) {
        this.targetUserId = targetUserId;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getTipText() {
        return tipText;
    }

    public void setTipText(String tipText) {
        this.tipText = tipText;
    }

    public String getEnvelopes_id() {
        return envelopes_id;
    }

    public void setEnvelopes_id(String envelopes_id) {
        this.envelopes_id = envelopes_id;
    }

    public String getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(String followStatus) {
        this.followStatus = followStatus;
    }

    public String getPropBagId() {
        return propBagId;
    }

    public void setPropBagId(String propBagId) {
        this.propBagId = propBagId;
    }

    public String getPropBagType() {
        return propBagType;
    }

    public void setPropBagType(String propBagType) {
        this.propBagType = propBagType;
    }

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public boolean isDoubleGift() {
        return doubleGift;
    }

    public void setDoubleGift(boolean doubleGift) {
        this.doubleGift = doubleGift;
    }

    public OpenOnLineBoxEntity.DataBean getBoxData() {
        return boxData;
    }

    public void setBoxData(OpenOnLineBoxEntity.DataBean boxData) {
        this.boxData = boxData;
    }

    public List<TempMountsBean> getTempMounts() {
        return tempMounts;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show
     * through getTempMounts; null is stored as given.
     */
    public void setTempMounts(List<TempMountsBean> tempMounts) {
        this.tempMounts = tempMounts;
    }

    public void setMember(LiveOnlineMemberEntity member) {
        this.member = member;
    }

    /** The member whose card is asked for. */
    public LiveOnlineMemberEntity getUserInfo() {
        // Returns what setMember stored, or null when it was never called.
        return member;
    }
}
