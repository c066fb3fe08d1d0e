package com.cynolix.smart.ble;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

/**
     * 发送函数
     */
    public interface JnaBean$serialport_send_data_callback extends Callback {
        /**
         * 回调
         *
         * @param handle     处理者
         * @param data_size  大小
         **/
        int callback(Pointer handle, short data_size) throws InterruptedException;
    }
