// Stand-in for the R class of AVLoadingIndicatorView (com.wang.avi). A library's R holds the ids
// of the app's merged resources, so its members are the app's own ids.
package com.wang.avi;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int app_name = com.mm.michat.R.string.app_name;

        private string() {
        }
    }
}
