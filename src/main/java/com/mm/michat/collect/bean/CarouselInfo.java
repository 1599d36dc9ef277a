/*
 * Holds a carousel: an int height and a list of entries, each with an image url, a target url and
 * a title.
 */
package com.mm.michat.collect.bean;

import java.util.List;

/**
 * The carousel of a trend list.
 */
public class CarouselInfo {
    /**
     * An int, so an unset height reads 0; nothing here fixes its unit.
     */
    private int height;
    /**
     * getContent returns this list itself, and it is null if never set, so check before iterating.
     */
    private List<CarouselContent> content;

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public List<CarouselContent> getContent() {
        return content;
    }

    public void setContent(List<CarouselContent> content) {
        this.content = content;
    }

    public static class CarouselContent {
        private String img_url;
        private String url;
        private String title;

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
