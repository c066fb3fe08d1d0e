/*
 * Declares no handles, and the private constructor keeps the class from ever being instantiated.
 */
package com.cynolix.setting;

public final class R$dimen {
  private R$dimen() {}
}
