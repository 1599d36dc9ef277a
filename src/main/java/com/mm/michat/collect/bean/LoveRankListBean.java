package com.mm.michat.collect.bean;

import java.util.List;

/**
 * The love rank of a room.
 */
public class LoveRankListBean {
    private int errno;
    private String content;
    private List<BlindMemberListBean.DataBean> data;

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

    public List<BlindMemberListBean.DataBean> getData() {
        return data;
    }

    public void setData(List<BlindMemberListBean.DataBean> data) {
        this.data = data;
    }
}
