/*
 * Holds a lucky-wheel reply: an error number, a content string and the data string, which stays
 * encrypted here; once decoded it maps onto DataEntity, a list of rewards.
 */
package com.mm.michat.common.entity.luckwheel;

import java.util.List;

/**
 * What the lucky wheel gave: data is the encrypted JSON of a DataEntity.
 */
public class LuckWheelLotteryEntity {
    private int errno;
    private String content;
    // encrypted DataEntity JSON
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public static class DataEntity {
        public List<DataRewordListEntity> reword_list;
    }

    /**
     * Every reward field is a String, num included, so a count must be parsed before any
     * arithmetic.
     */
    public static class DataRewordListEntity {
        public String name;
        public String num;
        public String image;
    }
}
