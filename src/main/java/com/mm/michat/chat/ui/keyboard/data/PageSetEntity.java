/*
 * Holds one page set of the emoticon keyboard. EmoticonsToolBarView tags each set's button with
 * getUuid and highlights a button by comparing against that id, so sets must carry different ids
 * for the highlight to pick out a single button.
 */
package com.mm.michat.chat.ui.keyboard.data;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * One page set of the emoticon keyboard (a tab of the toolbar): its id, icon and pages.
 */
public class PageSetEntity {
    /**
     * Each instance gets a random id, so sets built without calling setUuid still get distinct
     * ids.
     */
    private String uuid = UUID.randomUUID().toString();
    private String iconUri;
    private int pageCount;
    /**
     * True by default; EmoticonsIndicatorView makes its dots invisible for a set that turns this
     * off.
     */
    private boolean showIndicator = true;
    private List<Object> pageEntityList = new ArrayList<>();

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getIconUri() {
        return iconUri;
    }

    public void setIconUri(String iconUri) {
        this.iconUri = iconUri;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public boolean isShowIndicator() {
        return showIndicator;
    }

    public void setShowIndicator(boolean showIndicator) {
        this.showIndicator = showIndicator;
    }

    public List<Object> getPageEntityList() {
        return pageEntityList;
    }

    public void setPageEntityList(List<Object> pageEntityList) {
        this.pageEntityList = pageEntityList;
    }
}
