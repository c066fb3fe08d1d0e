/*
 * Holds a single RelativeLayout root field and returns it from getRoot to meet the ViewBinding
 * contract.
 */
package com.cynolix.equipment.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * @Describe 添加设备list 每个类型
 */
public final class AdddeviceTypeItemBinding implements ViewBinding {
    @NonNull
    private RelativeLayout rootView;

    @Override
    public @NonNull RelativeLayout getRoot() {
        return rootView;
    }
}
