/*
 * Draws the price options for one VIP tier. Each row shows the current price with an enlarged
 * amount, a struck-through original price and an optional daily price. Both the color scheme,
 * chosen by index, and the highlight of the row matching selectedPosition are decided at bind
 * time.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mm.michat.R;
import com.mm.michat.collect.bean.NewVipListBean;

import java.util.List;

/**
 * 用户于VIP会员专属的不同时长价格列表
 */
public class VipPriceAdapter extends BaseRecyclerAdapter<NewVipListBean.DataDTO.PricesDTO, BaseViewHolder> {
    /**
     * Chooses the color scheme: 0 gives violet, and any other value gives gold. It is fixed at
     * construction.
     */
    private int index = 0;

    public VipPriceAdapter(int layoutResId, @Nullable List<NewVipListBean.DataDTO.PricesDTO> data, int index) {
        super(layoutResId, data);
        this.index = index;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewVipListBean.DataDTO.PricesDTO item) {
        RelativeLayout rlRoot = (RelativeLayout) helper.getView(R.id.rl_base);
        ImageView ivBrick = (ImageView) helper.getView(R.id.iv_brick);
        TextView tvNowPrice = (TextView) helper.getView(R.id.tv_now_price);
        TextView tvOriginalPrice = (TextView) helper.getView(R.id.tv_original_price);
        TextView tvNbPrice = (TextView) helper.getView(R.id.tv_nb_price);

        // When daily_price is empty, tv_nb_price is left untouched and can keep text from a
        // recycled row.
        if (!TextUtils.isEmpty(item.getDaily_price())) {
            helper.setText(R.id.tv_nb_price, item.getDaily_price());
        }
        String money = item.getMoney();
        String orginMoney = item.getOrgin_money();
        // For example, money "68" and new_name "月" give "¥68/月". The span runs from 1 to 3, so
        // only "68" is drawn at 22sp.
        SpannableStringBuilder ssb = new SpannableStringBuilder("¥" + money + "/" + item.getNew_name());
        ssb.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(mContext, 22f)), 1, 1 + money.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tvNowPrice.setText(ssb);

        tvOriginalPrice.setText("原价¥" + orginMoney);
        // setFlags replaces the paint's flags with the strike-through flag alone, which crosses
        // out the original price.
        tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // The selection is compared against the row's adapter position, so it is read fresh on
        // every bind.
        int position = helper.getAdapterPosition();
        // 0:紫色 其他:金色
        if (index == 0) {
            tvNbPrice.setTextColor(Color.parseColor("#E034FF"));
            if (position == selectedPosition) {
                rlRoot.setBackgroundResource(R.drawable.bg_violet_true);
                ivBrick.setImageResource(R.drawable.icon_violet_vip);
                ivBrick.setVisibility(View.VISIBLE);
            } else {
                // Unselected rows use bg_gold_false in both schemes.
                rlRoot.setBackgroundResource(R.drawable.bg_gold_false);
                ivBrick.setVisibility(View.GONE);
            }
        } else {
            tvNbPrice.setTextColor(Color.parseColor("#C58700"));
            if (position == selectedPosition) {
                rlRoot.setBackgroundResource(R.drawable.bg_gold_true);
                ivBrick.setImageResource(R.drawable.icon_gold_vip);
                ivBrick.setVisibility(View.VISIBLE);
            } else {
                rlRoot.setBackgroundResource(R.drawable.bg_gold_false);
                ivBrick.setVisibility(View.GONE);
            }
        }

    }

    // 当前选中的价格位置
    private int selectedPosition = 0;

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Only stores the position. Rows change appearance only after the adapter rebinds them, so the
     * caller must trigger a refresh.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
