/*
 * Test hook that receives a raw pointer to a test structure.
 */
package com.cynolix.smart.ble;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

public interface JnaBean$test_callback extends Callback {
        int callback(Pointer test_struct);
    }
