/*
 * Shows a trend's pictures as a grid of square, centre-cropped ImageViews. setList rebuilds one
 * child per picture, loads each picture's address with Glide, wires each click to the listener
 * with that picture's index, and hides the view when the list is empty. onMeasure and onLayout
 * both derive the column count and cell size from the child count, so they agree as long as
 * onLayout gets the measured width. One picture gets a cell two thirds of the width; any other
 * count uses a third of the width less two gaps, even in the two-column layouts.
 */
package com.mm.michat.collect.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mm.michat.personal.model.TrendsModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of a trend: one picture at two thirds of the width, two or four in two columns,
 * any other number in three columns, square cells (a video shows its cover). A tap on a picture
 * goes to the {@link OnItemClickListener} with its index.
 */
public class NewMultiImageView extends ViewGroup {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Holds the pictures from the last setList call, in order; child i shows pictures.get(i).
     */
    private final List<TrendsModel.PicturesBean> pictures = new ArrayList<>();
    private OnItemClickListener listener;
    private String trendid;
    private boolean isSelf;
    /**
     * Four density-independent pixels between cells, both across and down.
     */
    private final int gap;

    public NewMultiImageView(Context context) {
        this(context, null);
    }

    public NewMultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (4 * getResources().getDisplayMetrics().density);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setTrendid(String trendid) {
        this.trendid = trendid;
    }

    public void setisSelf(boolean isSelf) {
        this.isSelf = isSelf;
    }

    public void setList(List<TrendsModel.PicturesBean> list) {
        pictures.clear();
        if (list != null) pictures.addAll(list);
        // Old children are dropped before new ones are added, so a reused view never keeps
        // pictures from an earlier trend.
        removeAllViews();
        for (int i = 0; i < pictures.size(); i++) {
            final int position = i;
            TrendsModel.PicturesBean picture = pictures.get(i);
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setBackgroundColor(Color.parseColor("#EEEEEE"));
            // A video ("1" in isvideo) shows its cover when it has one; otherwise, and for a
            // picture, the plain url is used. With no address at all, the cell keeps only its grey
            // background.
            String url = "1".equals(picture.isvideo) && !TextUtils.isEmpty(picture.converurl) ? picture.converurl : picture.url;
            if (!TextUtils.isEmpty(url)) Glide.with(getContext()).load(url).centerCrop().into(image);
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so it may be set after setList.
                    if (listener != null) listener.onItemClick(v, position);
                }
            });
            addView(image);
        }
        setVisibility(pictures.isEmpty() ? GONE : VISIBLE);
        requestLayout();
    }

    private int columns() {
        int count = getChildCount();
        // One picture gives one column, two or four give two columns (a 2×2 square for four), and
        // three, five or more give three.
        return count == 1 ? 1 : (count == 2 || count == 4) ? 2 : 3;
    }

    private int cellSize(int width) {
        int count = getChildCount();
        if (count == 1) return width * 2 / 3;
        // Example: width 300 and gap 4 give (300 − 8) / 3 = 97 for every count above one.
        return (width - gap * 2) / 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        if (count == 0 || width <= 0) {
            // With no pictures or no usable width the view takes no height.
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), 0);
            return;
        }
        int cell = cellSize(width);
        // Ceiling division: five pictures in three columns give (5 + 2) / 3 = 2 rows. Four in two
        // columns also give 2 rows, so with 97-pixel cells and gap 4 the height is 2 × 97 + 4 =
        // 198 plus padding.
        int rows = (count + columns() - 1) / columns();
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), rows * cell + (rows - 1) * gap + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        if (count == 0) return;
        int cell = cellSize(r - l - getPaddingLeft() - getPaddingRight());
        int columns = columns();
        for (int i = 0; i < count; i++) {
            // Cells fill row by row from the top left. In the two-column layouts the right part
            // stays empty because cells are sized for three columns: 97 + 4 + 97 = 198 of 300
            // pixels.
            int left = getPaddingLeft() + (i % columns) * (cell + gap);
            int top = getPaddingTop() + (i / columns) * (cell + gap);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }
}
