/*
 * Empty holder for color ids; its private constructor prevents any instance.
 */
package com.cynolix.equipment;

public final class R$color {
  private R$color() {}
}
