/*
 * Describes the attribute set of the VerificationCodeInputView styleable. It pairs an array of
 * attribute ids with index constants that give each attribute's position in that array. The array
 * is the argument obtainStyledAttributes takes, and the indices select entries of the TypedArray
 * it returns.
 */
package com.cynolix.account;

public final class R$styleable {
    /**
     * The 18 entries line up with indices 0 to 17 (0x11) below. For example, vciv_et_number is
     * index 9, so it selects the tenth id, 0x7f040540. Reordering the array without renumbering
     * the indices would make reads return the wrong attribute.
     */
    public static int[] VerificationCodeInputView = {
        0x7f040537, 0x7f040538, 0x7f040539, 0x7f04053a,
        0x7f04053b, 0x7f04053c, 0x7f04053d, 0x7f04053e,
        0x7f04053f, 0x7f040540, 0x7f040541, 0x7f040542,
        0x7f040543, 0x7f040544, 0x7f040545, 0x7f040546,
        0x7f040547, 0x7f040548
    };
    public static int VerificationCodeInputView_vciv_et_auto_foucs = 0x00000000;
    public static int VerificationCodeInputView_vciv_et_background = 0x00000001;
    public static int VerificationCodeInputView_vciv_et_cursor_color = 0x00000002;
    public static int VerificationCodeInputView_vciv_et_cursor_height = 0x00000003;
    public static int VerificationCodeInputView_vciv_et_cursor_width = 0x00000004;
    public static int VerificationCodeInputView_vciv_et_foucs_background = 0x00000005;
    public static int VerificationCodeInputView_vciv_et_height = 0x00000006;
    public static int VerificationCodeInputView_vciv_et_inputType = 0x00000007;
    public static int VerificationCodeInputView_vciv_et_input_background = 0x00000008;
    public static int VerificationCodeInputView_vciv_et_number = 0x00000009;
    public static int VerificationCodeInputView_vciv_et_spacing = 0x0000000a;
    public static int VerificationCodeInputView_vciv_et_text_color = 0x0000000b;
    public static int VerificationCodeInputView_vciv_et_text_size = 0x0000000c;
    public static int VerificationCodeInputView_vciv_et_underline_default_color = 0x0000000d;
    public static int VerificationCodeInputView_vciv_et_underline_focus_color = 0x0000000e;
    public static int VerificationCodeInputView_vciv_et_underline_height = 0x0000000f;
    public static int VerificationCodeInputView_vciv_et_underline_show = 0x00000010;
    public static int VerificationCodeInputView_vciv_et_width = 0x00000011;

    private R$styleable() {}
}
