/*
 * Packed mirror of the parser status counters that JNA reads when native code hands it to
 * status_printf or when it sits inside protocol_t. The receive counters track acks, messages,
 * frames and bytes as totals and drops, and the transmit counters mirror them. With ALIGN_NONE the
 * layout takes 66 bytes: 2 single bytes, 13 ints and 6 shorts, with no padding.
 */
package com.cynolix.smart.ble;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
     * <b>typedef struct msg_status_t</b><br>
     * 解析器的状态结构体
     */
    public class JnaBean$msg_status_t extends Structure {
        /**
         * Each state code takes one byte, and every later offset depends on that.
         */
        public byte msg_state_e; //消息状态
        public byte parse_step_e; //解析到哪一步
        /**
         * Counters are signed Java ints; a native count above Integer.MAX_VALUE reads as negative,
         * and Integer.toUnsignedLong recovers it.
         */
        public int rx_ack_msg_total; //rx总回复
        /**
         * Drop counts declared short wrap past 32767; Short.toUnsignedInt recovers them.
         */
        public short rx_ack_msg_drop_cnt; //rx总回复丢弃数量
        public int rx_msg_total; //rx消息总数量
        public short rx_msg_drop_cnt; //rx消息丢弃数量
        public int rx_frame_total; //rx帧总数量
        public int rx_frame_drop_cnt; //rx帧丢弃数量
        public int rx_byte_total; //rx字节总数量
        public int rx_byte_drop_cnt; //rx字节丢弃数量
        public int tx_ack_frame_total; //tx回复帧总数量
        public short tx_ack_frame_drop_cnt; //tx回复帧丢弃数量
        public int tx_msg_total; //tx消息总数量
        public short tx_msg_drop_cnt; //tx消息丢弃数量
        public int tx_frame_total; //tx帧总数量
        public int tx_frame_drop_cnt; //tx帧丢弃数量
        public int tx_byte_total; //tx字节总数量
        public int tx_byte_drop_cnt; //tx字节丢弃数量
        public int current_tick; //当前时间
        public short parse_error_count; //解析错误计数
        public short current_rx_count; //当前剩余计数

        public JnaBean$msg_status_t() {
            super(ALIGN_NONE);
        }

        @Override
        protected List<String> getFieldOrder() {
            // Order sets the offsets; for example, rx_msg_total starts at byte 8 after 1 + 1 + 4 +
            // 2.
            return Arrays.asList(new String[]{
                    "msg_state_e",
                    "parse_step_e",
                    "rx_ack_msg_total",
                    "rx_ack_msg_drop_cnt",
                    "rx_msg_total",
                    "rx_msg_drop_cnt",
                    "rx_frame_total",
                    "rx_frame_drop_cnt",
                    "rx_byte_total",
                    "rx_byte_drop_cnt",
                    "tx_ack_frame_total",
                    "tx_ack_frame_drop_cnt",
                    "tx_msg_total",
                    "tx_msg_drop_cnt",
                    "tx_frame_total",
                    "tx_frame_drop_cnt",
                    "tx_byte_total",
                    "tx_byte_drop_cnt",
                    "current_tick",
                    "parse_error_count",
                    "current_rx_count"
            });
        }
    }
