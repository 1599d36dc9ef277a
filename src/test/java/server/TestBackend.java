/*
 * Test support for the backend stand-in (see BackendServer). Starts the stand-in on a free
 * loopback port with fresh state from the data file and points the app's settings at it
 * (MiChatApplication.configureServer: HOST, HostConfig's port and base URL).
 *
 *   BackendServer server = TestBackend.start();
 *   ... run the screens, ShadowLooper.idleMainLooper() until answers arrive ...
 *   server.state().users / trends / rooms   // what the server holds afterwards
 *   TestBackend.stop();
 */
package server;

import com.mm.michat.app.MiChatApplication;

import java.io.IOException;

public final class TestBackend {
    private static BackendServer current;
    /** The run's one port, as a device keeps one server address (some URLs are built once). */
    private static int port;

    private TestBackend() {
    }

    /** A fresh server (the previous one stopped) that the app's requests now go to. */
    public static synchronized BackendServer start() {
        stop();
        try {
            current = BackendServer.start(port);
            port = current.port();
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in did not start", e);
        }
        pointAppAt(current.host(), current.port());
        return current;
    }

    public static synchronized BackendServer current() {
        return current;
    }

    public static synchronized void stop() {
        if (current != null) {
            current.stop();
            current = null;
        }
    }

    /** Sets the host and port that the *Urls classes build their URLs from. */
    public static void pointAppAt(String host, int port) {
        // MiChatApplication.onCreate reads the setting again from these properties.
        System.setProperty(MiChatApplication.HOST_PROPERTY, host);
        System.setProperty(MiChatApplication.PORT_PROPERTY, String.valueOf(port));
        MiChatApplication.configureServer(host, port);
    }
}
