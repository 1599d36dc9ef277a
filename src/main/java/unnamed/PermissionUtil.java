package unnamed;

/** Another name for {@link ClickFilter#isFastClick(int)}. */
public class PermissionUtil {

    public static boolean isFastClick(int key) {
        return ClickFilter.isFastClick(key);
    }
}
