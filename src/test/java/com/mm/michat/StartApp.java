package com.mm.michat;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mm.michat.home.ui.activity.HomeActivity;

import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import server.BackendServer;

/**
 * The README's start command (not part of the test suite): starts the backend stand-in, signs in
 * as one of its users (-Dmichat.user, default the first), runs the launcher under Robolectric,
 * lets the first loads finish and writes the first screen to target/screen.png and its visible
 * text to target/screen.txt.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        BackendServer server = AppTestSupport.startServer();
        String user = System.getProperty("michat.user", server.state().users.get(0).getAsJsonObject().get("userid").getAsString());
        AppTestSupport.login(user);
        Activity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AppTestSupport.settle();
        View root = activity.getWindow().getDecorView();
        // laid out twice: the lists ask for what they show next once they are laid out
        for (int i = 0; i < 2; i++) {
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 720, 1280);
            AppTestSupport.settle();
        }
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder text = new StringBuilder();
        collectText(root, text);
        try (Writer out = new OutputStreamWriter(new FileOutputStream("target/screen.txt"), StandardCharsets.UTF_8)) {
            out.write(text.toString());
        }
        System.out.println("Screen written to target/screen.png; its text:\n" + text);
        server.stop();
    }

    private static void collectText(View view, StringBuilder text) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
