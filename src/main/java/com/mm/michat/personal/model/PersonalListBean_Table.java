/*
 * Holds one typed DBFlow property for each column of the `PersonalListBean` table: a LongProperty
 * for `id` and a String Property for each of the nineteen text columns. The adapter reads column
 * keys from these fields, and query code uses them to build typed conditions such as id.eq(...).
 * getAllColumnProperties lists them in table column order. getProperty maps a column name to its
 * property, and PROPERTY_CONVERTER exposes that same lookup to BaseContentProvider for resolving
 * column names.
 */
package com.mm.michat.personal.model;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class PersonalListBean_Table {

    /**
     * Exposes getProperty to BaseContentProvider, so column names given as plain strings resolve
     * to the same property objects. An unknown name throws IllegalArgumentException, just as with
     * getProperty.
     */
    public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
        @Override
        public IProperty fromName(String priperty) {
            return getProperty(priperty);
        }
    };

    /**
     * This is the only non-text column. Because it is a LongProperty, comparisons such as
     * id.eq(model.id) take a long, which getPrimaryConditionClause relies on.
     */
    public static final LongProperty id = new LongProperty(PersonalListBean.class, "id");

    /**
     * Backs the column declared UNIQUE ON CONFLICT FAIL in the creation query, so a condition on
     * it matches at most one row with a non-null value.
     */
    public static final Property<String> usernum = new Property<>(PersonalListBean.class, "usernum");

    public static final Property<String> nickname = new Property<>(PersonalListBean.class, "nickname");

    public static final Property<String> headpho = new Property<>(PersonalListBean.class, "headpho");

    public static final Property<String> videourl = new Property<>(PersonalListBean.class, "videourl");

    public static final Property<String> verify = new Property<>(PersonalListBean.class, "verify");

    public static final Property<String> soundprice = new Property<>(PersonalListBean.class, "soundprice");

    public static final Property<String> videoprice = new Property<>(PersonalListBean.class, "videoprice");

    public static final Property<String> hint = new Property<>(PersonalListBean.class, "hint");

    public static final Property<String> rechargemoney = new Property<>(PersonalListBean.class, "rechargemoney");

    public static final Property<String> rechargemoneydesc = new Property<>(PersonalListBean.class, "rechargemoneydesc");

    public static final Property<String> gopay = new Property<>(PersonalListBean.class, "gopay");

    public static final Property<String> goexchange = new Property<>(PersonalListBean.class, "goexchange");

    public static final Property<String> earnedmoney = new Property<>(PersonalListBean.class, "earnedmoney");

    public static final Property<String> earnedmoneydesc = new Property<>(PersonalListBean.class, "earnedmoneydesc");

    public static final Property<String> helps_url = new Property<>(PersonalListBean.class, "helps_url");

    public static final Property<String> pay_or_exchange = new Property<>(PersonalListBean.class, "pay_or_exchange");

    public static final Property<String> show_char_set = new Property<>(PersonalListBean.class, "show_char_set");

    public static final Property<String> boxmenujson = new Property<>(PersonalListBean.class, "boxmenujson");

    public static final Property<String> linemenujson = new Property<>(PersonalListBean.class, "linemenujson");

    public static final IProperty[] getAllColumnProperties() {
        // Builds a new array on each call, so a caller can reorder or change the array without
        // affecting other callers. The order, id first and then the text columns, must stay in
        // step with the adapter's query strings.
        return new IProperty[]{id, usernum, nickname, headpho, videourl, verify, soundprice, videoprice, hint, rechargemoney, rechargemoneydesc, gopay, goexchange, earnedmoney, earnedmoneydesc, helps_url, pay_or_exchange, show_char_set, boxmenujson, linemenujson};
    }

    public static BaseProperty getProperty(String columnName) {
        // Normalizes the name so both forms match the quoted case labels. For example, nickname
        // becomes `nickname`, and an already quoted `nickname` is left as it is. The switch then
        // compares strings exactly, so case matters: NickName matches no label.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`id`": {
                return id;
            }
            case "`usernum`": {
                return usernum;
            }
            case "`nickname`": {
                return nickname;
            }
            case "`headpho`": {
                return headpho;
            }
            case "`videourl`": {
                return videourl;
            }
            case "`verify`": {
                return verify;
            }
            case "`soundprice`": {
                return soundprice;
            }
            case "`videoprice`": {
                return videoprice;
            }
            case "`hint`": {
                return hint;
            }
            case "`rechargemoney`": {
                return rechargemoney;
            }
            case "`rechargemoneydesc`": {
                return rechargemoneydesc;
            }
            case "`gopay`": {
                return gopay;
            }
            case "`goexchange`": {
                return goexchange;
            }
            case "`earnedmoney`": {
                return earnedmoney;
            }
            case "`earnedmoneydesc`": {
                return earnedmoneydesc;
            }
            case "`helps_url`": {
                return helps_url;
            }
            case "`pay_or_exchange`": {
                return pay_or_exchange;
            }
            case "`show_char_set`": {
                return show_char_set;
            }
            case "`boxmenujson`": {
                return boxmenujson;
            }
            case "`linemenujson`": {
                return linemenujson;
            }
            default: {
                // Reached for any name that is not one of the twenty column names, including a
                // column of another table or a name that differs only in case.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }
}
