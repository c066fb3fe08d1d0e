/*
 * Loads the native library named protocol when this interface is first used and exposes its init
 * and test entry points. Structure arguments and results travel as pointers, and JNA copies their
 * fields to native memory before each call and back afterward.
 */
package com.cynolix.smart.ble;

import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

public interface JnaBean$mydll extends Library {

        //通过Native的本地库动态loadLibrary(加载的是库文件名)
        //JnaBean$mydll.class是映射的类      INSTANCE类的对象
        JnaBean$mydll INSTANCE = Native.loadLibrary("protocol",JnaBean$mydll.class);

        //声明本地库中需要导出的方法

        JnaBean$protocol_t serialport_protocol_init(byte addr, JnaBean$serialport_protocol_callback_t callback);

        /**
         * name is converted to a NUL-terminated C string, and the three Pointer arguments pass
         * through untouched.
         */
        JnaBean$jalralor_link_t jalralor_link_init(int addr, String name, Pointer serialport_protocol_init,
                                     Pointer p_file_transfer, Pointer p_device_manage_t);

        /**
         * The test structure's two callbacks travel to native code as function pointers.
         */
        JnaBean$test_t test_init(JnaBean$test_t test);

        JnaBean$serialport_message_t test1_init(JnaBean$serialport_message_t message);

        int test2(Pointer callback);

        int test3();
    }
