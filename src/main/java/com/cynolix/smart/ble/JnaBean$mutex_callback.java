package com.cynolix.smart.ble;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

/**
     * 上锁
     */
    public interface JnaBean$mutex_callback extends Callback {
        /**
         * 回调
         **/
        int callback(Pointer handle) throws InterruptedException;
    }
