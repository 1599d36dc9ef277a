// Stand-in for the FaceUnity Nama SDK (com.faceunity.nama): the face effects renderer is an engine
// with native code and is not rebuilt; this one renders nothing and keeps its settings.
package com.faceunity.nama;

import android.content.Context;

public class FURenderer {
    private static FURenderer instance;
    private final Context context;
    private String userScene;

    private FURenderer(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized FURenderer getInstance(Context context) {
        if (instance == null) {
            instance = new FURenderer(context);
        }
        return instance;
    }

    /** Names the screen using the renderer. */
    public void setUserScene(String userScene) {
        this.userScene = userScene;
    }

    public String getUserScene() {
        return userScene;
    }
}
