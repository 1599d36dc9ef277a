/*
 * Gson maps a login and device record into this class. It holds the login mode, user id, sex,
 * phone number, user number, password, bind and profile-complete flags, and a user signature, all
 * as strings.
 */
package com.mm.michat.personal.model;

import com.google.gson.annotations.SerializedName;

public class EquipmentInfo {

    @SerializedName(value = "loginmode")
    public String loginmode = "0";                          // 保存模式
    @SerializedName(value = "userid")
    public String userid;                                // 登录用户名
    @SerializedName(value = "sex")
    public String sex;                                  // 用户性别
    /**
     * The short JSON key "t" fills the field named phonenumber.
     */
    @SerializedName(value = "t")
    public String phonenumber;                          // 手机号码
    @SerializedName(value = "usernum")
    public String usernum;                               // 用户编号
    @SerializedName(value = "pwd")
    public String pwd;                                  // 用户密码
    @SerializedName(value = "hasbindmode")
    public String hasbindmode;                          // 是否已经绑定了一种登陆方式
    @SerializedName(value = "haveuserinfo")
    public String haveuserinfo;                          //  是否已经完善信息
    @SerializedName(value = "usersig")
    public String usersig;
}
