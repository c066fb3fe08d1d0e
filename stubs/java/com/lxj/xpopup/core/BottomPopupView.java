// Stand-in for XPopup's BottomPopupView: the content sits at the bottom of the overlay.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    int getImplGravity() {
        return Gravity.BOTTOM;
    }
}
