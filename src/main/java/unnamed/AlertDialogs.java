package unnamed;

import android.content.Context;
import android.support.v7.app.AlertDialog;

/** The app's alert dialogs: {@link Builder} is the support library's AlertDialog builder. */
public class AlertDialogs {

    public static class Builder extends AlertDialog.Builder {

        public Builder(Context context) {
            super(context);
        }
    }
}
