/*
 * Declares no dimension IDs; the private constructor blocks creating instances.
 */
package com.cynolix.devicex5proi;

public final class R$dimen {

    private R$dimen() {}

}
