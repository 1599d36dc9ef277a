package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The items of a wheel: a list, each item shown as its text. */
public class ListWheelAdapter<T> {

    private final List<T> items;

    public ListWheelAdapter(List<T> items) {
        this.items = items != null ? items : new ArrayList<T>();
    }

    public int getItemsCount() {
        return items.size();
    }

    public T getItem(int index) {
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    public int indexOf(T item) {
        return items.indexOf(item);
    }
}
