/*
 * Holds the int IDs that view lookups such as findViewById or ViewBindings.findChildViewById
 * compare against each view's ID; a lookup returns null when no view under its root carries the
 * ID. The fields are public static but not final, so Java does not count them as constant
 * expressions. Each reader loads the current value at run time instead of copying it in, and none
 * can serve as a case label in a switch, so branching on a view's ID needs if-else chains. The
 * private constructor leaves the class usable only as a namespace.
 */
package com.cynolix.devicex5proi;

public final class R$id {

    private R$id() {}

    /**
     * The capitalised name still denotes an int field, not a view class. It comes first because
     * uppercase letters sort before lowercase ones, and the values below rise in the same order as
     * the names.
     */
    public static int NestedScrollView = 0x7f0a000e;

    public static int bgDiy = 0x7f0a0086;

    public static int btAssembleName = 0x7f0a0099;

    public static int btC300GuideNext = 0x7f0a00a0;

    public static int btCheckUpdate = 0x7f0a00a5;

    public static int btConfirmAssemble = 0x7f0a00a8;

    public static int btContent = 0x7f0a00a9;

    public static int btModeDelete = 0x7f0a00c7;

    public static int btModeRename = 0x7f0a00c8;

    public static int btReset = 0x7f0a00d9;

    public static int btReverse = 0x7f0a00da;

    public static int btSaveMode = 0x7f0a00dc;

    public static int btStartUpdate = 0x7f0a00ea;

    public static int btTitle = 0x7f0a00eb;

    public static int btnBack = 0x7f0a00fe;

    public static int btnConfirm = 0x7f0a0100;

    public static int btnEdit = 0x7f0a0104;

    public static int checkboxDeviceNotify = 0x7f0a011e;

    public static int checkboxSitTime = 0x7f0a0122;

    public static int checkboxSysNotify = 0x7f0a0123;

    public static int colorPickerView = 0x7f0a0133;

    public static int diamondView = 0x7f0a015f;

    public static int fragmentContainerView = 0x7f0a01cf;

    public static int heatTimeContainer = 0x7f0a01e4;

    public static int heatTypeContainer = 0x7f0a01e5;

    public static int iconView = 0x7f0a01ef;

    public static int ivArrow = 0x7f0a0211;

    public static int ivAssemblePrd = 0x7f0a0212;

    public static int ivAssembleSelected = 0x7f0a0213;

    public static int ivBatteryCharge = 0x7f0a0214;

    public static int ivBindGuide = 0x7f0a0218;

    /**
     * This field is separate from com.cynolix.common.R$id.ivCancel. Which one a lookup uses
     * depends on the import, and their values need not match.
     */
    public static int ivCancel = 0x7f0a021a;

    public static int ivComfortFeMale = 0x7f0a021e;

    public static int ivComfortMale = 0x7f0a021f;

    public static int ivConnectStates = 0x7f0a0222;

    public static int ivDeskModeSet = 0x7f0a0226;

    public static int ivDiyNext = 0x7f0a022e;

    public static int ivDmBattery = 0x7f0a022f;

    public static int ivLightColor = 0x7f0a0246;

    public static int ivLightColorCheck = 0x7f0a0247;

    public static int ivLightMode = 0x7f0a0248;

    public static int ivLowBattery = 0x7f0a024d;

    public static int ivMask = 0x7f0a024e;

    public static int ivMild = 0x7f0a0251;

    /**
     * ivMode, ivModeSelected and ivModeType share only a name prefix; a lookup compares the int
     * alone, so no name pattern groups them.
     */
    public static int ivMode = 0x7f0a0252;

    /**
     * ivMode1 to ivMode4 are four unrelated fields with distinct values, and nothing here maps the
     * digit to an index. Code that loops over them must list them itself, for example in an int
     * array {ivMode1, ivMode2, ivMode3, ivMode4}, where position 2 gives ivMode3.
     */
    public static int ivMode1 = 0x7f0a0253;

    public static int ivMode2 = 0x7f0a0254;

    public static int ivMode3 = 0x7f0a0255;

    public static int ivMode4 = 0x7f0a0256;

    public static int ivModeSelected = 0x7f0a0258;

    public static int ivModeType = 0x7f0a0259;

    public static int ivOtaArrow = 0x7f0a025c;

