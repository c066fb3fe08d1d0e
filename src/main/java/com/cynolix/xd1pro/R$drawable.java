/*
 * Holds the int resource ids of nine drawables as public static fields. Because they are not
 * final, callers read them at run time instead of inlining them. The private constructor prevents
 * instances.
 */
package com.cynolix.xd1pro;

public final class R$drawable {
    public static int de_z_1_xd1 = 2131231010;
    public static int de_z_2_xd1 = 2131231012;
    public static int de_z_3_xd1 = 2131231014;
    public static int de_z_homefoot = 2131231020;
    public static int de_z_lv3 = 2131231026;
    public static int device_breath_0076 = 2131231126;
    public static int device_music_0076 = 2131231255;
    public static int device_water_0076 = 2131231413;
    public static int round_pause_24 = 2131231900;

    private R$drawable() {
    }
}
