/*
 * Holds one mutable login-mode string that callers can read and replace.
 */
package unnamed;

public class LoginModeHolder {

    /**
     * The empty-string initializer is always replaced by the constructor argument, which may be
     * null.
     */
    private String loginmode="";

    public LoginModeHolder(String loginmode) {
        this.loginmode = loginmode;
    }

    public String getLoginmode() {
        return loginmode;
    }

    public void setLoginmode(String loginmode) {
        this.loginmode = loginmode;
    }

    public static class LoginModeMarker {

    }
}
