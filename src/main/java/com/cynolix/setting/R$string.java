/*
 * Holds seven int handles that begin 0x7f12 and rise in declaration order. Being static but not
 * final, they are read at run time and not inlined.
 */
package com.cynolix.setting;

public final class R$string {
  private R$string() {}

  public static int error_gif = 0x7f12007a;

  public static int error_video = 0x7f120084;

  public static int feedBack_exist_tips = 0x7f1200c2;

  public static int feedBack_success_tips = 0x7f1200c8;

  public static int logout = 0x7f1200f2;

  public static int logout_confirm = 0x7f1200f3;

  public static int phone_not_valied = 0x7f120168;
}
