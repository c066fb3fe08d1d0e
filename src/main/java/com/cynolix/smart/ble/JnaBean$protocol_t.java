package com.cynolix.smart.ble;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
     * <b>typedef struct protocol_t</b><br>
     * 协议结构体
     */
    public class JnaBean$protocol_t extends Structure {
        /**
         * Embedded inline rather than by pointer, so its 14 pointers start at offset 0.
         */
        public JnaBean$protocol_interface_t interface_i; // 协议接口
        public Pointer cfg_t; // 协议配置结构体的指针
        public byte src_addr; //作为一个发送者的ID/地址
        public JnaBean$msg_status_t status_t; // 协议状态结构体
        /**
         * An inline fixed array: its length of 20 is part of the native layout.
         */
        public byte[] version = new byte[20];// 版本字符串

        /**
         * Packed size on 64-bit: 112+8+1+66+20 = 207 bytes.
         */
        public JnaBean$protocol_t() {
            super(ALIGN_NONE);
        }

        @Override
        protected List<String> getFieldOrder() {
            return Arrays.asList(new String[]{
                    "interface_i",
                    "cfg_t",
                    "src_addr",
                    "status_t",
                    "version"
            });
        }

        /**
         * Use ByReference where a field holds a protocol_t pointer, as in jalralor_link_t.
         */
        public static class ByReference extends JnaBean$protocol_t implements Structure.ByReference{}
    }
