/*
 * Holds an ad record: a top-level mode and url plus a list of content entries, each with its own
 * link, image, title and short link. No logic runs here; values are read and set directly or
 * through the entry accessors.
 */
package com.mm.michat.collect.bean;

import java.util.List;

/**
 * An ad: how it opens (mode) and what it shows.
 */
public class AdBaseBean {
    public String mode;
    public String url;
    public List<AdContent> content;

    public static class AdContent {
        /**
         * Public and also behind accessors, so callers may set it either way; both paths touch the
         * same field, as with shortlink.
         */
        public String url;
        private String img;
        private String title;
        public String shortlink;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getShortlink() {
            return shortlink;
        }

        public void setShortlink(String shortlink) {
            this.shortlink = shortlink;
        }
    }
}
