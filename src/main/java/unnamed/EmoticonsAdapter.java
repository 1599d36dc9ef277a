package unnamed;

import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mm.michat.chat.ui.keyboard.data.PageSetEntity;

import java.util.ArrayList;

/**
 * The pages of the emoticon keyboard: every page of every page set, one after another. A page
 * set's pages are its page entities; a page entity that is a View is shown as it is, any other
 * goes to the {@link PageViewInstantiator} (or shows as text when none is set).
 */
public class EmoticonsAdapter extends PagerAdapter {

    /** Makes the view of one page from its page entity. */
    public interface PageViewInstantiator {
        View instantiatePageView(ViewGroup container, int position, PageSetEntity pageSet, Object pageEntity);
    }

    private final ArrayList<PageSetEntity> pageSets;
    private PageViewInstantiator instantiator;

    public EmoticonsAdapter() {
        this(new ArrayList<PageSetEntity>());
    }

    public EmoticonsAdapter(ArrayList<PageSetEntity> pageSets) {
        this.pageSets = pageSets != null ? pageSets : new ArrayList<PageSetEntity>();
    }

    public void add(PageSetEntity pageSet) {
        pageSets.add(pageSet);
        notifyDataSetChanged();
    }

    public void setPageViewInstantiator(PageViewInstantiator instantiator) {
        this.instantiator = instantiator;
    }

    public ArrayList<PageSetEntity> getPageSetEntities() {
        return pageSets;
    }

    public ArrayList<PageSetEntity> getPageSets() {
        return getPageSetEntities();
    }

    /** The number of pages of a page set. */
    public static int pageCount(PageSetEntity pageSet) {
        return Math.max(pageSet.getPageCount(), pageSet.getPageEntityList() == null ? 0 : pageSet.getPageEntityList().size());
    }

    /** The adapter position of a page set's first page, or -1. */
    public int getPageSetStartPosition(PageSetEntity pageSet) {
        int start = 0;
        for (PageSetEntity set : pageSets) {
            if (set == pageSet || set.getUuid().equals(pageSet.getUuid())) return start;
            start += pageCount(set);
        }
        return -1;
    }

    /** The page set that holds an adapter position, or null. */
    public PageSetEntity getPageSetAt(int position) {
        for (PageSetEntity set : pageSets) {
            int count = pageCount(set);
            if (position < count) return set;
            position -= count;
        }
        return null;
    }

    @Override
    public int getCount() {
        int count = 0;
        for (PageSetEntity set : pageSets) count += pageCount(set);
        return count;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PageSetEntity set = getPageSetAt(position);
        int index = position - getPageSetStartPosition(set);
        Object entity = set.getPageEntityList() != null && index < set.getPageEntityList().size()
                ? set.getPageEntityList().get(index) : null;
        View view;
        if (entity instanceof View) {
            view = (View) entity;
        } else if (instantiator != null) {
            view = instantiator.instantiatePageView(container, index, set, entity);
        } else {
            TextView text = new TextView(container.getContext());
            text.setGravity(Gravity.CENTER);
            text.setText(entity == null ? "" : entity.toString());
            view = text;
        }
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
