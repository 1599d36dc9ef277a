package com.mm.michat.home.event;

/**
 * The unread state changed. UnReadStatus (whether there is unread, on which tab) is one, so
 * subscribers of RefreshUnReadEvent hear it.
 */
public class RefreshUnReadEvent {
    public static class UnReadStatus extends RefreshUnReadEvent {
        private boolean unRead;
        private String tab;

        public UnReadStatus() {
        }

        public UnReadStatus(boolean unRead, String tab) {
            this.unRead = unRead;
            this.tab = tab;
        }

        public boolean isUnRead() {
            return unRead;
        }

        public void setUnRead(boolean unRead) {
            this.unRead = unRead;
        }

        public String getTab() {
            return tab;
        }

        public void setTab(String tab) {
            this.tab = tab;
        }
    }
}
