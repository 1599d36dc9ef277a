package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;
import com.mm.michat.app.MiChatApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The pictures or videos that the picker returned in its result intent (never null): the
 * extra_result_media list, or the system picker's (ACTION_PICK) answer, a Uri or several in
 * ClipData, each copied into a file of the app's cache whose path the callers upload; a video
 * also gets its duration and a cover picture.
 */
public class PictureResultParser {
    /** The result extra that holds the picked media (a list of LocalMedia). */
    public static final String EXTRA_RESULT = "extra_result_media";

    public static List<LocalMedia> parse(Intent data) {
        if (data == null) {
            return new ArrayList<>();
        }
        ArrayList<LocalMedia> list = data.getParcelableArrayListExtra(EXTRA_RESULT);
        if (list != null) {
            return list;
        }
        list = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                add(list, clip.getItemAt(i).getUri());
            }
        } else {
            add(list, data.getData());
        }
        return list;
    }

    private static void add(List<LocalMedia> list, Uri uri) {
        if (uri == null) {
            return;
        }
        Context context = MiChatApplication.getContext();
        try {
            String type = context.getContentResolver().getType(uri);
            File file = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis() + "_" + list.size()
                    + (type == null ? "" : "." + type.substring(type.indexOf('/') + 1)));
            try (InputStream in = context.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            LocalMedia media = new LocalMedia(file.getPath(), 0, type);
            if (type != null && type.startsWith("video/")) {
                addCover(context, uri, media);
            }
            list.add(media);
        } catch (IOException | RuntimeException e) {
            Logger.w("PictureResultParser", "cannot read " + uri, e);
        }
    }

    /** A video's duration and its first frame, written beside it in the cache as its cover picture. */
    private static void addCover(Context context, Uri uri, LocalMedia video) throws IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, uri);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            video.setDuration(duration == null ? 0 : Long.parseLong(duration));
            Bitmap frame = retriever.getFrameAtTime(0);
            if (frame != null) {
                File cover = new File(video.getPath() + "_cover.jpg");
                try (OutputStream out = new FileOutputStream(cover)) {
                    frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                video.setCoverPath(cover.getPath());
            }
        } catch (RuntimeException e) {
            Logger.w("PictureResultParser", "no frame of " + uri, e);
        } finally {
            retriever.release();
        }
    }

    public static List<LocalMedia> parseResult(Intent data) {
        return parse(data);
    }
}
