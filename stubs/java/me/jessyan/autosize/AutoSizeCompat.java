// Stand-in for AndroidAutoSize (me.jessyan:autosize): density adaptation is not done here.
package me.jessyan.autosize;

import android.content.res.Resources;

public final class AutoSizeCompat {
    public static void autoConvertDensity(Resources resources, float sizeInDp, boolean isBaseOnWidth) {
    }

    public static void autoConvertDensityBaseOnHeight(Resources resources, int designHeightInDp) {
    }

    public static void autoConvertDensityOfGlobal(Resources resources) {
    }
}
