/*
 * Hook that serializes a message into send_buffer and returns its length as a short.
 */
package com.cynolix.smart.ble;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

/**
     * 消息发送
     */
    public interface JnaBean$msg_to_send_buffer extends Callback {
        short callback(Pointer handle, JnaBean$serialport_message_t mcu_to_pc_message, byte[] send_buffer);
    }
