/*
 * Declares no attribute ids; the private constructor leaves nothing to instantiate or use.
 */
package com.cynolix.equipment;

public final class R$attr {
  private R$attr() {}
}
