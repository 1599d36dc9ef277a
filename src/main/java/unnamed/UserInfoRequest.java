/*
 * Wraps one request parameter object for another user's info. It is set in the constructor and can
 * be read or replaced through the getter and setter.
 */
package unnamed;

import com.mm.michat.home.params.OtherUserInfoReqParam;

public class UserInfoRequest {

    OtherUserInfoReqParam userInfoParam ;

    public OtherUserInfoReqParam getUserInfoParam() {
        return userInfoParam;
    }

    public void setUserInfoParam(OtherUserInfoReqParam userInfoParam) {
        this.userInfoParam = userInfoParam;
    }

    public UserInfoRequest(OtherUserInfoReqParam userInfoParam) {
        this.userInfoParam = userInfoParam;
    }
}
