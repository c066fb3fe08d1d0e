/*
 * Declares no handles, and its private constructor forbids instances.
 */
package com.cynolix.setting;

public final class R$style {
  private R$style() {}
}
