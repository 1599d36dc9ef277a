package unnamed;

import android.content.Context;
import android.view.View;

/**
 * One page of a banner: creates the page's view and fills it with the item at a position.
 * The fill method is spelled bindView or updateUI by the pages; the banner calls bindView,
 * which hands on to updateUI unless a page overrides it.
 */
public interface BannerHolderCreator<T> {

    View createView(Context context);

    default void bindView(Context context, int position, T data) {
        updateUI(context, position, data);
    }

    default void updateUI(Context context, int position, T data) {
    }
}
