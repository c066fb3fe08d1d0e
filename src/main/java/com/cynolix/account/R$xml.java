/*
 * Empty xml holder that declares no fields and cannot be instantiated.
 */
package com.cynolix.account;

public final class R$xml {
    private R$xml() {}
}
