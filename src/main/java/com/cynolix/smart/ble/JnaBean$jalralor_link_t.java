/*
 * Mirrors a native link record byte for byte: a 20-byte name, a protocol type code, a pointer to a
 * protocol_t, four opaque manager pointers and an embedded protocol_interface_t function table.
 * jalralor_link_init in mydll returns one of these, and JNA fills it from native memory.
 */
package com.cynolix.smart.ble;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
     * 链接及其功能管理
     */
    public class JnaBean$jalralor_link_t extends Structure{

        /**
         * The array length fixes this field at 20 bytes and sets the offset of every field after
         * it.
         */
        public byte[] name = new byte[20];

        public int protocol_types_e; //串口类型

        /**
         * ByReference makes this slot a single pointer instead of an inline copy of protocol_t.
         */
        public JnaBean$protocol_t.ByReference p_protocol_t; //串口实例

        //功能管理: 设备管理
        public Pointer p_device_manage_t;

        //功能管理：事件管理
        public Pointer p_event_manage_t;

        //加密管理：加密
        public Pointer p_crypto;

        public Pointer p_file_transfer;

        /**
         * Embedded inline rather than as a pointer, so its 14 function pointers follow
         * p_file_transfer directly; on a 64-bit JVM the record is 24 + 19 × 8 = 176 bytes.
         */
        public JnaBean$protocol_interface_t interface_i; // 协议接口

        /**
         * ALIGN_NONE packs the fields with no padding between them.
         */
        public JnaBean$jalralor_link_t() {
            super(ALIGN_NONE);
        }

        @Override
        protected List getFieldOrder() {
            // These names must match the declared fields, and their order sets the memory layout.
            return Arrays.asList(new String[]{
                    "name",
                    "protocol_types_e",
                    "p_protocol_t",
                    "p_device_manage_t",
                    "p_event_manage_t",
                    "p_crypto",
                    "p_file_transfer",
                    "interface_i"
            });
        }

    }
