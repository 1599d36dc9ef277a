package unnamed;

/**
 * One logged out; LoginModeMarker marks a logout that returns to the login mode.
 */
public class LogoutEvent {
    public static class LoginModeMarker extends LogoutEvent {
    }
}
