package unnamed;

/** Another name for {@link DensityUtils}: its methods are inherited. */
public class DisplayUtils extends DensityUtils {
}
