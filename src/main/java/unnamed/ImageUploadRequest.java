package unnamed;

import com.mm.michat.app.MiChatApplication;

import java.io.File;

/**
 * Uploads of pictures, voice and video (multipart, to /upload/upload_file.php); the answer's
 * data holds the stored file's url.
 */
public class ImageUploadRequest extends BaseApi {

    static String uploadUrl() {
        return HostConfig.scheme + MiChatApplication.HOST + ":" + HostConfig.port + "/upload/upload_file.php";
    }

    /** A picture; isHead "Y" marks a head picture. */
    public void upload(String type, File file, String isHead, HttpCallback<UploadResult2> callback) {
        call(newRequest(HttpRequestFactory.getFactory(), uploadUrl())
                .addParam("type", type)
                .addParam("is_head", isHead)
                .addParam("file", file), callback, data(UploadResult2.class));
    }

    /** A video with its cover picture; the callback hears the progress before the answer. */
    public void upload(String scene, String type, File file, File cover, final UploadCallback<UploadResult> callback) {
        final long total = (file == null ? 0 : file.length()) + (cover == null ? 0 : cover.length());
        call(newRequest(HttpRequestFactory.getFactory(), uploadUrl())
                .addParam("scene", scene)
                .addParam("type", type)
                .addParam("file", file)
                .addParam("cover", cover), callback, new Mapper<UploadResult>() {
            @Override
            public UploadResult map(BaseResponse response, String raw) {
                if (callback != null) {
                    callback.inProgress(1f, total, total);
                }
                return gson.fromJson(response.getData(), UploadResult.class);
            }
        });
    }

    /** A voice or other file. */
    public void uploadFile(String type, String mode, String duration, File file, HttpCallback<UploadResult> callback) {
        call(newRequest(HttpRequestFactory.getFactory(), uploadUrl())
                .addParam("type", type)
                .addParam("mode", mode)
                .addParam("duration", duration)
                .addParam("file", file), callback, data(UploadResult.class));
    }
}
