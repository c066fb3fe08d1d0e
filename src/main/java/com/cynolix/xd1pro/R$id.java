/*
 * Maps each view id name to its int resource id, with one public static field per name. The names
 * match the ids that the binding classes look up in their layouts. The fields are not final, so
 * they are not compile-time constants: they cannot be used as switch case labels, and any code can
 * reassign them. The private constructor keeps the class a field holder only.
 */
package com.cynolix.xd1pro;

public final class R$id {
    /**
     * Entries are kept in ASCII name order, and their values rise in the same order, so a new id
     * belongs at its sorted position.
     */
    public static int bgDiy = 2131361926;
    public static int btCheckUpdate = 2131361957;
    /**
     * This field and the seventeen others named in ActivityFillUserInfoBinding.bind
     * (btFillInfoTitle through wheelViewFillInfo) are the ids that bind requires. Renaming any of
     * them breaks that lookup.
     */
    public static int btFillInfoNext = 2131361976;
    public static int btFillInfoTitle = 2131361977;
    public static int btReset = 2131362009;
    public static int btStartUpdate = 2131362026;
    public static int btUnBind = 2131362038;
    public static int checkboxSitTime = 2131362082;
    public static int colorPickerView = 2131362099;
    public static int etNickName = 2131362180;
    public static int fragmentContainerView = 2131362255;
    public static int iconView = 2131362287;
    public static int iconViewFemale = 2131362288;
    public static int item_container = 2131362306;
    /**
     * ivArrow and iv_arrow further down are separate ids with different values (2131362321 and
     * 2131362464), so a layout must use the exact spelling.
     */
    public static int ivArrow = 2131362321;
    public static int ivCancel = 2131362330;
    public static int ivConnectStates = 2131362338;
    public static int ivDiyNext = 2131362350;
    public static int ivHeightDecline = 2131362362;
    public static int ivHeightIc = 2131362363;
    public static int ivHeightRise = 2131362364;
    /**
     * ivICon (2131362369) and ivIc (2131362370) differ only in case and length but are distinct
     * ids.
     */
    public static int ivICon = 2131362369;
    public static int ivIc = 2131362370;
    public static int ivLightColor = 2131362374;
    public static int ivLightColorCheck = 2131362375;
    public static int ivLightMode = 2131362376;
    public static int ivMask = 2131362382;
    public static int ivModeFemaleType = 2131362391;
    public static int ivModeType = 2131362393;
    public static int ivOtaArrow = 2131362396;
    public static int ivToMore = 2131362444;
    public static int ivToOtaSetting = 2131362445;
    public static int ivZ1 = 2131362460;
    public static int ivZ2 = 2131362461;
    public static int ivZ3 = 2131362462;
    public static int ivZ4 = 2131362463;
    public static int iv_arrow = 2131362464;
    public static int layoutHeight = 2131362475;
    public static int layoutIcon = 2131362476;
    public static int layoutLight = 2131362477;
    public static int layoutLock = 2131362478;
    public static int layoutName = 2131362480;
    public static int layoutSitAlert = 2131362482;
    public static int llGender = 2131362506;
    public static int llHeightMode = 2131362508;
    public static int llHeightOp = 2131362509;
    public static int llIssue = 2131362510;
    public static int llText = 2131362521;
    public static int maskDmTop = 2131362552;
    public static int myLightView = 2131362617;
    public static int nestedScrollView = 2131362628;
    public static int progressBar = 2131362688;
    public static int progressBarOta = 2131362693;
    public static int rbLightBrightless = 2131362711;
    public static int rbLightColors = 2131362712;
    public static int rbLightMode = 2131362713;
    public static int rbLightSwitch = 2131362714;
    /**
     * The numbered rbSitMode and rbSitTime ids happen to have consecutive values (rbSitMode0 is
     * 2131362715 and rbSitMode2 is 2131362717). Each is still its own field, so code should name
     * the field instead of adding an offset to another id.
     */
    public static int rbSitMode0 = 2131362715;
    public static int rbSitMode1 = 2131362716;
    public static int rbSitMode2 = 2131362717;
    public static int rbSitTime0 = 2131362718;
    public static int rbSitTime1 = 2131362719;
    public static int rbSitTime2 = 2131362720;
    public static int rbSitTime3 = 2131362721;
    public static int recyclerView = 2131362723;
    public static int recyclerViewColor = 2131362728;
    public static int recyclerViewHeightIcon = 2131362739;
    public static int recyclerViewHeightMode = 2131362740;
    public static int recyclerViewLightMode = 2131362746;
    public static int recyclerViewMoreSetting = 2131362750;
    public static int rgLightSetting = 2131362769;
    public static int rgSitMode = 2131362770;
    public static int rgSitTime = 2131362771;
    public static int rlAnim = 2131362781;
    public static int rlDesk = 2131362786;
    public static int rlGender = 2131362795;
    public static int rlGenderFeMale = 2131362796;
    public static int rlGenderMale = 2131362797;
    public static int rlHeight = 2131362799;
    public static int rlSitTime = 2131362817;
    public static int subtitle_container = 2131362921;
    public static int switchCompat = 2131362926;
    public static int tvAddDiy = 2131363026;
    public static int tvAlertTitle = 2131363027;
    public static int tvAppSubTitle = 2131363031;
    public static int tvAppUpdateTitle = 2131363033;
    /**
     * tvBrightnessValue and tvBrightnesss are two different ids, one after the other in value.
     */
    public static int tvBrightnessValue = 2131363038;
    public static int tvBrightnesss = 2131363039;
    public static int tvColor = 2131363048;
    public static int tvColorName = 2131363049;
    public static int tvCurrentHeightTitle = 2131363057;
    public static int tvCurrentVersion = 2131363059;
    public static int tvDeleteHeight = 2131363064;
    public static int tvDisconnect = 2131363091;
    public static int tvDiySitTime = 2131363094;
    public static int tvDmHeight = 2131363098;
    public static int tvDmHeightValue = 2131363099;
    public static int tvFemale = 2131363119;
    public static int tvFillInfGender = 2131363120;
    public static int tvFillInfoHeight = 2131363121;
    public static int tvFillInfoTips = 2131363122;
    public static int tvHeightName = 2131363131;
    public static int tvLastVersion = 2131363144;
    public static int tvLastVersionState = 2131363145;
    public static int tvLightModeName = 2131363146;
    public static int tvLockPrompt = 2131363148;
    public static int tvMale = 2131363153;
    public static int tvMode = 2131363172;
    public static int tvNewVersionDesc = 2131363184;
    public static int tvOtaFaileReson = 2131363189;
    public static int tvProgress = 2131363201;
    public static int tvSettingTitle = 2131363230;
    public static int tvSettingValue = 2131363231;
    public static int tvSitMode = 2131363235;
    public static int tvSitTimeValue = 2131363236;
    public static int tvSub = 2131363241;
    public static int tvSubFillInfoTips = 2131363242;
    /**
     * tvTitle (2131363252) and tv_title (2131363292) are distinct ids, as are tvSub and
     * tv_subtitle, so a lookup must match the layout's exact name.
     */
    public static int tvTitle = 2131363252;
    public static int tv_cancel = 2131363283;
    public static int tv_code = 2131363284;
    public static int tv_confirm = 2131363285;
    public static int tv_content = 2131363286;
    public static int tv_subtitle = 2131363290;
    public static int tv_title = 2131363292;
    public static int viewMask = 2131363340;
    public static int wheelViewFillInfo = 2131363365;

    /**
     * Private so that no instance is ever made; every member is static.
     */
    private R$id() {
    }
}
