/*
 * Tests the search form against the first tab's recommended list, logged in as user 10002. setUp
 * starts the home screen and waits until find locates a RecommendFragment that has rows.
 * openSearch taps the search icon on that list's parent fragment and builds the started search
 * screen. Each test picks tags or types a user number, submits, then checks the list through
 * shownIds, a started profile or a toast.
 */
package com.mm.michat.people;

import static com.mm.michat.AppTestSupport.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.michat.AppTestSupport;
import com.mm.michat.R;
import com.mm.michat.home.ui.activity.HomeActivity;
import com.mm.michat.home.ui.activity.SearchActivity;
import com.mm.michat.home.ui.fragment.MainFragment;
import com.mm.michat.home.ui.fragment.RecommendFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.BackendServer;
import unnamed.RecyclerArrayAdapter;
import com.mm.michat.home.entity.UserlistInfo;

/** The search form, opened from the first tab's search button, narrows the first tab's list. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private BackendServer server;
    private HomeActivity home;
    /**
     * Assigned inside the waitFor condition in setUp, not before it.
     */
    private RecommendFragment list;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        AppTestSupport.login("10002");
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Each poll searches the fragments again, so the list is found once the tab has attached
        // it, and waits until it has rows.
        AppTestSupport.waitFor(() -> (list = find(home.getSupportFragmentManager().getFragments())) != null
                && list.recyclerView.getRecyclerView().getAdapter().getItemCount() > 0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Depth-first search through fragments and their child managers; fragments not added are
     * skipped entirely, the first match wins and null means none.
     */
    private static RecommendFragment find(List<Fragment> fragments) {
        for (Fragment f : fragments) {
            if (f instanceof RecommendFragment && f.isAdded()) {
                return (RecommendFragment) f;
            }
            RecommendFragment inner = f.isAdded() ? find(f.getChildFragmentManager().getFragments()) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    private SearchActivity openSearch() {
        // The cast holds only while the recommended list sits directly under a MainFragment.
        MainFragment main = (MainFragment) list.getParentFragment();
        main.iv_search.performClick();
        return open(home, SearchActivity.class);
    }

    private static void pick(EasyRecyclerView grid, int position) {
        // The tile at the position must be bound, or the holder is null and the call throws.
        View item = grid.getRecyclerView().findViewHolderForAdapterPosition(position).itemView;
        // the tile that takes the tap holds the tag's word, so it is as tall as the word
        assertTrue(item.findViewById(R.id.layout_itme).getHeight() > 0);
        item.findViewById(R.id.layout_itme).performClick();
    }

    @SuppressWarnings("unchecked")
    private List<String> shownIds() {
        List<String> ids = new ArrayList<>();
        RecyclerArrayAdapter<UserlistInfo> adapter = (RecyclerArrayAdapter<UserlistInfo>) list.recyclerView.getRecyclerView().getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            ids.add(adapter.getItem(i).userid);
        }
        return ids;
    }

    @Test
    public void searchWithCertificationListsOnlyCertifiedUsers() throws Exception {
        SearchActivity search = openSearch();
        // Takes the first certification tag.
        pick(search.easyrectclerview_search_certificate, 0);
        search.findViewById(R.id.tv_sure).performClick();
        // Submitting closes the search form, so the result shows in the list behind it.
        assertTrue(search.isFinishing());
        AppTestSupport.waitFor(() -> shownIds().size() == 2);
        // Only the certified users remain: 10001 and 10003, in this order.
        assertEquals("[10001, 10003]", shownIds().toString());
    }

    @Test
    public void searchByUserNumberOpensThatUsersProfileAndAnUnknownNumberSaysSo() throws Exception {
        SearchActivity search = openSearch();
        // A user number, not a user id: this one belongs to user 10003.
        search.etSearch.setText("880003");
        search.findViewById(R.id.tv_sure).performClick();
        AppTestSupport.waitFor(() -> {
            // getNextStartedActivity consumes the intent, so each poll looks at the next start
            // until the profile shows up.
            Intent profile = shadowOf(search).getNextStartedActivity();
            return profile != null && "10003".equals(profile.getStringExtra("userid"));
        });

        search.etSearch.setText("889999");
        search.findViewById(R.id.tv_sure).performClick();
        // An unknown number only raises a toast, and the assertion after it confirms nothing was
        // started.
        AppTestSupport.waitFor(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(search).getNextStartedActivity());
    }

    @Test
    public void searchThatMatchesNobodyShowsTheEmptyList() throws Exception {
        SearchActivity search = openSearch();
        // The second tag of this grid matches no user.
        pick(search.recyclerSearch, 1);
        search.findViewById(R.id.tv_sure).performClick();
        AppTestSupport.waitFor(() -> shownIds().isEmpty());
        // With no rows the list shows its empty view.
        assertEquals(View.VISIBLE, list.recyclerView.getEmptyView().getVisibility());
    }
}
