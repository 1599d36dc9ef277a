/*
 * Turns the server's system-parameter response into typed objects. paseSysPamData takes the raw
 * JSON text and hands it to BaseApi.parse. On a successful response it copies each optional key of
 * the data object into its field, some through Gson with a TypeToken and some element by element
 * by hand. The bean and all its nested types implement Parcelable, so a parsed configuration can
 * pass between Android components. Each writeToParcel writes its fields in a fixed order, and the
 * matching Parcel constructor reads them back in that same order. Keys the JSON leaves out keep
 * their declared defaults, while an exception during parsing discards the partly filled bean and
 * yields null.
 */
package com.mm.michat.personal.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.mm.michat.home.entity.BottomMenuBean;
import com.mm.michat.personal.entity.Upgrade;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseApi;
import unnamed.BaseResponse;

public class SysParamBean implements Parcelable {
    /**
     * Four integer settings read from the key voiceAdapter. The field stays null when the key is
     * absent, so readers must check for null before using v3, v4, v11 or v12.
     */
    @SerializedName("voiceAdapter")
    public  voiceAdapter voiceadapter;
    /**
     * Starts as a fresh ConfigBean, so callers get its defaults, for example print_log "N" and
     * sms_num "2", even when the response has no config object. A present config replaces this
     * instance wholesale rather than merging key by key.
     */
    @SerializedName("config")
    public  ConfigBean config=new ConfigBean();
    /**
     * Parsed by Gson into NearlistBean entries. Null when the key is absent.
     */
    @SerializedName("nearlist")
    public  List<NearlistBean> nearlist;
    /**
     * Built by hand in paseSysPamData. Its entries get titlename, type, adurl, adheight and an
     * optional summenu, but never second_menu, which stays null for every hall entry.
     */
    @SerializedName("hallmenu")
    public  List<MenuBean> hallmenu;
    /**
     * Built by hand exactly like hallmenu, with the same required keys, and second_menu likewise
     * always left null.
     */
    @SerializedName("rankmenu")
    public  List<MenuBean> rankmenu;
    /**
     * The JSON key is shortvideomenu while the field is shortvideolist. Both the annotation and
     * the parser use the key, so the field can be renamed freely but the key string must change in
     * both places together.
     */
    @SerializedName("shortvideomenu")
    public  List<NearlistBean> shortvideolist;
    /**
     * Built by hand like hallmenu. Unlike hallmenu and rankmenu, its entries also receive
     * second_menu when the element carries one.
     */
    @SerializedName("messagemenu")
    public  List<MenuBean> messagemenu;
    /**
     * Parsed by Gson into Upgrade and carried through the parcel with writeParcelable, which is
     * why Upgrade has to implement Parcelable.
     */
    @SerializedName("upgrade")
    public  Upgrade upgrade;
    /**
     * Holds the two lists of default messages. Null when the key is absent.
     */
    @SerializedName("defaultmessage")
    public  DefaultmessageInfo defaultmessage;
    /**
     * Plain strings, parceled with writeStringList and restored with createStringArrayList.
     */
    @SerializedName("reportlist")
    public  List<String> reportlist;
    /**
     * Copied from the response only on the success path. After empty input or a failed response it
     * keeps the int default 0.
     */
    @SerializedName("errno")
    private  int errno;
    /**
     * Once the key is present, both its girl and boy arrays are required. If either is missing,
     * the whole parse returns null.
     */
    @SerializedName("label")
    public  Label label;
    /**
     * Declared as ArrayList rather than List so the parcel reader's createTypedArrayList result
     * fits it directly. Each element must carry ico, ico_gray, key and name.
     */
    @SerializedName("bottom_menulist")
    public  ArrayList<BottomMenuBean> bottomMenuList;
    /**
     * Parsed by Gson with the same element type as nearlist.
     */
    @SerializedName("livemenu")
    public List<NearlistBean> livemenu;
    /**
     * Parsed by Gson into NewLiveListBean, which has show_ad where NearlistBean has in and
     * location.
     */
    @SerializedName("new_livemenu")
    public List<NewLiveListBean> new_livemenu;
    /**
     * Hand-mapped from the element keys img_url, jump_url, title and slideimg_url. All four must
     * be present in every element, or the parse returns null.
     */
    @SerializedName("home_ad_list")
    public List<PersonalListBean.CarouselContent> homeAdContent;// 首页广告数据
    /**
     * Filled with the same four-key mapping and rules as homeAdContent.
     */
    @SerializedName("msg_ad_list")
    public List<PersonalListBean.CarouselContent> msgAdContent;// 消息广告数据
    /**
     * Filled with the same four-key mapping and rules as homeAdContent.
     */
    @SerializedName("trend_ad_list")
    public List<PersonalListBean.CarouselContent> trendAdContent;// 动态广告数据
    /**
     * Parsed by Gson as one object holding the anchor and user ranking lists.
     */
    @SerializedName("livingmenu")
    public LiveRankListBean livingmenu;// 直播排行榜菜单
    /**
     * Defaults to an empty string, not null, so callers can test it with isEmpty. It is
     * overwritten only when the key is present, and getAsString also accepts a numeric JSON value,
     * so 12345 is stored as "12345".
     */
    @SerializedName("appid")
    public String appid = "";// 直播appid
    /**
     * Same rules as appid: empty string by default, replaced only when the key exists.
     */
    @SerializedName("key")
    public String key = "";// 直播直播秘钥
    /**
     * Same rules as appid. An absent key leaves the empty string rather than null.
     */
    @SerializedName("zego_init_domain_name")
    public String zego_init_domain_name = ""; //直播服务器domain
    /**
     * Int defaulting to 0. getAsInt also accepts a numeric JSON string, so "1" is stored as 1.
     */
    @SerializedName("new_ad")
    public int new_ad;
    /**
     * Built by hand. Each element needs string values for key, name and value, and the array order
     * is kept.
     */
    @SerializedName("search_label")
    public List<SearchLableBean> search_label; // 搜索标签筛选关键字，json（标签的key、menu名称、标签数据列表）
    /**
     * Parsed by Gson. The bounds stay strings and are not checked for order or range here.
     */
    @SerializedName("search_age")
    public SearchAgeBean search_age;//搜索年龄区间，json（最小、最大）
    /**
     * Stored as read, with no unit conversion, and 0 when absent. A non-numeric value makes
     * getAsInt throw, so the whole parse returns null.
     */
    @SerializedName("live_list_refresh_time")
    public int live_list_refresh_time;//直播间列表页刷新时间
    /**
     * Same rules as live_list_refresh_time.
     */
    @SerializedName("live_room_refresh_time")
    public int live_room_refresh_time;//直播间页面刷新时间
    /**
     * The key is spelled seng_gift_num in both the annotation and the parser, so the two have to
     * stay in step if either changes.
     */
    @SerializedName("seng_gift_num")
    public List<ChooseGiftCountBean> seng_gift_num; // 礼物数量选项及含义
    /**
     * Gson-parsed SecondMenu entries at the top level, separate from the second_menu lists inside
     * messagemenu entries.
     */
    @SerializedName("nearlist_second_menu")
    public List<MenuBean.SecondMenu> nearlist_second_menu; // nearlistMenu二级菜单
    /**
     * Gson-parsed list of key/name pairs. Null when absent.
     */
    @SerializedName("room_menu")
    public List<RoomMenu> room_menu; // 房间列表菜单
    /**
     * One object of twelve string settings. Null when absent.
     */
    @SerializedName("dating_beauty")
    public DatingBeauty dating_beauty; //动态美颜参数
    /**
     * Parsed by Gson, so its content elements use CarouselContent's own field mapping, not the
     * hand mapping used for the three ad lists.
     */
    @SerializedName("carousel_info")
    public CarouselInfo carousel_info; //轮播图数据

