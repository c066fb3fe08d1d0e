/*
 * Hook returning the implementation version; JNA hands the returned Java String to native code as
 * a C string.
 */
package com.cynolix.smart.ble;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

/**
     * 获取实现版本号
     */
    public interface JnaBean$get_imp_version extends Callback {
        String callback(Pointer handle);
    }
