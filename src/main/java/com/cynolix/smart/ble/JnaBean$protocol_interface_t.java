/*
 * Mirrors the native function table of a protocol instance: 14 function pointers, each typed by
 * one of the callback interfaces in this package. When native code fills the table, JNA wraps each
 * pointer so Java can call it; when Java fills it, JNA passes each callback object as a function
 * pointer. Packed with ALIGN_NONE, it takes 14 pointer widths, 112 bytes on a 64-bit JVM.
 */
package com.cynolix.smart.ble;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
     * <b>typedef struct protocol_interface_t</b><br>
     * 协议接口结构体
     */
    public class JnaBean$protocol_interface_t extends Structure {
        public JnaBean$fifo_in fifo_in; //fifo 写入
        public JnaBean$poll poll; //轮询
        public JnaBean$tick_update tick_update; //tick 更新
        public JnaBean$msg_pack msg_pack; //消息打包
        public JnaBean$msg_unpack msg_unpack; //消息解包
        public JnaBean$msg_ack_send msg_ack_send; //消息回复
        public JnaBean$msg_nack_send msg_nack_send;  //消息返回错误

        /**
         * Registers a parse_ok_fun_callback under a short identifier.
         */
        public JnaBean$register_receive_handler register_receive_handler; //注册接收句柄
        public JnaBean$msg_printf msg_printf; //打印日志
        public JnaBean$status_printf status_printf; //打印状态
        public JnaBean$get_version get_version; //获取版本
        public JnaBean$get_imp_version get_imp_version; //获取实现版本
        public JnaBean$msg_to_send_buffer msg_to_send_buffer; //消息发送
        public JnaBean$get_msg get_msg; //获取接收消息

        public JnaBean$protocol_interface_t() {
            super(ALIGN_NONE);
        }

        @Override
        protected List<String> getFieldOrder() {
            // Entry order sets each pointer's slot, so reordering shifts every later callback onto
            // the wrong native function.
            return Arrays.asList(new String[]{
                    "fifo_in",
                    "poll",
                    "tick_update",
                    "msg_pack",
                    "msg_unpack",
                    "msg_ack_send",
                    "msg_nack_send",
                    "register_receive_handler",
                    "msg_printf",
                    "status_printf",
                    "get_version",
                    "get_imp_version",
                    "msg_to_send_buffer",
                    "get_msg"
            });
        }
    }
