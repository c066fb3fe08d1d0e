/*
 * Hook that sends an acknowledgement reply; JNA passes the message structure as a pointer.
 */
package com.cynolix.smart.ble;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

/**
     * 消息回复
     */
    public interface JnaBean$msg_ack_send extends Callback {
        int callback(Pointer handle, JnaBean$serialport_message_t ack_msg);
    }
