package unnamed;

import com.mm.michat.app.MiChatApplication;

/**
 * Signs the stored user in again when the server answers that the session is gone (errno 101):
 * it posts the saved user id and password to /user/login.php once at a time.
 */
public class ReLoginManager {
    private static final ReLoginManager INSTANCE = new ReLoginManager();
    private boolean loggingIn;

    public static ReLoginManager getInstance() {
        return INSTANCE;
    }

    /** After a sign-in: no re-login pending, the app counts as signed in when a user is stored. */
    public synchronized void resetLoginState() {
        loggingIn = false;
        MiChatApplication.isLoggedIn = !StringUtils.isEmpty(UserSessionStore.getUserid());
    }

    public synchronized void logout() {
        MiChatApplication.isLoggedIn = false;
        MiChatApplication.imLoginRequired = true;
    }

    /** Signs the stored user in; nothing when no user is stored or a sign-in is under way. */
    public synchronized void login() {
        final String userId = UserSessionStore.getUserid();
        if (loggingIn || StringUtils.isEmpty(userId)) {
            return;
        }
        loggingIn = true;
        new BaseApi() {
            void send() {
                call(newRequest(HttpRequestFactory.getFactory(),
                        HostConfig.scheme + MiChatApplication.HOST + ":" + HostConfig.port + "/user/login.php")
                        .addParam("userid", userId)
                        .addParam("password", UserSessionStore.getPassword()), new HttpCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        resetLoginState();
                        MiChatApplication.getInstance().reconnectIm();
                    }

                    @Override
                    public void onFail(int code, String message) {
                        synchronized (ReLoginManager.this) {
                            loggingIn = false;
                        }
                        Logger.w("ReLoginManager", "login failed " + code + " " + message);
                    }
                }, CONTENT);
            }
        }.send();
    }

    public void reLogin() {
        logout();
        login();
    }

    public void relogin() {
        reLogin();
    }
}
