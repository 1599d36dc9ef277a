/*
 * Wraps one WarnMsgBean as an event object; the no-argument constructor leaves it null until
 * setWarnMsg fills it.
 */
package unnamed;

import com.mm.michat.zego.bean.WarnMsgBean;

/**
 * A warning for the room arrived.
 */
public class WarnMsgEvent {
    private WarnMsgBean warnMsg;

    public WarnMsgEvent() {
    }

    public WarnMsgEvent(WarnMsgBean warnMsg) {
        this.warnMsg = warnMsg;
    }

    public WarnMsgBean getWarnMsg() {
        return warnMsg;
    }

    public void setWarnMsg(WarnMsgBean warnMsg) {
        this.warnMsg = warnMsg;
    }
}
