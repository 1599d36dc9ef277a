package com.mm.michat.zego.bean;

import java.io.Serializable;

/**
 * A room label chosen by its host.
 */
public class LiveLabelBean implements Serializable {
    public String id;
    public String name;
    public String color;
}
