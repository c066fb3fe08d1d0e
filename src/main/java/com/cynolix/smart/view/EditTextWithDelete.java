/*
 * Text field that shows a delete icon at its right end while it has focus and holds text, and
 * clears the text when that icon is tapped. The icon is loaded once in the constructor. Both the
 * text and focus callbacks call showDelete, which puts the icon in or takes it out of the right
 * compound slot and keeps the other three drawables. Focus changes are also passed, with the view
 * itself, to an optional listener.
 */
package com.cynolix.smart.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.cynolix.common.R;

public class EditTextWithDelete extends AppCompatEditText {
    /**
     * This is null if the resource cannot be loaded, and then showDelete only ever clears the
     * right slot.
     */
    private Drawable deleteDrawable;
    private onMyFocusChangeListener focusChangeListener;

    public EditTextWithDelete(Context context) {
        this(context, null);
    }

    public EditTextWithDelete(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public EditTextWithDelete(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        deleteDrawable = ContextCompat.getDrawable(context, R.drawable.login_del);
        if (deleteDrawable != null) {
            // setCompoundDrawables draws each drawable with the bounds it already has, so they are
            // set here. Without them the icon would have no size.
            deleteDrawable.setBounds(0, 0, deleteDrawable.getIntrinsicWidth(), deleteDrawable.getIntrinsicHeight());
        }
        // The icon starts hidden, because a new field has neither focus nor text.
        showDelete(false);
    }

    public onMyFocusChangeListener getFocusChangeListener() {
        return focusChangeListener;
    }

    public void setFocusChangeListener(onMyFocusChangeListener focusChangeListener) {
        this.focusChangeListener = focusChangeListener;
    }

    private void showDelete(boolean show) {
        // The array order is left, top, right, bottom; only index 2 is swapped.
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], show ? deleteDrawable : null, drawables[3]);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // The icon is shown only while the field is focused and non-empty, so deleting the last
        // character hides it.
        showDelete(hasFocus() && !TextUtils.isEmpty(text));
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Losing focus hides the icon even when text remains, and regaining focus with text shows
        // it again.
        showDelete(focused && length() > 0);
        if (focusChangeListener != null) {
            focusChangeListener.onFocusChange(focused, this);
        }
    }

    /**
     * A lift anywhere from the start of the total right padding to the right edge counts as a hit.
     * For example, width 400 with total right padding 60 means x >= 340. The event is consumed, so
     * super never sees that lift.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 点击删除图标清空输入
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getTotalPaddingRight()) {
            // The empty text goes through onTextChanged, which hides the icon again.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Receives the new focus state and the field that changed.
     */
    public interface onMyFocusChangeListener {
        void onFocusChange(boolean hasFocus, View view);
    }
}
