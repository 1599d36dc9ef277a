package com.mm.michat.personal.model;

import com.mm.michat.common.entity.ShareInfo;
import com.mm.michat.home.params.OtherUserInfoReqParam;

import java.io.Serializable;
import java.util.List;

/**
 * One trend (post) of a feed or of the trend detail, as the server sends it. Flags are the
 * strings the server sent ("0"/"1").
 */
public class TrendsModel {
    public String trendid;
    public String userid;
    public String usernum;
    public String nickname;
    public String smallheadpho;
    public String gender;
    public String age;
    public String area;
    public String address;
    public String dist;
    public String title;
    public String timedes;
    public String onlineDes;
    public String status;
    public String reason;
    public String islock;
    public String isvideo;
    public String is_up;
    public String isfollow;
    public String evaluationok;
    public String comments;
    public String go_to_live;
    public String go_to_dating;
    public String theme_id;
    public String theme_name;
    public String itemtype;
    public boolean showLine;
    public ShareInfo share;
    public List<PicturesBean> pictures;

    /** The trend's author as a profile stub, for the user-info cache. */
    public OtherUserInfoReqParam convertToOtherUserInfo() {
        OtherUserInfoReqParam param = new OtherUserInfoReqParam();
        param.userid = userid;
        param.usernum = usernum;
        param.nickname = nickname;
        param.smallheadpho = smallheadpho;
        param.headpho = smallheadpho;
        param.sex = gender;
        param.age = age;
        param.area = area;
        return param;
    }

    public static class PicturesBean implements Serializable {
        public String url;
        public String converurl;
        public String isvideo;
        public int width;
        public int height;
    }
}
