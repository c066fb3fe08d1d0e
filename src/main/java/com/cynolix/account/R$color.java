/*
 * Declares no color ids; the private constructor keeps it uninstantiable.
 */
package com.cynolix.account;

public final class R$color {
    private R$color() {}
}
