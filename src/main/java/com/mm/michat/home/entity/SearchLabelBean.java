package com.mm.michat.home.entity;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * A search label: a condition shown as a chip (key names its kind, e.g. "age" or "area"; name is
 * the text shown; value is what the search sends) and an entry of the search history. Stored with
 * DBFlow by name (SearchLabelBean_Adapter): name, value and time are its columns; key and isSelect
 * live only in memory.
 */
public class SearchLabelBean extends BaseModel {

    public String name;

    public String value;

    /** When the entry was saved, in milliseconds. */
    public long time;

    public String key;

    /** "1" when the label is selected, "0" when not. */
    public String isSelect = "0";

    public SearchLabelBean() {
    }

    public SearchLabelBean(String key, String name, String value) {
        this.key = key;
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(String isSelect) {
        this.isSelect = isSelect;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
