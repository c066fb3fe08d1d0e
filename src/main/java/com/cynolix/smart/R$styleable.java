/*
 * Groups int identifiers into three public static arrays keyed by name; the private constructor
 * blocks instances.
 */
package com.cynolix.smart;

public final class R$styleable {
    /**
     * The arrays hold 5, 18 and 11 entries, each a run of consecutive values. They are shared and
     * mutable, so writing an element changes it for every reader.
     */
    public static int[] ShadowRelativeLayout = {2130969638, 2130969639, 2130969640, 2130969641, 2130969642};
    public static int[] VerificationCodeInputView = {2130969911, 2130969912, 2130969913, 2130969914, 2130969915, 2130969916, 2130969917, 2130969918, 2130969919, 2130969920, 2130969921, 2130969922, 2130969923, 2130969924, 2130969925, 2130969926, 2130969927, 2130969928};
    public static int[] verify_EditText = {2130969929, 2130969930, 2130969931, 2130969932, 2130969933, 2130969934, 2130969935, 2130969936, 2130969937, 2130969938, 2130969939};

    private R$styleable() {}
}
