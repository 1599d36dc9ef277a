package unnamed;

/**
 * What a trend list shows above its trends (a topic's jump).
 */
public class TrendsExtraInfo {
    public String title;
    public String image;
    public String url;
}
