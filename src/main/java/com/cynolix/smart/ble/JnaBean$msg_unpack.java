/*
 * Hook that unpacks a received message into the address header and cargo, writing at most
 * max_cargo_size bytes and reporting the actual size through real_cargo_size.
 */
package com.cynolix.smart.ble;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;
import com.sun.jna.ptr.ShortByReference;

/**
     * 接收消息解包
     */
    public interface JnaBean$msg_unpack extends Callback {
        void callback(Pointer handle, JnaBean$serialport_message_t pc_to_mcu_msg, JnaBean$serialport_msg_addr_t.ByReference msg_header,
                             byte[] cargo, short max_cargo_size, ShortByReference real_cargo_size);
    }
