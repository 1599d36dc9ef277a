/*
 * Holds one user's profile and account data in a single mutable object that moves three ways. Gson
 * fills it from JSON using the @SerializedName keys. DBFlow's BaseModel stores it through the
 * column descriptors in PersonalInfo_Table. Android's Parcelable contract copies it between
 * components. A Parcel carries no field names, so the parcel constructor and writeToParcel must
 * handle the same fields in the same order, and the nested LivePrivilegeData keeps the same rule
 * for level_info. Only part of the fields are table columns, while the parcel path covers every
 * field except data_percent.
 */
package com.mm.michat.personal.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.mm.michat.home.entity.SelfCoverlInfo;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.List;

/**
 * State lives in public fields with no accessors, so any code holding an instance can change any
 * value directly.
 */
public class PersonalInfo extends BaseModel implements Parcelable {

    /**
     * Fields from here through haveuserinfo have no initializer, so they stay null unless JSON or
     * a parcel supplies a value. None of them appears in PersonalInfo_Table, so the database row
     * does not keep them.
     */
    @SerializedName("udid")
    public String udid;
    @SerializedName("sex")
    public String sex;
    @SerializedName("imei")
    public String imei;
    @SerializedName("mac")
    public String mac;
    @SerializedName("imsi")
    public String imsi;
    @SerializedName("pwd")
    public String pwd;
    @SerializedName("invite_num")
    public String invite_num;
    @SerializedName("code")
    public String code;
    /**
     * The JSON key is "t", not "phone", so a JSON object carrying a "phone" key leaves this field
     * untouched. Renaming the annotation changes the wire format.
     */
    @SerializedName("t")
    public String phone;
    @SerializedName("zone")
    public String zone;
    @SerializedName("token")
    public String token;
    @SerializedName("openid")
    public String openid;
    @SerializedName("userLoginMode")
    public String userLoginMode;
    @SerializedName("adolescentModel")
    public String adolescentModel;
    @SerializedName("shanyanOneKeyInfo")
    public String shanyanOneKeyInfo;
    @SerializedName("haveuserinfo")
    public String haveuserinfo;


    /**
     * From here most String fields start as "". Gson builds PersonalInfo through the no-arg
     * constructor, so a key missing from the JSON keeps this empty default. An explicit JSON null
     * replaces it with null, and the parcel constructor also overwrites it with whatever was
     * written, null included.
     */
    @SerializedName("userid")
    public String userid = "";
    @SerializedName("usersig")
    public String usersig = "";
    @SerializedName("usernum")
    public String usernum = "";
    @SerializedName("nickname")
    public String nickname = "";
    @SerializedName("birthday")
    public String birthday = "";
    @SerializedName("memotext")
    public String memoText = "";
    @SerializedName("memosound")
    public String memoSound = "";
    @SerializedName("age")
    public String age = "";
    @SerializedName("area")
    public String area = "";
    @SerializedName("interest")
    public String interest = "";
    @SerializedName("work")
    public String work = "";
    @SerializedName("height")
    public String height = "";
    @SerializedName("wc")
    public String wc = "";
    @SerializedName("headpho")
    public String headpho = "";
    @SerializedName("midleheadpho")
    public String midleheadpho = "";
    @SerializedName("smallheadpho")
    public String smallheadpho = "";
    @SerializedName("videourl")
    public String videourl = "";
    @SerializedName("verify")
    public String verify = "";
    @SerializedName("checkheadpho")
    public String checkHeadpho = "";
    @SerializedName("checkvideourl")
    public String checkvideourl = "";
    /**
     * canvideo, canvoice and canxxoo default to "1", and married defaults to "0", rather than "".
     * A parsed object lacking these keys therefore reports those values. canxxoo and married have
     * no column in PersonalInfo_Table.
     */
    @SerializedName("canvideo")
    public String canvideo = "1";
    @SerializedName("canvoice")
    public String canvoice = "1";
    @SerializedName("canxxoo")
    public String canxxoo = "1";
    @SerializedName("married")
    public String married = "0";
    @SerializedName("videoprice")
    public String videoprice = "";
    @SerializedName("soundprice")
    public String soundprice = "";
    @SerializedName("assess")
    public String assess = "";
    @SerializedName("plutevalue")
    public String plutevalue = "";
    @SerializedName("charmvalue")
    public String charmvalue = "";
    @SerializedName("minsoundprice")
    public String minsoundprice = "";
    @SerializedName("maxsoundprice")
    public String maxsoundprice = "";
    @SerializedName("minvideoprice")
    public String minvideoprice = "";
    @SerializedName("maxvideoprice")
    public String maxvideoprice = "";
    @SerializedName("pricedesc")
    public String pricedesc = "";
    @SerializedName("memomemotime")
    public String memomemotime = "";