    /**
     * Builds a SysParamBean from raw response text. Empty or null text and an unsuccessful
     * response both return the default bean: default ConfigBean, empty live strings, every list
     * field null. Any exception while reading keys returns null instead, so callers must handle
     * three outcomes: null, defaults, or filled.
     */
    public static SysParamBean paseSysPamData(String json) {

        // Created before any check so that the empty-input and failed-response paths still return
        // a bean carrying its defaults.
        SysParamBean mData = new SysParamBean();
        // One Gson instance per call, shared by every fromJson below.
        Gson gson = new Gson();

        // TextUtils.isEmpty is true for both null and "", so neither reaches BaseApi.parse.
        if (!TextUtils.isEmpty(json)) {
            // Everything inside this try is all-or-nothing for the caller. The first exception
            // abandons mData even if many fields are already set.
            try {
                // BaseApi.parse supplies the success flag, the errno and the data object that
                // every block below reads through getDataObject.
                BaseResponse response = BaseApi.parse(json);

                // On an unsuccessful response nothing is copied, not even errno, and the default
                // bean is returned.
                if (response.isSuccess()) {
                    mData.errno = response.getErrno();
                    // Each optional key follows the same pattern. has() guards the read, so an
                    // absent key keeps the field's default. A present key with the wrong JSON
                    // shape, such as an array where an object is expected, makes getAsJsonObject
                    // throw and the method return null.
                    if (response.getDataObject().has("upgrade")) {
                        mData.upgrade = gson.fromJson(response.getDataObject().get("upgrade").getAsJsonObject(), Upgrade.class);
                    }

                    if (response.getDataObject().has("config")) {
                        // Gson calls ConfigBean's no-arg constructor, so keys missing from the
                        // config object keep their initializers; nsfw_sex_num, for example, stays
                        // 6.
                        mData.config = gson.fromJson(response.getDataObject().get("config").getAsJsonObject(), ConfigBean.class);

                    }

                    // The nested AuchorListBean and UserRankListBean lists are also filled by Gson
                    // here.
                    if (response.getDataObject().has("livingmenu")) {
                        mData.livingmenu = gson.fromJson(response.getDataObject().get("livingmenu").getAsJsonObject(), LiveRankListBean.class);
                    }

                    // The JSON key has a capital A while the field is voiceadapter.
                    if (response.getDataObject().has("voiceAdapter")) {
                        mData.voiceadapter = gson.fromJson(response.getDataObject().get("voiceAdapter").getAsJsonObject(), voiceAdapter.class);
                    }

                    if (response.getDataObject().has("nearlist")) {//首页菜单
                        // The anonymous TypeToken subclass captures List<NearlistBean> at runtime,
                        // so Gson builds NearlistBean elements instead of generic maps.
                        mData.nearlist = gson.fromJson(response.getDataObject().get("nearlist").getAsJsonArray(), new TypeToken<List<NearlistBean>>() {
                        }.getType());
                    }

                    if (response.getDataObject().has("livemenu")) {//首页直播菜单
                        // Same element type and TypeToken pattern as nearlist.
                        mData.livemenu = gson.fromJson(response.getDataObject().get("livemenu").getAsJsonArray(), new TypeToken<List<NearlistBean>>() {
                        }.getType());
                    }

                    if (response.getDataObject().has("new_livemenu")) {//首页直播菜单
                        // Elements become NewLiveListBean, whose show_ad must be an int in the
                        // JSON.
                        mData.new_livemenu = gson.fromJson(response.getDataObject().get("new_livemenu").getAsJsonArray(), new TypeToken<List<NewLiveListBean>>() {
                        }.getType());
                    }

                    // Hall menu entries are read field by field, so every element needs titlename,
                    // type, adurl and adheight. A missing one makes get return null and
                    // getAsString throw, ending the parse with null. A numeric adheight such as
                    // 200 is accepted and stored as "200".
                    if (response.getDataObject().has("hallmenu")) {//大厅菜单
                        JsonArray array = response.getDataObject().get("hallmenu").getAsJsonArray();
                        // A fresh list is made even for an empty array, so a present but empty
                        // hallmenu yields an empty list, not null.
                        mData.hallmenu = new ArrayList<>();
                        for (JsonElement element : array) {
                            MenuBean menuBean = new MenuBean();
                            menuBean.titlename = element.getAsJsonObject().get("titlename").getAsString();
                            menuBean.type = element.getAsJsonObject().get("type").getAsString();
                            menuBean.adurl = element.getAsJsonObject().get("adurl").getAsString();
                            menuBean.adheight = element.getAsJsonObject().get("adheight").getAsString();
                            // summenu is optional per element. Without it, that entry's summenu
                            // stays null.
                            if (element.getAsJsonObject().has("summenu")) {
                                menuBean.summenu = gson.fromJson(element.getAsJsonObject().get("summenu").getAsJsonArray(), new TypeToken<List<MenuBean.SumMenu>>() {
                                }.getType());
                            }
                            // Entries keep the JSON array order.
                            mData.hallmenu.add(menuBean);
                        }
                    }
                    // Same required keys and optional summenu as hallmenu, with the list likewise
                    // empty rather than null for an empty array.
                    if (response.getDataObject().has("rankmenu")) {//排行榜菜单
                        JsonArray array = response.getDataObject().get("rankmenu").getAsJsonArray();
                        mData.rankmenu = new ArrayList<>();
                        for (JsonElement element : array) {
                            MenuBean menuBean = new MenuBean();
                            menuBean.titlename = element.getAsJsonObject().get("titlename").getAsString();
                            menuBean.type = element.getAsJsonObject().get("type").getAsString();
                            menuBean.adurl = element.getAsJsonObject().get("adurl").getAsString();
                            menuBean.adheight = element.getAsJsonObject().get("adheight").getAsString();
                            if (element.getAsJsonObject().has("summenu")) {
                                menuBean.summenu = gson.fromJson(element.getAsJsonObject().get("summenu").getAsJsonArray(), new TypeToken<List<MenuBean.SumMenu>>() {
                                }.getType());
                            }
                            mData.rankmenu.add(menuBean);
                        }
                    }
                    // Parsed by Gson into NearlistBean entries and stored under the field
                    // shortvideolist.
                    if (response.getDataObject().has("shortvideomenu")) {
                        mData.shortvideolist = gson.fromJson(response.getDataObject().get("shortvideomenu").getAsJsonArray(), new TypeToken<List<NearlistBean>>() {
                        }.getType());
                    }
                    // Same four required keys as hallmenu, plus an optional second_menu and
                    // summenu per element.
                    if (response.getDataObject().has("messagemenu")) {//消息菜单
                        JsonArray array = response.getDataObject().get("messagemenu").getAsJsonArray();
                        mData.messagemenu = new ArrayList<>();
                        for (JsonElement element : array) {
                            MenuBean menuBean = new MenuBean();
                            menuBean.titlename = element.getAsJsonObject().get("titlename").getAsString();
                            menuBean.type = element.getAsJsonObject().get("type").getAsString();
                            menuBean.adurl = element.getAsJsonObject().get("adurl").getAsString();
                            menuBean.adheight = element.getAsJsonObject().get("adheight").getAsString();
                            // second_menu goes through Gson, so SecondMenu's annotations map its
                            // keys. An absent second_menu leaves the field null.
                            if (element.getAsJsonObject().has("second_menu")) {
                                menuBean.second_menu = gson.fromJson(element.getAsJsonObject().get("second_menu").getAsJsonArray(), new TypeToken<List<MenuBean.SecondMenu>>() {
                                }.getType());
                            }
                            // Checked independently of second_menu, so an element may carry either
                            // list, both or neither.
                            if (element.getAsJsonObject().has("summenu")) {
                                menuBean.summenu = gson.fromJson(element.getAsJsonObject().get("summenu").getAsJsonArray(), new TypeToken<List<MenuBean.SumMenu>>() {
                                }.getType());
                            }
                            mData.messagemenu.add(menuBean);
                        }
                    }
                    if (response.getDataObject().has("defaultmessage")) {
                        // Gson fills hi_message and refuse_message; either key missing leaves that
                        // list null.
                        mData.defaultmessage = gson.fromJson(response.getDataObject().get("defaultmessage").getAsJsonObject(), DefaultmessageInfo.class);
                    }
                    if (response.getDataObject().has("reportlist")) {
                        // Each array entry is converted to a String by Gson.
                        mData.reportlist = gson.fromJson(response.getDataObject().get("reportlist").getAsJsonArray(), new TypeToken<List<String>>() {
                        }.getType());
                    }

                    // The label object is unpacked by hand into two string lists.
                    if (response.getDataObject().has("label")) {
                        JsonObject jsonObject = response.getDataObject().get("label").getAsJsonObject();
                        // get returns null for a missing girl or boy key, so getAsJsonArray throws
                        // and the whole parse returns null.
                        JsonArray girl = jsonObject.get("girl").getAsJsonArray();
                        JsonArray boy = jsonObject.get("boy").getAsJsonArray();

                        mData.label = new Label();

                        // Gson turns each JSON array into a List<String>; an empty array gives an
                        // empty list.
                        mData.label.girl = gson.fromJson(girl, new TypeToken<List<String>>() {
                        }.getType());
                        mData.label.boy = gson.fromJson(boy, new TypeToken<List<String>>() {
                        }.getType());
                    }
                    // Each element needs ico, ico_gray, key and name as values getAsString
                    // accepts, or the parse ends with null.
                    if (response.getDataObject().has("bottom_menulist")) {//底部栏菜单
                        JsonArray array = response.getDataObject().get("bottom_menulist").getAsJsonArray();
                        mData.bottomMenuList = new ArrayList<>();
                        for (JsonElement element : array) {
                            BottomMenuBean menuBean = new BottomMenuBean();
                            menuBean.ico = element.getAsJsonObject().get("ico").getAsString();
                            menuBean.ico_gray = element.getAsJsonObject().get("ico_gray").getAsString();
                            menuBean.key = element.getAsJsonObject().get("key").getAsString();
                            menuBean.name = element.getAsJsonObject().get("name").getAsString();
                            mData.bottomMenuList.add(menuBean);
                        }
                    }

                    // The JSON names differ from the Java names: img_url goes to carouselImg,
                    // jump_url to carouselUrl and slideimg_url to slideImg, while title keeps its
                    // name. All four are required in each element.
                    if (response.getDataObject().has("home_ad_list")) {
                        JsonArray array = response.getDataObject().get("home_ad_list").getAsJsonArray();
                        mData.homeAdContent = new ArrayList<>();
                        for (JsonElement element : array) {
                            PersonalListBean.CarouselContent carouselContent = new PersonalListBean.CarouselContent();
                            carouselContent.carouselImg = element.getAsJsonObject().get("img_url").getAsString();
                            carouselContent.carouselUrl = element.getAsJsonObject().get("jump_url").getAsString();
                            carouselContent.title = element.getAsJsonObject().get("title").getAsString();
                            carouselContent.slideImg = element.getAsJsonObject().get("slideimg_url").getAsString();
                            mData.homeAdContent.add(carouselContent);
                        }
                    }
                    // Same four-key mapping and requirements as home_ad_list.
                    if (response.getDataObject().has("trend_ad_list")) {
                        JsonArray array = response.getDataObject().get("trend_ad_list").getAsJsonArray();
                        mData.trendAdContent = new ArrayList<>();
                        for (JsonElement element : array) {
                            PersonalListBean.CarouselContent carouselContent = new PersonalListBean.CarouselContent();
                            carouselContent.carouselImg = element.getAsJsonObject().get("img_url").getAsString();
                            carouselContent.carouselUrl = element.getAsJsonObject().get("jump_url").getAsString();
                            carouselContent.title = element.getAsJsonObject().get("title").getAsString();
                            carouselContent.slideImg = element.getAsJsonObject().get("slideimg_url").getAsString();
                            mData.trendAdContent.add(carouselContent);
                        }
                    }
                    // Same four-key mapping and requirements as home_ad_list.
                    if (response.getDataObject().has("msg_ad_list")) {
                        JsonArray array = response.getDataObject().get("msg_ad_list").getAsJsonArray();
                        mData.msgAdContent = new ArrayList<>();
                        for (JsonElement element : array) {
                            PersonalListBean.CarouselContent carouselContent = new PersonalListBean.CarouselContent();
                            carouselContent.carouselImg = element.getAsJsonObject().get("img_url").getAsString();
                            carouselContent.carouselUrl = element.getAsJsonObject().get("jump_url").getAsString();
                            carouselContent.title = element.getAsJsonObject().get("title").getAsString();
                            carouselContent.slideImg = element.getAsJsonObject().get("slideimg_url").getAsString();
                            mData.msgAdContent.add(carouselContent);
                        }
                    }

                    // Only a present key replaces the empty-string default. A JSON object or array
                    // here makes getAsString throw and the method return null.
                    if (response.getDataObject().has("appid")) {
                        mData.appid = response.getDataObject().get("appid").getAsString();
                    }
                    if (response.getDataObject().has("key")) {
                        mData.key = response.getDataObject().get("key").getAsString();
                    }
                    if (response.getDataObject().has("zego_init_domain_name")) {
                        mData.zego_init_domain_name = response.getDataObject().get("zego_init_domain_name").getAsString();
                    }

                    // getAsInt converts a JSON string such as "1" as well. A value like "yes"
                    // throws NumberFormatException, and the method returns null.
                    if (response.getDataObject().has("new_ad")) {
                        mData.new_ad = response.getDataObject().get("new_ad").getAsInt();
                    }
                    if (response.getDataObject().has("live_list_refresh_time")) {
                        mData.live_list_refresh_time = response.getDataObject().get("live_list_refresh_time").getAsInt();
                    }
                    if (response.getDataObject().has("live_room_refresh_time")) {
                        mData.live_room_refresh_time = response.getDataObject().get("live_room_refresh_time").getAsInt();
                    }
                    // Built by hand with three required string keys per element. The array order
                    // is kept.
                    if (response.getDataObject().has("search_label")) {
                        JsonArray array = response.getDataObject().get("search_label").getAsJsonArray();
                        mData.search_label = new ArrayList<>();
                        for (JsonElement element : array) {
                            SearchLableBean bean = new SearchLableBean();
                            bean.key = element.getAsJsonObject().get("key").getAsString();
                            bean.name = element.getAsJsonObject().get("name").getAsString();
                            bean.value = element.getAsJsonObject().get("value").getAsString();
                            mData.search_label.add(bean);
                        }
                    }
                    if (response.getDataObject().has("search_age")) {
                        // min and max arrive as strings and are stored unchanged.
                        mData.search_age = gson.fromJson(response.getDataObject().get("search_age").getAsJsonObject(), SearchAgeBean.class);
                    }
                    if (response.getDataObject().has("dating_beauty")) {
                        // All twelve beauty values are strings; any missing in the JSON stay null.
                        mData.dating_beauty = gson.fromJson(response.getDataObject().get("dating_beauty").getAsJsonObject(), DatingBeauty.class);
                    }
                    if (response.getDataObject().has("carousel_info")) {
                        // height falls back to 0 when the carousel object lacks it, because
                        // CarouselInfo's no-arg constructor runs first.
                        mData.carousel_info = gson.fromJson(response.getDataObject().get("carousel_info").getAsJsonObject(), CarouselInfo.class);
                    }
                    if (response.getDataObject().has("seng_gift_num")) {
                        // Gson builds ChooseGiftCountBean entries with string gift_count,
                        // gift_mean and type.
                        mData.seng_gift_num = gson.fromJson(response.getDataObject().get("seng_gift_num").getAsJsonArray(), new TypeToken<List<ChooseGiftCountBean>>() {
                        }.getType());
                    }
                    if (response.getDataObject().has("nearlist_second_menu")) {
                        // Top-level second menu list, parsed with the same SecondMenu mapping as
                        // messagemenu's nested lists.
                        mData.nearlist_second_menu = gson.fromJson(response.getDataObject().get("nearlist_second_menu").getAsJsonArray(), new TypeToken<List<MenuBean.SecondMenu>>() {
                        }.getType());
                    }
                    if (response.getDataObject().has("room_menu")) {
                        // Each room menu entry gets key and name from Gson.
                        mData.room_menu = gson.fromJson(response.getDataObject().get("room_menu").getAsJsonArray(), new TypeToken<List<RoomMenu>>() {
                        }.getType());
                    }
                }

            } catch (Exception e) {
                
                // The exception itself is dropped. Null tells the caller that the text was present
                // but could not be used.
                return null;
            }
        }

        // Reached for empty input, an unsuccessful response, or a complete successful parse.
        return mData;
    }

