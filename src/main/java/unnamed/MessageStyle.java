/*
 * Holds mutable style settings for chat items; callers read them through the getters when drawing
 * rows. By default the date text is 12 sp grey, the avatar is square, and both progress drawables
 * are null.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

/** The look of the chat list's items: date text, avatar size and the sending progress drawables. */
public class MessageStyle {
    /**
     * Held in sp, as the setter's parameter name says; nothing in this class converts it.
     */
    private float dateTextSize = 12f;
    private int dateTextColor = Color.GRAY;
    private int avatarWidth;
    private int avatarHeight;
    private Drawable progressDrawable;
    private Drawable indeterminateDrawable;

    public MessageStyle(Context context) {
        // The single result of dp2px for 40 sets both avatar sides, so the default avatar is
        // square.
        int size = DensityUtils.dp2px(context, 40);
        avatarWidth = size;
        avatarHeight = size;
    }

    public float getDateTextSize() {
        return dateTextSize;
    }

    public void setDateTextSize(float sp) {
        dateTextSize = sp;
    }

    public int getDateTextColor() {
        return dateTextColor;
    }

    public void setDateTextColor(int color) {
        dateTextColor = color;
    }

    public int getAvatarWidth() {
        return avatarWidth;
    }

    public int getAvatarHeight() {
        return avatarHeight;
    }

    /**
     * Width and height are set together with no check, so zero or negative values are kept as
     * given.
     */
    public void setAvatarSize(int width, int height) {
        avatarWidth = width;
        avatarHeight = height;
    }

    /** null keeps the progress bar's own drawable. */
    public Drawable getProgressDrawable() {
        return progressDrawable;
    }

    public void setProgressDrawable(Drawable d) {
        progressDrawable = d;
    }

    public Drawable getIndeterminateDrawable() {
        return indeterminateDrawable;
    }

    public void setIndeterminateDrawable(Drawable d) {
        indeterminateDrawable = d;
    }
}
