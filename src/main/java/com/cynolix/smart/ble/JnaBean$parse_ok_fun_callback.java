/*
 * Handler that native code invokes once a message has parsed, passing the message by pointer
 * together with its size.
 */
package com.cynolix.smart.ble;

import com.sun.jna.Callback;

/**
     * 解析成功回调
     */
    public interface JnaBean$parse_ok_fun_callback extends Callback {

        int callback(JnaBean$serialport_message_t.ByReference pcMsg, short pcMsgSize) throws InterruptedException;
    }
