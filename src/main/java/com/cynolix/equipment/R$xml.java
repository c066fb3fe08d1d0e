/*
 * Holds no xml resource ids and has only a private constructor, so no instances can be made.
 */
package com.cynolix.equipment;

public final class R$xml {
  private R$xml() {}
}
