/*
 * Supplies a wheel's item count, the item at an index and an item's index.
 */
package unnamed;

public abstract interface WheelAdapter<T>
{
  public abstract int getItemsCount();

  public abstract T getItem(int index);

  public abstract int indexOf(T item);
}
