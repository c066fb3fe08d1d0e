/*
 * Hook that prints the status counters, which JNA reads from the passed pointer.
 */
package com.cynolix.smart.ble;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

/**
     * 状态信息打印
     */
    public interface JnaBean$status_printf extends Callback {
        void callback(Pointer handle, JnaBean$msg_status_t p_status);
    }
