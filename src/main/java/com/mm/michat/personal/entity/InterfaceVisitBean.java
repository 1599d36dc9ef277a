package com.mm.michat.personal.entity;

/**
 * The answer of visiting an interface: where to go, and what to say.
 */
public class InterfaceVisitBean {
    public String url;
    public String toast;
    public String tips;
}
