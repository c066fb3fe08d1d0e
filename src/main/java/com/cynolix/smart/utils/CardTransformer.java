/*
 * Gives ViewPager pages a stacked-card look. Each page is scaled and raised in Z by position;
 * pages at or left of centre slide and stay clickable, while pages on the right are pulled back
 * under the current one and cannot be clicked.
 */
package com.cynolix.smart.utils;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class CardTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(@NonNull View page, float position) {
        // Example with width 700 and position 1: scale is (700 - 70) / 700 = 0.9, Z becomes 18,
        // and the final scale is 0.765.
        float scale = (page.getWidth() - 70 * position) / page.getWidth();
        page.setTranslationZ(20 * scale);
        scale = 0.85f * scale;
        page.setScaleX(scale);
        page.setScaleY(scale);
        if (position <= 0) {
            page.setTranslationX(page.getWidth() / 3f * position * 1);
            page.setClickable(true);
        } else if (position > 0) {
            float x = -page.getWidth() * position + (float) 61 * position;
            page.setTranslationX(x);
            page.setClickable(false);
        }

    }


}
