/*
 * Builds a grid cell in code, with no layout file: a vertical LinearLayout holding a cover image
 * whose height follows its width, and a title of up to two lines below it. The constructor only
 * builds the views. setData fills them from a TrendsModel and loads the first picture's cover
 * through Glide, or clears the image when there is none.
 */
package unnamed;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mm.michat.personal.model.TrendsModel;

/** A cell of the short video grid: the video's cover (3:4) and the trend's title. */
public class TrendsVideoViewHolder extends BaseViewHolder2<TrendsModel> {

    private final ImageView cover;
    private final TextView title;

    public TrendsVideoViewHolder(ViewGroup parent) {
        super(new LinearLayout(parent.getContext()));
        LinearLayout cell = (LinearLayout) itemView;
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // onMeasure ignores the height spec and sets the height to width * 4 / 3 with integer
        // division: 300 px wide gives 400 px, 301 px gives 401 px.
        cover = new ImageView(parent.getContext()) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                int width = MeasureSpec.getSize(widthMeasureSpec);
                setMeasuredDimension(width, width * 4 / 3);
            }
        };
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The light gray background stays visible while an image loads, and when no url is found.
        cover.setBackgroundColor(Color.parseColor("#EEEEEE"));
        cell.addView(cover, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        title = new TextView(parent.getContext());
        title.setMaxLines(2);
        title.setTextColor(Color.parseColor("#333333"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        // Converts 6 dp to pixels; at density 2.0 pad is 12 px, and the int cast truncates any
        // fraction.
        int pad = (int) (6 * parent.getResources().getDisplayMetrics().density);
        title.setPadding(pad, pad, pad, pad);
        cell.addView(title);
    }

    @Override
    public void setData(TrendsModel trend) {
        title.setText(trend.title);
        // url stays null when the trend has no pictures, which leads to the else branch below.
        String url = null;
        if (trend.pictures != null && !trend.pictures.isEmpty()) {
            TrendsModel.PicturesBean picture = trend.pictures.get(0);
            // The picture's converurl is preferred; when it is null or empty, the picture's url is
            // used.
            url = !TextUtils.isEmpty(picture.converurl) ? picture.converurl : picture.url;
        }
        if (!TextUtils.isEmpty(url)) {
            Glide.with(getContext()).load(url).centerCrop().into(cover);
        } else {
            // Holders are reused, so without clearing, a trend with no picture would show the
            // cover of the item bound before it.
            cover.setImageDrawable(null);
        }
    }
}
