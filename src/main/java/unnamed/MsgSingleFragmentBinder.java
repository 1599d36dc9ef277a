/*
 * Looks up the fragment's recycler view and web view by id during construction, failing at once if
 * either is missing, and sets both fields back to null in unbind, which may run only once per
 * binder.
 */
package unnamed;

import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.michat.R;
import com.mm.michat.collect.fragment.MsgSingleFragment;

public class MsgSingleFragmentBinder<T extends MsgSingleFragment> implements Unbinder {
    protected T target;

    public MsgSingleFragmentBinder(T target, Finder finder, Object source) {
        this.target = target;

        target.recycler_view = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", EasyRecyclerView.class);
        // The view must be a WebView or a subclass of it, or the typed lookup fails.
        target.webview = finder.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recycler_view = null;
        target.webview = null;

        this.target = null;
    }
}
