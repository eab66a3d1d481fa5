package zaltetia.com.jiache.adapter;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

/**
 * Feeds a plain list to a WheelView; callers read the choice back as items.get(getCurrentItem()).
 */
public class ArrayWheelAdapter<T> implements WheelAdapter<T> {
    private List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public T getItem(int index) {
        // Out-of-range indexes give null instead of throwing.
        if (index >= 0 && index < items.size()) {
            return items.get(index);
        }
        return null;
    }
}
