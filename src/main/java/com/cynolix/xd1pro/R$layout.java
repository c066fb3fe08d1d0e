/*
 * Holds the int resource ids of the layout files as public static non-final fields. The binding
 * classes inflate layouts whose names match these fields. The private constructor prevents
 * instances.
 */
package com.cynolix.xd1pro;

public final class R$layout {
    /**
     * The name matches the layout that ActivityFillUserInfoBinding.inflate loads. That layout must
     * contain every view its bind method requires.
     */
    public static int activity_fill_user_info = 2131558468;
    /**
     * The name matches the layout that ActivitySensitivityBinding.inflate loads. Its root must be
     * a RelativeLayout for bind's cast to succeed.
     */
    public static int activity_sensitivity = 2131558492;
    public static int activity_xd1_issues = 2131558511;
    public static int activity_xd1_pro_ota = 2131558512;
    public static int activity_xd1_pro_setting = 2131558513;
    public static int activity_xdipro_mananger = 2131558514;
    public static int dialog_height_set = 2131558562;
    public static int dialog_sitreminder_time = 2131558569;
    public static int dialog_xdi_height_icon = 2131558573;
    public static int dialog_xdi_lock = 2131558574;
    public static int fragment_xd1_brightness = 2131558614;
    public static int fragment_xd1_colors = 2131558615;
    public static int fragment_xd1_light_mode = 2131558616;
    public static int fragment_xd1pro_light_timer = 2131558617;
    public static int item_add_diy_height = 2131558627;
    public static int item_desk_issues = 2131558633;
    public static int item_dm_height_mode = 2131558636;
    public static int item_height_icon = 2131558644;
    public static int item_height_set_title = 2131558645;
    public static int item_light_color = 2131558651;
    public static int item_set_sub = 2131558662;
    public static int item_unbind_xd1 = 2131558664;
    public static int item_xd1_height_set = 2131558668;
    public static int xd1pro_dialog_dm_sit_alert = 2131558825;
    public static int xd1pro_dialog_sen_set = 2131558826;
    public static int xd1pro_light_set_dialog = 2131558827;
    public static int xdi_light_mode_item = 2131558828;

    private R$layout() {
    }
}
