/*
 * Declares no dimension ids; its private constructor blocks any instantiation.
 */
package com.cynolix.common;

public final class R$dimen {
    private R$dimen() {
    }
}
