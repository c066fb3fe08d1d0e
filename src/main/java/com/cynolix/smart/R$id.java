/*
 * Holds public static int identifiers keyed by name. The private constructor prevents instances,
 * so the fields are only reached statically.
 */
package com.cynolix.smart;

public final class R$id {
    /**
     * These fields are not final, so any code can reassign them at run time. Nothing here checks
     * that the values stay distinct.
     */
    public static int FrameLayoutHome = 2131361802;
    public static int bt0 = 2131361935;
    public static int bt1 = 2131361936;
    public static int btSplashSkip = 2131362024;
    public static int btSplashToThrid = 2131362025;
    public static int ivCar3D = 2131362331;
    public static int ivCommend = 2131362336;
    public static int ivDevice = 2131362343;
    public static int ivSettinf = 2131362419;
    public static int ivSplash = 2131362427;
    public static int llBottom = 2131362496;
    public static int llCommend = 2131362498;
    public static int llDevice = 2131362501;
    public static int llSetting = 2131362518;
    public static int lottieAnimationViewDevice = 2131362540;
    public static int lottieAnimationViewMe = 2131362541;
    public static int lottieAnimationViewRecommend = 2131362542;
    public static int tvCommend = 2131363050;
    public static int tvDevice = 2131363072;
    public static int tvSetting = 2131363227;

    private R$id() {}
}
