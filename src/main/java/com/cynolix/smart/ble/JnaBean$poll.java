/*
 * Polling hook that returns one byte of status to native code.
 */
package com.cynolix.smart.ble;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

/**
     * 轮询
     */
    public interface JnaBean$poll extends Callback {
        byte callback(Pointer handle);
    }
