/*
 * Empty dimen namespace with no fields and only a private constructor.
 */
package com.cynolix.account;

public final class R$dimen {
    private R$dimen() {}
}
