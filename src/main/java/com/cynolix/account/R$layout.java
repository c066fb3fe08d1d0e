/*
 * Lists the layout resource ids in this package, each passed to calls such as setContentView or
 * LayoutInflater.inflate to build a screen, dialog, fragment or list row. Fields are static and
 * non-final, so their values are read at run time rather than inlined.
 */
package com.cynolix.account;

public final class R$layout {
    /**
     * Values are distinct and ascend with the names, and none matches the umeng layout ids, which
     * start at 0x7f0d0178.
     */
    public static int activity_delete_account = 0x7f0d003a;
    public static int activity_one_key_login = 0x7f0d004f;
    public static int activity_over_seas_login = 0x7f0d0051;
    public static int activity_password_login = 0x7f0d0052;
    public static int activity_reset_pwd = 0x7f0d005a;
    public static int activity_user_info = 0x7f0d0067;
    public static int activity_verifycode = 0x7f0d0068;
    public static int area_code_dialog = 0x7f0d0075;
    public static int area_code_item = 0x7f0d0076;
    public static int dialog_edit = 0x7f0d009f;
    public static int email_tip_dialg = 0x7f0d00af;
    public static int email_tip_item = 0x7f0d00b0;
    public static int fragment_overseas_third_auth = 0x7f0d00cc;
    public static int fragment_passwordlogin = 0x7f0d00cd;
    public static int fragment_reset_pwd = 0x7f0d00d1;
    public static int fragment_third_auth = 0x7f0d00d3;
    public static int fragment_user_info_edit = 0x7f0d00d4;
    public static int fragment_verifycode = 0x7f0d00d5;
    public static int item_info_content = 0x7f0d00fa;
    public static int item_user_info = 0x7f0d0109;
    public static int item_userinfo_icon = 0x7f0d010a;
    public static int layout_lonekeylogin_close = 0x7f0d0115;

    private R$layout() {}
}
