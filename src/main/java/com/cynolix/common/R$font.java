/*
 * Declares no font ids; its private constructor blocks any instantiation.
 */
package com.cynolix.common;

public final class R$font {
    private R$font() {
    }
}
