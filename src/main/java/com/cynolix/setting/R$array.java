/*
 * Holds two int handles, 0x7f030010 and 0x7f030011, and the private constructor stops any instance
 * from being made.
 */
package com.cynolix.setting;

public final class R$array {
  private R$array() {}

  public static int feedBack_issues = 0x7f030010;

  public static int feedBack_issues_keys = 0x7f030011;
}
