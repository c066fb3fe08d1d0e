/*
 * Holds 66 int handles that all begin 0x7f0d and rise strictly in declaration order from
 * 0x7f0d002f to 0x7f0d01a2. The fields are static and not final, so readers get each value at run
 * time and cannot use one as a switch case label.
 */
package com.cynolix.setting;

/**
 * No instance is needed, and the private constructor blocks one, so the fields are read through
 * the class name.
 */
public final class R$layout {
  private R$layout() {}

  /**
   * Names starting activity_ run from 0x7f0d002f to 0x7f0d006c. The values skip, for example from
   * 0x7f0d0030 to 0x7f0d0036, so no handle follows from another by adding one.
   */
  public static int activity_about = 0x7f0d002f;

  public static int activity_account_secure = 0x7f0d0030;

  public static int activity_call_phone = 0x7f0d0036;

  public static int activity_dark_mode = 0x7f0d0038;

  public static int activity_feed_back = 0x7f0d0041;

  public static int activity_feed_back_list = 0x7f0d0042;

  public static int activity_feedback_detail = 0x7f0d0043;

  public static int activity_help = 0x7f0d0045;

  public static int activity_help_web_view = 0x7f0d0046;

  public static int activity_language_list = 0x7f0d0049;

  public static int activity_main = 0x7f0d004c;

  public static int activity_permisson = 0x7f0d0053;

  public static int activity_privacy = 0x7f0d0054;

  public static int activity_privacy_show = 0x7f0d0055;

  public static int activity_push_info = 0x7f0d0056;

  public static int activity_push_info_detail = 0x7f0d0057;

  public static int activity_push_setting = 0x7f0d0058;

  public static int activity_region_select = 0x7f0d0059;

  public static int activity_setting_new = 0x7f0d005e;

  public static int activity_setting_show = 0x7f0d005f;

  public static int activity_unit = 0x7f0d0066;

  public static int activity_video_play = 0x7f0d0069;

  public static int activity_warranty_add = 0x7f0d006a;

  public static int activity_warranty_detail = 0x7f0d006b;

  public static int activity_warranty_list = 0x7f0d006c;

  /**
   * After activity_warranty_list at 0x7f0d006c, the values jump to 0x7f0d0094, a gap of 0x28 (40).
   */
  public static int device_banner_item = 0x7f0d0094;

  public static int dialog_call_phone = 0x7f0d0098;

  public static int dialog_tobuy = 0x7f0d00aa;

  public static int dialog_wechat_sub = 0x7f0d00ac;

  public static int feedback_detail_picture = 0x7f0d00bd;

  public static int feedback_detail_text = 0x7f0d00be;

  public static int feedback_detail_video = 0x7f0d00bf;

  public static int feedback_list_item = 0x7f0d00c1;

  public static int fragment_push_device = 0x7f0d00cf;

  public static int fragment_pushsetting = 0x7f0d00d0;

  public static int fragment_setting_page = 0x7f0d00d2;

  public static int item_feedback = 0x7f0d00ee;

  public static int item_feedback_media = 0x7f0d00f0;

  public static int item_healthtip_view = 0x7f0d00f3;

  public static int item_help_device = 0x7f0d00f6;

  public static int item_permission_set = 0x7f0d0102;

  public static int item_push_empty = 0x7f0d0103;

  public static int item_push_info = 0x7f0d0104;

  public static int language_item = 0x7f0d010d;

  public static int layout_feedback_content = 0x7f0d0113;

  public static int privacy_group_item = 0x7f0d0165;

  public static int privacy_item = 0x7f0d0166;

  public static int region_empty_layout = 0x7f0d0167;

  public static int region_item = 0x7f0d0168;

  public static int region_quick_item = 0x7f0d0169;

  public static int score_dialog = 0x7f0d0171;

  public static int setting_item = 0x7f0d0175;

  public static int setting_logout_layout = 0x7f0d0176;

  /**
   * The last thirteen fields, from wannanty_device_dialog to warranty_tips_diaog, take the
   * consecutive values 0x7f0d0196 to 0x7f0d01a2. Code must spell each name exactly as declared
   * here.
   */
  public static int wannanty_device_dialog = 0x7f0d0196;

  public static int warranty_add_pic = 0x7f0d0197;

  public static int warranty_detail_item = 0x7f0d0198;

  public static int warranty_device_item = 0x7f0d0199;

  public static int warranty_item_image = 0x7f0d019a;

  public static int warranty_item_input = 0x7f0d019b;

  public static int warranty_item_select = 0x7f0d019c;

  public static int warranty_item_sn = 0x7f0d019d;

  public static int warranty_list_item = 0x7f0d019e;

  public static int warranty_pic_show = 0x7f0d019f;

  public static int warranty_select_dialog = 0x7f0d01a0;

  public static int warranty_select_item = 0x7f0d01a1;

  public static int warranty_tips_diaog = 0x7f0d01a2;
}
