/*
 * Holds integer resource ids for animations as public static fields that are not final, so they
 * can be reassigned; the private constructor prevents any instance from being created.
 */
package com.cynolix.common;

public final class R$anim {
    public static int anim_toast_in = 2130771980;
    public static int anim_toast_out = 2130771981;
    public static int fade_out = 2130771999;
    public static int push_bottom_in = 2130772006;
    public static int push_bottom_out = 2130772007;
    public static int push_top_in = 2130772008;
    public static int reset_sitreminder = 2130772009;
    public static int zoomin = 2130772013;

    private R$anim() {
    }
}
