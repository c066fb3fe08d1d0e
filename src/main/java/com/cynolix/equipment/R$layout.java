/*
 * Holds 32 layout resource ids as static, non-final int fields, listed in name order with values
 * ascending from 0x7f0d0031 to 0x7f0d016b. Because they are not final, these values cannot be used
 * as switch case labels, and any code may reassign them.
 */
package com.cynolix.equipment;

public final class R$layout {
  public static int activity_add_device = 0x7f0d0031;

  public static int activity_connect_device = 0x7f0d0037;

  public static int activity_defined = 0x7f0d0039;

  public static int activity_device_info = 0x7f0d003c;

  public static int activity_scan_device = 0x7f0d005b;

  public static int adddevice_type_item = 0x7f0d0073;

  public static int c300i_reset_dialog = 0x7f0d0083;

  public static int device_banner_item = 0x7f0d0094;

  public static int device_list_fragment = 0x7f0d0095;

  public static int dialog_device_find = 0x7f0d009a;

  public static int dialog_device_not_find = 0x7f0d009b;

  public static int dialog_edit_name = 0x7f0d00a0;

  public static int dialog_force_ota = 0x7f0d00a1;

  public static int dialog_low_battery = 0x7f0d00a3;

  public static int dialog_select_device = 0x7f0d00a8;

  /**
   * item_add_device and item_add_device_desk get consecutive values, 0x7f0d00e1 and 0x7f0d00e2,
   * because the shorter name sorts first.
   */
  public static int item_add_device = 0x7f0d00e1;

  public static int item_add_device_desk = 0x7f0d00e2;

  public static int item_bind_device = 0x7f0d00e5;

  public static int item_bind_xd1_device = 0x7f0d00e6;

  public static int item_device_small_item = 0x7f0d00ea;

  public static int item_history_title = 0x7f0d00f7;

  public static int item_home_select_device = 0x7f0d00f8;

  public static int item_more_setting_ota = 0x7f0d00fc;

  public static int item_more_setting_text = 0x7f0d00fe;

  public static int item_more_setting_unbind = 0x7f0d00ff;

  public static int layout_add_device = 0x7f0d010e;

  public static int layout_add_device_empty = 0x7f0d010f;

  public static int layout_device_empty = 0x7f0d0112;

  public static int layout_grid_add_device = 0x7f0d0114;

  public static int ota_stop_dialog = 0x7f0d0160;

  public static int scan_device_item = 0x7f0d016a;

  public static int scandevice_dialog = 0x7f0d016b;

  /**
   * The private constructor keeps the class a pure holder of static ids.
   */
  private R$layout() {}
}
