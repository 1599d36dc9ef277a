package unnamed;

/** Listeners of the app's confirm dialogs. */
public class DialogCallback {

    /** Hears the confirm button. */
    public interface OnConfirmListener {
        void onConfirm();
    }

    /** The same listener under the name the verification dialog uses. */
    public interface Callback extends OnConfirmListener {
    }
}
