package unnamed;

/**
 * The jump of a topic's trend list.
 */
public class ThemeJumpInfo extends TrendsExtraInfo {
    public String theme_id;
}
