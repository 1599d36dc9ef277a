/*
 * Reads the ranking type and period from the intent, with a default for each, and builds its
 * screen in code: a title, the list and a bar for one's own rank. The same state object goes to
 * UserApi.loadRankings. On success the rows come from either the love list or the general list of
 * the result, and the own-rank bar is filled or hidden.
 */
package com.mm.michat.home.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mm.michat.home.adapter.RankListAdapter;
import com.mm.michat.home.entity.SelfRankBean;

import unnamed.HttpCallback;
import unnamed.RankListState;
import unnamed.ToastUtil;
import unnamed.UserApi;

/**
 * A ranking (TrendNavigator.openRanking): extras "datatype" (RankListState's types, the goddess
 * ranking when none) and "timetype" (the day when none), loaded through UserApi.loadRankings; the
 * rows through RankListAdapter's holders, and one's own place below them.
 */
public class RankingActivity extends AppCompatActivity {
    public static final String EXTRA_DATATYPE = "datatype";
    public static final String EXTRA_TIMETYPE = "timetype";

    public TextView title;
    public RecyclerView list;
    public TextView selfRank;
    /**
     * Holds the request parameters; onCreate fills them before loadRankings reads them.
     */
    private final RankListState state = new RankListState();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String datatype = getIntent().getStringExtra(EXTRA_DATATYPE);
        String timetype = getIntent().getStringExtra(EXTRA_TIMETYPE);
        state.datatype = TextUtils.isEmpty(datatype) ? RankListState.GODDESS_TYPE : datatype;
        state.timetype = TextUtils.isEmpty(timetype) ? RankListState.DAY_TIME : timetype;
        // Couples rankings read loveRankModels and pass true to the adapter.
        boolean couples = RankListState.LOVE_TYPE.equals(state.datatype);
        // Wealth gives 财富值, love gives 爱心值, and every other type gives 魅力值; the same label goes to
        // the adapter and into the own-rank text.
        final String valueTitle = RankListState.WEALTH_TYPE.equals(state.datatype) ? "财富值" : couples ? "爱心值" : "魅力值";

        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, 24, 0, 24);
        title.setTextSize(18);
        title.setTextColor(Color.parseColor("#333333"));
        // Example: WEALTH_TYPE with WEEK_TIME gives "富豪榜 · 周榜"; any period other than week or
        // month reads 日榜.
        title.setText(typeName(state.datatype) + " · " + (RankListState.WEEK_TIME.equals(state.timetype) ? "周榜"
                : RankListState.MONTH_TIME.equals(state.timetype) ? "月榜" : "日榜"));
        content.addView(title);
        list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        final RankListAdapter adapter = new RankListAdapter(couples, valueTitle);
        list.setAdapter(adapter);
        // Height 0 with weight 1 lets the list take the space left between the title and the rank
        // bar.
        content.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        selfRank = new TextView(this);
        selfRank.setPadding(32, 24, 32, 24);
        selfRank.setTextColor(Color.parseColor("#666666"));
        selfRank.setBackgroundColor(Color.parseColor("#F5F5F5"));
        content.addView(selfRank);
        setContentView(content);

        new UserApi().loadRankings(state, new HttpCallback<RankListState>() {
            @Override
            public void onSuccess(RankListState result) {
                // The answer can arrive after the screen is closed.
                if (isFinishing()) {
                    return;
                }
                adapter.setRows(RankListState.LOVE_TYPE.equals(state.datatype) ? result.loveRankModels : result.rankModels);
                SelfRankBean self = result.selfRank;
                if (self == null) {
                    selfRank.setVisibility(android.view.View.GONE);
                } else {
                    // Example: rank "5" with value "1200" on the wealth list gives "我的排名：第5名  财富值
                    // 1200"; an empty rank or "0" shows 未上榜.
                    selfRank.setText(TextUtils.isEmpty(self.rank) || "0".equals(self.rank) ? "我的排名：未上榜"
                            : "我的排名：第" + self.rank + "名  " + valueTitle + " " + self.value);
                }
            }

            @Override
            public void onFail(int code, String message) {
                // Only a toast: the list stays empty and the rank bar stays blank.
                ToastUtil.showToast(message);
            }
        });
    }

    /**
     * Unknown types fall to the goddess name; datatype is never null here because onCreate gives
     * it a default.
     */
    private static String typeName(String datatype) {
        switch (datatype) {
            case RankListState.WEALTH_TYPE:
                return "富豪榜";
            case RankListState.LOVE_TYPE:
                return "情侣榜";
            case RankListState.NEW_TYPE:
                return "新人榜";
            default:
                return "女神榜";
        }
    }
}
