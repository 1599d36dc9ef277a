package unnamed;

/** Another name for {@link DensityUtils}: its methods are inherited. */
public class ScreenUtil2 extends DensityUtils {
}
