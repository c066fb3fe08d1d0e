/*
 * Makes up to two substrings of a text clickable with colored spans. The TextView overload and the
 * String overload both copy the text into a SpannableStringBuilder and hand each span and its
 * target text to the four-argument overload, which marks only the first match. The TextView
 * overload then puts the spanned text back on the view. CustomClickUrlSpan paints its range in a
 * fixed color and passes clicks on to a listener.
 */
package com.cynolix.smart.utils;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public class MyClickableSpan {
    private static final String TAG = "MyClickableSpan";

    /**
     * Works on the text the view already shows, so both link texts must be in it before the call.
     */
    public static void setClickableSpan(TextView textView,
                                        CustomClickUrlSpan firstSpan,
                                        CustomClickUrlSpan secondSpan,
                                        String firstText,
                                        String secondText) {
        String content = textView.getText().toString();

        UploadIconUtilsKt.info(TAG, "setClickableSpan: " + firstText + " " + secondText);
        // 申明个将要显示于TextView中的“可点击文字”对象，首先需要从一个String文字里面获取
        SpannableStringBuilder spannableContent = new SpannableStringBuilder(content);
        // 最后给原来的TextView添加“可点击文字”
        setClickableSpan(firstSpan, spannableContent, content, firstText);
        // Both searches run on the plain content string, whose indices match the builder because
        // setting a span does not change its characters.
        setClickableSpan(secondSpan, spannableContent, content, secondText);

        textView.setText(spannableContent);
    }
    /**
     * Same steps as the TextView overload, but it returns the builder so the caller decides where
     * to show it.
     */
    public static SpannableStringBuilder setClickableSpan(String content,
                                        CustomClickUrlSpan firstSpan,
                                        CustomClickUrlSpan secondSpan,
                                        String firstText,
                                        String secondText) {
        UploadIconUtilsKt.info(TAG, "setClickableSpan: " + firstText + " " + secondText);
        // 申明个将要显示于TextView中的“可点击文字”对象，首先需要从一个String文字里面获取
        SpannableStringBuilder spannableContent = new SpannableStringBuilder(content);
        // 最后给原来的TextView添加“可点击文字”
        setClickableSpan(firstSpan, spannableContent, content, firstText);
        setClickableSpan(secondSpan, spannableContent, content, secondText);

        return spannableContent;
    }

    /**
     * Links only the first occurrence of linkText. An absent string leaves the builder
     * unchanged.
     */
    public static void setClickableSpan(CustomClickUrlSpan span,
                                         SpannableStringBuilder spannableContent,
                                         String content,
                                         String linkText){
        // Example: for content "Read Terms and Privacy" and linkText "Terms", start is 5 and the
        // span covers 5 to 10.
        int start = content.indexOf(linkText);
        int length = linkText.length();
        if(start < 0){
            return;
        }
        // With exclusive-exclusive flags, text later inserted at either edge of the range is not
        // part of the link.
        spannableContent.setSpan(span, start, length + start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    // 申明一个点击文字后触发的事件用的对象
    public static class CustomClickUrlSpan extends ClickableSpan {
        /**
         * A color int passed straight to the paint, not a resource id.
         */
        int color;

        public CustomClickUrlSpan(OnLinkClickListener listener, int color) {
            this.color = color;
            mListener = listener;
        }

        /**
         * Starts true; while true, a click clears the widget's background and the link is drawn
         * without an underline.
         */
        boolean needChangeBg = true;

        /**
         * With a null listener a click does nothing, and the background is left as it was.
         */
        @Override
        public void onClick(View widget) {
            // 设置接口监听事件
            if (mListener != null) {
                if (needChangeBg) {
                    widget.setBackgroundColor(Color.TRANSPARENT);
                }
                mListener.onLinkClick();
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // The parent sets link color and underline first; the lines below override the color
            // and, by default, the underline.
            super.updateDrawState(ds);
            ds.setColor(color);
            if (needChangeBg) {
                ds.setUnderlineText(false);
            }
        }

        /**
         * Set only in the constructor and may be null.
         */
        private OnLinkClickListener mListener;

        public interface OnLinkClickListener {
            void onLinkClick();
        }
    }
}
