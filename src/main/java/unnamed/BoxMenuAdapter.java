/*
 * Shows a list of box-menu entries, each with an icon, a title, a numeric value with a unit, and
 * an optional badge. The adapter shares the list passed to its constructor: setBoxMenus refills
 * that same list and redraws everything. onCreateViewHolder and onBindViewHolder only delegate to
 * createBoxMenuViewHolder and bindBoxMenu. Each holder sends item clicks to the single listener
 * set with setOnItemClickListener.
 */
package unnamed;

import android.content.Context;
import com.bumptech.glide.Glide;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.personal.model.PersonalListBean;

import java.io.File;
import java.util.List;

public class BoxMenuAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list itself, not a copy, so setBoxMenus also changes the caller's list.
     */
    private List<PersonalListBean.BoxmenuBean> boxMenus;
    private Context mContext;
    private Drawable placeholderDrawable;

    private OnItemClickListener clickListener;

    public BoxMenuAdapter(List<PersonalListBean.BoxmenuBean> boxMenus, Context mContext) {
        this.boxMenus = boxMenus;
        this.mContext = mContext;
    }

    /**
     * Clears and refills the existing list in place, then redraws every row.
     */
    public void setBoxMenus(List<PersonalListBean.BoxmenuBean> boxMenus) {
        this.boxMenus.clear();
        this.boxMenus.addAll(boxMenus);
        notifyDataSetChanged();
    }

    public BoxMenuViewHolder createBoxMenuViewHolder(ViewGroup viewGroup, int viewType) {
        return new BoxMenuViewHolder(
                LayoutInflater.from(mContext).inflate(R.layout.item_blind_boxmenu, viewGroup, false)
        );
    }

    /**
     * Uses the cached icon file when one exists and otherwise loads the URL with a default image.
     * It then writes the value with its unit and shows the badge only when the hint has the
     * "text:" marker.
     */
    public void bindBoxMenu(BoxMenuViewHolder holder, int position) {
        PersonalListBean.BoxmenuBean boxMenu = boxMenus.get(position);
        File file = ImageLoaderUtil.getCacheFile(boxMenu.img, 1);
        // The field is overwritten on every bind. It is applied only in the cached-file branch;
        // the URL branch passes its own default resource.
        placeholderDrawable = null;
        if (file == null) {
            placeholderDrawable = mContext.getResources().getDrawable(R.drawable.shanlian_default);
        } else {
            placeholderDrawable = ImageCache.getInstance().getDrawable(file.getPath());
        }
        if (file != null) {
            Glide.with(mContext).load(file)
                    .centerCrop()
                    .dontAnimate()
                    .placeholder(placeholderDrawable)
                    .into(holder.iconView);
        } else {
            ImageLoaderUtil.loadImage(mContext, boxMenu.img, R.drawable.shanlian_default, holder.iconView);
        }
        String title = boxMenu.name;
        String desc = boxMenu.hint;
        holder.titleView.setText(title);
        String url = boxMenu.url;
        String data = boxMenu.inherent;
        // An empty value is shown as "0".
        if (TextUtils.isEmpty(data)) {
            data = "0";
        }

        // The grade entry shows the bare value with no unit.
        if ("in://mygrade".equals(url)) {
            holder.dataView.setText(data);
        } else {
            String text;
            if ("in://payment".equals(url)) {
                text = data + MiChatApplication.goldName;
            } else {
                text = data + "元宝";
            }
            // the unit suffix is drawn in a smaller font
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            // Only the unit suffix gets the 12dp size. Example: data "12" with the "元宝" unit gives
            // text "12元宝", and the span covers indices 2 to 4.
            style.setSpan(new AbsoluteSizeSpan(DensityUtils.dip2px(mContext, 12.0F)), data.length(), text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            holder.dataView.setText(style);
        }


        // Every "text:" is removed and the rest is shown as HTML. Without the marker the badge is
        // hidden.
        if (!TextUtils.isEmpty(desc) && desc.contains("text:")) {
            desc = desc.replace("text:", "");

            holder.descButton.setText(Html.fromHtml(desc));
            // hint_bg must be a string Color.parseColor accepts, and the button's background must
            // be a GradientDrawable, or this line throws.
            if (!TextUtils.isEmpty(boxMenu.hint_bg)) {
                ((GradientDrawable) holder.descButton.getBackground()).setColor(Color.parseColor(boxMenu.hint_bg));
            }

            holder.descButton.setVisibility(View.VISIBLE);
        } else {
            holder.descButton.setVisibility(View.GONE);
        }
    }

    /**
     * Rebinds just one row, for example after its value has changed.
     */
    public void refreshItem(int pos) {
        notifyItemChanged(pos);
    }

    public PersonalListBean.BoxmenuBean getBoxMenu(int pos) {
        return boxMenus.get(pos);
    }

    @Override
    public int getItemCount() {
        return boxMenus.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindBoxMenu((BoxMenuViewHolder) viewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createBoxMenuViewHolder(viewGroup, i);
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnItemClickListener {
        void onClick(View v, int pos);
    }

    public class BoxMenuViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView iconView;
        TextView titleView;
        RoundButton descButton;
        TextView dataView;

        public BoxMenuViewHolder(View itemView) {
            super(itemView);

            itemView.setOnClickListener(this);

            iconView = (ImageView) itemView.findViewById(R.id.iv_box_menu);
            titleView = (TextView) itemView.findViewById(R.id.tv_box_title);
            descButton = (RoundButton) itemView.findViewById(R.id.rb_box_desc);
            dataView = (TextView) itemView.findViewById(R.id.tv_box_data);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition() can be RecyclerView.NO_POSITION (-1) while the row is being
            // removed, so listeners should check it before calling getBoxMenu.
            if (clickListener != null) {
                clickListener.onClick(itemView, getAdapterPosition());
            }
        }
    }
}
