// Stand-in for the Zego live room SDK (com.zego.zegoliveroom): a streaming service and a device,
// not rebuilt. There is no audio or video: the camera, microphone and views are only settings.
// Rooms live in this process: logging in, publishing and playing the app's own streams, and room
// messages work between the ZegoLiveRoom objects of this run, with the SDK's callbacks answered
// on the main thread.
package com.zego.zegoliveroom;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.zego.zegoavkit2.ZegoStreamExtraPlayInfo;
import com.zego.zegoliveroom.callback.IZegoBigRoomMessageCallback;
import com.zego.zegoliveroom.callback.IZegoIMCallback;
import com.zego.zegoliveroom.callback.IZegoLivePlayerCallback;
import com.zego.zegoliveroom.callback.IZegoLivePublisherCallback;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.callback.IZegoRoomMessageCallback;
import com.zego.zegoliveroom.constants.ZegoAvConfig;
import com.zego.zegoliveroom.constants.ZegoConstants;
import com.zego.zegoliveroom.constants.ZegoIM;
import com.zego.zegoliveroom.entity.ZegoBigRoomMessage;
import com.zego.zegoliveroom.entity.ZegoRoomMessage;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;
import com.zego.zegoliveroom.entity.ZegoUserState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ZegoLiveRoom {
    /** The rooms of this process, by id. */
    private static final Map<String, Room> ROOMS = new HashMap<>();
    private static String userID = "";
    private static String userName = "";
    private static long nextMessageId = 1;

    private final Handler main = new Handler(Looper.getMainLooper());
    private IZegoRoomCallback roomCallback;
    private IZegoLivePublisherCallback publisherCallback;
    private IZegoLivePlayerCallback playerCallback;
    private IZegoIMCallback imCallback;
    private Room room;
    private int role;
    private String publishingStreamID;
    private final Set<String> playing = new HashSet<>();
    private ZegoAvConfig avConfig = new ZegoAvConfig(ZegoAvConfig.Generic);
    private View previewView;
    private boolean previewing;
    private boolean micEnabled = true;
    private boolean cameraEnabled = true;
    private boolean frontCam = true;
    private int captureVolume = 100;

    private static final class Room {
        final String id;
        final Map<ZegoLiveRoom, ZegoUserState> members = new LinkedHashMap<>();
        final List<ZegoStreamInfo> streams = new ArrayList<>();

        Room(String id) {
            this.id = id;
        }
    }

    /** The user that this process logs in as. */
    public static boolean setUser(String id, String name) {
        userID = id == null ? "" : id;
        userName = name == null ? "" : name;
        return true;
    }

    /**
     * Ignores the app id and sign key and always answers true. The Zego SDK uses them to start its
     * engine against its service, and nothing here connects to anything.
     */
    public boolean initSDK(long appID, byte[] signKey) {
        return true;
    }

    public boolean unInitSDK() {
        logoutRoom();
        return true;
    }

    /**
     * The empty body ignores both flags, unlike the Zego SDK, where they decide whether an
     * audience member may create a room and whether user changes are sent. Here loginRoom creates
     * a missing room for any role, and notifyUsers always tells the other members of joins and
     * leaves.
     */
    public void setRoomConfig(boolean audienceCreateRoom, boolean userStateUpdate) {
    }

    public void setZegoRoomCallback(IZegoRoomCallback callback) {
        roomCallback = callback;
    }

    public void setZegoLivePublisherCallback(IZegoLivePublisherCallback callback) {
        publisherCallback = callback;
    }

    public void setZegoLivePlayerCallback(IZegoLivePlayerCallback callback) {
        playerCallback = callback;
    }

    public void setZegoIMCallback(IZegoIMCallback callback) {
        imCallback = callback;
    }

    // --- room ---

    public boolean loginRoom(String roomID, int role, IZegoLoginCompletionCallback callback) {
        return loginRoom(roomID, roomID, role, callback);
    }

    /**
     * Once roomID is non-null, login never fails. The completion always reports ErrorCode.OK with
     * only the streams published in this process, whereas the Zego SDK asks its server and can
     * report an error.
     */
    public boolean loginRoom(String roomID, String roomName, int role, final IZegoLoginCompletionCallback callback) {
        if (roomID == null) {
            return false;
        }
        logoutRoom();
        this.role = role;
        synchronized (ROOMS) {
            room = ROOMS.get(roomID);
            if (room == null) {
                room = new Room(roomID);
                ROOMS.put(roomID, room);
            }
            ZegoUserState me = state(ZegoIM.UserUpdateFlag.Added);
            room.members.put(this, me);
            final ZegoStreamInfo[] streams = room.streams.toArray(new ZegoStreamInfo[0]);
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onLoginCompletion(ZegoConstants.ErrorCode.OK, streams);
                    }
                }
            });
            notifyUsers(room, me);
        }
        return true;
    }

    public boolean logoutRoom() {
        if (room == null) {
            return true;
        }
        stopPublishing();
        playing.clear();
        synchronized (ROOMS) {
            room.members.remove(this);
            notifyUsers(room, state(ZegoIM.UserUpdateFlag.Deleted));
            if (room.members.isEmpty()) {
                ROOMS.remove(room.id);
            }
        }
        room = null;
        return true;
    }

    private ZegoUserState state(int flag) {
        ZegoUserState state = new ZegoUserState();
        state.userID = userID;
        state.userName = userName;
        state.roomRole = role;
        state.updateFlag = flag;
        return state;
    }

    private void notifyUsers(Room room, ZegoUserState change) {
        final ZegoUserState[] changes = {change};
        for (final ZegoLiveRoom other : room.members.keySet()) {
            if (other != this) {
                other.main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (other.imCallback != null) {
                            other.imCallback.onUserUpdate(changes, ZegoIM.UserUpdateType.Increase);
                        }
                    }
                });
            }
        }
    }

    private void notifyStreams(final int type, ZegoStreamInfo info) {
        final ZegoStreamInfo[] list = {info};
        final String roomID = room.id;
        for (final ZegoLiveRoom other : room.members.keySet()) {
            if (other != this) {
                other.main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (other.roomCallback != null) {
                            other.roomCallback.onStreamUpdated(type, list, roomID);
                        }
                    }
                });
            }
        }
    }

    // --- publishing ---

    public boolean startPublishing(String streamID, String title, int flag) {
        return startPublishing(streamID, title, flag, "");
    }

    public boolean startPublishing(final String streamID, String title, int flag, String extraInfo) {
        if (streamID == null) {
            return false;
        }
        final int code;
        if (room == null) {
            code = ZegoConstants.ErrorCode.NOT_FOUND;
        } else {
            code = ZegoConstants.ErrorCode.OK;
            synchronized (ROOMS) {
                stopPublishing();
                ZegoStreamInfo info = new ZegoStreamInfo();
                info.userID = userID;
                info.userName = userName;
                info.streamID = streamID;
                info.extraInfo = extraInfo;
                room.streams.add(info);
                publishingStreamID = streamID;
                notifyStreams(ZegoConstants.StreamUpdateType.Added, info);
            }
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                if (publisherCallback != null) {
                    HashMap<String, Object> info = new HashMap<>();
                    info.put("rtmpList", new String[0]);
                    info.put("flvList", new String[0]);
                    info.put("hlsList", new String[0]);
                    publisherCallback.onPublishStateUpdate(code, streamID, info);
                }
            }
        });
        return true;
    }

    public boolean stopPublishing() {
        if (room == null || publishingStreamID == null) {
            publishingStreamID = null;
            return true;
        }
        synchronized (ROOMS) {
            for (ZegoStreamInfo info : new ArrayList<>(room.streams)) {
                if (publishingStreamID.equals(info.streamID)) {
                    room.streams.remove(info);
                    notifyStreams(ZegoConstants.StreamUpdateType.Deleted, info);
                }
            }
        }
        publishingStreamID = null;
        return true;
    }

    // --- playing ---

    public boolean startPlayingStream(String streamID, Object view) {
        return startPlayingStream(streamID, view, null);
    }

    /**
     * The view is ignored and no media is fetched. The Zego SDK decodes the stream and draws it in
     * that view.
     */
    public boolean startPlayingStream(final String streamID, Object view, ZegoStreamExtraPlayInfo extraInfo) {
        if (streamID == null) {
            return false;
        }
        boolean found = false;
        if (room != null) {
            synchronized (ROOMS) {
                for (ZegoStreamInfo info : room.streams) {
                    found |= streamID.equals(info.streamID);
                }
            }
        }
        // A stream with source urls of its own plays without being in the room.
        found |= extraInfo != null && extraInfo.rtmpUrls != null && extraInfo.rtmpUrls.length > 0;
        final int code = found ? ZegoConstants.ErrorCode.OK : ZegoConstants.ErrorCode.NOT_FOUND;
        if (found) {
            playing.add(streamID);
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                if (playerCallback != null) {
                    playerCallback.onPlayStateUpdate(code, streamID);
                }
            }
        });
        return true;
    }

    public boolean stopPlayingStream(String streamID) {
        return playing.remove(streamID) || streamID != null;
    }

    public boolean isPlaying(String streamID) {
        return playing.contains(streamID);
    }

    public boolean updatePlayView(String streamID, Object view) {
        return playing.contains(streamID);
    }

    // --- messages ---

    public boolean sendRoomMessage(int type, int category, int priority, String content, final IZegoRoomMessageCallback callback) {
        if (room == null) {
            return false;
        }
        final long id;
        final String roomID = room.id;
        synchronized (ROOMS) {
            id = nextMessageId++;
            ZegoRoomMessage message = new ZegoRoomMessage();
            message.userID = userID;
            message.userName = userName;
            message.roomRole = role;
            message.content = content;
            message.messageType = type;
            message.messageCategory = category;
            message.messagePriority = priority;
            message.messageID = id;
            final ZegoRoomMessage[] list = {message};
            for (final ZegoLiveRoom other : room.members.keySet()) {
                if (other != this) {
                    other.main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (other.imCallback != null) {
                                other.imCallback.onRecvRoomMessage(roomID, list);
                            }
                        }
                    });
                }
            }
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSendRoomMessage(ZegoConstants.ErrorCode.OK, roomID, id);
                }
            }
        });
        return true;
    }

    public boolean sendBigRoomMessage(int type, int category, String content, final IZegoBigRoomMessageCallback callback) {
        if (room == null) {
            return false;
        }
        final String id;
        final String roomID = room.id;
        synchronized (ROOMS) {
            id = String.valueOf(nextMessageId++);
            ZegoBigRoomMessage message = new ZegoBigRoomMessage();
            message.userID = userID;
            message.userName = userName;
            message.roomRole = role;
            message.content = content;
            message.messageType = type;
            message.messageCategory = category;
            message.messageID = id;
            final ZegoBigRoomMessage[] list = {message};
            for (final ZegoLiveRoom other : room.members.keySet()) {
                if (other != this) {
                    other.main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (other.imCallback != null) {
                                other.imCallback.onRecvBigRoomMessage(roomID, list);
                            }
                        }
                    });
                }
            }
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSendBigRoomMessage(ZegoConstants.ErrorCode.OK, roomID, id);
                }
            }
        });
        return true;
    }

    // --- device settings (no device) ---

    public boolean setAVConfig(ZegoAvConfig config) {
        if (config != null) {
            avConfig = config;
        }
        return true;
    }

    public ZegoAvConfig getAVConfig() {
        return avConfig;
    }

    public boolean setPreviewView(Object view) {
        previewView = view instanceof View ? (View) view : null;
        return true;
    }

    /**
     * Only sets a flag: no camera is opened and nothing is drawn in the preview view, unlike the
     * Zego SDK, which renders the local camera there.
     */
    public boolean startPreview() {
        previewing = true;
        return true;
    }

    public boolean stopPreview() {
        previewing = false;
        return true;
    }

    public boolean isPreviewing() {
        return previewing;
    }

    public boolean setPreviewViewMode(int mode) {
        return true;
    }

    public boolean setViewMode(int mode, String streamID) {
        return true;
    }

    public boolean setViewRotation(int rotation, String streamID) {
        return true;
    }

    public boolean setAppOrientation(int rotation) {
        return true;
    }

    public boolean setVideoMirrorMode(int mode, int channelIndex) {
        return true;
    }

    public boolean setFrontCam(boolean front) {
        frontCam = front;
        return true;
    }

    public boolean enableMic(boolean enable) {
        micEnabled = enable;
        return true;
    }

    public boolean enableCamera(boolean enable) {
        cameraEnabled = enable;
        return true;
    }

    /** 0 on success. */
    public int muteAudioPublish(boolean mute) {
        // Always 0 and changes nothing, since no audio is sent in this stub; the Zego SDK stops
        // the published audio.
        return 0;
    }

    /** 0 on success. */
    public int muteVideoPublish(boolean mute) {
        // Always 0 and changes nothing, since no video is sent in this stub; the Zego SDK stops
        // the published video.
        return 0;
    }

    public boolean setCaptureVolume(int volume) {
        captureVolume = volume;
        return true;
    }

    public boolean setAudioChannelCount(int count) {
        return true;
    }

    public void enableTrafficControl(int properties, boolean enable) {
    }

    public void pauseModule(int moduleType) {
    }

    public void resumeModule(int moduleType) {
    }
}
