/*
 * Holds one bottom-menu entry: a mark, a name, an image and a jump URL, plus an optional second
 * level split into two rows of entries. Every method only stores or returns a field, and no check
 * is made. Nothing here ties the sub_menu flag to whether sub_menu_data is set, so callers must
 * keep the two consistent themselves.
 */
package com.mm.michat.collect.bean;

import java.io.Serializable;
import java.util.List;

public class BlindBottomMenuBean {

    // 是否有二级菜单 true有二级 false没有二级
    private Boolean sub_menu;

    /**
     * Returns the boxed Boolean, which is null until a setter call supplies a value. Unboxing a
     * null straight into a boolean condition throws NullPointerException, so test for null first
     * or compare with Boolean.TRUE.
     */
    public Boolean getSub_menu() {
        return sub_menu;
    }

    public void setSub_menu(Boolean sub_menu) {
        this.sub_menu = sub_menu;
    }

    private String menu_mark;
    private String menu_name;
    private String menu_img;
    private String jump_url;
    /**
     * Stays null unless set, whatever sub_menu holds.
     */
    private SubMenuDataBean sub_menu_data;

    public String getMenu_mark() {
        return menu_mark;
    }

    public void setMenu_mark(String menu_mark) {
        this.menu_mark = menu_mark;
    }

    public String getMenu_name() {
        return menu_name;
    }

    public void setMenu_name(String menu_name) {
        this.menu_name = menu_name;
    }

    public String getJump_url() {
        return jump_url;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    public String getMenu_img() {
        return menu_img;
    }

    public void setMenu_img(String menu_img) {
        this.menu_img = menu_img;
    }

    public SubMenuDataBean getSub_menu_data() {
        return sub_menu_data;
    }

    public void setSub_menu_data(SubMenuDataBean sub_menu_data) {
        this.sub_menu_data = sub_menu_data;
    }

    /**
     * Implements Serializable, unlike the outer class, so it can be serialized on its own.
     * Serializing line_one and line_two still needs the actual List implementation to be
     * serializable; the LineOneBean elements are.
     */
    public static class SubMenuDataBean implements Serializable {
        private List<LineOneBean> line_one;
        private List<LineOneBean> line_two;

        public List<LineOneBean> getLine_one() {
            return line_one;
        }

        public void setLine_one(List<LineOneBean> line_one) {
            this.line_one = line_one;
        }

        public List<LineOneBean> getLine_two() {
            return line_two;
        }

        public void setLine_two(List<LineOneBean> line_two) {
            this.line_two = line_two;
        }

        /**
         * Serves as the element type of both rows. It has the same four string fields as the
         * top-level entry but no flag and no nested data, so the menu can nest at most two levels
         * deep.
         */
        public static class LineOneBean implements Serializable{

            private String menu_mark;
            private String menu_name;
            private String menu_img;
            private String jump_url;

            public String getMenu_mark() {
                return menu_mark;
            }

            public void setMenu_mark(String menu_mark) {
                this.menu_mark = menu_mark;
            }

            public String getMenu_name() {
                return menu_name;
            }

            public void setMenu_name(String menu_name) {
                this.menu_name = menu_name;
            }

            public String getMenu_img() {
                return menu_img;
            }

            public void setMenu_img(String menu_img) {
                this.menu_img = menu_img;
            }

            public String getJump_url() {
                return jump_url;
            }

            public void setJump_url(String jump_url) {
                this.jump_url = jump_url;
            }
        }
    }
}
