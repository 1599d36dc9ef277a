/*
 * Holds a room-join answer as plain get/set properties, with two nested holders. Share holds the
 * sharing text, links and app ids. DataBean holds the room's prices, mic and back-stage states,
 * friend counts and a nested FavorGift. Every method reads or writes a single field, so no call
 * order is needed and nothing is checked. Each String, list or object field stays null and each
 * int stays 0 until its setter runs. The is_say, is_out and is_housekeeper flags exist both at the
 * top level and inside DataBean, and nothing here keeps the two copies equal.
 */
package com.mm.michat.liveroom.model;

import com.mm.michat.collect.bean.BlindBottomMenuBean;

import java.util.List;

/**
 * The answer of joining a room: the joiner's standing in it (mute, kicked out, mic state,
 * friends), the room's prices and its favour gift.
 */
public class LiveMemberJoin {
    /**
     * Error number of the answer. Nothing here maps a value to success or failure, so any int,
     * including 0 or a negative, is stored as given.
     */
    private int errno;
    /**
     * Free text stored beside errno. No method reads it together with errno.
     */
    private String content;
    private String introduce_id;
    private String is_guard;
    private String is_follow;
    /**
     * These status flags are kept as String, not boolean or int, so callers must compare text.
     * Null means the flag was never set.
     */
    private String is_say;
    private String is_out;
    private String is_housekeeper;
    private String fans_medal_name;
    private String fans_medal_level;
    private String first_pay_medal;
    private String mount_name;
    private String svga_url;
    /**
     * Stays null until setShare runs, so callers must check it before reading any sharing field.
     */
    private Share share;
    /**
     * The list reference is stored and handed out as is, with no copy.
     */
    private List<BlindBottomMenuBean> dating_menu;
    /**
     * Holds ChatEntity items in the order they were set. Nothing here sorts or limits them.
     */
    private List<ChatEntity> history_message;
    /**
     * Most of the room's numbers live here rather than at the top level. A null data means none of
     * them are available.
     */
    private DataBean data;

