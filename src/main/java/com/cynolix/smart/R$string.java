/*
 * Holds one static int identifier, skip_format, in a class that cannot be instantiated.
 */
package com.cynolix.smart;

public final class R$string {
    public static int skip_format = 2131886514;

    private R$string() {}
}
