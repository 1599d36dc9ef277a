package unnamed;

/** Another name for {@link ClickFilter#isDoubleOperate(long)}. */
public class ClickThrottle {

    public static boolean isThrottled(long interval) {
        return ClickFilter.isDoubleOperate(interval);
    }
}
