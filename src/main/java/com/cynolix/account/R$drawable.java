/*
 * Empty drawable namespace: no fields, only a private constructor.
 */
package com.cynolix.account;

public final class R$drawable {
    private R$drawable() {}
}
