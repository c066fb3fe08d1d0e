// Stand-in for XPopup's PositionPopupView: the content is placed at (offsetX, offsetY) from the top left,
// or centred horizontally with isCenterHorizontal.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class PositionPopupView extends BasePopupView {
    public PositionPopupView(Context context) {
        super(context);
    }

    @Override
    int getImplGravity() {
        return Gravity.TOP | (popupInfo.isCenterHorizontal ? Gravity.CENTER_HORIZONTAL : Gravity.START);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        getPopupImplView().setTranslationX(popupInfo.offsetX);
        getPopupImplView().setTranslationY(popupInfo.offsetY);
    }
}
