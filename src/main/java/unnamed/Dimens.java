/*
 * Holds shared constants only: a scale-step range of 0.1 to 8, a text size, bit flags and two
 * durations.
 */
package unnamed;

public final class Dimens {

    public static final float MIN_SCALE_STEP = 0.1F;
    public static final float MAX_SCALE_STEP = 8.0F;
    public static final int TEXT_SIZE = 14;

    public static final int FLAG_MODE_A = 1;
    public static final int FLAG_MODE_B = 4;
    public static final int FLAG_MODE_C = 8;
    /**
     * The state flags reuse the values 1 and 4 of the mode flags, so one int cannot hold a mode
     * bit and a state bit apart.
     */
    public static final int FLAG_STATE_A = 1;
    public static final int FLAG_STATE_B = 4;

    public static final long SHORT_DURATION = 300;
    public static final long LONG_DURATION = 500;
}
