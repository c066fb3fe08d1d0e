/*
 * Callback table handed to serialport_protocol_init: four hooks that lock and unlock the send and
 * parse paths, a millisecond delay hook and the data-sending hook. JNA writes each callback object
 * as a function pointer in the declared order, six pointers packed with ALIGN_NONE.
 */
package com.cynolix.smart.ble;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
     * 协议配置结构体
     */
    public class JnaBean$serialport_protocol_callback_t extends Structure {

        /**
         * The four lock and unlock hooks share one type; each lock pairs with the unlock on the
         * same path, send or parse.
         */
        public JnaBean$mutex_callback send_mutex_lock_callback_fun; // 互斥锁或信号量
        public JnaBean$mutex_callback send_mutex_unlock_callback_fun; // 互斥锁或信号量
        public JnaBean$mutex_callback parse_mutex_lock_callback_fun; // 互斥锁或信号量
        public JnaBean$mutex_callback parse_mutex_unlock_callback_fun; // 互斥锁或信号量

        public JnaBean$delay_callback task_delay_callback_fun; // 任务延时回调函数，单位ms

        public JnaBean$serialport_send_data_callback send_data_function; // 串口发送函数

        public JnaBean$serialport_protocol_callback_t() {
            super(ALIGN_NONE);
        }

        @Override
        protected List<String> getFieldOrder() {
            // Order must match the native table; swapping two entries makes native code call the
            // wrong hook.
            return Arrays.asList(new String[]{
                    "send_mutex_lock_callback_fun",
                    "send_mutex_unlock_callback_fun",
                    "parse_mutex_lock_callback_fun",
                    "parse_mutex_unlock_callback_fun",
                    "task_delay_callback_fun",
                    "send_data_function"
            });
        }
    }
