/*
 * Declares no handles, and its private constructor only stops instances from being made.
 */
package com.cynolix.setting;

public final class R$xml {
  private R$xml() {}
}
