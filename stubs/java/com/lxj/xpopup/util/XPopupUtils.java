// Stand-in for XPopup's XPopupUtils: a colour drawable with the four corner radii given.
package com.lxj.xpopup.util;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class XPopupUtils {
    public static Drawable createDrawable(int color, float tlRadius, float trRadius, float brRadius, float blRadius) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setCornerRadii(new float[]{tlRadius, tlRadius, trRadius, trRadius, brRadius, brRadius, blRadius, blRadius});
        return d;
    }
}
