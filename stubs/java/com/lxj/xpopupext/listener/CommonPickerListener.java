// Stand-in for XPopupExt's CommonPickerListener: the picked index and text, or cancel.
package com.lxj.xpopupext.listener;

public interface CommonPickerListener {
    void onItemSelected(int position, String data);

    default void onCancel() {}
}