    public static int ivPrd = 0x7f0a0260;

    public static int ivRelax = 0x7f0a0268;

    public static int ivSelectedBg = 0x7f0a0272;

    public static int ivSoft = 0x7f0a0278;

    public static int ivStageBtn = 0x7f0a027c;

    public static int ivStageLeft = 0x7f0a027d;

    public static int ivStageMiddle = 0x7f0a027e;

    public static int ivStageRight = 0x7f0a027f;

    public static int ivStrong = 0x7f0a0280;

    public static int ivToMore = 0x7f0a028c;

    public static int ivToOtaSetting = 0x7f0a028d;

    public static int ivWarm = 0x7f0a0292;

    public static int ivWave = 0x7f0a0299;

    public static int layoutFeedBack = 0x7f0a02aa;

    public static int layoutLight = 0x7f0a02ad;

    public static int layoutMassage = 0x7f0a02af;

    public static int layoutReminder = 0x7f0a02b1;

    public static int layoutSupport = 0x7f0a02b3;

    public static int llCustomTime = 0x7f0a02c4;

    public static int llDmAc = 0x7f0a02c6;

    public static int llDmMassage = 0x7f0a02c7;

    public static int llDmSit = 0x7f0a02c8;

    public static int llHeatCustomTime = 0x7f0a02cb;

    public static int llLightSetting = 0x7f0a02cf;

    public static int llMassageLevel = 0x7f0a02d0;

    public static int llMassageMode = 0x7f0a02d1;

    /**
     * As with ivMode1 to ivMode4, llMode1 to llMode4 need an explicit mapping when picked by
     * number. The same holds for tvModeName1 to tvModeName4 and progressBar1 to progressBar4.
     */
    public static int llMode1 = 0x7f0a02d2;

    public static int llMode2 = 0x7f0a02d3;

    public static int llMode3 = 0x7f0a02d4;

    public static int llMode4 = 0x7f0a02d5;

    public static int llTextView = 0x7f0a02da;

    public static int maskDmTop = 0x7f0a02f8;

    public static int massageTimeContainer = 0x7f0a02fa;

    public static int massageTypeContainer = 0x7f0a02fb;

    public static int progressBar1 = 0x7f0a0381;

    public static int progressBar2 = 0x7f0a0382;

    public static int progressBar3 = 0x7f0a0383;

    public static int progressBar4 = 0x7f0a0384;

    public static int progressBarOta = 0x7f0a0385;

    public static int rbLightColors = 0x7f0a0398;

    public static int rbLightMode = 0x7f0a0399;

    public static int rbLightSwitch = 0x7f0a039a;

    public static int rbSitMode0 = 0x7f0a039b;

    public static int rbSitMode2 = 0x7f0a039d;

    public static int rbSitTime0 = 0x7f0a039e;

    public static int rbSitTime1 = 0x7f0a039f;

    public static int rbSitTime2 = 0x7f0a03a0;

    /**
     * If two views in one tree share this ID, findViewById returns the first it meets in
     * traversal. The separately named IDs that follow, such as recyclerViewColor, let one root
     * hold several such views and reach each one.
     */
    public static int recyclerView = 0x7f0a03a3;

    public static int recyclerViewAssembleChair = 0x7f0a03a7;

    public static int recyclerViewColor = 0x7f0a03a8;

    public static int recyclerViewLightMode = 0x7f0a03ba;

    public static int recyclerViewMode = 0x7f0a03bd;

    public static int recyclerViewMoreSetting = 0x7f0a03be;

    public static int rgLightSetting = 0x7f0a03d1;

    public static int rgSitMode = 0x7f0a03d2;

    public static int rgSitTime = 0x7f0a03d3;

    public static int rlAnim = 0x7f0a03dd;

    public static int rlDeviceNotify = 0x7f0a03e5;

    public static int rlDmChild = 0x7f0a03e8;

    public static int rlManTitle = 0x7f0a03f3;

    public static int rlPushNotify = 0x7f0a03f9;

    public static int rlSitTime = 0x7f0a0401;

    public static int rvIcons = 0x7f0a0412;

    public static int shapeableImageView = 0x7f0a0436;

    public static int toolbar = 0x7f0a04b8;

    public static int tv15Min = 0x7f0a04c9;

