package unnamed;

/**
 * The paths of the live requests whose answers the app keeps (the gift lists); the cache keys
 * are the live host followed by these.
 */
public class LiveApiPaths {
    public static final String giftListPath = "/gift/get_gifts_list_bymode.php";
    public static final String blindGiftListPath = "/gift/get_blind_gifts_list.php";
}
