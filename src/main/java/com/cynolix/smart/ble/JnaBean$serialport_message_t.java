/*
 * Packed 512-byte message frame holding source and destination address bytes, a 16-bit CRC, a
 * 32-bit message argument and 504 bytes of payload at offset 8.
 */
package com.cynolix.smart.ble;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
     * <b>typedef struct serialport_message_t</b><br>
     * 串口消息结构
     */
    public class JnaBean$serialport_message_t extends Structure {
        public byte src_addr;
        public byte dest_addr;
        public short crc16;
        public int serialport_msg_arg; //消息id
        /**
         * The fixed 504-byte payload brings the total to 1 + 1 + 2 + 4 + 504 = 512 bytes.
         */
        public byte[] msg_data = new byte[504];

        public JnaBean$serialport_message_t() {
            super(ALIGN_NONE);
        }

        @Override
        protected List<String> getFieldOrder() {
            return Arrays.asList(new String[]{
                    "src_addr",
                    "dest_addr",
                    "crc16",
                    "serialport_msg_arg",
                    "msg_data"
            });
        }

        /**
         * Used where a pointer to the message is required, as in parse_ok_fun_callback.
         */
        public static class ByReference extends JnaBean$serialport_message_t implements Structure.ByReference{}
    }
