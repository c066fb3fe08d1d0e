/*
 * Public static int identifiers for three named layouts, reached statically; the class cannot be
 * instantiated.
 */
package com.cynolix.smart;

public final class R$layout {
    public static int activity_home_page = 2131558471;
    public static int activity_loading = 2131558474;
    public static int activity_test_h5 = 2131558497;

    private R$layout() {}
}
