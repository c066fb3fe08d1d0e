/*
 * Holds the single array resource id, areaCodeArrays, for Resources array lookups.
 */
package com.cynolix.account;

public final class R$array {
    public static int areaCodeArrays = 0x7f030003;

    private R$array() {}
}
