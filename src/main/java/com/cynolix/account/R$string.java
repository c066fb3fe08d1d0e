/*
 * Holds ids of string resources that are resolved at run time through Context.getString or
 * Resources.getText, so the visible text can vary per locale without touching this class. All
 * fields are public, static and non-final.
 */
package com.cynolix.account;

public final class R$string {
    /**
     * Names sort by character code, so uppercase and '_' come first; values rise in that order,
     * are distinct, and differ from the umeng string ids such as app_name (0x7f12002f).
     */
    public static int PrivacyAgreement_with = 0x7f120003;
    public static int existRestPwdTips = 0x7f120085;
    public static int genderFemale = 0x7f1200ce;
    public static int genderMale = 0x7f1200cf;
    public static int getSmsCodeing = 0x7f1200d1;
    public static int get_vercode_failed = 0x7f1200d2;
    public static int logining = 0x7f1200f1;
    public static int nickName_format_invalied = 0x7f120150;
    public static int nickName_length_invalied = 0x7f120151;
    public static int nickName_not_empty = 0x7f120152;
    public static int oneKeyLogin = 0x7f120153;
    public static int oneKeyLoginFailedToast = 0x7f120154;
    public static int phone_not_valied = 0x7f120168;
    public static int privacy = 0x7f12016d;
    public static int privacy_disagree = 0x7f120173;
    public static int regetSmsCode = 0x7f120179;
    public static int resetPwdTips2 = 0x7f120186;
    public static int reset_pwd_failed = 0x7f120188;
    public static int reset_pwd_success = 0x7f120189;
    public static int restPwding = 0x7f12018a;
    public static int toRegister = 0x7f1201bb;
    public static int userAgreement = 0x7f1201d9;
    public static int userAgreement_with = 0x7f1201da;
    public static int userIcon = 0x7f1201db;
    public static int userNotResister = 0x7f1201e1;
    public static int vercode_frequently = 0x7f1201e3;

    private R$string() {}
}
