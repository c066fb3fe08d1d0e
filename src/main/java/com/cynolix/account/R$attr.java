/*
 * Empty attr holder; its private constructor blocks instantiation from outside.
 */
package com.cynolix.account;

public final class R$attr {
    private R$attr() {}
}
