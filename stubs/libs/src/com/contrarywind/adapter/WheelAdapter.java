// Stand-in for com.contrarywind.adapter.WheelAdapter (ContraryWind wheelview, not served by Maven Central).
// Own code written from the app's callers (adapter.ArrayWheelAdapter implements it).
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}
