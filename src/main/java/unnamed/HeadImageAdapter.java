/*
 * Binds a list of avatar URLs, loading each into the iv_head view with a placeholder chosen by one
 * sex value that the whole adapter shares.
 */
package unnamed;

import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mm.michat.R;

import java.util.List;

public class HeadImageAdapter extends BaseRecyclerAdapter<String ,BaseViewHolder> {

    /**
     * Read by every convert call, so it applies to all rows alike. A change shows only on rows
     * bound after it is set.
     */
    private String sex;

    public HeadImageAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        //加载头像
        ImageView iv_head_picture = helper.getView(R.id.iv_head);
        LiveUtils.loadImageWithPlaceholder(item, iv_head_picture, sex);
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