    @SerializedName("rechargemoney")
    public String rechargemoney = "";
    @SerializedName("rechargemoneydesc")
    public String rechargemoneydesc = "";
    @SerializedName("earnedmoney")
    public String earnedmoney = "";
    @SerializedName("earnedmoneydesc")
    public String earnedmoneydesc = "";
    @SerializedName("bind_qq_nickname")
    public String bind_qq_nickname = "";
    @SerializedName("bind_wx_nickname")
    public String bind_wx_nickname = "";
    @SerializedName("label")
    public String label = "";
    @SerializedName("likelabel")
    public String likelabel = "";

    @SerializedName("is_certified")
    public String is_certified = "";

    @SerializedName("bind_phonenumber")
    public String bind_phonenumber="";

    @SerializedName("live_resolution")
    public String live_resolution = "";
    /**
     * Parcelled with writeTypedList and rebuilt with CoverPho.CREATOR, so a null list round-trips
     * as null. It is not a table column.
     */
    @SerializedName("cover_list")
    public List<SelfCoverlInfo.CoverPho> coverList;

    @SerializedName("coverprompt")
    public String coverprompt = "";

    @SerializedName("umappkey")
    public String umappkey;

    /**
     * Nested object parcelled as its own Parcelable. writeParcelable records its class name ahead
     * of its fields, and a null value is allowed.
     */
    @SerializedName("level_info")
    public LivePrivilegeData level_info;

    /**
     * The three int fields default to 0 and are parcelled with writeInt. Of them, only
     * anchor_status is a table column, typed as an IntProperty.
     */
    @SerializedName("show_reverse_call")
    public int show_reverse_call = 0;

    @SerializedName("update_marriage")
    public int update_marriage = 0;

    @SerializedName("anchor_status")
    public int anchor_status = 0;

    /**
     * Fields from old_headpho through marriage_img have no initializer and no table column, so
     * they get values only from JSON or a parcel.
     */
    @SerializedName("old_headpho")
    public String old_headpho;

    @SerializedName("anchor_type")
    public String anchor_type;

    @SerializedName("education")
    public String education;

    @SerializedName("hometown")
    public String hometown;

    @SerializedName("income")
    public String income;

    @SerializedName("marital_status")
    public String marital_status;

    @SerializedName("marry_time")
    public String marry_time;

    @SerializedName("have_house")
    public String have_house;

    @SerializedName("have_car")
    public String have_car;

    @SerializedName("reg_area")
    public String reg_area;

    @SerializedName("reg_age")
    public String reg_age;

    @SerializedName("reg_height")
    public String reg_height;

    @SerializedName("reg_education")
    public String reg_education;

    @SerializedName("reg_income")
    public String reg_income;

    @SerializedName("reg_car")
    public String reg_car;

    @SerializedName("reg_house")
    public String reg_house;

    @SerializedName("blind_open_time")
    public String blind_open_time;

    @SerializedName("group_open_time")
    public String group_open_time;


    @SerializedName("introduce")
    public String introduce;

    @SerializedName("requirement")
    public String requirement;

    /**
     * Parcelled last, with writeStringList. A null list reads back as null through
     * createStringArrayList.
     */
    @SerializedName("marriage_img")
    public List<String> marriage_img;

    /**
     * Level details carried inside level_info. It follows the outer class's parcel contract: all
     * thirteen String fields are written and read in declaration order. It does not extend
     * BaseModel.
     */
    public static class LivePrivilegeData implements Parcelable {

        @SerializedName("lid")
        public String lid="";

        @SerializedName("level")
        public String level="";

        @SerializedName("friends_num")
        public String friends_num = "";

        @SerializedName("privilege")
        public String privilege = "";

        @SerializedName("describe")
        public String describe = "";

        @SerializedName("mounts")
        public String mounts = "";

        @SerializedName("bullet_screen_type")
        public String bullet_screen_type = "";

        @SerializedName("welcome_type")
        public String welcome_type = "";

        @SerializedName("credithigher")
        public String credithigher = "";

        @SerializedName("creditlower")
        public String creditlower = "";

        @SerializedName("exp")
        public String exp = "";

        @SerializedName("exp_per")
        public String exp_per = "";

        @SerializedName("img")
        public String img="";

        /**
         * This is the only constructor declared. The "" initializers run first, and then each
         * readString overwrites them, returning null wherever null was written. The reads must
         * stay in the same order as the writes in writeToParcel below.
         */
        protected LivePrivilegeData(Parcel in) {
            lid = in.readString();
            level = in.readString();
            friends_num = in.readString();
            privilege = in.readString();
            describe = in.readString();
            mounts = in.readString();
            bullet_screen_type = in.readString();
            welcome_type = in.readString();
            credithigher = in.readString();
            creditlower = in.readString();
            exp = in.readString();
            exp_per = in.readString();
            img = in.readString();
        }

