/*
 * Two-byte address header, destination first, then source, handed to msg_pack and msg_unpack by
 * pointer.
 */
package com.cynolix.smart.ble;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
     * <b>typedef struct serialport_msg_addr_t</b><br>
     * 串口消息地址结构
     */
    public class JnaBean$serialport_msg_addr_t extends Structure {

        public byte dest_addr; //发送目的地: 具体执行该命令的地址
        public byte src_addr; //发送源地址: 发命令的地址


        public JnaBean$serialport_msg_addr_t() {
            // Uses default alignment; with only byte fields no padding arises, so the size stays 2
            // bytes.
            super();
        }

        @Override
        protected List<String> getFieldOrder() {
            return Arrays.asList(new String[]{
                    "dest_addr",
                    "src_addr"
            });
        }

        /**
         * Marks the header parameters of msg_pack and msg_unpack as pointers.
         */
        public static class ByReference extends JnaBean$serialport_msg_addr_t implements Structure.ByReference{}
    }