    public static int tv20Min = 0x7f0a04ca;

    public static int tv30Min = 0x7f0a04cb;

    public static int tvAlertTitle = 0x7f0a04d3;

    public static int tvAppUpdateTitle = 0x7f0a04d9;

    public static int tvAssembleTips = 0x7f0a04dd;

    public static int tvC300GuideCheck = 0x7f0a04e0;

    public static int tvC300iGuideTitle = 0x7f0a04e1;

    public static int tvColor = 0x7f0a04e8;

    public static int tvColorName = 0x7f0a04e9;

    public static int tvCurrentVersion = 0x7f0a04f3;

    public static int tvDeviceMsg = 0x7f0a0507;

    public static int tvDeviceMsgSub = 0x7f0a0508;

    public static int tvDisconnect = 0x7f0a0513;

    public static int tvDiyHotTime = 0x7f0a0514;

    public static int tvDiyMassageTime = 0x7f0a0515;

    public static int tvDiySitTime = 0x7f0a0516;

    public static int tvDmAcValue0 = 0x7f0a0517;

    public static int tvDmAcValue1 = 0x7f0a0518;

    public static int tvDmAcValue3 = 0x7f0a0519;

    public static int tvFeMaleLevel = 0x7f0a0524;

    public static int tvHeat15Min = 0x7f0a0535;

    public static int tvHeat20Min = 0x7f0a0536;

    public static int tvHeat30Min = 0x7f0a0537;

    public static int tvHeatMode1 = 0x7f0a0538;

    public static int tvHeatMode2 = 0x7f0a0539;

    public static int tvHeatTitle = 0x7f0a053a;

    /**
     * This field is separate from com.cynolix.common.R$id.tvHistoryTitle, which
     * LayoutTitleBinding uses. Their values need not match.
     */
    public static int tvHistoryTitle = 0x7f0a0540;

    public static int tvIconTitle = 0x7f0a0545;

    public static int tvLastVersion = 0x7f0a0548;

    public static int tvLastVersionState = 0x7f0a0549;

    public static int tvLightModeName = 0x7f0a054a;

    public static int tvLowBatteryContent = 0x7f0a054f;

    public static int tvMaleLevel = 0x7f0a0552;

    public static int tvMassageLevelSub = 0x7f0a0553;

    public static int tvMassageLevelTitle = 0x7f0a0554;

    public static int tvMassageModeName = 0x7f0a0555;

    /**
     * tvMassageName1 to tvMassageName3 form a three-member series, so an index table for them has
     * positions 0 to 2, one fewer than the mode series.
     */
    public static int tvMassageName1 = 0x7f0a0557;

    public static int tvMassageName2 = 0x7f0a0558;

    public static int tvMassageName3 = 0x7f0a0559;

    public static int tvMassageTime = 0x7f0a055b;

    public static int tvMassageTitle = 0x7f0a055c;

    public static int tvMode = 0x7f0a0564;

    public static int tvModeName = 0x7f0a0565;

    public static int tvModeName1 = 0x7f0a0566;

    public static int tvModeName2 = 0x7f0a0567;

    public static int tvModeName3 = 0x7f0a0568;

    public static int tvModeName4 = 0x7f0a0569;

    public static int tvModeTitle = 0x7f0a056b;

    public static int tvName = 0x7f0a056f;

    public static int tvNewVersionDesc = 0x7f0a0570;

    public static int tvOffSitTitle = 0x7f0a0574;

    public static int tvOtaFaileReson = 0x7f0a0575;

    public static int tvProgress = 0x7f0a0581;

    public static int tvPushMsg = 0x7f0a0589;

    public static int tvPushMsgSub = 0x7f0a058a;

    public static int tvSettingTitle = 0x7f0a059e;

    public static int tvSitMode = 0x7f0a05a3;

    public static int tvSitTimeValue = 0x7f0a05a4;

    public static int tvSitTitle = 0x7f0a05a5;

    public static int tvSwitch = 0x7f0a05ac;

    public static int tvTitle = 0x7f0a05b4;

    public static int tvWaistTitle = 0x7f0a05c7;

    public static int viewMask = 0x7f0a060c;

    public static int viewScoll = 0x7f0a0611;

    public static int waistSupportSeekbar = 0x7f0a0620;
}