        /**
         * Writes the same thirteen fields in the same order the Parcel constructor reads them;
         * flags goes unused here.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(lid);
            dest.writeString(level);
            dest.writeString(friends_num);
            dest.writeString(privilege);
            dest.writeString(describe);
            dest.writeString(mounts);
            dest.writeString(bullet_screen_type);
            dest.writeString(welcome_type);
            dest.writeString(credithigher);
            dest.writeString(creditlower);
            dest.writeString(exp);
            dest.writeString(exp_per);
            dest.writeString(img);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The outer parcel constructor reaches this through readParcelable. newArray returns an
         * array of nulls of the requested size.
         */
        public static final Creator<LivePrivilegeData> CREATOR = new Creator<LivePrivilegeData>() {
            @Override
            public LivePrivilegeData createFromParcel(Parcel in) {
                return new LivePrivilegeData(in);
            }

            @Override
            public LivePrivilegeData[] newArray(int size) {
                return new LivePrivilegeData[size];
            }
        };
    }

    public float data_percent;


    /**
     * Has no JSON annotation, but it is stored as the LongProperty column "id" and parcelled with
     * writeLong right after haveuserinfo. It defaults to 0.
     */
    public long id;

    /**
     * Gson uses this constructor, so field initializers run and the defaults above apply to any
     * key absent from the JSON.
     */
    public PersonalInfo() {

    }

    /**
     * Fills only headpho, nickname and memoText; every other field keeps its initializer. For
     * example, canvideo is "1", age is "" and phone is null.
     */
    public PersonalInfo(String headpho, String nickname, String memoText) {
        this.headpho = headpho;
        this.nickname = nickname;
        this.memoText = memoText;
    }

    /**
     * Reads back the exact sequence writeToParcel produced. Adding, removing or moving a read
     * without the matching write shifts every later value into the wrong field or type. For
     * example, update_marriage is read after requirement here, not beside the other ints, because
     * that is where writeToParcel puts it.
     */
    protected PersonalInfo(Parcel in) {
        udid = in.readString();
        sex = in.readString();
        imei = in.readString();
        mac = in.readString();
        imsi = in.readString();
        pwd = in.readString();
        invite_num = in.readString();
        code = in.readString();
        phone = in.readString();
        zone = in.readString();
        token = in.readString();
        openid = in.readString();
        userLoginMode = in.readString();
        adolescentModel = in.readString();
        shanyanOneKeyInfo = in.readString();
        haveuserinfo = in.readString();
        // id is a long sitting inside a run of strings, so it must be read with readLong at
        // exactly this position.
        id = in.readLong();
        userid = in.readString();
        usersig = in.readString();
        usernum = in.readString();
        nickname = in.readString();
        birthday = in.readString();
        memoText = in.readString();
        memoSound = in.readString();
        age = in.readString();
        area = in.readString();
        interest = in.readString();
        work = in.readString();
        height = in.readString();
        wc = in.readString();
        headpho = in.readString();
        midleheadpho = in.readString();
        smallheadpho = in.readString();
        videourl = in.readString();
        verify = in.readString();
        checkHeadpho = in.readString();
        checkvideourl = in.readString();
        canvideo = in.readString();
        canvoice = in.readString();
        canxxoo = in.readString();
        married = in.readString();
        videoprice = in.readString();
        soundprice = in.readString();
        assess = in.readString();
        plutevalue = in.readString();
        charmvalue = in.readString();
        minsoundprice = in.readString();
        maxsoundprice = in.readString();
        minvideoprice = in.readString();
        maxvideoprice = in.readString();
        pricedesc = in.readString();
        memomemotime = in.readString();
        rechargemoney = in.readString();
        rechargemoneydesc = in.readString();
        earnedmoney = in.readString();
        earnedmoneydesc = in.readString();
        bind_qq_nickname = in.readString();
        bind_wx_nickname = in.readString();
        label = in.readString();
        likelabel = in.readString();
        is_certified = in.readString();
        bind_phonenumber = in.readString();
        live_resolution = in.readString();
        // Rebuilds each CoverPho with its CREATOR. The -1 length written for a null list yields
        // null.
        coverList = in.createTypedArrayList(SelfCoverlInfo.CoverPho.CREATOR);
        coverprompt = in.readString();
        umappkey = in.readString();
        // Uses LivePrivilegeData's class loader to resolve the class name that writeParcelable
        // stored. It returns null when level_info was written as null.
        level_info = in.readParcelable(LivePrivilegeData.class.getClassLoader());
        show_reverse_call = in.readInt();
        anchor_status = in.readInt();
        old_headpho = in.readString();
        anchor_type = in.readString();
        education = in.readString();
        hometown = in.readString();
        income = in.readString();
        marital_status = in.readString();
        marry_time = in.readString();
        have_house = in.readString();
        have_car = in.readString();
        reg_area = in.readString();
        reg_age = in.readString();
        reg_height = in.readString();
        reg_education = in.readString();
        reg_income = in.readString();
        reg_car = in.readString();
        reg_house = in.readString();
        blind_open_time = in.readString();
        group_open_time = in.readString();
        introduce = in.readString();
        requirement = in.readString();
        update_marriage = in.readInt();
        // Last read, matching the final writeStringList.
        marriage_img = in.createStringArrayList();
    }

