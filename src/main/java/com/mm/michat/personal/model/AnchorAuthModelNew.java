/*
 * Gson maps an authentication-centre payload into this class. It holds avatar URLs, anchor,
 * certification and matchmaker flags, verification text and a menu split into titled groups, each
 * of which holds SettingListBean menu entries.
 */
package com.mm.michat.personal.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AnchorAuthModelNew {
    /**
     * Both avatar fields start as empty strings, so they stay non-null when the JSON leaves them
     * out.
     */
    @SerializedName(value = "smallheadpho")
    public String smallheadpho = "";
    @SerializedName(value = "headpho")
    public String headpho = "";
    @SerializedName(value = "is_anchor")
    public String is_anchor;//是否主播
    @SerializedName(value = "anchor_status")
    public int anchor_status;//主播状态
    @SerializedName(value = "is_certified")
    public String is_certified;//是否认证
    @SerializedName(value = "is_hongniang")
    public String is_hongniang;//是否是红娘
    @SerializedName(value = "nickname")
    public String nickname;
    @SerializedName(value = "verify_name")
    public String verify_name; // 认证名字
    @SerializedName(value = "verify")
    public String verify;
    @SerializedName(value = "menu")
    public List<AuthCenterMenuBean> menu;

    /**
     * One titled section of the menu, with its own list of entries.
     */
    public class AuthCenterMenuBean {
        @SerializedName(value = "title")
        public String title;//描述文字
        @SerializedName(value = "menu")
        public List<SettingListBean.SettingMenuBean> menu;
    }
}
