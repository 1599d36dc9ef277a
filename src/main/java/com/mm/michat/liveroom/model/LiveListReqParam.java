package com.mm.michat.liveroom.model;

import java.util.List;

/**
 * The answer of a room-list request.
 */
public class LiveListReqParam {
    public String lasttime;
    public int pagenum;
    public List<LiveListInfo> alldataList;
}
