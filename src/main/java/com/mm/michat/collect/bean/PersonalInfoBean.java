/*
 * Holds one label, its value and a copy flag, and can be built empty or through either of two
 * constructors.
 */
package com.mm.michat.collect.bean;

/**
 * One row of a profile's info list (title and value); copy rows offer to copy the value.
 */
public class PersonalInfoBean {
    private String label;
    private String info;
    private boolean copy;

    public PersonalInfoBean() {
    }

    /**
     * Leaves copy at its default of false, so rows built with this constructor are not marked as
     * copyable.
     */
    public PersonalInfoBean(String label, String info) {
        this.label = label;
        this.info = info;
    }

    public PersonalInfoBean(String label, String info, boolean copy) {
        this.label = label;
        this.info = info;
        this.copy = copy;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public boolean isCopy() {
        return copy;
    }

    public void setCopy(boolean copy) {
        this.copy = copy;
    }
}
