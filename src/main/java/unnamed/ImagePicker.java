/*
 * Builds system intents for picking a gallery image, taking a camera shot or picking a video, and
 * launches them for a result from an Activity or a support Fragment. Every public method hands its
 * intent to one of the two start overloads. Those overloads catch any launch failure, such as no
 * app handling the intent, and show a short toast instead of throwing.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

/**
 * Starts the system's picker for a photo, a camera shot or a video; the result comes back to the
 * caller's onActivityResult under the request code given.
 */
public class ImagePicker {

    private static Intent gallery() {
        return new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*");
    }

    private static Intent camera() {
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    }

    /**
     * Catches any Exception, not just a missing handler app, so every launch error ends in the
     * toast and the caller gets no onActivityResult for that request code.
     */
    private static void start(Activity activity, Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            ToastUtil.show("无法打开");
        }
    }

    /**
     * Same catch as the Activity overload; launching through the fragment routes the result back
     * to that fragment's onActivityResult.
     */
    private static void start(Fragment fragment, Intent intent, int requestCode) {
        try {
            fragment.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            ToastUtil.show("无法打开");
        }
    }

    public static void pickImage(Activity activity, int requestCode) {
        start(activity, gallery(), requestCode);
    }

    /** crop asks the picker for a square crop. */
    public static void pickImage(Activity activity, int requestCode, boolean crop) {
        Intent intent = gallery();
        // With crop false the intent is identical to the one the two-argument pickImage sends.
        if (crop) {
            intent.putExtra("crop", "true").putExtra("aspectX", 1).putExtra("aspectY", 1);
        }
        start(activity, intent, requestCode);
    }

    /**
     * Alias of the two-argument pickImage, so both open the same gallery intent.
     */
    public static void openGallery(Activity activity, int requestCode) {
        pickImage(activity, requestCode);
    }

    public static void openCamera(Activity activity, int requestCode) {
        start(activity, camera(), requestCode);
    }

    public static void pickFromAlbum(Fragment fragment, int requestCode) {
        start(fragment, gallery(), requestCode);
    }

    public static void takePhoto(Fragment fragment, int requestCode) {
        start(fragment, camera(), requestCode);
    }

    /** A video of at most maxSizeMb and maxSeconds; quality 0-2 (compressLevel above 1 asks for high quality). */
    public static void pickVideo(Activity activity, int requestCode, int maxSizeMb, int maxSeconds, int compressLevel) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI).setType("video/*");
        // Converts megabytes to bytes in long arithmetic: maxSizeMb 10 gives 10 * 1024 * 1024 =
        // 10485760, and the 1024L keeps large sizes from overflowing int.
        intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, maxSizeMb * 1024L * 1024L);
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, maxSeconds);
        // Folds compressLevel into the 0/1 quality extra: 0 or 1 gives 0, and 2 gives 1, as does
        // any value above 2.
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, compressLevel > 1 ? 1 : 0);
        start(activity, intent, requestCode);
    }
}
