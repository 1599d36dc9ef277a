package com.mm.michat.home.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.mm.michat.home.ui.fragment.FollowerFragment;
import com.mm.michat.home.ui.fragment.TalkFriendFragment;

/**
 * The host of the friend lists (TrendNavigator.openFriendList): extra "tab" 2 the fans
 * (FollowerFragment "follower"), 1 the follows (FollowerFragment "follow"), 0 the friends
 * (TalkFriendFragment "all").
 */
public class FriendListActivity extends AppCompatActivity {
    public static final String EXTRA_TAB = "tab";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            int tab = getIntent().getIntExtra(EXTRA_TAB, 0);
            Fragment list = tab == 2 ? FollowerFragment.newInstance("follower")
                    : tab == 1 ? FollowerFragment.newInstance("follow") : TalkFriendFragment.newInstance("all");
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commit();
        }
    }
}
