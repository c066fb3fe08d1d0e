/*
 * Holds the attribute id array for ShadowRelativeLayout; the private constructor blocks
 * instantiation.
 */
package com.cynolix.common;

public final class R$styleable {
    public static int[] ShadowRelativeLayout = {2130969638, 2130969639, 2130969640, 2130969641, 2130969642};

    private R$styleable() {
    }
}
