/*
 * Empty style namespace: nothing to read and nothing to instantiate.
 */
package com.cynolix.account;

public final class R$style {
    private R$style() {}
}
