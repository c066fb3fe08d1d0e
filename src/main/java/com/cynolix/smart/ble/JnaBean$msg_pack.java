/*
 * Hook that packs the address header and cargo_size bytes of cargo into a message; the result
 * comes back as a short.
 */
package com.cynolix.smart.ble;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

/**
     * 打包消息
     */
    public interface JnaBean$msg_pack extends Callback {
        /**
         * Like every short here, cargo_size is signed in Java, so sizes above 32767 read as
         * negative.
         */
        short callback(Pointer handle, JnaBean$serialport_msg_addr_t.ByReference msg_header,
                              byte[] cargo, short cargo_size, JnaBean$serialport_message_t serialport_message_t);
    }
