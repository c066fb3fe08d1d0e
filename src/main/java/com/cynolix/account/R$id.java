/*
 * Maps each view name used by layouts in this package to the integer id that Android view lookups
 * such as findViewById expect. The class is a flat static table with no behaviour: callers read a
 * field and pass its value to the framework, and nothing here keeps or changes other state. All
 * values are distinct, so no two names resolve to the same view id.
 */
package com.cynolix.account;

/**
 * Fields are static but not final, so they are not compile-time constants. The compiler reads them
 * at run time instead of inlining the numbers, and they cannot be used as switch case labels,
 * which need a constant expression. Because they are public and mutable, any code can reassign
 * one, and every later lookup through that field then gets the new value.
 */
public final class R$id {
    /**
     * Values rise in the same order as the names, which are sorted by character code, so uppercase
     * letters and '_' sort before lowercase: tvUserInfoTips (0x7f0a05bd) comes before tv_PhoneTips
     * (0x7f0a05d2).
     */
    public static int btDeleteAccount = 0x7f0a00ad;
    public static int btDeleteAccountCheckCode = 0x7f0a00ae;
    public static int btDeleteAccountGetCode = 0x7f0a00af;
    public static int btOneKeyLogin = 0x7f0a00cd;
    public static int btPasswordCountDown = 0x7f0a00cf;
    public static int btPasswordLogin = 0x7f0a00d0;
    public static int btPasswordReset = 0x7f0a00d1;
    public static int btPrivacyClickView = 0x7f0a00d4;
    public static int checkboxShowPwd = 0x7f0a0121;
    public static int container = 0x7f0a013e;
    public static int editLoginEmail = 0x7f0a0175;
    public static int editLoginPhone = 0x7f0a0176;
    public static int editLoginPwd = 0x7f0a0177;
    public static int etNickName = 0x7f0a0184;
    public static int fragmentContainerViewThirdAuth = 0x7f0a01d0;
    public static int frameLayout = 0x7f0a01d2;
    public static int frameLayoutThird = 0x7f0a01d3;
    public static int frameLayoutUserInfo = 0x7f0a01d4;
    public static int ivCancel = 0x7f0a021a;
    public static int ivDeleteAccount = 0x7f0a0224;
    public static int ivDeleteAccount2 = 0x7f0a0225;
    public static int ivInfoIcon = 0x7f0a0244;
    public static int ivLoginMore = 0x7f0a024a;
    public static int ivLoginRegion = 0x7f0a024b;
    public static int ivOnekeyLoginCLose = 0x7f0a025b;
    public static int ivThirdFacebook = 0x7f0a0282;
    public static int ivThirdQQ = 0x7f0a0285;
    public static int ivThirdWeChat = 0x7f0a0289;
    public static int ivThirdWeibo = 0x7f0a028a;
    public static int ivThirdX = 0x7f0a028b;
    public static int loginLogo = 0x7f0a02ea;
    public static int navTitle = 0x7f0a033a;
    public static int recyclerViewAreaCode = 0x7f0a03a6;
    public static int recyclerViewEmailTips = 0x7f0a03ae;
    public static int recyclerViewMemberEdit = 0x7f0a03bc;
    public static int rlCheckCode = 0x7f0a03e0;
    public static int rlGetCode = 0x7f0a03ee;
    public static int rlLoginPhone = 0x7f0a03f1;
    public static int rlLoginPwd = 0x7f0a03f2;
    public static int rlVerifyEmail = 0x7f0a0407;
    public static int rlVerifyPhone = 0x7f0a0408;
    public static int shapeableImageViewQQ = 0x7f0a0437;
    public static int shapeableImageViewSina = 0x7f0a0438;
    public static int shapeableImageViewWeChat = 0x7f0a0439;
    public static int thirdAuth = 0x7f0a04ae;
    public static int thirdAuthOverSeas = 0x7f0a04af;
    public static int tvAreaCode = 0x7f0a04db;
    public static int tvAreaName = 0x7f0a04dc;
    public static int tvCount = 0x7f0a04ef;
    public static int tvDeleteAccount = 0x7f0a04f6;
    public static int tvDeleteCheckPromtSub = 0x7f0a04f7;
    public static int tvDeletePromt = 0x7f0a04f9;
    public static int tvDeletePromtSub = 0x7f0a04fa;
    public static int tvDeleteTipsLong = 0x7f0a04fb;
    public static int tvDeleteTipsShort = 0x7f0a04fc;
    public static int tvDeletetCheckTitle = 0x7f0a04fd;
    public static int tvEmailName = 0x7f0a0521;
    public static int tvHistoryTitle = 0x7f0a0540;
    public static int tvLoginRegion = 0x7f0a054e;
    public static int tvMemberTitle = 0x7f0a0562;
    public static int tvMemberValue = 0x7f0a0563;
    public static int tvPrivacyText = 0x7f0a057f;
    public static int tvPsdloginTitle = 0x7f0a0582;
    public static int tvResetPwd = 0x7f0a0592;
    public static int tvSkipPassWordSet = 0x7f0a05a6;
    public static int tvSmsCodeTips = 0x7f0a05a7;
    public static int tvThirdAuth = 0x7f0a05ae;
    public static int tvThirdLoginTitle = 0x7f0a05b1;
    public static int tvTitle = 0x7f0a05b4;
    public static int tvToPsdLogin = 0x7f0a05b6;
    public static int tvToSmsCodeLogin = 0x7f0a05b7;
    public static int tvUserInfoTips = 0x7f0a05bd;
    public static int tv_PhoneTips = 0x7f0a05d2;
    public static int tv_cancel = 0x7f0a05d3;
    public static int tv_confirm = 0x7f0a05d5;
    public static int tv_content = 0x7f0a05d6;
    public static int tv_title = 0x7f0a05dc;
    /**
     * None of these values equals an id in the com.umeng R.id classes of this program; for
     * example, tv_title is 0x7f0a05dc and umeng_back is 0x7f0a05e0.
     */
    public static int verifyEditText = 0x7f0a05ff;
    public static int viewAreaCode = 0x7f0a0605;
    public static int viewPrivacy = 0x7f0a060f;
    public static int viewRegion = 0x7f0a0610;

    /**
     * The constructor is private and never called here, so no instance can be made without
     * reflection; only the static fields are meant to be read.
     */
    private R$id() {}
}