    /**
     * Returns 0 when no value was ever set, so an unset answer reads the same as one whose errno
     * is 0.
     */
    public int getErrno() {
        return errno;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIntroduce_id() {
        return introduce_id;
    }

    public void setIntroduce_id(String introduce_id) {
        this.introduce_id = introduce_id;
    }

    public String getIs_guard() {
        return is_guard;
    }

    public void setIs_guard(String is_guard) {
        this.is_guard = is_guard;
    }

    public String getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(String is_follow) {
        this.is_follow = is_follow;
    }

    public String getIs_say() {
        return is_say;
    }

    public void setIs_say(String is_say) {
        this.is_say = is_say;
    }

    public String getIs_out() {
        return is_out;
    }

    public void setIs_out(String is_out) {
        this.is_out = is_out;
    }

    public String getIs_housekeeper() {
        return is_housekeeper;
    }

    public void setIs_housekeeper(String is_housekeeper) {
        this.is_housekeeper = is_housekeeper;
    }

    public String getFans_medal_name() {
        return fans_medal_name;
    }

    public void setFans_medal_name(String fans_medal_name) {
        this.fans_medal_name = fans_medal_name;
    }

    public String getFans_medal_level() {
        return fans_medal_level;
    }

    public void setFans_medal_level(String fans_medal_level) {
        this.fans_medal_level = fans_medal_level;
    }

    public String getFirst_pay_medal() {
        return first_pay_medal;
    }

    public void setFirst_pay_medal(String first_pay_medal) {
        this.first_pay_medal = first_pay_medal;
    }

    public String getMount_name() {
        return mount_name;
    }

    public void setMount_name(String mount_name) {
        this.mount_name = mount_name;
    }

    public String getSvga_url() {
        return svga_url;
    }

    public void setSvga_url(String svga_url) {
        this.svga_url = svga_url;
    }

    public Share getShare() {
        return share;
    }

    public void setShare(Share share) {
        this.share = share;
    }

    /**
     * Returns the stored list itself, so adding to or removing from it changes this object's menu
     * too.
     */
    public List<BlindBottomMenuBean> getDating_menu() {
        return dating_menu;
    }

    /**
     * Keeps the caller's list reference. Later changes the caller makes to that list show through
     * getDating_menu.
     */
    public void setDating_menu(List<BlindBottomMenuBean> dating_menu) {
        this.dating_menu = dating_menu;
    }

    /**
     * May return null as well as an empty list. Callers should handle both.
     */
    public List<ChatEntity> getHistory_message() {
        return history_message;
    }

    public void setHistory_message(List<ChatEntity> history_message) {
        this.history_message = history_message;
    }

    /**
     * Returns null until setData runs. Every DataBean getter needs this object first.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Sharing details stored as strings. Fields are null until set, and no field depends on
     * another.
     */
    public static class Share {
        private String title;
        private String body;
        private String imgurl;
        private String url;
        private String qq_shareappid;
        /**
         * The app ids and keys are stored as plain strings on this object, just like the title and
         * body.
         */
        private String qq_shareapp_key;
        private String wx_shareappid;
        private String wx_shareapp_key;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getBody() {
            return body;
        }

        public void setBody(String body) {
            this.body = body;
        }

        /**
         * The image link and the page link are separate fields, and either may be null on its own.
         */
        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getQq_shareappid() {
            return qq_shareappid;
        }

        public void setQq_shareappid(String qq_shareappid) {
            this.qq_shareappid = qq_shareappid;
        }

        public String getQq_shareapp_key() {
            return qq_shareapp_key;
        }

        public void setQq_shareapp_key(String qq_shareapp_key) {
            this.qq_shareapp_key = qq_shareapp_key;
        }

        public String getWx_shareappid() {
            return wx_shareappid;
        }

        public void setWx_shareappid(String wx_shareappid) {
            this.wx_shareappid = wx_shareappid;
        }

        public String getWx_shareapp_key() {
            return wx_shareapp_key;
        }

        public void setWx_shareapp_key(String wx_shareapp_key) {
            this.wx_shareapp_key = wx_shareapp_key;
        }
    }

    /**
     * The room's state for the joining user. Ints default to 0 and strings to null, so a missing
     * value reads as 0 or null.
     */
    public static class DataBean {
        /**
         * Kept apart from any room id the caller already holds. Nothing here checks that they
         * match.
         */
        private String room_id;
        /**
         * Second copy of is_say. Setting it here leaves the top-level is_say unchanged, and the
         * reverse.
         */
        private String is_say;
        private String is_out;
        private String is_housekeeper;
        /**
         * One general back-stage value plus one per sex. These are three independent strings with
         * no rule tying them together.
         */
        private String in_back;
        private String man_in_back;
        private String woman_in_back;
        private String hidden_pos;
        /**
         * Same pattern as the back-stage fields: one general mic status and one each for the man's
         * and the woman's seat, all set separately.
         */
        private String mic_status;
        private String man_mic_status;
        private String woman_mic_status;
        private String out_prompt;
        private String saymsg_prompt;
        private String official_say;
        private String welcome_msg;
        private String old_head;
        /**
         * Kept as a String even though it is an amount, so arithmetic needs a parse first.
         */
        private String goldcoin;
        private String anchor_level;
        /**
         * The price texts are strings separate from the int prices below. Nothing keeps a text in
         * step with its number.
         */
        private String price_desc;
        private String price_desc_girl;
        private String alone_price_desc;
        /**
         * Numeric price as an int. It is 0 when unset, which cannot be told apart from a real
         * price of 0.
         */
        private int price;
        private int alone_price;
        private int friend_fee;
        private int is_single_dog;
        private int is_first_recharge;
        private int man_delay_time;
        private int bachelor_tip_time;
        private int link_time;
        /**
         * Each friend count is a separate int with a default of 0. No total is kept.
         */
        private int anchor_friend;
        private int male_guests_friend;
        private int female_guests_friend;
        private int gethongbao;
        /**
         * Null when no favour gift was set. The getter returns this same object.
         */
        private FavorGift favor_gift;

        public String getRoom_id() {
            return room_id;
        }

        public void setRoom_id(String room_id) {
            this.room_id = room_id;
        }

        public String getIs_say() {
            return is_say;
        }

        public void setIs_say(String is_say) {
            this.is_say = is_say;
        }

        public String getIs_out() {
            return is_out;
        }

        public void setIs_out(String is_out) {
            this.is_out = is_out;
        }

        public String getIs_housekeeper() {
            return is_housekeeper;
        }

        public void setIs_housekeeper(String is_housekeeper) {
            this.is_housekeeper = is_housekeeper;
        }

        public String getIn_back() {
            return in_back;
        }

        public void setIn_back(String in_back) {
            this.in_back = in_back;
        }

        public String getMan_in_back() {
            return man_in_back;
        }

        public void setMan_in_back(String man_in_back) {
            this.man_in_back = man_in_back;
        }

        public String getWoman_in_back() {
            return woman_in_back;
        }

        public void setWoman_in_back(String woman_in_back) {
            this.woman_in_back = woman_in_back;
        }

        public String getHidden_pos() {
            return hidden_pos;
        }

        public void setHidden_pos(String hidden_pos) {
            this.hidden_pos = hidden_pos;
        }

        public String getMic_status() {
            return mic_status;
        }

        public void setMic_status(String mic_status) {
            this.mic_status = mic_status;
        }

        public String getMan_mic_status() {
            return man_mic_status;
        }

        public void setMan_mic_status(String man_mic_status) {
            this.man_mic_status = man_mic_status;
        }

        public String getWoman_mic_status() {
            return woman_mic_status;
        }

        public void setWoman_mic_status(String woman_mic_status) {
            this.woman_mic_status = woman_mic_status;
        }

        public String getOut_prompt() {
            return out_prompt;
        }

        public void setOut_prompt(String out_prompt) {
            this.out_prompt = out_prompt;
        }

        public String getSaymsg_prompt() {
            return saymsg_prompt;
        }

        public void setSaymsg_prompt(String saymsg_prompt) {
            this.saymsg_prompt = saymsg_prompt;
        }

        public String getOfficial_say() {
            return official_say;
        }

        public void setOfficial_say(String official_say) {
            this.official_say = official_say;
        }

        public String getWelcome_msg() {
            return welcome_msg;
        }

        public void setWelcome_msg(String welcome_msg) {
            this.welcome_msg = welcome_msg;
        }

        public String getOld_head() {
            return old_head;
        }

        public void setOld_head(String old_head) {
            this.old_head = old_head;
        }

        public String getGoldcoin() {
            return goldcoin;
        }

        public void setGoldcoin(String goldcoin) {
            this.goldcoin = goldcoin;
        }

        public String getAnchor_level() {
            return anchor_level;
        }

        public void setAnchor_level(String anchor_level) {
            this.anchor_level = anchor_level;
        }

        public String getPrice_desc() {
            return price_desc;
        }

        public void setPrice_desc(String price_desc) {
            this.price_desc = price_desc;
        }

        public String getPrice_desc_girl() {
            return price_desc_girl;
        }

        public void setPrice_desc_girl(String price_desc_girl) {
            this.price_desc_girl = price_desc_girl;
        }

        public String getAlone_price_desc() {
            return alone_price_desc;
        }

        public void setAlone_price_desc(String alone_price_desc) {
            this.alone_price_desc = alone_price_desc;
        }

        /**
         * Returns the stored int as is. For example, after setPrice(20) it returns 20, and no
         * description text is consulted.
         */
        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getAlone_price() {
            return alone_price;
        }

        public void setAlone_price(int alone_price) {
            this.alone_price = alone_price;
        }

        public int getFriend_fee() {
            return friend_fee;
        }

        public void setFriend_fee(int friend_fee) {
            this.friend_fee = friend_fee;
        }

        public int getIs_single_dog() {
            return is_single_dog;
        }

        public void setIs_single_dog(int is_single_dog) {
            this.is_single_dog = is_single_dog;
        }

        public int getIs_first_recharge() {
            return is_first_recharge;
        }

        public void setIs_first_recharge(int is_first_recharge) {
            this.is_first_recharge = is_first_recharge;
        }

        public int getMan_delay_time() {
            return man_delay_time;
        }

        public void setMan_delay_time(int man_delay_time) {
            this.man_delay_time = man_delay_time;
        }

        public int getBachelor_tip_time() {
            return bachelor_tip_time;
        }

        public void setBachelor_tip_time(int bachelor_tip_time) {
            this.bachelor_tip_time = bachelor_tip_time;
        }

        public int getLink_time() {
            return link_time;
        }

        public void setLink_time(int link_time) {
            this.link_time = link_time;
        }

        public int getAnchor_friend() {
            return anchor_friend;
        }

        public void setAnchor_friend(int anchor_friend) {
            this.anchor_friend = anchor_friend;
        }

        public int getMale_guests_friend() {
            return male_guests_friend;
        }

        public void setMale_guests_friend(int male_guests_friend) {
            this.male_guests_friend = male_guests_friend;
        }

        public int getFemale_guests_friend() {
            return female_guests_friend;
        }

        public void setFemale_guests_friend(int female_guests_friend) {
            this.female_guests_friend = female_guests_friend;
        }

        public int getGethongbao() {
            return gethongbao;
        }

        public void setGethongbao(int gethongbao) {
            this.gethongbao = gethongbao;
        }

        /**
         * Returns the stored FavorGift or null. Changes made through the returned object change
         * this DataBean's gift.
         */
        public FavorGift getFavor_gift() {
            return favor_gift;
        }

        public void setFavor_gift(FavorGift favor_gift) {
            this.favor_gift = favor_gift;
        }

        /**
         * A gift's id, name, image link and an int time. Only these four fields exist, with
         * nothing derived from them.
         */
        public static class FavorGift {
            private String gift_id;
            private String gift_name;
            private String image;
            /**
             * Stored as a plain int with no unit fixed here. It is 0 when unset.
             */
            private int time;

            public String getGift_id() {
                return gift_id;
            }

            public void setGift_id(String gift_id) {
                this.gift_id = gift_id;
            }

            public String getGift_name() {
                return gift_name;
            }

            public void setGift_name(String gift_name) {
                this.gift_name = gift_name;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            /**
             * Returns 0 both when time was set to 0 and when it was never set.
             */
            public int getTime() {
                return time;
            }

            public void setTime(int time) {
                this.time = time;
            }
        }
    }
}
