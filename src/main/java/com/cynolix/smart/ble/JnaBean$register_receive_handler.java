/*
 * Hook that registers a parse-success handler under a short identifier and returns an int status.
 */
package com.cynolix.smart.ble;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

/**
     * 注册接收句柄
     */
    public interface JnaBean$register_receive_handler extends Callback {
        int callback(Pointer handle, JnaBean$parse_ok_fun_callback handler, short identifier);
    }
