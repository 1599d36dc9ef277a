package unnamed;

/**
 * A server error answer whose data says where to go (gotourl) and what to say.
 */
public class ErrorBean {
    public String message;
    public String gotourl;
}
