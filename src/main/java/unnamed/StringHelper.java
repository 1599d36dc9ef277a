package unnamed;

/** Another name for {@link StringUtils#isEmpty}. */
public class StringHelper {

    public static boolean isEmpty(CharSequence s) {
        return StringUtils.isEmpty(s);
    }
}
