package com.cynolix.equipment;

/**
 * Carries no dimension ids; a private constructor stops it from being instantiated.
 */
public final class R$dimen {
  private R$dimen() {}
}
