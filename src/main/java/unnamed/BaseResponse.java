package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The envelope every server answer comes in: errno (0 is success), content (the message) and
 * data (an object, an array or absent). getJsonObject() is the whole envelope, for the keys the
 * server puts beside data (lasttime, pagenum, theme_list ...).
 */
public class BaseResponse {
    private int errno = -1;
    private String content;
    private JsonElement data;
    private transient JsonObject jsonObject;

    public BaseResponse() {
    }

    public BaseResponse(int errno, String content) {
        this.errno = errno;
        this.content = content;
    }

    /** Parses the envelope; text that is no JSON object gives errno -1 with the text as content. */
    public static BaseResponse fromJson(String json) {
        BaseResponse response = new BaseResponse();
        try {
            JsonObject object = new JsonParser().parse(json).getAsJsonObject();
            response.jsonObject = object;
            if (object.has("errno") && !object.get("errno").isJsonNull()) {
                response.errno = object.get("errno").getAsInt();
            }
            if (object.has("content") && !object.get("content").isJsonNull()) {
                response.content = object.get("content").getAsString();
            }
            response.data = object.get("data");
        } catch (Exception e) {
            response.errno = -1;
            response.content = json;
        }
        return response;
    }

    public boolean isSuccess() {
        return errno == 0;
    }

    public int getErrno() {
        return errno;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public JsonElement getData() {
        return data;
    }

    public void setData(JsonElement data) {
        this.data = data;
    }

    /** The whole envelope. */
    public JsonObject getJsonObject() {
        return jsonObject;
    }

    public void setJsonObject(JsonObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    /** data when it is an object, else the envelope (where a list answer keeps lasttime). */
    public JsonObject getDataObject() {
        if (data != null && data.isJsonObject()) {
            return data.getAsJsonObject();
        }
        return jsonObject;
    }
}
