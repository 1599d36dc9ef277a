package unnamed;

/** An adapter that is told how many items its list holds before rows are added. */
public interface ItemCountAware {

    void setItemCount(int count);
}
