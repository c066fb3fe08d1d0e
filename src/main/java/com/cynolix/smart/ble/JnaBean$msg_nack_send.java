/*
 * Hook that sends an error reply; JNA passes the message structure as a pointer.
 */
package com.cynolix.smart.ble;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

/**
     * 消息返回错误
     */
    public interface JnaBean$msg_nack_send extends Callback {
        int callback(Pointer handle, JnaBean$serialport_message_t nack_msg);
    }
