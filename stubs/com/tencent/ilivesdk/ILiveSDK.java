// Stand-in for Tencent's iLive SDK (com.tencent.ilivesdk): an audio/video service, not rebuilt.
// Its task dispatcher holds nothing to release.
package com.tencent.ilivesdk;

public class ILiveSDK {
    private static final ILiveSDK INSTANCE = new ILiveSDK();
    private final Dispatch dispatch = new Dispatch();

    public static ILiveSDK getInstance() {
        return INSTANCE;
    }

    public Dispatch getDispatch() {
        return dispatch;
    }

    /** Runs the SDK's queued render tasks; there are none. */
    public static class Dispatch {
        public void releaseResource(String name, Object resource) {
        }

        public void debug() {
        }

        public void processTask() {
        }
    }
}