    /**
     * Used by paseSysPamData and by Gson, and keeps the field initializers such as the default
     * ConfigBean and the empty live strings.
     */
    public SysParamBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, starting with errno. A Parcel
     * holds no field names, so the two methods must change together; one shifted value misreads
     * everything after it.
     */
    protected SysParamBean(Parcel in) {
        errno = in.readInt();
        // readParcelable needs the nested type's class loader to find its CREATOR. A null written
        // by writeParcelable reads back as null.
        config = in.readParcelable(ConfigBean.class.getClassLoader());
        upgrade = in.readParcelable(Upgrade.class.getClassLoader());
        defaultmessage = in.readParcelable(DefaultmessageInfo.class.getClassLoader());
        // createTypedArrayList returns null when writeTypedList was given null, so absent lists
        // stay null after the round trip rather than turning empty.
        nearlist = in.createTypedArrayList(NearlistBean.CREATOR);
        hallmenu = in.createTypedArrayList(MenuBean.CREATOR);
        rankmenu = in.createTypedArrayList(MenuBean.CREATOR);
        shortvideolist = in.createTypedArrayList(NearlistBean.CREATOR);
        messagemenu = in.createTypedArrayList(MenuBean.CREATOR);
        voiceadapter = in.readParcelable(voiceAdapter.class.getClassLoader());
        // Counterpart of writeStringList, and likewise returns null for a list written as null.
        reportlist = in.createStringArrayList();
        label = in.readParcelable(Label.class.getClassLoader());
        // BottomMenuBean.CREATOR rebuilds the elements, and the returned ArrayList matches the
        // field's declared type.
        bottomMenuList =in.createTypedArrayList(BottomMenuBean.CREATOR);
        livemenu=in.createTypedArrayList(NearlistBean.CREATOR);
        new_livemenu = in.createTypedArrayList(NewLiveListBean.CREATOR);
        homeAdContent = in.createTypedArrayList(PersonalListBean.CarouselContent.CREATOR);
        msgAdContent = in.createTypedArrayList(PersonalListBean.CarouselContent.CREATOR);
        trendAdContent = in.createTypedArrayList(PersonalListBean.CarouselContent.CREATOR);
        livingmenu = in.readParcelable(LiveRankListBean.class.getClassLoader());
        // readString returns null if null was written, so the "" defaults hold only if nothing
        // assigned null before parceling.
        appid = in.readString();
        key = in.readString();
        zego_init_domain_name = in.readString();
        // new_ad is the first int after the three strings; the writer has it at the same position.
        new_ad = in.readInt();
        search_label = in.createTypedArrayList(SearchLableBean.CREATOR);
        search_age = in.readParcelable(SearchAgeBean.class.getClassLoader());
        live_list_refresh_time = in.readInt();
        live_room_refresh_time = in.readInt();
        seng_gift_num = in.createTypedArrayList(ChooseGiftCountBean.CREATOR);
        nearlist_second_menu=in.createTypedArrayList(MenuBean.SecondMenu.CREATOR);
        room_menu=in.createTypedArrayList(RoomMenu.CREATOR);
        dating_beauty = in.readParcelable(DatingBeauty.class.getClassLoader());
        carousel_info = in.readParcelable(CarouselInfo.class.getClassLoader());
    }

