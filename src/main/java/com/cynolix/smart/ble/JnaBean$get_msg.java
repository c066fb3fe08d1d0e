/*
 * Hook that fetches a received message; JNA passes the message structure as a pointer and reads
 * its fields into the Java object.
 */
package com.cynolix.smart.ble;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

/**
     * 获取接收消息
     */
    public interface JnaBean$get_msg extends Callback {
        int callback(Pointer handle, JnaBean$serialport_message_t serialport_message_t);
    }
