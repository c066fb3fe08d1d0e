/*
 * Hook that writes len bytes from data into a FIFO; len is a signed Java short, so 40000 arrives
 * as -25536 and reads back with len & 0xFFFF.
 */
package com.cynolix.smart.ble;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

/**
     * fifo 写入
     */
    public interface JnaBean$fifo_in extends Callback {
        int callback(Pointer handle, Pointer data, short len);
    }
