/*
 * Holds int IDs of layout resources. Code passes one to LayoutInflater.inflate or
 * Activity.setContentView to build a view tree, after which R$id values find views inside that
 * tree. The fields are static and not final, so each use reads the current value at run time.
 */
package com.cynolix.devicex5proi;

public final class R$layout {

    /**
     * The private constructor leaves the class usable only through its static fields.
     */
    private R$layout() {}

    public static int activity_assemble_chair = 0x7f0d0032;

    public static int activity_c300_connect_guide = 0x7f0d0033;

    public static int activity_c300_imanager = 0x7f0d0034;

    public static int activity_c300_ota = 0x7f0d0035;

    public static int activity_device_setting = 0x7f0d003d;

    public static int activity_diamond_view = 0x7f0d003e;

    public static int activity_ota_setting = 0x7f0d0050;

    public static int activity_x5pro_mode_setting = 0x7f0d006e;

    public static int c300_light_set_dialog = 0x7f0d007e;

    public static int c300_lowbattery_dialog = 0x7f0d007f;

    public static int c300_mode_dialog = 0x7f0d0080;

    public static int c300_mode_item = 0x7f0d0081;

    public static int c300i_dialog_dm_sit_alert = 0x7f0d0082;

    public static int dialog_mode_op = 0x7f0d00a4;

    public static int fragment_colors = 0x7f0d00c4;

    public static int fragment_light_mode = 0x7f0d00c8;

    public static int item_assemble = 0x7f0d00e4;

    public static int item_diamondview = 0x7f0d00eb;

    public static int item_icon = 0x7f0d00f9;

    public static int light_mode_item = 0x7f0d011c;

    public static int massage_comfort_level_dialog = 0x7f0d0120;

    public static int mode_light_item = 0x7f0d0133;

    public static int x5_setting_text = 0x7f0d01a7;
}
