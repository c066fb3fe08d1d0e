/*
 * Declares a final class with no members; its private constructor blocks instantiation.
 */
package com.cynolix.mqtt;

public final class R$color {
  private R$color() {}
}
