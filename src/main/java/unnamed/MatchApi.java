/*
 * Sends the two match requests to the host in MiChatApplication.HOST and turns each raw reply into
 * an HttpCallback result. Both methods build a request through newRequest and HttpRequestFactory,
 * add a type parameter, enqueue it, and pass the reply text to an anonymous handler. The handler
 * parses the text with BaseApi.parseResponse and reports either a value or an errno and message.
 * Transport failures reach onError instead and are reported with code -1 and the exception text.
 */
package unnamed;

import com.mm.michat.app.MiChatApplication;
import com.mm.michat.call.entity.MatchConfigInfo;

import okhttp3.Call;

/**
 * 速配 API 接口：配置与匹配请求。
 */
public class MatchApi extends BaseApi {

    /** 获取速配配置 */
    public void loadMatchConfig(String type, final HttpCallback<MatchConfigInfo> callback) {
        // Success needs both the success flag and a non-null data element. The data element is
        // then deserialized into MatchConfigInfo. Any other reply reports the server errno and
        // content.
        newRequest(HttpRequestFactory.getFactory(), MatchUrls.getInstance().getMatchConfig(MiChatApplication.HOST))
                .addParam("type", type)
                .build()
                .enqueue(new ResponseCallback() {
                    @Override
                    public void onResponse(Object response, long id) {
                        // The body arrives as Object and is cast to String before parsing, so the
                        // request library must deliver text here.
                        handleResponse((String) response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, long id) {
                        Logger.info("exception=" + e.toString());
                        callback.onFail(-1, e.toString());
                    }

                    public void handleResponse(String response, long id) {
                        Logger.info("response=" + response);

                        BaseResponse baseResponse = BaseApi.parseResponse(response);

                        if (baseResponse.isSuccess() && baseResponse.getData() != null) {

                            MatchConfigInfo newDataList = gson.fromJson(baseResponse.getData(), MatchConfigInfo.class);

                            callback.onSuccess(newDataList);
                        } else {
                            callback.onFail(baseResponse.getErrno(), baseResponse.getContent());
                        }
                    }
                });
    }

    /** 发起速配请求；失败且响应含 gotourl 时，把解码后的 gotourl 交给 onFail */
    public void loadMatchRoute(String type, final HttpCallback<String> callback) {
        // Sends the latitude and longitude held statically in MiChatApplication together with
        // type. On success the callback receives the content text, not the data element.
        newRequest(HttpRequestFactory.getFactory(), MatchUrls.getInstance().callMatchQueue(MiChatApplication.HOST))
                .addParam("type", type)
                .addParam("latitude", MiChatApplication.latitude)
                .addParam("longitude", MiChatApplication.longitude)
                .build()
                .enqueue(new ResponseCallback() {
                    @Override
                    public void onResponse(Object response, long id) {
                        handleResponse((String) response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, long id) {
                        Logger.info("exception=" + e.toString());
                        callback.onFail(-1, e.toString());
                    }

                    public void handleResponse(String response, long id) {
                        Logger.info("response=" + response);
                        BaseResponse baseResponse = BaseApi.parseResponse(response);

                        if (baseResponse.isSuccess()) {
                            callback.onSuccess(baseResponse.getContent());
                        } else if (!baseResponse.isSuccess()) {
                            // This is a plain substring test on the raw reply, so it also matches
                            // when gotourl appears anywhere in the body. The value itself is then
                            // read only from data.gotourl and URL-decoded before it becomes the
                            // failure message.
                            if (response.contains("gotourl")) {
                                try {
                                    String gotourl = UrlUtil2.decodeUrl(baseResponse.getData().getAsJsonObject().get("gotourl").getAsString());
                                    callback.onFail(baseResponse.getErrno(), gotourl);
                                } catch (Exception e) {
                                    callback.onFail(-1, "解析数据错误");
                                }
                            } else {
                                callback.onFail(baseResponse.getErrno(), baseResponse.getContent());
                            }
                        }
                    }
                });
    }
}
