/*
 * Empty holder class with no fields; its private constructor blocks instances.
 */
package com.cynolix.smart;

public final class R$color {
    private R$color() {}
}
