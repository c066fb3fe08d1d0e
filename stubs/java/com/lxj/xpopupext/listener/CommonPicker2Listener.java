// Stand-in for the forked XPopupExt's CommonPicker2Listener: the texts picked on two wheels.
package com.lxj.xpopupext.listener;

public interface CommonPicker2Listener {
    void onItemSelected(String info1, String info2);
}