    /**
     * Writes errno first, then the remaining fields in the order the Parcel constructor expects.
     * flags is passed on to each nested Parcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(errno);
        // writeParcelable records the concrete class name before the object's data, so
        // readParcelable can recreate it. A null field is written as a marker.
        dest.writeParcelable(config, flags);
        dest.writeParcelable(upgrade, flags);
        dest.writeParcelable(defaultmessage, flags);
        // writeTypedList writes the size, or -1 for null, then each element without its class
        // name, which is why the reader names each CREATOR explicitly.
        dest.writeTypedList(nearlist);
        dest.writeTypedList(hallmenu);
        dest.writeTypedList(rankmenu);
        dest.writeTypedList(shortvideolist);
        dest.writeTypedList(messagemenu);
        dest.writeParcelable(voiceadapter, flags);
        // Writes the list size, or -1 for null, then each string.
        dest.writeStringList(reportlist);
        dest.writeParcelable(label, flags);
        dest.writeTypedList(bottomMenuList);
        dest.writeTypedList(livemenu);
        dest.writeTypedList(new_livemenu);
        dest.writeTypedList(homeAdContent);
        dest.writeTypedList(msgAdContent);
        dest.writeTypedList(trendAdContent);
        dest.writeParcelable(livingmenu, flags);
        dest.writeString(appid);
        dest.writeString(key);
        dest.writeString(zego_init_domain_name);
        dest.writeInt(new_ad);
        dest.writeTypedList(search_label);
        dest.writeParcelable(search_age, flags);
        dest.writeInt(live_list_refresh_time);
        dest.writeInt(live_room_refresh_time);
        dest.writeTypedList(seng_gift_num);
        dest.writeTypedList(nearlist_second_menu);
        dest.writeTypedList(room_menu);
        dest.writeParcelable(dating_beauty, flags);
        dest.writeParcelable(carousel_info, flags);
    }


    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by the name CREATOR when unparceling. newArray serves
     * creation of typed arrays.
     */
    public static final Creator<SysParamBean> CREATOR = new Creator<SysParamBean>() {
        @Override
        public SysParamBean createFromParcel(Parcel in) {
            return new SysParamBean(in);
        }

        @Override
        public SysParamBean[] newArray(int size) {
            return new SysParamBean[size];
        }
    };

    /**
     * Flat set of server configuration values, mostly strings even where they carry numbers or
     * flags, such as photo_price or sms_num, which callers parse as needed. Its parcel order
     * follows the constructor below, not the declaration order; the search lists, for instance,
     * are declared before search_age_name but written after the nsfw values.
     */
    public static class ConfigBean implements Parcelable{
        @SerializedName("anchor_protocol")  public String anchor_protocol;//主播协议
        @SerializedName("auth_protocol") public  String auth_protocol;
        @SerializedName("protocol_url") public  String protocol_url;
        /**
         * Many string fields start as "", so they are non-null after Gson parsing when the server
         * omits the key.
         */
        @SerializedName("isappcheck")  public String isappcheck = "";
        @SerializedName("is_young_mode") public String  is_young_mode = "";
        @SerializedName("qq_appid") public  String qq_appid;
        @SerializedName("qq_appsecret")  public String qq_appsecret;
        @SerializedName("wx_appid")  public String wx_appid;
        @SerializedName("wx_appsecret") public  String wx_appsecret;
        @SerializedName("wx_payappid") public  String wx_tixianappid;//微信支付appid
        @SerializedName("wx_payappsecret") public  String wx_tixianappsecret;//微信支付密钥
        @SerializedName("face_compare_value")   public String face_compare_value;// 人脸对比阈值
        @SerializedName("face_compare_dif") public String face_compare_dif = "";    //人脸对比系数
        @SerializedName("wxx_fc") public String wxx_fc = "";
        @SerializedName("showGuard") public String showGuard = "";      //守护VIP开通是否显示
        @SerializedName("photo_price")   public String photo_price = "";
        @SerializedName("showLocation") public String showLocation = "";
        @SerializedName("new_my_menu") public String new_my_menu = "";
        @SerializedName("ranking_help") public String ranking_help = "";
        @SerializedName("trends_help")   public String trends_help = "";
        @SerializedName("pay_help") public String pay_help = "";
        @SerializedName("systemUser")  public String systemUser = "";
        @SerializedName("systemBill")  public String systemBill = "";
        @SerializedName("billUrl")  public String billUrl = "";
        @SerializedName("upload_callvoice")  public String upload_callvoice = "";
        @SerializedName("show_video_chat")  public String show_video_chat = "";
        @SerializedName("show_video_rule")  public String show_video_rule = "";
        @SerializedName("video_chat_fee") public  String video_chat_fee = "";//默认视屏聊天单价
        @SerializedName("free_video_chat")  public String free_video_chat = "";//免费视屏聊天次数
        @SerializedName("help_text") public  String help_text = "";
        @SerializedName("goldName")  public String goldName = "";// 金币名称
        @SerializedName("video_chat_tips")  public String video_chat_tips = "";
        @SerializedName("video_chat_introduce") public  String video_chat_introduce = "";//视频聊天介绍文档
        @SerializedName("default_bottom_select")   public String default_bottom_select = "";  //默认底部选中栏位置
        /**
         * Starts as an empty list, so a config without the key still gives callers a list to
         * iterate.
         */
        @SerializedName("video_chat_new_tips")   public List<VideoTipsBean> videoTipsBeanList = new ArrayList<>();  //视频聊天提示气泡
        /**
         * Defaults to "N" when the key is absent.
         */
        @SerializedName("print_log")   public String print_log = "N";
        /**
         * Int flag defaulting to 0.
         */
        @SerializedName("showMatchEntrance")   public int showMatchEntrance = 0;
        @SerializedName("i_list") public  String iList;
        @SerializedName("d_list") public  String dList;
        @SerializedName("prefix_list")  public String prefix_list;
        @SerializedName("show_live_protocol")  public String show_live_protocol;//开通直播是否显示直播协议
        @SerializedName("is_open_live")  public String is_open_live;//是否可以开启直播
        @SerializedName("cmccBindMobile")  public String cmcc_bindmobile;
        @SerializedName("miss_call_tips")  public String miss_call_tips;
        @SerializedName("miss_call_url")  public String miss_call_url;
        @SerializedName("umappkey")  public String umappkey;
        @SerializedName("pushchannel")   public String pushchannel = "";    //消息推送渠道信息
        @SerializedName("pushappid")   public String pushappid = "";    //消息推送appid
        @SerializedName("pushappkey")   public String pushappkey = "";    //消息推送key
        @SerializedName("protocol_privacy_alert")   public String protocolPrivacyAlert = ""; //获取隐私政策协议弹框title
        @SerializedName("privacy_policy_url")   public String privacy_policy_url = ""; //隐私政策url
        /**
         * The string "2" by default; callers must parse it to use it as a number.
         */
        @SerializedName("sms_num")  public String sms_num = "2";
        @SerializedName("sms_type")  public String sms_type = "0";//短信通道类型
        /**
         * Defaults to the string "1" when absent.
         */
        @SerializedName("is_mobilelogin")  public String is_mobilelogin = "1";
        /**
         * Nested object, null when absent, carried through the parcel with writeParcelable.
         */
        @SerializedName("quick_reply") public QuickReply quick_reply;   // 快捷回复内容
        @SerializedName("nearlist_menu_type") public String nearlist_menu_type;
        @SerializedName("nearlist_ad_top") public String nearlist_ad_top;
        @SerializedName("matchmaker_protocol")   public String matchmaker_protocol = "";//红娘申请条协议
        @SerializedName("report_url")  public String report_url = "";//举报、投诉、申请协议
        /**
         * The three search lists start empty, so Gson leaves an empty list rather than null when
         * their keys are missing.
         */
        @SerializedName("search_area")   public List<SearchLableBean> search_area = new ArrayList<>(); // 搜索 地区
        @SerializedName("search_certificate")   public List<SearchLableBean> search_certificate = new ArrayList<>();// 搜索 证書
        @SerializedName("search_vip")   public List<SearchLableBean> search_vip = new ArrayList<>();// 搜索 Vip级别
        @SerializedName("search_age_name")   public String search_age_name = "";// 搜索 年齢 名称
        @SerializedName("search_label_name")   public String search_label_name = "";// 搜索 标签 名称
        @SerializedName("search_area_name")   public String search_area_name = "";// 搜索 地区 名称
        @SerializedName("search_certificate_name")   public String search_certificate_name = "";// 搜索 证書 名称
        @SerializedName("search_vip_name")   public String search_vip_name = "";// 搜索 Vip级别 名称
        @SerializedName("effectsUrl")   public String effectsUrl = "";// 魔术表情地址
        @SerializedName("login_slogon")   public String login_slogon = "";// 登录标语
        @SerializedName("first_chat_notice") public String first_chat_notice = "";// 初次聊天人告警
        /**
         * Has no initializer, unlike most strings here, so it is null when the key is absent.
         */
        @SerializedName("have_blind_square") public String have_blind_square ;// 是否开启盲约广场
        @SerializedName("follow_recomm") public String follow_recomm = "";
        @SerializedName("jifen_shop") public String jifen_shop = "";//积分商城
        @SerializedName("nsfw_url")   public String nsfw_url = ""; //不良内容审核
        /**
         * The four nsfw numbers keep their defaults when missing: a config holding only nsfw_url
         * leaves status 0, nsfw_sex_num 6, nsfw_min_sex_score 80 and nsfw_check_period 10.
         */
        @SerializedName("nsfw_status")   public int nsfw_status = 0; // 组件开关状态
        @SerializedName("nsfw_sex_num")   public int nsfw_sex_num = 6; // 检测阈值
        @SerializedName("nsfw_min_sex_score")   public int nsfw_min_sex_score = 80; // 最小分数
        @SerializedName("nsfw_check_period")   public int nsfw_check_period = 10; // 检测周期频率
        @SerializedName("have_topic") public int have_topic = 0;//发动态话题选择功能开关
        @SerializedName("privacy_policy_sel") public String privacy_policy_sel = "";//隐私政策选择出现方式
        @SerializedName("have_notic") public int have_notic = 0;//通知功能开关
        /**
         * Holds a TaskData object, not a number. Null when absent.
         */
        @SerializedName("have_task") public  TaskData have_task;
        @SerializedName("float_img") public String float_img;
        /**
         * age_min and age_max default to 0 and are not checked against each other here.
         */
        @SerializedName("age_min") public int age_min;
        @SerializedName("age_max") public int age_max;
        @SerializedName("trend_guide_day") public int trend_guide_day; // 新用户第几天没发动态引导
        @SerializedName("notice_guide_day") public int notice_guide_day; // 新用户第几天没开启通知引导
        @SerializedName("new_auth") public int new_auth;
        /**
         * Defaults to 1 when the key is absent.
         */
        @SerializedName("default_dating_select")    public int default_dating_select = 1;//默认选择约会
        /**
         * Gson calls this constructor, which is what applies the initializers above to keys the
         * server leaves out.
         */
        public ConfigBean() {
        }

