/*
 * Holds integer ids for views declared in layouts; binding classes pass these to
 * ViewBindings.findChildViewById to locate child views, and pass the failing one to
 * getResourceName when a view is absent. Fields are public static ints, not final, and the private
 * constructor prevents instances.
 */
package com.cynolix.common;

public final class R$id {
    public static int btAcTitle = 2131361938;
    public static int btAppUpdateCancel = 2131361942;
    public static int btDeviceName = 2131361970;
    public static int btDisFinish = 2131361972;
    public static int btIconCamera = 2131361986;
    public static int btIconCancel = 2131361987;
    public static int btIconPhone = 2131361988;
    public static int btMemberSave = 2131361990;
    public static int btVsTips = 2131362040;
    public static int ivCancel = 2131362330;
    public static int ivHealthPlanBg = 2131362360;
    public static int ivPer = 2131362398;
    public static int ivPlan = 2131362399;
    public static int ivWebViewBack = 2131362458;
    public static int llConfirm = 2131362499;
    public static int progressbarWebView = 2131362699;
    public static int recyclerViewDisMember = 2131362733;
    public static int recyclerViewFeedBackDevice = 2131362736;
    public static int tvAppUpdateForceTitle = 2131363032;
    public static int tvAppUpdateTitle = 2131363033;
    public static int tvHistoryTitle = 2131363136;
    public static int tvPermissionDescription = 2131363192;
    public static int tvPermissionName = 2131363194;
    public static int tvPlanSubTitle = 2131363196;
    public static int tvPlanTitle = 2131363197;
    public static int tvPrivacyUpdateContent = 2131363200;
    /**
     * tvTitle and tv_title below are separate ids with different values;
     * DialogPermissionTipsBinding binds tvTitle, so a layout using only tv_title would fail that
     * binding.
     */
    public static int tvTitle = 2131363252;
    public static int tvUpdateContent = 2131363258;
    public static int tvWebTitle = 2131363277;
    /**
     * These snake_case ids differ from the camelCase ids above; DialogPermissionTipsBinding looks
     * up tv_cancel and tv_confirm but stores the results in its camelCase fields tvCancel and
     * tvConfirm.
     */
    public static int tv_cancel = 2131363283;
    public static int tv_confirm = 2131363285;
    public static int tv_content = 2131363286;
    public static int tv_title = 2131363292;
    public static int viewDivider = 2131363336;
    public static int webView = 2131363361;

    private R$id() {
    }
}
