package unnamed;

import com.mm.michat.app.MiChatApplication;
import com.mm.michat.home.params.OtherUserInfoReqParam;

/** Another user's profile, by user id or user number, with the header sections that param asks for. */
public class ApiClient extends BaseApi {

    public void getOtherUserInfo(OtherUserInfoReqParam param, String source, HttpCallback<OtherUserInfoReqParam> callback) {
        call(newRequest(HttpRequestFactory.getFactory(), LiveUrls.getInstance().getLiveUserInfo(MiChatApplication.HOST))
                .addParam("touserid", param.userid)
                .addParam("usernum", param.usernum)
                .addParam("getgiftheader", param.getgiftheader)
                .addParam("gethonorheader", param.gethonorheader)
                .addParam("getphotoheader", param.getphotoheader)
                .addParam("gettrendheader", param.gettrendheader)
                .addParam("getevalheader", param.getevalheader)
                .addParam("source", source), callback, data(OtherUserInfoReqParam.class));
    }
}
