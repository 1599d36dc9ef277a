/*
 * Pairs an introduction id with a show flag in a mutable holder; the no-argument constructor
 * leaves the id null and show false.
 */
package unnamed;

/**
 * The room's introduction to show (its id), or to hide.
 */
public class IntroduceEvent {
    private String introduce_id;
    private boolean show;

    public IntroduceEvent() {
    }

    public IntroduceEvent(String introduce_id, boolean show) {
        this.introduce_id = introduce_id;
        this.show = show;
    }

    public String getIntroduce_id() {
        return introduce_id;
    }

    public void setIntroduce_id(String introduce_id) {
        this.introduce_id = introduce_id;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