    /**
     * Writes every field except data_percent, in the same order the parcel constructor reads them.
     * flags is passed on only to the nested level_info.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(udid);
        dest.writeString(sex);
        dest.writeString(imei);
        dest.writeString(mac);
        dest.writeString(imsi);
        dest.writeString(pwd);
        dest.writeString(invite_num);
        dest.writeString(code);
        dest.writeString(phone);
        dest.writeString(zone);
        dest.writeString(token);
        dest.writeString(openid);
        dest.writeString(userLoginMode);
        dest.writeString(adolescentModel);
        dest.writeString(shanyanOneKeyInfo);
        dest.writeString(haveuserinfo);
        dest.writeLong(id);
        dest.writeString(userid);
        dest.writeString(usersig);
        dest.writeString(usernum);
        dest.writeString(nickname);
        dest.writeString(birthday);
        dest.writeString(memoText);
        dest.writeString(memoSound);
        dest.writeString(age);
        dest.writeString(area);
        dest.writeString(interest);
        dest.writeString(work);
        dest.writeString(height);
        dest.writeString(wc);
        dest.writeString(headpho);
        dest.writeString(midleheadpho);
        dest.writeString(smallheadpho);
        dest.writeString(videourl);
        dest.writeString(verify);
        dest.writeString(checkHeadpho);
        dest.writeString(checkvideourl);
        dest.writeString(canvideo);
        dest.writeString(canvoice);
        dest.writeString(canxxoo);
        dest.writeString(married);
        dest.writeString(videoprice);
        dest.writeString(soundprice);
        dest.writeString(assess);
        dest.writeString(plutevalue);
        dest.writeString(charmvalue);
        dest.writeString(minsoundprice);
        dest.writeString(maxsoundprice);
        dest.writeString(minvideoprice);
        dest.writeString(maxvideoprice);
        dest.writeString(pricedesc);
        dest.writeString(memomemotime);
        dest.writeString(rechargemoney);
        dest.writeString(rechargemoneydesc);
        dest.writeString(earnedmoney);
        dest.writeString(earnedmoneydesc);
        dest.writeString(bind_qq_nickname);
        dest.writeString(bind_wx_nickname);
        dest.writeString(label);
        dest.writeString(likelabel);
        dest.writeString(is_certified);
        dest.writeString(bind_phonenumber);
        dest.writeString(live_resolution);
        // Writes the list length followed by each item's own parcel data, or -1 when coverList is
        // null.
        dest.writeTypedList(coverList);
        dest.writeString(coverprompt);
        dest.writeString(umappkey);
        // Stores the class name before the object's fields so readParcelable can pick the class on
        // the way back.
        dest.writeParcelable(level_info, flags);
        dest.writeInt(show_reverse_call);
        dest.writeInt(anchor_status);
        dest.writeString(old_headpho);
        dest.writeString(anchor_type);
        dest.writeString(education);
        dest.writeString(hometown);
        dest.writeString(income);
        dest.writeString(marital_status);
        dest.writeString(marry_time);
        dest.writeString(have_house);
        dest.writeString(have_car);
        dest.writeString(reg_area);
        dest.writeString(reg_age);
        dest.writeString(reg_height);
        dest.writeString(reg_education);
        dest.writeString(reg_income);
        dest.writeString(reg_car);
        dest.writeString(reg_house);
        dest.writeString(blind_open_time);
        dest.writeString(group_open_time);
        dest.writeString(introduce);
        dest.writeString(requirement);
        dest.writeInt(update_marriage);
        dest.writeStringList(marriage_img);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android calls this to rebuild a PersonalInfo from a Parcel; it delegates to the protected
     * constructor.
     */
    public static final Creator<PersonalInfo> CREATOR = new Creator<PersonalInfo>() {
        @Override
        public PersonalInfo createFromParcel(Parcel in) {
            return new PersonalInfo(in);
        }

        @Override
        public PersonalInfo[] newArray(int size) {
            return new PersonalInfo[size];
        }
    };
}
