/*
 * Holds a status code, a message, two price strings and a list of BlindDataBean entries; each one
 * is stored and returned exactly as given.
 */
package com.mm.michat.collect.bean;

import java.util.List;

public class BlindDateListBean {

    /**
     * Both prices are Strings, so callers must parse them before any arithmetic and handle text
     * that does not parse.
     */
    private String alone_price;
    private String price;

    /**
     * Stays 0 when it is never set, so an unset code cannot be told apart from an explicit 0.
     */
    private int errno;
    private String content;
    private List<BlindDataBean> data;



    public String getAlone_price() {
        return alone_price;
    }

    public void setAlone_price(String alone_price) {
        this.alone_price = alone_price;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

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

    public List<BlindDataBean> getData() {
        return data;
    }

    public void setData(List<BlindDataBean> data) {
        this.data = data;
    }

}
