/*
 * Lists fourteen drawable resource ids as static int fields, with values ascending in name order.
 * Because the fields are not final, none is a compile-time constant, so none can label a switch
 * case and any code may overwrite one.
 */
package com.cynolix.equipment;

public final class R$drawable {
  public static int de_bluetooth_one = 0x7f0800cd;

  public static int de_bluetooth_one_break = 0x7f0800ce;

  public static int de_bluetooth_small = 0x7f0800cf;

  public static int de_bluetooth_small_break = 0x7f0800d0;

  public static int de_customize_7 = 0x7f0800e6;

  public static int de_customize_7_hover = 0x7f0800e7;

  public static int de_customize_8 = 0x7f0800e8;

  public static int de_customize_8_hover = 0x7f0800e9;

  public static int de_warranty_prox5 = 0x7f080120;

  public static int device_home_brightness = 0x7f08019d;

  public static int devicelist_add_device = 0x7f0802b6;

  public static int flashlight_off = 0x7f080314;

  public static int flashlight_on = 0x7f080315;

  public static int voice_selected = 0x7f080505;

  private R$drawable() {}
}
