package unnamed;

import com.mm.michat.personal.model.PersonalListBean;

/**
 * The personal centre's menus and counters (/setting/get_my_param.php, the address that
 * HostConfig.SettingUrls.myParamUrl names, on the server set now). The answer's data is
 * kept as the cache that the personal centre draws first (file PrefFileNames.CACHE, key
 * HostConfig.SettingUrls.myParamUrl).
 */
public class PersonalListRequest extends BaseApi {

    public void requestPersonalList(HttpCallback<PersonalListBean> callback) {
        String url = HostConfig.scheme + com.mm.michat.app.MiChatApplication.HOST + ":" + HostConfig.port
                + "/setting/get_my_param.php";
        call(newRequest(HttpRequestFactory.getFactory(), url), callback,
                new Mapper<PersonalListBean>() {
                    @Override
                    public PersonalListBean map(BaseResponse response, String raw) throws Exception {
                        String json = response.getData() == null ? "{}" : response.getData().toString();
                        PersonalListBean bean = PersonalListBean.parseJsonData(json);
                        if (bean == null) {
                            throw new IllegalStateException("unreadable personal list");
                        }
                        new AppPrefs(PrefFileNames.CACHE).putString(HostConfig.SettingUrls.myParamUrl, json);
                        return bean;
                    }
                });
    }
}
