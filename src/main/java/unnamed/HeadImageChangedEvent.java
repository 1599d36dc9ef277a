/*
 * Carries the old and new avatar URLs and an optional video avatar URL as plain strings. The
 * two-argument constructor leaves videoUrl null, so a listener sees a video avatar only after
 * setVideoUrl.
 */
package unnamed;

/**
 * One's avatar changed: the old and new image, and the video avatar if any.
 */
public class HeadImageChangedEvent {
    private String oldHeadUrl;
    private String newHeadUrl;
    private String videoUrl;

    public HeadImageChangedEvent() {
    }

    public HeadImageChangedEvent(String oldHeadUrl, String newHeadUrl) {
        this.oldHeadUrl = oldHeadUrl;
        this.newHeadUrl = newHeadUrl;
    }

    public String getOldHeadUrl() {
        return oldHeadUrl;
    }

    public void setOldHeadUrl(String oldHeadUrl) {
        this.oldHeadUrl = oldHeadUrl;
    }

    public String getNewHeadUrl() {
        return newHeadUrl;
    }

    public void setNewHeadUrl(String newHeadUrl) {
        this.newHeadUrl = newHeadUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Returns the same field as getNewHeadUrl, under a second name.
     */
    public String getHeadpho() {
        return newHeadUrl;
    }
}
