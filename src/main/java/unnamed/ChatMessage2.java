package unnamed;

/**
 * One message of a private chat as the chat list shows it: ids, type (a MessageProtocol value),
 * direction, send and read state, the text or description, and the media paths.
 */
public class ChatMessage2 {
    protected String msg_id = "";
    protected long msgId;
    protected String msgType = "";
    protected String user_id = "";
    /** 1 when sent by the signed-in user. */
    protected int isSend;
    /** Above 0 when the message is the signed-in user's own (the holders' side of the chat). */
    public int sendFlag;
    /** 1 once read. */
    public int readStatus;
    /** 0 while sending, 1 sent, 2 failed. */
    public int sendStatus;
    /** 2 sent, 3 failed (the photo holder's states). */
    protected int status;
    protected int errorCode;
    protected String errorMessage = "";
    protected String desrc = "";
    protected int listened;
    protected String cardFlag = "0";
    protected int blockFlag;
    protected boolean showTime;
    protected double chargeAmount;
    protected String thumbPath = "";
    protected String largePath = "";
    protected long time = System.currentTimeMillis();
    protected int roomId;
    /** The user card's kind: above 0 the greeting card, else the profile card. */
    public int cardType;
    /** Which part of the user card was tapped ("0" header strip, "1" head layout). */
    public String clickArea = "";

    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public long getMsgId() {
        return msgId;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getIsSend() {
        return isSend;
    }

    public void setIsSend(int isSend) {
        this.isSend = isSend;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setError(int code, String message) {
        errorCode = code;
        errorMessage = message;
    }

    public String getDesrc() {
        return desrc;
    }

    public void setDesrc(String desrc) {
        this.desrc = desrc;
    }

    public int getListened() {
        return listened;
    }

    public void setListened(int listened) {
        this.listened = listened;
    }

    public String getCardFlag() {
        return cardFlag;
    }

    public int getBlockFlag() {
        return blockFlag;
    }

    public boolean isShowTime() {
        return showTime;
    }

    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }

    public double getChargeAmount() {
        return chargeAmount;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public String getLargePath() {
        return largePath;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }
}
