/*
 * Holds seven string resource ids as mutable static ints; pass one to a getString call on a
 * Context or Resources to read the text.
 */
package com.cynolix.equipment;

public final class R$string {
  public static int cancel = 0x7f120054;

  public static int deviceConnected = 0x7f120068;

  public static int memberList_dialog_confirm = 0x7f120124;

  public static int setWifiExist = 0x7f1201a0;

  public static int setWifiExistTips = 0x7f1201a1;

  public static int unBindDeskTips = 0x7f1201d6;

  public static int unBindTips = 0x7f1201d7;

  private R$string() {}
}
