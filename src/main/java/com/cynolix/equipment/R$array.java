/*
 * Holds one array resource id; because it is not final, any code may reassign it.
 */
package com.cynolix.equipment;

public final class R$array {
  public static int moreSettingArray = 0x7f03001a;

  private R$array() {}
}
