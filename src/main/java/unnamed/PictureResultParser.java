package unnamed;

import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/** The pictures or videos that the picker returned in its result intent (never null). */
public class PictureResultParser {
    /** The result extra that holds the picked media (a list of LocalMedia). */
    public static final String EXTRA_RESULT = "extra_result_media";

    public static List<LocalMedia> parse(Intent data) {
        if (data == null) {
            return new ArrayList<>();
        }
        ArrayList<LocalMedia> list = data.getParcelableArrayListExtra(EXTRA_RESULT);
        return list != null ? list : new ArrayList<LocalMedia>();
    }

    public static List<LocalMedia> parseResult(Intent data) {
        return parse(data);
    }
}
