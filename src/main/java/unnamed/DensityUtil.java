package unnamed;

/** Another name for {@link DensityUtils}: its methods are inherited. */
public class DensityUtil extends DensityUtils {
}
