/*
 * Holds the process-wide server settings: scheme, port, a default host, a set of per-app host
 * names and a baseUrl string built from them. The URL classes in this package read scheme and port
 * each time they build a URL. baseUrl and the nested holder classes, by contrast, concatenate
 * their strings once, so later edits to scheme, port or defaultHost do not reach them.
 * decodeHostList and decodeIpList turn an encoded JSON array of strings into a list, and
 * resolveAppHost maps an app identifier to one of the host fields. All fields are public, static
 * and mutable, so any class can reassign them.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class HostConfig {
    /**
     * @Type java.lang.String
     * @Desc AppHost
     */
    public static String defaultHost = "host01.example";
    /**
     * @Type java.lang.String
     * @Desc DATA数据传输协议：HTTP、HTTPS
     */
    public static String scheme = "https://";


    /*********************************** AppHost -- start ***********************************/
    public static String app01Host = "host02.example";
    /**
     * Several of these fields share a value, for example app05, app16, app17 and app23, so
     * resolveAppHost can return the same host for different apps.
     */
    public static String app02Host = "host03.example";
    public static String app14Host = "host04.example";
    public static String app21Host = "host04.example";
    public static String app22Host = "host05.example";
    public static String app28Host = "host06.example";
    public static String app03Host = "host07.example";
    public static String app10Host = "host07.example";
    public static String app05Host = "host08.example";
    public static String app16Host = "host08.example";
    public static String app17Host = "host08.example";
    public static String app23Host = "host08.example";

    public static String app06Host = "host09.example";
    public static String app18Host = "host09.example";
    public static String app19Host = "host09.example";

    public static String app07Host = "host10.example";
    public static String app24Host = "host10.example";

    public static String app12Host = "host11.example";
    public static String app15Host = "host11.example";
    public static String app25Host = "host11.example";

    public static String app08Host = "host12.example";
    public static String app09Host = "host13.example";
    public static String app11Host = "host14.example";
    public static String app13Host = "host15.example";
    public static String app20Host = "host16.example";
    public static String app04Host = "host17.example";
    public static String app26Host = "host18.example";
    public static String app27Host = "host19.example";
    /**
     * resolveAppHost returns fallbackHost when no app identifier matches. It holds the same string
     * as backupHost and app12Host.
     */
    public static String fallbackHost = "host11.example";
    public static String alternateHost = "host20.example";
    public static String backupHost = "host11.example";

    /*********************************** AppHost -- end ***********************************/

    /**
     * @Type int
     * @Desc Port
     */
    public static int port = 8009;
    /**
     * @Type java.lang.String
     * @Desc baseUrl
     */
    public static String baseUrl = scheme + defaultHost + ":" + port;


    /**
     * Decoding and byte conversion run before the try block. A null argument or a failure inside
     * UrlUtil.decode therefore propagates to the caller instead of producing null.
     */
    public static List<String> decodeHostList(String encoded) {
        // getBytes and the String constructor both use the platform default charset, so the
        // encoded text and the decoded JSON are read with the same encoding.
        String json = new String(UrlUtil.decode(encoded.getBytes()));
        List<String> hosts = new ArrayList<>();
        try {
            Gson gson = new Gson();
            // getAsJsonArray throws when the text is valid JSON but not an array, such as an
            // object, and the catch blocks below turn that into null. An empty array "[]" returns
            // an empty list instead.
            JsonArray array = new JsonParser().parse(json).getAsJsonArray();
            for (JsonElement elem : array) {
                // Gson converts each element to a String. A non-string element such as a nested
                // array makes fromJson throw, so one bad entry discards the whole list.
                String host = gson.fromJson(elem, String.class);
                AppLogger.d("RetryAndChangeIpInterceptor", "HOST= " + host);
                hosts.add(host);
            }
            return hosts;
        } catch (JsonIOException e) {
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Follows the same steps as decodeHostList and differs only in the log text, so the null,
     * empty and failure cases there apply here too.
     */
    public static List<String> decodeIpList(String encoded) {
        String json = new String(UrlUtil.decode(encoded.getBytes()));
        List<String> ips = new ArrayList<>();
        try {
            Gson gson = new Gson();
            JsonArray array = new JsonParser().parse(json).getAsJsonArray();
            for (JsonElement elem : array) {
                String ip = gson.fromJson(elem, String.class);
                AppLogger.d("RetryAndChangeIpInterceptor", "ip= " + ip);
                ips.add(ip);
            }
            return ips;
        } catch (JsonIOException e) {
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 按应用包名选择对应的 AppHost，均不匹配时返回 fallbackHost
     */
    public static String resolveAppHost() {
        // Branches are tested in order from app01 to app28, each comparing two string constants.
        // The first equal pair returns its host field's current value, so reassigning a host field
        // at run time changes what this method returns.
        if ("example.app01".equals("example.current")) {
            return app01Host;
        } else if ("example.app02".equals("example.current")) {
            return app02Host;
        } else if ("example.app03".equals("example.current")) {
            return app03Host;
        } else if ("example.app04".equals("example.current")) {
            return app04Host;
        } else if ("example.app05".equals("example.current")) {
            return app05Host;
        } else if ("example.app06".equals("example.current")) {
            return app06Host;
        } else if ("example.app07".equals("example.current")) {
            return app07Host;
        } else if ("example.app08".equals("example.current")) {
            return app08Host;
        } else if ("example.app09".equals("example.current")) {
            return app09Host;
        } else if ("example.app10".equals("example.current")) {
            return app10Host;
        } else if ("example.app11".equals("example.current")) {
            return app11Host;
        } else if ("example.app12".equals("example.current")) {
            return app12Host;
        } else if ("example.app13".equals("example.current")) {
            return app13Host;
        } else if ("example.app14".equals("example.current")) {
            return app14Host;
        } else if ("example.app15".equals("example.current")) {
            return app15Host;
        } else if ("example.app16".equals("example.current")) {
            return app16Host;
        } else if ("example.app17".equals("example.current")) {
            return app17Host;
        } else if ("example.app18".equals("example.current")) {
            return app18Host;
        } else if ("example.app19".equals("example.current")) {
            return app19Host;
        } else if ("example.app20".equals("example.current")) {
            return app20Host;
        } else if ("example.app21".equals("example.current")) {
            return app21Host;
        } else if ("example.app22".equals("example.current")) {
            return app22Host;
        } else if ("example.app23".equals("example.current")) {
            return app23Host;
        } else if ("example.app24".equals("example.current")) {
            return app24Host;
        } else if ("example.app25".equals("example.current")) {
            return app25Host;
        } else if ("example.app26".equals("example.current")) {
            return app26Host;
        } else if ("example.app27".equals("example.current")) {
            return app27Host;
        } else if ("example.app28".equals("example.current")) {
            return app28Host;
        } else {
            return fallbackHost;
        }
    }

    /**
     * Each nested holder builds its URL once, when the holder class is first used, from baseUrl as
     * it is at that moment. It does not follow later changes to baseUrl, nor any host passed to
     * the per-call URL classes.
     */
    public static class UserUrls {
        private static String userPath = "/user";
        public static String userInfoUrl = baseUrl + userPath + "/get_user_info_byself.php";
    }

    public static class UserConfigUrls {
        private static String userConfigPath = "/userconfig";
        public static String userConfigUrl = baseUrl + userConfigPath + "/get_user_config.php";
    }

    public static class SettingUrls {
        private static String settingPath = "/setting";
        public static String settingParamUrl = baseUrl + settingPath + "/get_sys_param.php";
        public static String myParamUrl = baseUrl + settingPath + "/get_my_param.php";
    }

    public static class GiftListUrls {
        private static String giftPath = "/gift";
        public static String giftListUrl = baseUrl + giftPath + "/get_gifts_list_bymode.php";
    }

    public static class PhotoUrls {
        private static String photoPath = "/photo";
        public static String photoListUrl = baseUrl + photoPath + "/get_photo_list.php";
    }

    public static class LiveUrls {
        public static String liveHost = baseUrl + "/live";
    }

    public static class TrendsUrls {
        private static String trendsPath = "/trends";
        public static String trendsUrl = baseUrl + trendsPath + "/get_trends_byuser.php";
    }
}
