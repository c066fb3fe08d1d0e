// Stand-in for the Tencent QQ SDK (com.tencent.tauth): only the privacy-permission flag.
package com.tencent.tauth;

public class Tencent {
    public static boolean isPermissionGranted;

    public static void setIsPermissionGranted(boolean granted) { isPermissionGranted = granted; }
}
