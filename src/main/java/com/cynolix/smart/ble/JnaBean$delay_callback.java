/*
 * Task delay hook that native code calls through serialport_protocol_callback_t, where the field
 * marks the unit as milliseconds.
 */
package com.cynolix.smart.ble;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

/**
     * 延时
     */
    public interface JnaBean$delay_callback extends Callback {
        /**
         * The declared InterruptedException lets an implementation call Thread.sleep without
         * catching it.
         */
        int callback(Pointer handle) throws InterruptedException;
    }
