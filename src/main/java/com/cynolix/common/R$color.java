/*
 * Maps color resource names to integer ids that code passes to resource lookups to get the actual
 * colors. Fields are static but not final, so they are assignable, and the private constructor
 * prevents instances of this holder class.
 */
package com.cynolix.common;

public final class R$color {
    public static int bg_2 = 2131099696;
    public static int fg_3 = 2131099819;
    public static int grey_2 = 2131099830;
    public static int mainTextColor = 2131100163;
    public static int mainTextColorBlack = 2131100164;
    public static int jalralor_blue = 2131100377;
    public static int xiaoqi_bgColor_16 = 2131100428;
    public static int xiaoqi_bgColor_30 = 2131100429;
    public static int xiaoqi_bgColor_4 = 2131100430;
    public static int xiaoqi_bgColor_40 = 2131100431;
    public static int xiaoqi_bgColor_60 = 2131100432;
    public static int xiaoqi_textColor = 2131100434;
    public static int xiaoqi_yellow = 2131100440;

    private R$color() {
    }
}
