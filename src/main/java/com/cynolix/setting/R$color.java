/*
 * Declares no handles, and the private constructor only stops instances from being made.
 */
package com.cynolix.setting;

public final class R$color {
  private R$color() {}
}
