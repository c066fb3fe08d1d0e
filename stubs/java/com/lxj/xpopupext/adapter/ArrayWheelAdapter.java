// Stand-in for XPopupExt's ArrayWheelAdapter: a WheelView adapter over a list.
package com.lxj.xpopupext.adapter;

import com.contrarywind.adapter.WheelAdapter;
import java.util.List;

public class ArrayWheelAdapter<T> implements WheelAdapter<Object> {
    public List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        // A null list counts as 0 items in this stub, unlike XPopupExt, whose adapter calls size()
        // on the list and throws.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int index) {
        return index >= 0 && index < getItemsCount() ? items.get(index) : "";
    }
}
