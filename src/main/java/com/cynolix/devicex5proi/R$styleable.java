/*
 * Pairs int arrays of attribute IDs with index constants into them, for reading custom view
 * attributes. A view passes, say, DiamondView to obtainStyledAttributes and then reads the
 * returned TypedArray at DiamondView_ballSize, DiamondView_borderColor and so on. Each index names
 * a position in its array, so DiamondView_highlightColor = 4 reads the fifth entry.
 */
package com.cynolix.devicex5proi;

public final class R$styleable {

    private R$styleable() {}
    public static int DiamondView_ballSize = 0;
    public static int DiamondView_ballsPerSide = 1;
    public static int DiamondView_borderColor = 2;
    public static int DiamondView_borderWidth = 3;
    public static int DiamondView_highlightColor = 4;
    public static int DiamondView_highlightInterval = 5;
    public static int DiamondView_sideColor = 6;
    public static int HexagonView_Hexagon_ballSize = 0;
    public static int HexagonView_Hexagon_ballsPerSide = 1;
    public static int HexagonView_Hexagon_highlightColor = 2;
    public static int HexagonView_animationDuration = 3;
    public static int HexagonView_cornerRadius = 4;
    public static int HexagonView_glowColor = 5;
    public static int HexagonView_glowRadius = 6;
    public static int ScaleSelectView_currentValue = 0;
    public static int ScaleSelectView_indicatorDrawable = 1;
    public static int ScaleSelectView_indicatorHeight = 2;
    public static int ScaleSelectView_indicatorWidth = 3;
    public static int ScaleSelectView_maxValue = 4;
    public static int ScaleSelectView_minValue = 5;
    public static int ScaleSelectView_perScaleWidth = 6;
    public static int ScaleSelectView_scaleInterval = 7;
    public static int ScaleSelectView_scaleLineColor = 8;
    public static int ScaleSelectView_scaleLineHeight = 9;
    public static int ScaleSelectView_scaleLineWidth = 10;
    public static int ScaleSelectView_scaleTextColor = 11;
    public static int ScaleSelectView_scaleTextMargin = 12;
    public static int ScaleSelectView_scaleTextSize = 13;
    /**
     * Entries are kept in ascending order, which the framework's attribute lookup expects.
     * Reordering them without renumbering the DiamondView_ indices would make each getter read
     * another attribute; the seven entries match indices 0 to 6.
     */
    public static int[] DiamondView = {
            0x7f040063, 0x7f040064, 0x7f04008c, 0x7f04008d,
            0x7f04021d, 0x7f04021e, 0x7f040447
    };
    public static int[] HexagonView = {
            0x7f040000, 0x7f040001, 0x7f040002, 0x7f04003f,
            0x7f040143, 0x7f040207, 0x7f040208
    };
    /**
     * The fourteen entries line up with ScaleSelectView_currentValue = 0 through
     * ScaleSelectView_scaleTextSize = 13.
     */
    public static int[] ScaleSelectView = {
            0x7f040153, 0x7f040237, 0x7f040238, 0x7f04023b,
            0x7f040318, 0x7f040323, 0x7f04036f, 0x7f0403f6,
            0x7f0403f7, 0x7f0403f8, 0x7f0403f9, 0x7f0403fa,
            0x7f0403fb, 0x7f0403fc
    };
}
