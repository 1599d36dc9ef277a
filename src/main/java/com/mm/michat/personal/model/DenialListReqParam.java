/*
 * Holds the paging state for a denial-list request: page number, latest timestamp and the items
 * loaded so far.
 */
package com.mm.michat.personal.model;

import java.util.List;

import unnamed.DataItem;

public class DenialListReqParam {
    public int pagenum;         //页数
    public long lasttime;         //最新时间
    public List<DataItem> dataList;//数据列表
}
