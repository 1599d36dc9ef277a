/*
 * Holds one stream update as three strings (the stream id, the user id and a type), each set and
 * read through plain getters and setters with no checks, so any of them may stay null.
 */
package com.mm.michat.zego.model;

/**
 * A stream added or removed, as IM tells it.
 */
public class StreamUpdateEntity {
    private String stream_id;
    private String userid;
    private String type;

    public String getStream_id() {
        return stream_id;
    }

    public void setStream_id(String stream_id) {
        this.stream_id = stream_id;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