        /**
         * Must read in the same order writeToParcel writes. Strings, ints, typed lists and the two
         * nested Parcelables, quick_reply and have_task, are interleaved, so a new field goes at
         * the same position in both methods.
         */
        protected ConfigBean(Parcel in) {
            anchor_protocol = in.readString();
            auth_protocol = in.readString();
            protocol_url = in.readString();
            isappcheck = in.readString();
            is_young_mode = in.readString();
            qq_appid = in.readString();
            qq_appsecret = in.readString();
            wx_appid = in.readString();
            wx_appsecret = in.readString();
            wx_tixianappid = in.readString();
            wx_tixianappsecret = in.readString();
            face_compare_value = in.readString();
            face_compare_dif = in.readString();
            wxx_fc = in.readString();
            showGuard = in.readString();
            photo_price = in.readString();
            showLocation = in.readString();
            new_my_menu = in.readString();
            ranking_help = in.readString();
            trends_help = in.readString();
            pay_help = in.readString();
            systemUser = in.readString();
            systemBill = in.readString();
            billUrl = in.readString();
            upload_callvoice = in.readString();
            show_video_chat = in.readString();
            show_video_rule = in.readString();
            video_chat_fee = in.readString();
            free_video_chat = in.readString();
            help_text = in.readString();
            goldName = in.readString();
            video_chat_tips = in.readString();
            video_chat_introduce = in.readString();
            default_bottom_select = in.readString();
            // VideoTipsBean.CREATOR rebuilds the tips. A list written as null comes back null,
            // replacing the empty-list default.
            videoTipsBeanList = in.createTypedArrayList(VideoTipsBean.CREATOR);
            print_log = in.readString();
            showMatchEntrance = in.readInt();
            iList = in.readString();
            dList = in.readString();
            prefix_list = in.readString();
            show_live_protocol = in.readString();
            is_open_live = in.readString();
            cmcc_bindmobile = in.readString();
            miss_call_tips = in.readString();
            miss_call_url = in.readString();
            umappkey = in.readString();
            pushchannel = in.readString();
            pushappid = in.readString();
            pushappkey = in.readString();
            protocolPrivacyAlert = in.readString();
            privacy_policy_url = in.readString();
            sms_num = in.readString();
            sms_type = in.readString();
            is_mobilelogin = in.readString();
            // QuickReply's class loader locates its CREATOR. A null written earlier reads back as
            // null.
            quick_reply = in.readParcelable(QuickReply.class.getClassLoader());
            nearlist_menu_type=in.readString();
            nearlist_ad_top=in.readString();
            matchmaker_protocol = in.readString();
            report_url = in.readString();
            search_age_name = in.readString();
            search_label_name = in.readString();
            search_area_name = in.readString();
            search_certificate_name = in.readString();
            search_vip_name = in.readString();
            effectsUrl = in.readString();
            login_slogon = in.readString();
            first_chat_notice = in.readString();
            follow_recomm = in.readString();
            jifen_shop = in.readString();
            nsfw_url = in.readString();
            nsfw_status =  in.readInt();
            nsfw_sex_num =  in.readInt();
            nsfw_min_sex_score =  in.readInt();
            nsfw_check_period = in.readInt();
            // The three search lists are read together here, after the nsfw ints, matching the
            // writer.
            search_area = in.createTypedArrayList(SearchLableBean.CREATOR);
            search_certificate = in.createTypedArrayList(SearchLableBean.CREATOR);
            search_vip = in.createTypedArrayList(SearchLableBean.CREATOR);
            have_blind_square = in.readString();
            have_topic = in.readInt();
            privacy_policy_sel = in.readString();
            have_notic = in.readInt();
            // have_task is read as a Parcelable between two ints, exactly where the writer placed
            // it.
            have_task = in.readParcelable(TaskData.class.getClassLoader());
            float_img = in.readString();
            age_min = in.readInt();
            age_max = in.readInt();
            trend_guide_day = in.readInt();
            notice_guide_day = in.readInt();
            new_auth = in.readInt();
            default_dating_select = in.readInt();
        }

