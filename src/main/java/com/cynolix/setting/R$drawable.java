/*
 * Holds eleven int handles that all begin 0x7f08 and rise in declaration order from 0x7f08006e to
 * 0x7f080500, so none of them equals a value in the other classes here.
 */
package com.cynolix.setting;

public final class R$drawable {
  private R$drawable() {}

  public static int baseline_add_24 = 0x7f08006e;

  public static int message_message = 0x7f080426;

  public static int my_notice = 0x7f080464;

  public static int my_notice_news_notread = 0x7f080466;

  public static int my_over_facebook_icon = 0x7f080467;

  public static int my_over_tiktok_icon = 0x7f080468;

  public static int my_over_x_icon = 0x7f080469;

  public static int my_over_youtube_icon = 0x7f08046a;

  public static int pushinfo_item_bg = 0x7f080493;

  public static int up_mov = 0x7f0804ff;

  public static int up_pho = 0x7f080500;
}
