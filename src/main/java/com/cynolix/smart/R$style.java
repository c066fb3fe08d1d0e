/*
 * Holds one static int identifier, AppSplash, in a class that cannot be instantiated.
 */
package com.cynolix.smart;

public final class R$style {
    public static int AppSplash = 2131951625;

    private R$style() {}
}
