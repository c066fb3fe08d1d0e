/*
 * Six-digit code entry drawn as a row of boxes. The constructor builds the boxes and lays an
 * invisible numeric EditText over them. Each text change runs showCode, which copies one character
 * into each box and tells the listener whether the code is complete. clearCode empties the field,
 * and through the same path the boxes too.
 */
package com.cynolix.smart.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.cynolix.smart.R;

/**
 * Code boxes drawn by a row of TextViews (child 0) under a transparent EditText (child 1) that
 * takes the input.
 */
public class VerificationCodeInputView extends RelativeLayout {
    /**
     * Sets both the number of boxes and the input length limit; onComplete fires when the text has
     * exactly this many characters.
     */
    private static final int NUMBER = 6;
    private final TextView[] mTextViews = new TextView[NUMBER];
    /**
     * Holds the typed code; the boxes only mirror it.
     */
    public final EditText mEditText;
    private OnInputListener onInputListener;

    public VerificationCodeInputView(Context context) {
        this(context, null);
    }

    public VerificationCodeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout linearLayout = new LinearLayout(context);
        // A fresh id lets the EditText align its top and bottom to this row.
        linearLayout.setId(generateViewId());
        // 4 dp in pixels, rounded. Each box gets this gap on both sides, so neighbouring boxes sit
        // 8 dp apart.
        int gap = Math.round(4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < NUMBER; i++) {
            TextView textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(24);
            textView.setBackgroundResource(R.drawable.code_box_bg);
            // Zero width with weight 1 splits the row's width equally among the six boxes.
            LinearLayout.LayoutParams box = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            box.setMargins(gap, 0, gap, 0);
            linearLayout.addView(textView, box);
            mTextViews[i] = textView;
        }
        // The row is added first so the EditText added later draws on top and receives the
        // touches.
        addView(linearLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mEditText = new EditText(context);
        // Clear background, clear text and no cursor hide the field while it still takes focus and
        // input.
        mEditText.setBackgroundColor(Color.TRANSPARENT);
        mEditText.setTextColor(Color.TRANSPARENT);
        mEditText.setCursorVisible(false);
        // Limits the keyboard to numbers.
        mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Typed or pasted text longer than six characters is cut to six.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(NUMBER)});
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, including the setText in clearCode.
                showCode(s.toString());
            }
        });
        // The input covers the boxes only, so the view is as tall as they are.
        LayoutParams input = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        input.addRule(ALIGN_TOP, linearLayout.getId());
        input.addRule(ALIGN_BOTTOM, linearLayout.getId());
        addView(mEditText, input);
    }

    private void showCode(String code) {
        for (int i = 0; i < NUMBER; i++) {
            // Box i shows character i or is blanked. "123" fills boxes 0 to 2 and clears 3 to 5,
            // so deleting a digit empties its box.
            mTextViews[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
        }
        if (onInputListener != null) {
            // Only exactly six characters counts as complete. Shorter text, including the empty
            // text after clearCode, reports onInput.
            if (code.length() == NUMBER) {
                onInputListener.onComplete(code);
            } else {
                onInputListener.onInput();
            }
        }
    }

    /**
     * Works on whichever EditText is passed in. Passing false makes it unfocusable in touch mode
     * as well; only true requests focus.
     */
    public void getEtFocus(EditText editText, boolean focus) {
        editText.setFocusable(focus);
        editText.setFocusableInTouchMode(focus);
        if (focus) {
            editText.requestFocus();
        }
    }

    public void clearCode() {
        // The boxes blank through afterTextChanged, and a set listener gets onInput.
        mEditText.setText("");
    }

    public OnInputListener getOnInputListener() {
        return onInputListener;
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    /**
     * onComplete receives the full six-character code, and onInput fires for any other length.
     */
    public interface OnInputListener {
        void onComplete(String code);

        void onInput();
    }
}
