/*
 * Gson maps a payload for the anchor settings screen into this class. It holds profile basics,
 * voice, video and chat price settings with a switch flag and hint text for each, menu rows, two
 * lists of rights items for the anchor and matchmaker roles, carousel data and a dialog definition
 * for going live. Most string fields start with defaults, so when the JSON leaves a key out the
 * field keeps its default instead of becoming null. Every value, including numbers and flags, is
 * kept as a string and left for callers to parse.
 */
package com.mm.michat.personal.model;

import com.google.gson.annotations.SerializedName;
import com.mm.michat.common.entity.BeanTwoButtonWithImgDialog;

import java.util.List;

public class AnchorSettingModel {

    @SerializedName(value = "nickname")
    public String nickname;
    @SerializedName(value = "usernum")
    public String usernum = "";
    /**
     * The JSON key "smallheadpho" fills the field named headpho, so the field gets the small
     * avatar URL even though its name suggests otherwise.
     */
    @SerializedName(value = "smallheadpho")
    public String headpho;
    @SerializedName(value = "is_certified")
    public String is_certified;
    @SerializedName(value = "verify")
    public String verify;
    @SerializedName(value = "anchor_status")
    public String anchor_status;
    @SerializedName(value = "set_price_link")
    public String set_price_link = "";
    @SerializedName(value = "show_call_switch")
    public String show_call_switch = "";
    /**
     * The JSON key "color_set_text" fills this field, which starts as the hex colour "#999999";
     * the field holds a colour string, not hint text.
     */
    @SerializedName(value = "color_set_text")
    public String colorhinttext = "#999999";
    /**
     * This defaults to "0", so a payload that leaves out "can_set_price" reads as the string "0"
     * instead of null.
     */
    @SerializedName(value = "can_set_price")
    public String can_set_price = "0";
    @SerializedName(value = "soundprice")
    public String soundprice = "";
    @SerializedName(value = "canvoice")
    public String canvoice = "";
    @SerializedName(value = "voice_set_text")
    public String voicehinttext = "";
    @SerializedName(value = "videoprice")
    public String videoprice = "";
    @SerializedName(value = "canvideo")
    public String canvideo = "";
    @SerializedName(value = "video_set_text")
    public String videohinttext = "";
    /**
     * The rows of the "per_show_list" key. Each row can carry a left-hand link and a right-hand
     * link with its own label and colour.
     */
    @SerializedName(value = "per_show_list")
    public List<AnchorMenuBean> anchorMenuBeanList;
    @SerializedName(value = "show_char_set")
    public String show_char_set = "";
    @SerializedName(value = "char_set_text")
    public String charhinttext = "";
    @SerializedName(value = "ischarcharge")
    public String ischarcharge = "";
    /**
     * This reuses the carousel type nested in PersonalListBean, so changes to that type also
     * change how this payload is parsed.
     */
    @SerializedName(value = "carousel_info")
    public PersonalListBean.CarouselInfo carouselInfo;
    @SerializedName("anchor_type")
    public String anchor_type = "";             //主播类型
    @SerializedName("matchmaker_status")
    public String matchmaker_status = "";       //月老状态
    @SerializedName("matchmaker_title")
    public String matchmaker_title = "";       //月老标题
    @SerializedName("matchmaker_tips")
    public String matchmaker_tips = "";           // 月老提示
    @SerializedName("anchor_title")
    public String anchor_title = "";                 //主播标题
    @SerializedName("anchor_tips")
    public String anchor_tips = "";                   // 主播提示
    @SerializedName("anchor_text")
    public String anchor_text;
    @SerializedName(value = "anchor_rights")
    public List<ItemBean> anchor_rights;
    @SerializedName(value = "matchmaker_rights")
    public List<ItemBean> matchmaker_rights;
    @SerializedName(value = "counts")
    public String counts = "";

    /**
     * One rights entry, used by both the anchor_rights list and the matchmaker_rights list. It
     * holds a title, an image URL, a show flag, button text, a price, a count and a key, all as
     * strings.
     */
    public class ItemBean {
        @SerializedName("title")
        public String title;            //标题
        @SerializedName("img")
        public String img;              //图片url
        @SerializedName("is_show")
        public String is_show;         //开关
        @SerializedName("button")
        public String button;           //开关按钮
        @SerializedName("price")
        public String price;
        @SerializedName("counts")
        public String counts;
        @SerializedName("key")
        public String key;
    }

    /**
     * One row of per_show_list. Its main label, image, hint and URL sit alongside a separate
     * right-hand label, colour, hint and URL.
     */
    public class AnchorMenuBean {
        @SerializedName(value = "name")
        public String name;
        @SerializedName(value = "img")
        public String img;
        @SerializedName(value = "hint")
        public String hint;
        @SerializedName(value = "url")
        public String url;
        @SerializedName(value = "right_name")
        public String right_name;
        @SerializedName(value = "right_color")
        public String right_color;
        @SerializedName(value = "right_hint")
        public String right_hint;
        @SerializedName(value = "right_url")
        public String right_url;
    }

    /**
     * The dialog description from the "live_metadata" key, parsed into the shared
     * BeanTwoButtonWithImgDialog type.
     */
    @SerializedName("live_metadata")
    public BeanTwoButtonWithImgDialog live_metadata;
}
