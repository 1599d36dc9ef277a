/*
 * Describes the PersonalInfo database table for DBFlow. It keeps one static property per stored
 * column, typed by the column's Java type, and uses them to build queries and to map column names
 * back to properties. getProperty turns a raw or backtick-quoted name into the matching property,
 * PROPERTY_CONVERTER exposes that lookup to content-provider code, and getAllColumnProperties
 * lists every column. Column names follow the Java field names rather than the JSON keys, and only
 * 46 of PersonalInfo's fields are columns.
 */
package com.mm.michat.personal.model;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * Has only static members and keeps no per-instance state.
 */
public final class PersonalInfo_Table {
    /**
     * The only long column, so query comparisons on it take long values. It maps to
     * PersonalInfo.id.
     */
    public static final LongProperty id = new LongProperty(PersonalInfo.class, "id");

    public static final Property<String> userid = new Property(PersonalInfo.class, "userid");

    public static final Property<String> usersig = new Property(PersonalInfo.class, "usersig");

    public static final Property<String> usernum = new Property(PersonalInfo.class, "usernum");

    public static final Property<String> nickname = new Property(PersonalInfo.class, "nickname");

    public static final Property<String> birthday = new Property(PersonalInfo.class, "birthday");

    /**
     * The column name is "memoText", the Java field name, while the JSON key for the same field is
     * "memotext". SQL names and JSON names must not be mixed; checkHeadpho has the same split.
     */
    public static final Property<String> memoText = new Property(PersonalInfo.class, "memoText");

    public static final Property<String> memoSound = new Property(PersonalInfo.class, "memoSound");

    public static final Property<String> age = new Property(PersonalInfo.class, "age");

    public static final Property<String> area = new Property(PersonalInfo.class, "area");

    public static final Property<String> interest = new Property(PersonalInfo.class, "interest");

    public static final Property<String> work = new Property(PersonalInfo.class, "work");

    public static final Property<String> height = new Property(PersonalInfo.class, "height");

    public static final Property<String> wc = new Property(PersonalInfo.class, "wc");

    public static final Property<String> headpho = new Property(PersonalInfo.class, "headpho");

    public static final Property<String> midleheadpho = new Property(PersonalInfo.class, "midleheadpho");

    public static final Property<String> smallheadpho = new Property(PersonalInfo.class, "smallheadpho");

    public static final Property<String> videourl = new Property(PersonalInfo.class, "videourl");

    public static final Property<String> verify = new Property(PersonalInfo.class, "verify");

    public static final Property<String> checkHeadpho = new Property(PersonalInfo.class, "checkHeadpho");

    public static final Property<String> checkvideourl = new Property(PersonalInfo.class, "checkvideourl");

    /**
     * canvideo and canvoice have columns, but canxxoo and married, which sit beside them in
     * PersonalInfo, have none.
     */
    public static final Property<String> canvideo = new Property(PersonalInfo.class, "canvideo");

    public static final Property<String> canvoice = new Property(PersonalInfo.class, "canvoice");

    public static final Property<String> videoprice = new Property(PersonalInfo.class, "videoprice");

    public static final Property<String> soundprice = new Property(PersonalInfo.class, "soundprice");

    public static final Property<String> assess = new Property(PersonalInfo.class, "assess");

    public static final Property<String> plutevalue = new Property(PersonalInfo.class, "plutevalue");

    public static final Property<String> charmvalue = new Property(PersonalInfo.class, "charmvalue");

    public static final Property<String> minsoundprice = new Property(PersonalInfo.class, "minsoundprice");

    public static final Property<String> maxsoundprice = new Property(PersonalInfo.class, "maxsoundprice");

    public static final Property<String> minvideoprice = new Property(PersonalInfo.class, "minvideoprice");

    public static final Property<String> maxvideoprice = new Property(PersonalInfo.class, "maxvideoprice");

    public static final Property<String> pricedesc = new Property(PersonalInfo.class, "pricedesc");

    public static final Property<String> memomemotime = new Property(PersonalInfo.class, "memomemotime");

    public static final Property<String> rechargemoney = new Property(PersonalInfo.class, "rechargemoney");

    public static final Property<String> rechargemoneydesc = new Property(PersonalInfo.class, "rechargemoneydesc");

    public static final Property<String> earnedmoney = new Property(PersonalInfo.class, "earnedmoney");

    public static final Property<String> earnedmoneydesc = new Property(PersonalInfo.class, "earnedmoneydesc");

    public static final Property<String> bind_qq_nickname = new Property(PersonalInfo.class, "bind_qq_nickname");

    public static final Property<String> bind_wx_nickname = new Property(PersonalInfo.class, "bind_wx_nickname");

