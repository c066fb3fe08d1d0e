package com.cynolix.smart.utils;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Turns given substrings of a text into colored click targets.
 */
public class MyClickableSpan {
    private static final String TAG = "MyClickableSpan";

    /**
     * Replaces the TextView's text with a spannable copy carrying both spans.
     */
    public static void setClickableSpan(TextView textView,
                                        CustomClickUrlSpan spanErp,
                                        CustomClickUrlSpan spanZ3,
                                        String spanErpStr,
                                        String spanZ3Str) {
        String content = textView.getText().toString();

        UploadIconUtilsKt.info(TAG, "setClickableSpan: " + spanErpStr + " " + spanZ3Str);
        // 申明个将要显示于TextView中的“可点击文字”对象，首先需要从一个String文字里面获取
        SpannableStringBuilder spannableContent = new SpannableStringBuilder(content);
        // 最后给原来的TextView添加“可点击文字”
        setClickableSpan(spanErp, spannableContent, content, spanErpStr);
        // Each span goes on the first occurrence of its own string. If both strings are the same,
        // both spans cover the same range.
        setClickableSpan(spanZ3, spannableContent, content, spanZ3Str);

        textView.setText(spannableContent);
    }
    public static SpannableStringBuilder setClickableSpan(String content,
                                        CustomClickUrlSpan spanErp,
                                        CustomClickUrlSpan spanZ3,
                                        String spanErpStr,
                                        String spanZ3Str) {
        UploadIconUtilsKt.info(TAG, "setClickableSpan: " + spanErpStr + " " + spanZ3Str);
        // 申明个将要显示于TextView中的“可点击文字”对象，首先需要从一个String文字里面获取
        SpannableStringBuilder spannableContent = new SpannableStringBuilder(content);
        // 最后给原来的TextView添加“可点击文字”
        setClickableSpan(spanErp, spannableContent, content, spanErpStr);
        setClickableSpan(spanZ3, spannableContent, content, spanZ3Str);

        return spannableContent;
    }

    /**
     * Links only the first occurrence of spanErpStr. An absent string leaves the builder
     * unchanged.
     */
    public static void setClickableSpan(CustomClickUrlSpan span,
                                         SpannableStringBuilder spannableContent,
                                         String content,
                                         String spanErpStr){
        // content must be the text the builder was created from, or the span lands on the wrong
        // characters.
        int erpPosition = content.indexOf(spanErpStr);
        int end = spanErpStr.length();
        if(erpPosition < 0){
            return;
        }
        // Exclusive on both ends, so text inserted at the edges is not linked.
        spannableContent.setSpan(span, erpPosition, end + erpPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    // 申明一个点击文字后触发的事件用的对象
    public static class CustomClickUrlSpan extends ClickableSpan {
        int color;

        public CustomClickUrlSpan(OnLinkClickListener listener, int color) {
            this.color = color;
            mListener = listener;
        }

        boolean needChangeBg = true;

        @Override
        public void onClick(View widget) {
            // 设置接口监听事件
            if (mListener != null) {
                // Nothing happens without a listener. When needChangeBg is set, the view's
                // background is cleared before the listener runs.
                if (needChangeBg) {
                    widget.setBackgroundColor(Color.TRANSPARENT);
                }
                mListener.onLinkClick();
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // The base call applies the link color and underline. Both are then overridden here.
            super.updateDrawState(ds);
            ds.setColor(color);
            if (needChangeBg) {
                ds.setUnderlineText(false);
            }
        }

        private OnLinkClickListener mListener;

        public interface OnLinkClickListener {
            void onLinkClick();
        }
    }
}
