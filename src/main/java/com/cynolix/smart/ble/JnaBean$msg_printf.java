/*
 * Hook that prints a message's contents; JNA passes the structure as a pointer.
 */
package com.cynolix.smart.ble;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

/**
     * 打印消息内容
     */
    public interface JnaBean$msg_printf extends Callback {
        void callback(Pointer handle, JnaBean$serialport_message_t mcu_to_pc_message);
    }