    public static final Property<String> label = new Property(PersonalInfo.class, "label");

    public static final Property<String> likelabel = new Property(PersonalInfo.class, "likelabel");

    public static final Property<String> is_certified = new Property(PersonalInfo.class, "is_certified");

    /**
     * The only int column. show_reverse_call and update_marriage, the other int fields in
     * PersonalInfo, are not columns.
     */
    public static final IntProperty anchor_status = new IntProperty(PersonalInfo.class, "anchor_status");

    public static final Property<String> bind_phonenumber = new Property(PersonalInfo.class, "bind_phonenumber");

    public static final Property<String> live_resolution = new Property(PersonalInfo.class, "live_resolution");

    /**
     * Lets DBFlow's content provider support resolve column names. It only delegates to
     * getProperty, so an unknown name throws the same IllegalArgumentException.
     */
    public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
        @Override
        public IProperty fromName(String propertyName) {
            return PersonalInfo_Table.getProperty(propertyName);
        }
    };

    /**
     * Builds a new array of all 46 columns, id first, on each call. A caller may change the
     * returned array without affecting later calls.
     */
    public static final IProperty[] getAllColumnProperties() {
        return new IProperty[]{id, userid, usersig, usernum, nickname, birthday, memoText, memoSound, age, area, interest, work, height, wc, headpho, midleheadpho, smallheadpho, videourl, verify, checkHeadpho, checkvideourl, canvideo, canvoice, videoprice, soundprice, assess, plutevalue, charmvalue, minsoundprice, maxsoundprice, minvideoprice, maxvideoprice, pricedesc, memomemotime, rechargemoney, rechargemoneydesc, earnedmoney, earnedmoneydesc, bind_qq_nickname, bind_wx_nickname, label, likelabel, is_certified, anchor_status, bind_phonenumber, live_resolution};
    }

    /**
     * Resolves a column name by quoting it first and matching the quoted form. For example, both
     * "age" and "`age`" return the age property.
     */
    public static BaseProperty getProperty(String name) {
        // quoteIfNeeded wraps an unquoted name in backticks and leaves an already quoted one as it
        // is, which is why every case label carries backticks. Matching is case-sensitive:
        // "memotext" becomes "`memotext`" and matches no case, while "memoText" does.
        switch (QueryBuilder.quoteIfNeeded(name)) {
            case "`videoprice`":
                return videoprice;
            case "`likelabel`":
                return likelabel;
            case "`minsoundprice`":
                return minsoundprice;
            case "`nickname`":
                return nickname;
            case "`plutevalue`":
                return plutevalue;
            case "`height`":
                return height;
            case "`bind_phonenumber`":
                return bind_phonenumber;
            case "`checkvideourl`":
                return checkvideourl;
            case "`wc`":
                return wc;
            case "`usersig`":
                return usersig;
            case "`bind_qq_nickname`":
                return bind_qq_nickname;
            case "`earnedmoneydesc`":
                return earnedmoneydesc;
            case "`birthday`":
                return birthday;
            case "`is_certified`":
                return is_certified;
            case "`maxsoundprice`":
                return maxsoundprice;
            case "`verify`":
                return verify;
            case "`memoText`":
                return memoText;
            case "`canvoice`":
                return canvoice;
            case "`work`":
                return work;
            case "`rechargemoney`":
                return rechargemoney;
            case "`area`":
                return area;
            case "`soundprice`":
                return soundprice;
            case "`id`":
                return id;
            case "`canvideo`":
                return canvideo;
            case "`maxvideoprice`":
                return maxvideoprice;
            case "`assess`":
                return assess;
            case "`bind_wx_nickname`":
                return bind_wx_nickname;
            case "`live_resolution`":
                return live_resolution;
            case "`interest`":
                return interest;
            case "`usernum`":
                return usernum;
            case "`memoSound`":
                return memoSound;
            case "`checkHeadpho`":
                return checkHeadpho;
            case "`earnedmoney`":
                return earnedmoney;
            case "`midleheadpho`":
                return midleheadpho;
            case "`headpho`":
                return headpho;
            case "`rechargemoneydesc`":
                return rechargemoneydesc;
            case "`minvideoprice`":
                return minvideoprice;
            case "`smallheadpho`":
                return smallheadpho;
            case "`label`":
                return label;
            case "`memomemotime`":
                return memomemotime;
            case "`charmvalue`":
                return charmvalue;
            case "`videourl`":
                return videourl;
            case "`pricedesc`":
                return pricedesc;
            case "`anchor_status`":
                return anchor_status;
            case "`age`":
                return age;
            case "`userid`":
                return userid;
            // Any name without a case ends here with an exception rather than a null return. That
            // includes a PersonalInfo field that has no column, such as sex.
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }
}
