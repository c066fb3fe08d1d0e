/*
 * Declares no attribute ids; its private constructor blocks any instantiation.
 */
package com.cynolix.common;

public final class R$attr {
    private R$attr() {
    }
}
