/*
 * Holds integer ids of layout resources; the private constructor blocks instantiation.
 */
package com.cynolix.common;

public final class R$layout {
    public static int activity_main = 2131558476;
    /**
     * ActivityWebViewBinding inflates activity_web_view, and DialogPermissionTipsBinding inflates
     * dialog_permission_tips below, before binding the children of each.
     */
    public static int activity_web_view = 2131558509;
    public static int dialog_ac_sit = 2131558550;
    public static int dialog_app_update = 2131558551;
    public static int dialog_confirm = 2131558553;
    public static int dialog_permission_tips = 2131558566;
    public static int dialog_privacy_update = 2131558567;
    public static int dialog_user_icon = 2131558571;
    public static int feedback_device_selected = 2131558592;
    public static int health_plan_dialog = 2131558618;
    public static int item_feedback_device = 2131558639;
    public static int item_permission = 2131558657;
    public static int cynolix_loading_view = 2131558824;

    private R$layout() {
    }
}
