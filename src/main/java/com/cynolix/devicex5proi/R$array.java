/*
 * Holds int IDs of array resources for this package; a caller passes one to Resources methods such
 * as obtainTypedArray to read the entries.
 */
package com.cynolix.devicex5proi;

public final class R$array {

    private R$array() {}

    public static int modeSrc = 0x7f030019;

    public static int x5pro_massage_mode_imgIds = 0x7f03003c;

    public static int x5pro_massage_mode_imgIds_hover = 0x7f03003d;

    public static int x5pro_mode_imgIds = 0x7f03003e;

    public static int x5pro_mode_selected_imgIds = 0x7f03003f;
}
