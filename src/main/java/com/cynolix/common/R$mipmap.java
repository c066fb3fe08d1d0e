/*
 * Declares no mipmap ids; its private constructor blocks any instantiation.
 */
package com.cynolix.common;

public final class R$mipmap {
    private R$mipmap() {
    }
}
