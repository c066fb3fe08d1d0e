package com.cynolix.equipment;

/**
 * Declares no style ids; the private constructor alone keeps it from being instantiated.
 */
public final class R$style {
  private R$style() {}
}
