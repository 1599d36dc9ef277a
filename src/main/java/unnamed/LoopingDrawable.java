package unnamed;

import android.graphics.drawable.AnimationDrawable;

/** A frame animation that repeats until stopped (the blind-square entry's icon). */
public class LoopingDrawable extends AnimationDrawable {

    public LoopingDrawable() {
        setOneShot(false);
    }
}
