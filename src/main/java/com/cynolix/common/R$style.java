/*
 * Declares no style ids; its private constructor blocks any instantiation.
 */
package com.cynolix.common;

public final class R$style {
    private R$style() {
    }
}
