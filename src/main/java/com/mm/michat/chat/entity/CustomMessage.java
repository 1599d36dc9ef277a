package com.mm.michat.chat.entity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mm.michat.collect.bean.ReceiveOnMicIMBean;

/**
 * A custom IM message: a JSON object with the message type, an optional value, an optional ext
 * word (e.g. "already_on_mic") and, for mic requests, the request's fields.
 */
public class CustomMessage extends ChatMessage {
    private int type;
    private int value;
    private String ext;
    private ReceiveOnMicIMBean bean;

    public CustomMessage() {
        build();
    }

    public CustomMessage(String ext) {
        this.ext = ext;
        build();
    }

    public CustomMessage(ReceiveOnMicIMBean bean) {
        this.bean = bean;
        if (bean != null) {
            this.ext = bean.getExt();
        }
        build();
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
        build();
    }

    public int getValue() {
        return value;
    }

    public void setTypeAndValue(int type, int value) {
        this.type = type;
        this.value = value;
        build();
    }

    public String getExt() {
        return ext;
    }

    public ReceiveOnMicIMBean getBean() {
        return bean;
    }

    /** Writes the payload that travels as this message's data. */
    private void build() {
        JsonObject object = bean == null ? new JsonObject() : new Gson().toJsonTree(bean).getAsJsonObject();
        object.addProperty("type", type);
        object.addProperty("value", value);
        if (ext != null) {
            object.addProperty("ext", ext);
        }
        setData(object.toString());
    }
}
