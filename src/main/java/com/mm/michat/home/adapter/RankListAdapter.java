/*
 * Feeds a RecyclerView with a ranking, either of single users or of couples; the couples flag
 * chooses which, once, at construction. setRows replaces every row and redraws the list.
 * getItemViewType turns the flag and "is this the first row" into one of four view types.
 * onCreateViewHolder inflates the layout and holder for that type. onBindViewHolder then casts the
 * row to RankModel or LoveRankModel, according to the holder's class, and passes the one-based
 * place to every holder except the first.
 */
package com.mm.michat.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.mm.michat.R;
import com.mm.michat.personal.model.LoveRankModel;
import com.mm.michat.personal.model.RankModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a ranking, users (RankModel) or couples (LoveRankModel): the first place through
 * UserRankViewHolder / UserLoveRankViewHolder, the others through their K1 holders.
 */
public class RankListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Fixed for the adapter's life and sets the row model type. When true, setRows must receive
     * LoveRankModel rows; when false, RankModel rows. Otherwise the cast in onBindViewHolder
     * throws ClassCastException.
     */
    private final boolean couples;
    /**
     * Label shown with each user's value; the couple holders never receive it.
     */
    private final String valueTitle;
    private final List<Object> rows = new ArrayList<>();

    public RankListAdapter(boolean couples, String valueTitle) {
        this.couples = couples;
        this.valueTitle = valueTitle;
    }

    /**
     * Copies the caller's items into rows, so later changes to the caller's list appear only after
     * the next call. Null or an empty list leaves the ranking empty.
     */
    public void setRows(List<?> list) {
        rows.clear();
        if (list != null) {
            rows.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 0 is the first user, 1 any later user, 2 the first couple, 3 any later couple. Example:
        // couples true at position 4 gives 2 + 1 = 3, which reaches the default case.
        return (couples ? 2 : 0) + (position == 0 ? 0 : 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 0:
                return new UserRankViewHolder(inflater.inflate(R.layout.item_rank_first, parent, false));
            case 1:
                return new UserRankViewHolderK1(inflater.inflate(R.layout.item_rank, parent, false));
            case 2:
                return new UserLoveRankViewHolder(inflater.inflate(R.layout.item_love_rank_first, parent, false));
            default:
                return new UserLoveRankViewHolderK1(inflater.inflate(R.layout.item_love_rank, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object row = rows.get(position);
        // Position 0 gets a first-place holder, which takes no place number. Later rows get
        // position + 1, so position 4 shows 5.
        if (holder instanceof UserRankViewHolder) {
            ((UserRankViewHolder) holder).bind((RankModel) row, valueTitle);
        } else if (holder instanceof UserRankViewHolderK1) {
            ((UserRankViewHolderK1) holder).bind((RankModel) row, position + 1, valueTitle);
        } else if (holder instanceof UserLoveRankViewHolder) {
            ((UserLoveRankViewHolder) holder).bind((LoveRankModel) row);
        } else {
            ((UserLoveRankViewHolderK1) holder).bind((LoveRankModel) row, position + 1);
        }
    }
}
