// Stand-in for the FaceUnity Nama SDK's camera screen parts (com.faceunity.nama.ui): the record
// button, a plain view.
package com.faceunity.nama.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RecordBtn extends View {
    public RecordBtn(Context context) {
        super(context);
    }

    public RecordBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
