/*
 * Packed test structure holding two function pointers, both of the test_callback type.
 */
package com.cynolix.smart.ble;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class JnaBean$test_t extends Structure {

        public JnaBean$test_callback test1;
        public JnaBean$test_callback test2;

        public JnaBean$test_t() {
            super(ALIGN_NONE);
        }

        @Override
        protected List<String> getFieldOrder() {
            // Sets slot order: test1 first, then test2.
            return Arrays.asList(new String[] {
                    "test1",
                    "test2"
            });
        }
    }
