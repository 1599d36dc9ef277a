/*
 * Carries the OtherUserInfoReqParam of the profile involved; the no-argument constructor leaves it
 * null until setReqParam is called.
 */
package unnamed;

import com.mm.michat.home.params.OtherUserInfoReqParam;

/**
 * A profile was loaded or changed.
 */
public class UserInfoEvent {
    private OtherUserInfoReqParam reqParam;

    public UserInfoEvent() {
    }

    public UserInfoEvent(OtherUserInfoReqParam reqParam) {
        this.reqParam = reqParam;
    }

    public OtherUserInfoReqParam getReqParam() {
        return reqParam;
    }

    public void setReqParam(OtherUserInfoReqParam reqParam) {
        this.reqParam = reqParam;
    }
}
