/*
 * Holds integer ids for drawable resources, one public static int per image or shape, which code
 * passes to resource lookups or view setters instead of the images themselves. The fields are not
 * final, so they are assignable, and the private constructor prevents instances.
 */
package com.cynolix.common;

public final class R$drawable {
    public static int bottom_dialog_line = 2131230876;
    public static int bt_bottom_radius = 2131230880;
    public static int bt_selector = 2131230883;
    public static int de_prox5_scan = 2131230992;
    public static int default_icon = 2131231034;
    public static int device_add_xd1pro = 2131231048;
    public static int device_add_xd4s = 2131231049;
    public static int device_home_checkbox_fill_icon = 2131231136;
    public static int health_plan_corner_left = 2131231512;
    public static int home_message = 2131231532;
    /**
     * home_message and home_message_new are two distinct ids with adjacent values; each must be
     * read by its own field rather than computed from the other.
     */
    public static int home_message_new = 2131231533;
    public static int ic_baseline_arrow_back_ios_24 = 2131231555;
    public static int ic_music_pause = 2131231642;
    public static int ic_music_play = 2131231643;
    public static int login_del = 2131231734;
    /**
     * The five permissions_ ids run consecutively from permissions_c to permissions_storage, yet
     * callers should still read each field by name rather than derive one by arithmetic.
     */
    public static int permissions_c = 2131231876;
    public static int permissions_de = 2131231877;
    public static int permissions_iphone = 2131231878;
    public static int permissions_location = 2131231879;
    public static int permissions_storage = 2131231880;
    public static int product_xd1_pro = 2131231887;
    public static int product_xd4s = 2131231888;
    public static int prox5 = 2131231889;
    public static int signin_unchecked_off_black = 2131231931;
    public static int tp_bluetooth_disconnect = 2131231951;
    public static int tp_bluetooth_hover = 2131231952;
    public static int tp_prox5 = 2131231959;
    public static int tp_tips = 2131231960;

    private R$drawable() {
    }
}
