package unnamed;

/**
 * The new avatar after a face check: the large, middle and small image.
 */
public class FaceAuthOkEvent {
    public String headUrl;
    public String tempHeadpho;
    public String smallHeadpho;

    public FaceAuthOkEvent() {
    }

    public FaceAuthOkEvent(String headUrl, String tempHeadpho, String smallHeadpho) {
        this.headUrl = headUrl;
        this.tempHeadpho = tempHeadpho;
        this.smallHeadpho = smallHeadpho;
    }
}
