package unnamed;

import android.app.Dialog;
import android.content.Context;

import com.mm.michat.liveroom.model.LiveListInfo;

/** The matchmaker room's "letter" entry: the same private-message panel, to the room's anchor. */
public class LetterDialogHelper {

    public static Dialog createDialog(Context context, int theme, boolean isHost, LiveListInfo room) {
        return DialogHelper.create(context, theme, room, room);
    }
}
