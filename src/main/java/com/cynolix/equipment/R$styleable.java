/*
 * Groups custom view attribute ids into int arrays, with index constants for the
 * RoundColorPaletteHSV360 array. A TypedArray obtained with that array is read at these positions,
 * so each index must match its entry's place in the array.
 */
package com.cynolix.equipment;

public final class R$styleable {
  public static int RoundColorPaletteHSV360_colorRadius = 0;

  public static int RoundColorPaletteHSV360_colorStroke = 1;

  public static int RoundColorPaletteHSV360_colorStrokeColor = 2;

  /**
   * Indexes count from zero in array order: gap is 3, which selects the fourth entry, the one
   * marked attr/gap.
   */
  public static int RoundColorPaletteHSV360_gap = 3;

  public static int RoundColorPaletteHSV360_isOutOfBounds = 4;

  public static int RoundColorPaletteHSV360_stroke = 5;

  public static int RoundColorPaletteHSV360_strokeColor = 6;

  public static int[] RoundColorPaletteHSV360 = new int[] {
2130968854, //attr/colorRadius
2130968858, //attr/colorStroke
2130968859, //attr/colorStrokeColor
2130969091, //attr/gap
2130969153, //attr/isOutOfBounds
2130969713, //attr/stroke
2130969714, //attr/strokeColor
  };

  /**
   * Two attribute ids in ascending order, the same order that the other array keeps.
   */
  public static int[] c300i_progressView = new int[] {
2130969454,
2130969702,
  };

  private R$styleable() {}
}
