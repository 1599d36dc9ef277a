package com.mm.michat.collect.bean;

import com.mm.michat.personal.model.LoveRankModel;

import java.util.List;

/**
 * The love rank of a room: the couples of those who gave gifts in it.
 */
public class LoveRankListBean {
    private int errno;
    private String content;
    private List<LoveRankModel> data;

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

    public List<LoveRankModel> getData() {
        return data;
    }

    public void setData(List<LoveRankModel> data) {
        this.data = data;
    }
}
