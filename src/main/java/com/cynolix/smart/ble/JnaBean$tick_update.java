/*
 * Tick update hook; its IntByReference result is returned to native code as a pointer to an int.
 */
package com.cynolix.smart.ble;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;
import com.sun.jna.ptr.IntByReference;

/**
     * tick 更新
     */
    public interface JnaBean$tick_update extends Callback {
        IntByReference callback(Pointer handle);
    }
