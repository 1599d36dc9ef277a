// Stand-in for the FaceUnity Nama SDK's camera screen parts (com.faceunity.nama.ui): the focus
// mark, a plain view.
package com.faceunity.nama.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class CameraFocus extends View {
    public CameraFocus(Context context) {
        super(context);
    }

    public CameraFocus(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
