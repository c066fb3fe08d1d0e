/*
 * Hook returning the protocol version; the Java String result reaches native code as a C string.
 */
package com.cynolix.smart.ble;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

/**
     * 获取版本号
     */
    public interface JnaBean$get_version extends Callback {

        String callback(Pointer handle);
    }
