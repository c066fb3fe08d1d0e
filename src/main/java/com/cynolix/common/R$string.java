/*
 * Holds integer ids of string resources, which code passes to resource lookups to get localized
 * text rather than embedding the text itself. Each field is a public static int that is not final,
 * so it is assignable; the private constructor prevents instances. Related names such as gender,
 * genderFemale and genderMale are independent ids with no shared structure beyond their adjacent
 * values.
 */
package com.cynolix.common;

public final class R$string {
    public static int birthday = 2131886140;
    public static int cancel = 2131886164;
    public static int confirm = 2131886174;
    public static int expiredTitle = 2131886267;
    public static int gender = 2131886285;
    public static int genderFemale = 2131886286;
    public static int genderMale = 2131886287;
    public static int get_vercode_failed = 2131886290;
    public static int height = 2131886295;
    public static int memberList_dialog_confirm = 2131886372;
    public static int permission_camera_desc = 2131886426;
    public static int permission_granted = 2131886428;
    public static int permission_location_desc = 2131886429;
    public static int permission_nearbydevices_desc = 2131886430;
    public static int permission_storage_desc = 2131886431;
    public static int reloginChangPwd = 2131886461;
    public static int reloginContentFormat = 2131886462;
    public static int reloginTitle = 2131886463;
    public static int unknown_error = 2131886552;
    public static int weight = 2131886565;

    private R$string() {
    }
}
