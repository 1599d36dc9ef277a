// Stand-in for Tencent LiteAVSDK's TXCloudVideoView (com.tencent.rtmp.ui). The served package
// (com.tencent.liteav:LiteAVSDK_Professional, a 25 MB AAR) is not in the pom: its view loads
// native code and cannot be inflated under Robolectric. Here it is the plain frame the code
// holds as a field and casts to.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
