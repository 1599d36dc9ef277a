package unnamed;

/**
 * Where a gift or a share came from, as the statistics name it.
 */
public class StatsSource {
    public static final String BLIND_DATE_GIFT = "blind_date_gift";
    public static final String BLIND_DATE_SHARE = "blind_date_share";
    public static final String MATCHMAKER_SHARE = "matchmaker_share";
}