        /**
         * Mirrors ConfigBean(Parcel) value for value. flags is forwarded to quick_reply and
         * have_task.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(anchor_protocol);
            dest.writeString(auth_protocol);
            dest.writeString(protocol_url);
            dest.writeString(isappcheck);
            dest.writeString(is_young_mode);
            dest.writeString(qq_appid);
            dest.writeString(qq_appsecret);
            dest.writeString(wx_appid);
            dest.writeString(wx_appsecret);
            dest.writeString(wx_tixianappid);
            dest.writeString(wx_tixianappsecret);
            dest.writeString(face_compare_value);
            dest.writeString(face_compare_dif);
            dest.writeString(wxx_fc);
            dest.writeString(showGuard);
            dest.writeString(photo_price);
            dest.writeString(showLocation);
            dest.writeString(new_my_menu);
            dest.writeString(ranking_help);
            dest.writeString(trends_help);
            dest.writeString(pay_help);
            dest.writeString(systemUser);
            dest.writeString(systemBill);
            dest.writeString(billUrl);
            dest.writeString(upload_callvoice);
            dest.writeString(show_video_chat);
            dest.writeString(show_video_rule);
            dest.writeString(video_chat_fee);
            dest.writeString(free_video_chat);
            dest.writeString(help_text);
            dest.writeString(goldName);
            dest.writeString(video_chat_tips);
            dest.writeString(video_chat_introduce);
            dest.writeString(default_bottom_select);
            dest.writeTypedList(videoTipsBeanList);
            dest.writeString(print_log);
            dest.writeInt(showMatchEntrance);
            dest.writeString(iList);
            dest.writeString(dList);
            dest.writeString(prefix_list);
            dest.writeString(show_live_protocol);
            dest.writeString(is_open_live);
            dest.writeString(cmcc_bindmobile);
            dest.writeString(miss_call_tips);
            dest.writeString(miss_call_url);
            dest.writeString(umappkey);
            dest.writeString(pushchannel);
            dest.writeString(pushappid);
            dest.writeString(pushappkey);
            dest.writeString(protocolPrivacyAlert);
            dest.writeString(privacy_policy_url);
            dest.writeString(sms_num);
            dest.writeString(sms_type);
            dest.writeString(is_mobilelogin);
            // Written with its class name so the reader can recreate it through
            // QuickReply.CREATOR.
            dest.writeParcelable(quick_reply, flags);
            dest.writeString(nearlist_menu_type);
            dest.writeString(nearlist_ad_top);
            dest.writeString(matchmaker_protocol);
            dest.writeString(report_url);
            dest.writeString(search_age_name);
            dest.writeString(search_label_name);
            dest.writeString(search_area_name);
            dest.writeString(search_certificate_name);
            dest.writeString(search_vip_name);
            dest.writeString(effectsUrl);
            dest.writeString(login_slogon);
            dest.writeString(first_chat_notice);
            dest.writeString(follow_recomm);
            dest.writeString(jifen_shop);
            dest.writeString(nsfw_url);
            dest.writeInt(nsfw_status);
            dest.writeInt(nsfw_sex_num);
            dest.writeInt(nsfw_min_sex_score);
            dest.writeInt(nsfw_check_period);
            // Written after the nsfw ints, not where the search lists are declared.
            dest.writeTypedList(search_area);
            dest.writeTypedList(search_certificate);
            dest.writeTypedList(search_vip);
            dest.writeString(have_blind_square);
            dest.writeInt(have_topic);
            dest.writeString(privacy_policy_sel);
            dest.writeInt(have_notic);
            dest.writeParcelable(have_task, flags);
            dest.writeString(float_img);
            dest.writeInt(age_min);
            dest.writeInt(age_max);
            dest.writeInt(trend_guide_day);
            dest.writeInt(notice_guide_day);
            dest.writeInt(new_auth);
            dest.writeInt(default_dating_select);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android finds this field by the name CREATOR when rebuilding a ConfigBean from a parcel.
         */
        public static final Creator<ConfigBean> CREATOR = new Creator<ConfigBean>() {
            @Override
            public ConfigBean createFromParcel(Parcel in) {
                return new ConfigBean(in);
            }

            @Override
            public ConfigBean[] newArray(int size) {
                return new ConfigBean[size];
            }
        };
    }

    /**
     * 默认招呼语
     */
    public static class DefaultmessageInfo implements Parcelable{

        /**
         * Two string lists filled by Gson from hi_message and refuse_message. Either may be null.
         */
        @SerializedName("hi_message")
        public List<String> hi_message;
        @SerializedName("refuse_message")
        public List<String> refuse_message;

        /**
         * Writes hi_message, then refuse_message. The Parcel constructor reads them in that order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeStringList(hi_message);
            dest.writeStringList(refuse_message);
        }

        public DefaultmessageInfo() {
        }

        protected DefaultmessageInfo(Parcel in) {
            hi_message = in.createStringArrayList();
            refuse_message = in.createStringArrayList();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android finds this field by the name CREATOR when rebuilding the default messages from a
         * parcel.
         */
        public static final Creator<DefaultmessageInfo> CREATOR = new Creator<DefaultmessageInfo>() {
            @Override
            public DefaultmessageInfo createFromParcel(Parcel in) {
                return new DefaultmessageInfo(in);
            }

            @Override
            public DefaultmessageInfo[] newArray(int size) {
                return new DefaultmessageInfo[size];
            }
        };
    }

    /**
     * 大厅菜单
     */
    public static class MenuBean implements Parcelable {

        /**
         * Filled by hand in paseSysPamData for hallmenu, rankmenu and messagemenu. The annotations
         * apply when Gson parses MenuBean directly.
         */
        @SerializedName("titlename")
        public String titlename;
        @SerializedName("type")
        public String type;
        @SerializedName("adurl")
        public String adurl;
        @SerializedName("adheight")
        public String adheight;
        @SerializedName("summenu")
        public List<SumMenu> summenu;

        @SerializedName("second_menu")
        public List<SecondMenu> second_menu;// 消息列表菜单二级菜单数据

