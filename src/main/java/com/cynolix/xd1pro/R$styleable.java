/*
 * Holds styleable attribute arrays, plus index constants for reading from them.
 */
package com.cynolix.xd1pro;

public final class R$styleable {
    /**
     * Indexes into the GradientTextView array: index 0 selects 2130969099 and index 1 selects
     * 2130969100. PathProgressBar's nine entries have no index fields here.
     */
    public static int GradientTextView_gradientColors = 0;
    public static int GradientTextView_gradientDirection = 1;
    public static int[] GradientTextView = {2130969099, 2130969100};
    public static int[] PathProgressBar = {2130968659, 2130968899, 2130969094, 2130969095, 2130969097, 2130969483, 2130969486, 2130969487, 2130969807};

    private R$styleable() {
    }
}
