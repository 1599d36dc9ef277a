/*
 * Looks up the fragment's views in source when constructed, stores them into the target's fields,
 * and sends clicks on three of them (go-top, report row, exit) to the target's onViewClick through
 * debouncing listeners. The three clickable views are also kept in this object's own fields,
 * because unbind has to take their listeners off after it has set the target's fields to null.
 * unbind must come after the constructor. A second call throws, because the first sets target to
 * null at its end.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.michat.R;
import com.mm.michat.home.ui.fragment.TrendsListFragment;

/**
 * Binds the views of TrendsListFragment into the target's fields
 * and routes its clickable views to the target's click method.
 * Each instance serves one bind, and unbind may be called only once.
 */
public class TrendsListFragmentUnbinder<T extends TrendsListFragment> implements Unbinder {
  protected T target;

  /**
   * Kept here and not read back from target.iv_go_top, which unbind clears before it removes the
   * listeners.
   */
  private View viewIvGoTop;

  private View viewLlToReport;

  private View viewIvExitNewMan;

  /**
   * Every lookup is required: a missing id or a view of another class throws while binding.
   */
  public TrendsListFragmentUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    target.rl_recordtime = finder.findRequiredViewAsType(source, R.id.rl_recordtime, "field 'rl_recordtime'", RelativeLayout.class);
    // The lookup is split into findRequiredView and castView: the plain View takes the listener,
    // and castView checks that the view is an ImageView before it goes into the field.
    viewIvGoTop = finder.findRequiredView(source, R.id.iv_go_top, "field 'iv_go_top' and method 'onViewClick'");
    target.iv_go_top = finder.castView(viewIvGoTop, R.id.iv_go_top, "field 'iv_go_top'", ImageView.class);
    // Butterknife's debouncing listener drops clicks that come in quick succession, so a fast
    // double tap reaches onViewClick once.
    viewIvGoTop.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three listeners call the same onViewClick, so the target has to tell them apart by
        // the id of v.
        target.onViewClick(v);
      }
    });
    target.iv_report = finder.findRequiredViewAsType(source, R.id.iv_report, "field 'iv_report'", ImageView.class);
    viewLlToReport = finder.findRequiredView(source, R.id.ll_to_report, "field 'll_to_report' and method 'onViewClick'");
    target.ll_to_report = finder.castView(viewLlToReport, R.id.ll_to_report, "field 'll_to_report'", LinearLayout.class);
    viewLlToReport.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    viewIvExitNewMan = finder.findRequiredView(source, R.id.iv_exit_new_man, "field 'iv_exit_new_man' and method 'onViewClick'");
    target.iv_exit_new_man = finder.castView(viewIvExitNewMan, R.id.iv_exit_new_man, "field 'iv_exit_new_man'", ImageView.class);
    viewIvExitNewMan.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tv_report_title = finder.findRequiredViewAsType(source, R.id.tv_report_title, "field 'tv_report_title'", TextView.class);
    target.tv_report_desc = finder.findRequiredViewAsType(source, R.id.tv_report_desc, "field 'tv_report_desc'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is nulled at the end, a repeated unbind stops here with IllegalStateException
    // instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.rl_recordtime = null;
    target.iv_go_top = null;
    target.iv_report = null;
    target.ll_to_report = null;
    target.iv_exit_new_man = null;
    target.tv_report_title = null;
    target.tv_report_desc = null;

    // Listeners are detached through the views kept in this object, since the matching target
    // fields were set to null above.
    viewIvGoTop.setOnClickListener(null);
    viewIvGoTop = null;
    viewLlToReport.setOnClickListener(null);
    viewLlToReport = null;
    viewIvExitNewMan.setOnClickListener(null);
    viewIvExitNewMan = null;

    // Cleared last, so the guard above only fires once every binding has been undone.
    this.target = null;
  }
}
