/*
 * Holds the paging state for a visitor-list request: a type that picks one of two directions, a
 * VIP flag, page size, page number, the latest timestamp and the items loaded so far.
 */
package com.mm.michat.personal.model;

import java.util.List;

import unnamed.DataItem;

public class AccessListReqParam {
    public String TYPE_ACCESSME = "accessme";//谁来访,
    public String TYPE_MEACCESS = "meaccess";//我来访,

    public String type;             //类型
    public String isvip;            //是否vip
    public int total;           //每页总数
    public int pagemum;         //页数
    public long latesttime;         //最新时间
    public List<DataItem> dataList;//数据列表
}
