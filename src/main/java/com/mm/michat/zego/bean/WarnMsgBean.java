/*
 * Wraps one TextBean. The TextBean holds two parallel sets of strings: a title, a description and
 * a button, each with its colour, for one side, and the same set with a user prefix for the other,
 * plus a show_user value. Every value is plain text, read and written through accessors with no
 * checks.
 */
package com.mm.michat.zego.bean;

/**
 * A warning the service sends to a room: texts for the host and for the user.
 */
public class WarnMsgBean {
    /**
     * Null until setText is called, so readers of getText must allow for a missing TextBean.
     */
    private TextBean text;

    public TextBean getText() {
        return text;
    }

    public void setText(TextBean text) {
        this.text = text;
    }

    /**
     * Static nested, so a TextBean can be made and filled without an enclosing WarnMsgBean.
     */
    public static class TextBean {
        /**
         * A String rather than a boolean, so the code that reads it decides how to interpret it.
         */
        private String show_user;
        private String title;
        /**
         * Colour fields hold text as received; nothing here parses them into colour values.
         */
        private String titlecolor;
        private String describe;
        private String describecolor;
        private String button;
        private String buttoncolor;
        private String buttonbackgroundcolor;
        /**
         * The seven user-prefixed fields mirror the seven above one for one, in the same order.
         */
        private String usertitle;
        private String usertitlecolor;
        private String userdescribe;
        private String userdescribecolor;
        private String userbutton;
        private String userbuttoncolor;
        private String userbuttonbackgroundcolor;

        /**
         * Each accessor pair below reads or stores one field directly; a null that is set is kept
         * as null.
         */
        public String getShow_user() {
            return show_user;
        }

        public void setShow_user(String show_user) {
            this.show_user = show_user;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitlecolor() {
            return titlecolor;
        }

        public void setTitlecolor(String titlecolor) {
            this.titlecolor = titlecolor;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public String getDescribecolor() {
            return describecolor;
        }

        public void setDescribecolor(String describecolor) {
            this.describecolor = describecolor;
        }

        public String getButton() {
            return button;
        }

        public void setButton(String button) {
            this.button = button;
        }

        public String getButtoncolor() {
            return buttoncolor;
        }

        public void setButtoncolor(String buttoncolor) {
            this.buttoncolor = buttoncolor;
        }

        /**
         * Names here are all lower case with no separator, unlike getShow_user, so match them
         * exactly when mapping the bean.
         */
        public String getButtonbackgroundcolor() {
            return buttonbackgroundcolor;
        }

        public void setButtonbackgroundcolor(String buttonbackgroundcolor) {
            this.buttonbackgroundcolor = buttonbackgroundcolor;
        }

        public String getUsertitle() {
            return usertitle;
        }

        public void setUsertitle(String usertitle) {
            this.usertitle = usertitle;
        }

        public String getUsertitlecolor() {
            return usertitlecolor;
        }

        public void setUsertitlecolor(String usertitlecolor) {
            this.usertitlecolor = usertitlecolor;
        }

        public String getUserdescribe() {
            return userdescribe;
        }

        public void setUserdescribe(String userdescribe) {
            this.userdescribe = userdescribe;
        }

        public String getUserdescribecolor() {
            return userdescribecolor;
        }

        public void setUserdescribecolor(String userdescribecolor) {
            this.userdescribecolor = userdescribecolor;
        }

        public String getUserbutton() {
            return userbutton;
        }

        public void setUserbutton(String userbutton) {
            this.userbutton = userbutton;
        }

        public String getUserbuttoncolor() {
            return userbuttoncolor;
        }

        public void setUserbuttoncolor(String userbuttoncolor) {
            this.userbuttoncolor = userbuttoncolor;
        }

        /**
         * The last of the user-side set; like the rest, it returns null until a value is stored.
         */
        public String getUserbuttonbackgroundcolor() {
            return userbuttonbackgroundcolor;
        }

        public void setUserbuttonbackgroundcolor(String userbuttonbackgroundcolor) {
            this.userbuttonbackgroundcolor = userbuttonbackgroundcolor;
        }
    }
}
