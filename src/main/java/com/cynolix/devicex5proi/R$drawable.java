/*
 * Holds int IDs of drawable resources, which callers hand to calls such as
 * ContextCompat.getDrawable or ImageView.setImageResource; the fields are static but not final.
 */
package com.cynolix.devicex5proi;

public final class R$drawable {

    private R$drawable() {}

    public static int de_scalebar = 0x7f080116;

    public static int device_light_mode0 = 0x7f0801b0;

    public static int installations_comfort_customizable_img = 0x7f0803d3;

    public static int installations_comfort_girl_img = 0x7f0803d4;

    public static int installations_comfort_man_img = 0x7f0803d5;

    public static int mode_grudent_18 = 0x7f080432;

    public static int mode_grudent_9 = 0x7f08043a;
}