        /**
         * The parcel order is titlename, adurl, adheight, type, which differs from the declaration
         * order. MenuBean(Parcel) reads the same order, so both must stay aligned.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(titlename);
            dest.writeString(adurl);
            dest.writeString(adheight);
            dest.writeString(type);
            // summenu and second_menu may be null. writeTypedList marks that with -1, and the
            // reader restores null.
            dest.writeTypedList(summenu);
            dest.writeTypedList(second_menu);
        }


        public MenuBean() {
        }

        /**
         * Reads type fourth, matching writeToParcel rather than the declaration order.
         */
        protected MenuBean(Parcel in) {
            titlename = in.readString();
            adurl = in.readString();
            adheight = in.readString();
            type = in.readString();
            summenu = in.createTypedArrayList(SumMenu.CREATOR);
            second_menu = in.createTypedArrayList(SecondMenu.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android finds this field by the name CREATOR when rebuilding menu entries.
         */
        public static final Creator<MenuBean> CREATOR = new Creator<MenuBean>() {
            @Override
            public MenuBean createFromParcel(Parcel in) {
                return new MenuBean(in);
            }

            @Override
            public MenuBean[] newArray(int size) {
                return new MenuBean[size];
            }
        };


        /**
         * Sub-menu entry of three strings, parsed by Gson from summenu arrays and parceled as
         * name, type, icon.
         */
        public static class SumMenu implements Parcelable {

            @SerializedName("name")
            public String name;
            @SerializedName("type")
            public String type;
            @SerializedName("icon")
            public String icon;


            public SumMenu() {
            }


            protected SumMenu(Parcel in) {
                name = in.readString();
                type = in.readString();
                icon = in.readString();
            }

            /**
             * Used by MenuBean(Parcel) through createTypedArrayList to rebuild summenu.
             */
            public static final Creator<SumMenu> CREATOR = new Creator<SumMenu>() {
                @Override
                public SumMenu createFromParcel(Parcel in) {
                    return new SumMenu(in);
                }

                @Override
                public SumMenu[] newArray(int size) {
                    return new SumMenu[size];
                }
            };


            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(name);
                dest.writeString(type);
                dest.writeString(icon);
            }

            @Override
            public int describeContents() {
                return 0;
            }
        }

        /**
         * Second-level menu entry of eleven strings, parsed by Gson from second_menu and
         * nearlist_second_menu arrays. Its parcel order equals its declaration order.
         */
        public static class SecondMenu implements Parcelable {

            @SerializedName("title")  public String title;
            @SerializedName("tip")  public String tip;
            @SerializedName("icon")  public String icon;
            @SerializedName("key") public String key;
            @SerializedName("color") public String color;
            @SerializedName("temp") public String temp;
            @SerializedName("right_name") public String right_name;
            @SerializedName("right_url") public String right_url;
            @SerializedName("type") public String type;
            @SerializedName("icon_arr")  public String icon_arr;
            @SerializedName("title_color")  public String title_color;// 标题颜色


            public SecondMenu() {
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(title);
                dest.writeString(tip);
                dest.writeString(icon);
                dest.writeString(key);
                dest.writeString(color);
                dest.writeString(temp);
                dest.writeString(right_name);
                dest.writeString(right_url);
                dest.writeString(type);
                dest.writeString(icon_arr);
                dest.writeString(title_color);
            }

            /**
             * Reads the eleven strings in the order writeToParcel writes them, ending with
             * title_color.
             */
            protected SecondMenu(Parcel in) {
                title = in.readString();
                tip = in.readString();
                icon = in.readString();
                key = in.readString();
                color = in.readString();
                temp = in.readString();
                right_name = in.readString();
                right_url = in.readString();
                type = in.readString();
                icon_arr = in.readString();
                title_color = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Used both by MenuBean(Parcel) and by the top-level reader for nearlist_second_menu.
             */
            public static final Creator<SecondMenu> CREATOR = new Creator<SecondMenu>() {
                @Override
                public SecondMenu createFromParcel(Parcel in) {
                    return new SecondMenu(in);
                }

                @Override
                public SecondMenu[] newArray(int size) {
                    return new SecondMenu[size];
                }
            };
        }

    }

    /**
     * Four int settings v3, v4, v11 and v12, written and read in that order. Each is 0 when its
     * key is absent from the JSON.
     */
    public static class voiceAdapter implements Parcelable {

        @SerializedName("v3")
        public int v3;
        @SerializedName("v4")
        public int v4;
        @SerializedName("v11")
        public int v11;
        @SerializedName("v12")
        public int v12;


        public voiceAdapter() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(v3);
            dest.writeInt(v4);
            dest.writeInt(v11);
            dest.writeInt(v12);
        }

        protected voiceAdapter(Parcel in) {
            v3 = in.readInt();
            v4 = in.readInt();
            v11 = in.readInt();
            v12 = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<voiceAdapter> CREATOR = new Creator<voiceAdapter>() {
            @Override
            public voiceAdapter createFromParcel(Parcel in) {
                return new voiceAdapter(in);
            }

            @Override
            public voiceAdapter[] newArray(int size) {
                return new voiceAdapter[size];
            }
        };
    }

    /**
     * Two string lists, filled by hand in paseSysPamData and parceled girl first, then boy.
     */
    public static class Label implements Parcelable {

        @SerializedName("girl")
        public List<String> girl;
        @SerializedName("boy")
        public List<String> boy;


        public Label() {
        }


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeStringList(girl);
            dest.writeStringList(boy);
        }

        protected Label(Parcel in) {
            girl = in.createStringArrayList();
            boy = in.createStringArrayList();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android finds this field by the name CREATOR when rebuilding a Label.
         */
        public static final Creator<Label> CREATOR = new Creator<Label>() {
            @Override
            public Label createFromParcel(Parcel in) {
                return new Label(in);
            }

            @Override
            public Label[] newArray(int size) {
                return new Label[size];
            }
        };
    }

    /**
     * 默认视频聊天引导气泡
     */
    public static class VideoTipsBean implements Parcelable {
        /**
         * size is the only int field; the other three, bold included, are strings.
         */
        @SerializedName("text") public String text; //提示文案
        @SerializedName("color") public String color; //文案颜色字符串
        @SerializedName("size") public int size; //提示文案字号
        @SerializedName("bold") public String bold; //加粗


        public VideoTipsBean() {
        }

        /**
         * Reads text, color, size, bold, the same order writeToParcel writes.
         */
        protected VideoTipsBean(Parcel in) {
            text = in.readString();
            color = in.readString();
            size = in.readInt();
            bold = in.readString();
        }

        public static final Creator<VideoTipsBean> CREATOR = new Creator<VideoTipsBean>() {
            @Override
            public VideoTipsBean createFromParcel(Parcel in) {
                return new VideoTipsBean(in);
            }

            @Override
            public VideoTipsBean[] newArray(int size) {
                return new VideoTipsBean[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(text);
            dest.writeString(color);
            dest.writeInt(size);
            dest.writeString(bold);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Four string fields with only a protected Parcel constructor. Gson can still build one while
     * parsing have_task without calling any constructor, so no initializer would apply.
     */
    public static class TaskData implements Parcelable {
        @SerializedName("name")
        public String name;
        @SerializedName("right_name")
        public String right_name;
        @SerializedName("right_url")
        public String right_url;
        @SerializedName("url")
        public String url;

        /**
         * Reads name, right_name, right_url, url, the order written below.
         */
        protected TaskData(Parcel in) {
            name = in.readString();
            right_name = in.readString();
            right_url = in.readString();
            url = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(right_name);
            dest.writeString(right_url);
            dest.writeString(url);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<TaskData> CREATOR = new Creator<TaskData>() {
            @Override
            public TaskData createFromParcel(Parcel in) {
                return new TaskData(in);
            }

            @Override
            public TaskData[] newArray(int size) {
                return new TaskData[size];
            }
        };
    }
    /**
     * 快捷回复
     */
    public static class QuickReply implements Parcelable {
        /**
         * top and content are private and reached through the accessors below. Like TaskData, the
         * class has only a Parcel constructor.
         */
        @SerializedName("top")
        private List<String> top;
        @SerializedName("content")
        private List<String> content;





        /**
         * Returns the stored list itself, so changes by the caller affect this object.
         */
        public List<String> getTop() {
            return top;
        }

        /**
         * Stores the given reference without copying it.
         */
        public void setTop(List<String> top) {
            this.top = top;
        }

        /**
         * Returns the stored list itself, not a copy.
         */
        public List<String> getContent() {
            return content;
        }

        /**
         * Stores the given reference without copying it.
         */
        public void setContent(List<String> content) {
            this.content = content;
        }

        /**
         * Reads top, then content, matching writeToParcel.
         */
        protected QuickReply(Parcel in) {
            top = in.createStringArrayList();
            content = in.createStringArrayList();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeStringList(top);
            dest.writeStringList(content);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<QuickReply> CREATOR = new Creator<QuickReply>() {
            @Override
            public QuickReply createFromParcel(Parcel in) {
                return new QuickReply(in);
            }

            @Override
            public QuickReply[] newArray(int size) {
                return new QuickReply[size];
            }
        };

    }


    /**
     * Menu entry parsed by Gson for nearlist, livemenu and shortvideomenu.
     */
    public static class NearlistBean implements Parcelable {

        @SerializedName("key")
        public String key;
        @SerializedName("title")
        public String title;
        @SerializedName("mainadurl")
        public String mainadurl;
        @SerializedName("adheight")
        public String adheight;
        @SerializedName("url")
        public String url;
        @SerializedName("type")
        public String type;
        /**
         * An int named in. The Parcel constructor's parameter has the same name, hence this.in
         * there.
         */
        @SerializedName("in")
        public int in;
        @SerializedName("location")
        public String location;



        public NearlistBean() {
        }


        /**
         * Writes in declaration order, with the int in between type and location.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(key);
            dest.writeString(title);
            dest.writeString(mainadurl);
            dest.writeString(adheight);
            dest.writeString(url);
            dest.writeString(type);
            dest.writeInt(in);
            dest.writeString(location);
        }
        protected NearlistBean(Parcel in) {
            key = in.readString();
            title = in.readString();
            mainadurl = in.readString();
            adheight = in.readString();
            url = in.readString();
            type = in.readString();
            // this.in is required because the parameter in shadows the field. Without it, the int
            // would be assigned to the Parcel variable, which does not compile.
            this.in = in.readInt();
            location = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<NearlistBean> CREATOR = new Creator<NearlistBean>() {
            @Override
            public NearlistBean createFromParcel(Parcel in) {
                return new NearlistBean(in);
            }

            @Override
            public NearlistBean[] newArray(int size) {
                return new NearlistBean[size];
            }
        };
    }

    /**
     * Like NearlistBean but with show_ad in place of in and location.
     */
    public static class NewLiveListBean implements Parcelable {
        @SerializedName("key")
        public String key;
        @SerializedName("title")
        public String title;
        @SerializedName("mainadurl")
        public String mainadurl;
        @SerializedName("adheight")
        public String adheight;
        @SerializedName("url")         
        public String url;
        @SerializedName("type")
        public String type;
        /**
         * Int flag, 0 when absent. Parceled last, after the six strings.
         */
        @SerializedName("show_ad")
        public int show_ad;



        public NewLiveListBean() {
        }


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(key);
            dest.writeString(title);
            dest.writeString(mainadurl);
            dest.writeString(adheight);
            dest.writeString(url);
            dest.writeString(type);
            dest.writeInt(show_ad);
        }
        /**
         * Reads the six strings, then show_ad, matching writeToParcel.
         */
        protected NewLiveListBean(Parcel in) {
            key = in.readString();
            title = in.readString();
            mainadurl = in.readString();
            adheight = in.readString();
            url = in.readString();
            type = in.readString();
            show_ad = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<NewLiveListBean> CREATOR = new Creator<NewLiveListBean>() {
            @Override
            public NewLiveListBean createFromParcel(Parcel in) {
                return new NewLiveListBean(in);
            }

            @Override
            public NewLiveListBean[] newArray(int size) {
                return new NewLiveListBean[size];
            }
        };
    }

    /**
     * Holds two ranking lists. The anchor list is parceled first, then the user list.
     */
    public static class LiveRankListBean implements Parcelable {
        @SerializedName("anchor_ranklist")
        public List<AuchorListBean> anchor_ranklist;
        @SerializedName("user_ranklist")
        public List<UserRankListBean> user_ranklist;

        public LiveRankListBean() {
        }
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(anchor_ranklist);
            dest.writeTypedList(user_ranklist);
        }

        /**
         * Each list is rebuilt with its own element CREATOR.
         */
        protected LiveRankListBean(Parcel in) {
            anchor_ranklist = in.createTypedArrayList(AuchorListBean.CREATOR);
            user_ranklist = in.createTypedArrayList(UserRankListBean.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<LiveRankListBean> CREATOR = new Creator<LiveRankListBean>() {
            @Override
            public LiveRankListBean createFromParcel(Parcel in) {
                return new LiveRankListBean(in);
            }

            @Override
            public LiveRankListBean[] newArray(int size) {
                return new LiveRankListBean[size];
            }
        };


        /**
         * adheight is an int here, unlike the String adheight in NearlistBean and MenuBean.
         */
        public static class UserRankListBean implements Parcelable {
            @SerializedName("mainadurl")
            public String mainadurl;
            @SerializedName("adheight")
            public int adheight;
            @SerializedName("title")
            public String title;
            @SerializedName("key")
            public String key;
            @SerializedName("type")
            public String type;

            public UserRankListBean() {
            }

            /**
             * Order is mainadurl, adheight, title, key, type. The reader below repeats it.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(mainadurl);
                dest.writeInt(adheight);
                dest.writeString(title);
                dest.writeString(key);
                dest.writeString(type);
            }

            protected UserRankListBean(Parcel in) {
                mainadurl = in.readString();
                adheight = in.readInt();
                title = in.readString();
                key = in.readString();
                type = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<UserRankListBean> CREATOR = new Creator<UserRankListBean>() {
                @Override
                public UserRankListBean createFromParcel(Parcel in) {
                    return new UserRankListBean(in);
                }

                @Override
                public UserRankListBean[] newArray(int size) {
                    return new UserRankListBean[size];
                }
            };
        }


        /**
         * Same five fields and parcel order as UserRankListBean, but a separate type, so each list
         * must use its own CREATOR.
         */
        public static class AuchorListBean implements Parcelable {
            @SerializedName("mainadurl")
            public String mainadurl;
            @SerializedName("adheight")
            public int adheight;
            @SerializedName("title")
            public String title;
            @SerializedName("key")
            public String key;
            @SerializedName("type")
            public String type;

            public AuchorListBean() {
            }

            /**
             * Order is mainadurl, adheight, title, key, type, matching AuchorListBean(Parcel).
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(mainadurl);
                dest.writeInt(adheight);
                dest.writeString(title);
                dest.writeString(key);
                dest.writeString(type);
            }

            protected AuchorListBean(Parcel in) {
                mainadurl = in.readString();
                adheight = in.readInt();
                title = in.readString();
                key = in.readString();
                type = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<AuchorListBean> CREATOR = new Creator<AuchorListBean>() {
                @Override
                public AuchorListBean createFromParcel(Parcel in) {
                    return new AuchorListBean(in);
                }

                @Override
                public AuchorListBean[] newArray(int size) {
                    return new AuchorListBean[size];
                }
            };
        }
    }

    /**
     * Used both for the top-level search_label, built by hand, and for ConfigBean's search_area,
     * search_certificate and search_vip, built by Gson.
     */
    public static class SearchLableBean implements Parcelable {
        @SerializedName("key")
        public String key;
        @SerializedName("name")
        public String name;
        @SerializedName("value")
        public String value;


        public SearchLableBean() {
        }

        /**
         * Writes key, name, value. The reader below uses the same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(key);
            dest.writeString(name);
            dest.writeString(value);
        }

        protected SearchLableBean(Parcel in) {
            key = in.readString();
            name = in.readString();
            value = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<SearchLableBean> CREATOR = new Creator<SearchLableBean>() {
            @Override
            public SearchLableBean createFromParcel(Parcel in) {
                return new SearchLableBean(in);
            }

            @Override
            public SearchLableBean[] newArray(int size) {
                return new SearchLableBean[size];
            }
        };
    }

    /**
     * Both bounds are strings. Null when the JSON lacks them.
     */
    public static class SearchAgeBean implements Parcelable {
        @SerializedName("min")
        public String min;
        @SerializedName("max")
        public String max;


        /**
         * Writes min, then max.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(min);
            dest.writeString(max);
        }

        public SearchAgeBean() {
        }

        protected SearchAgeBean(Parcel in) {
            min = in.readString();
            max = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<SearchAgeBean> CREATOR = new Creator<SearchAgeBean>() {
            @Override
            public SearchAgeBean createFromParcel(Parcel in) {
                return new SearchAgeBean(in);
            }

            @Override
            public SearchAgeBean[] newArray(int size) {
                return new SearchAgeBean[size];
            }
        };
    }

    /**
     * Three string fields parsed by Gson from seng_gift_num entries.
     */
    public static class ChooseGiftCountBean implements Parcelable{
        @SerializedName("gift_count")
        public String gift_count;//赠送数量
        @SerializedName("gift_mean")
        public String gift_mean;//数量含义
        @SerializedName("type")
        public String type;//礼物类型

        /**
         * Order is gift_count, gift_mean, type, repeated by the reader.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(gift_count);
            dest.writeString(gift_mean);
            dest.writeString(type);
        }

        public ChooseGiftCountBean() {
        }

        protected ChooseGiftCountBean(Parcel in) {
            gift_count = in.readString();
            gift_mean = in.readString();
            type = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ChooseGiftCountBean> CREATOR = new Creator<ChooseGiftCountBean>() {
            @Override
            public ChooseGiftCountBean createFromParcel(Parcel in) {
                return new ChooseGiftCountBean(in);
            }

            @Override
            public ChooseGiftCountBean[] newArray(int size) {
                return new ChooseGiftCountBean[size];
            }
        };
    }


    /**
     * 房间菜单
     */
    public static class RoomMenu implements Parcelable {
        /**
         * Two strings, parceled key first, then name.
         */
        @SerializedName("key")public String key;
        @SerializedName("name")public String name;

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(key);
            dest.writeString(name);
        }

        public RoomMenu() {
        }

        protected RoomMenu(Parcel in) {
            key = in.readString();
            name = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<RoomMenu> CREATOR = new Creator<RoomMenu>() {
            @Override
            public RoomMenu createFromParcel(Parcel in) {
                return new RoomMenu(in);
            }

            @Override
            public RoomMenu[] newArray(int size) {
                return new RoomMenu[size];
            }
        };

    }

    /**
     * 动态美颜参数
     */
    public static class DatingBeauty implements Parcelable{
        /**
         * Three groups of the same four settings: unprefixed, user_ and blind_. All are strings
         * the caller must parse, and the parcel keeps the groups in that sequence.
         */
        @SerializedName("bitrate") public String bitrate;  //码率
        @SerializedName("height") public String height;    //高度
        @SerializedName("width") public String width;      //宽度
        @SerializedName("level") public String level;      //美颜组件等级
        @SerializedName("user_bitrate") public String user_bitrate; //码率
        @SerializedName("user_height") public String user_height;  //高度
        @SerializedName("user_width") public String user_width;    //宽度
        @SerializedName("user_level") public String user_level;    //美颜组件等级
        @SerializedName("blind_bitrate") public String blind_bitrate; //码率
        @SerializedName("blind_height") public String blind_height;  //高度
        @SerializedName("blind_width") public String blind_width;    //宽度
        @SerializedName("blind_level") public String blind_level;    //美颜组件等级

        public DatingBeauty() {
        }

        /**
         * Reads the twelve strings group by group, in the order writeToParcel writes them.
         */
        protected DatingBeauty(Parcel in) {
            bitrate = in.readString();
            height = in.readString();
            width = in.readString();
            level = in.readString();
            user_bitrate = in.readString();
            user_height = in.readString();
            user_width = in.readString();
            user_level = in.readString();
            blind_bitrate = in.readString();
            blind_height = in.readString();
            blind_width = in.readString();
            blind_level = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(bitrate);
            dest.writeString(height);
            dest.writeString(width);
            dest.writeString(level);
            dest.writeString(user_bitrate);
            dest.writeString(user_height);
            dest.writeString(user_width);
            dest.writeString(user_level);
            dest.writeString(blind_bitrate);
            dest.writeString(blind_height);
            dest.writeString(blind_width);
            dest.writeString(blind_level);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<DatingBeauty> CREATOR = new Creator<DatingBeauty>() {
            @Override
            public DatingBeauty createFromParcel(Parcel in) {
                return new DatingBeauty(in);
            }

            @Override
            public DatingBeauty[] newArray(int size) {
                return new DatingBeauty[size];
            }
        };
    }

    /**
     * 轮播图数据
     */
    public static class CarouselInfo implements Parcelable {
        /**
         * height defaults to 0 when absent. The content key fills carouselContentList.
         */
        @SerializedName("height")
        public int height = 0;
        @SerializedName("content")
        public List<PersonalListBean.CarouselContent> carouselContentList;

        public CarouselInfo() {
        }

        /**
         * Reads height, then the list. A list written as null comes back null.
         */
        protected CarouselInfo(Parcel in) {
            height = in.readInt();
            carouselContentList = in.createTypedArrayList(PersonalListBean.CarouselContent.CREATOR);
        }

        /**
         * Writes height first, then the typed list of carousel entries.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(height);
            dest.writeTypedList(carouselContentList);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<CarouselInfo> CREATOR = new Creator<CarouselInfo>() {
            @Override
            public CarouselInfo createFromParcel(Parcel in) {
                return new CarouselInfo(in);
            }

            @Override
            public CarouselInfo[] newArray(int size) {
                return new CarouselInfo[size];
            }
        };

    }
}
