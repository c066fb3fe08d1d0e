// Stand-in for contrarywind wheelview's OnItemSelectedListener: the index a WheelView settled on.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
