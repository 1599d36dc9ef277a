/*
 * Holds a reply whose DataDTO gives an age range as two ints, a list of message strings and a list
 * of ArrDTO conditions. Each condition has a display name, a parameter key and its current value.
 * Only the ages are numeric; every condition value is a String.
 */
package com.mm.michat.collect.bean;

import java.util.List;

/**
 * The conditions of the marriage-square filter.
 */
public class ScreenConditionBean {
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
         * Both ages default to 0 when never set, and nothing here checks that age_min is not above
         * age_max; a reply giving 30 and 20 is stored as it comes.
         */
        private int age_min;
        private int age_max;
        /**
         * A list of strings here, unlike the single msg string in MineGroupDataBean.DataDTO.
         */
        private List<String> msg;
        private List<ArrDTO> arr;

        public int getAge_min() {
            return age_min;
        }

        public void setAge_min(int age_min) {
            this.age_min = age_min;
        }

        public int getAge_max() {
            return age_max;
        }

        public void setAge_max(int age_max) {
            this.age_max = age_max;
        }

        public List<String> getMsg() {
            return msg;
        }

        public void setMsg(List<String> msg) {
            this.msg = msg;
        }

        public List<ArrDTO> getArr() {
            return arr;
        }

        public void setArr(List<ArrDTO> arr) {
            this.arr = arr;
        }

        public static class ArrDTO {
            private String name;
            // "search_area", "search_height" ...
            private String param;
            /**
             * The value for this param, kept as text; it is null until set.
             */
            private String value;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getParam() {
                return param;
            }

            public void setParam(String param) {
                this.param = param;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
