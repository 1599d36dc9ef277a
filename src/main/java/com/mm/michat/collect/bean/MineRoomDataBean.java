/*
 * Holds a reply whose DataDTO carries a headline value with its description, a list of ArrDTO stat
 * entries and a list of ListDTO session records. Each ArrDTO may carry a HelpDTO with a title and
 * a list of text lines. MineGroupDataBean reuses that same HelpDTO type, so a change to it reaches
 * both beans. Every count, duration and point value is stored as a String and left unparsed.
 */
package com.mm.michat.collect.bean;

import java.util.List;

/**
 * The host's own room data: totals, the tips of each total, and the record of each session.
 */
public class MineRoomDataBean {
    private int errno;
    private String content;
    private DataDTO data;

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

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {
        /**
         * This top-level value and desc sit beside the two lists and are separate from the value
         * and desc inside each ArrDTO.
         */
        private String value;
        private String desc;
        private List<ArrDTO> arr;
        private List<ListDTO> list;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public List<ArrDTO> getArr() {
            return arr;
        }

        public void setArr(List<ArrDTO> arr) {
            this.arr = arr;
        }

        public List<ListDTO> getList() {
            return list;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        /**
         * A stat entry holding a value, a second value, a label text, a description and optional
         * help. help stays null if never set, so readers must check it before use.
         */
        public static class ArrDTO {
            private String value;
            private String value_2;
            private String value_text;
            private String desc;
            private HelpDTO help;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getValue_2() {
                return value_2;
            }

            public void setValue_2(String value_2) {
                this.value_2 = value_2;
            }

            public String getValue_text() {
                return value_text;
            }

            public void setValue_text(String value_text) {
                this.value_text = value_text;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public HelpDTO getHelp() {
                return help;
            }

            public void setHelp(HelpDTO help) {
                this.help = help;
            }

            /**
             * Shared with MineGroupDataBean.DataDTO.ListDTO.ArrDTO, so renaming, moving or
             * changing this class also changes that bean's field type.
             */
            public static class HelpDTO {
                private String title;
                /**
                 * A list of lines rather than one string, so each line can be shown on its own; it
                 * stays null until set.
                 */
                private List<String> content;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public List<String> getContent() {
                    return content;
                }

                public void setContent(List<String> content) {
                    this.content = content;
                }
            }
        }

        /**
         * One session record; link counts for men and women are kept in separate fields, and hold
         * time and points are text.
         */
        public static class ListDTO {
            private String time_desc;
            /**
             * Both counts are Strings, so adding them together needs parsing first.
             */
            private String man_link_num;
            private String woman_link_num;
            private String hold_time;
            private String jifen;

            public String getTime_desc() {
                return time_desc;
            }

            public void setTime_desc(String time_desc) {
                this.time_desc = time_desc;
            }

            public String getMan_link_num() {
                return man_link_num;
            }

            public void setMan_link_num(String man_link_num) {
                this.man_link_num = man_link_num;
            }

            public String getWoman_link_num() {
                return woman_link_num;
            }

            public void setWoman_link_num(String woman_link_num) {
                this.woman_link_num = woman_link_num;
            }

            public String getHold_time() {
                return hold_time;
            }

            public void setHold_time(String hold_time) {
                this.hold_time = hold_time;
            }

            public String getJifen() {
                return jifen;
            }

            public void setJifen(String jifen) {
                this.jifen = jifen;
            }
        }
    }
}
