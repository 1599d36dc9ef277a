/*
 * Holds a status code, a message and a CertifiedTips with body text, a submit label with its link,
 * and a cancel label. Only the submit button has a link field.
 */
package com.mm.michat.collect.bean;

/**
 * The texts and link of an agreement prompt.
 */
public class ServiceAgreementBean {
    private int errno;
    /**
     * This content is the reply message, while CertifiedTips.content is the prompt body, so
     * getContent on the outer bean and on getData() return different texts.
     */
    private String content;
    private CertifiedTips data;

    public int getErrno() {
        return errno;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public CertifiedTips getData() {
        return data;
    }

    public void setData(CertifiedTips data) {
        this.data = data;
    }

    public static class CertifiedTips {
        private String content;
        private String button_submit_text;
        /**
         * The submit button's link, kept as a plain string with no format check.
         */
        private String button_submit_url;
        /**
         * Cancel has only a label and no URL field.
         */
        private String button_cancel_text;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getButton_submit_text() {
            return button_submit_text;
        }

        public void setButton_submit_text(String button_submit_text) {
            this.button_submit_text = button_submit_text;
        }

        public String getButton_submit_url() {
            return button_submit_url;
        }

        public void setButton_submit_url(String button_submit_url) {
            this.button_submit_url = button_submit_url;
        }

        public String getButton_cancel_text() {
            return button_cancel_text;
        }

        public void setButton_cancel_text(String button_cancel_text) {
            this.button_cancel_text = button_cancel_text;
        }
    }
}
