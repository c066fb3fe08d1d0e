// Stand-in for XPopup's AttachPopupView: the content is placed below atView (above it with
// PopupPosition.Top), moved by offsetY; on the left half of the screen its left edge starts at
// atView's and offsetX moves it right, on the right half its right edge ends at atView's and
// offsetX moves it left.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import com.lxj.xpopup.enums.PopupPosition;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    int getImplGravity() {
        return Gravity.TOP | Gravity.START;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        View at = popupInfo.atView, v = getPopupImplView();
        if (at == null) return;
        int[] me = new int[2], it = new int[2];
        getLocationOnScreen(me);
        at.getLocationOnScreen(it);
        boolean left = it[0] - me[0] + at.getWidth() / 2 < getWidth() / 2;
        v.setTranslationX(left ? it[0] - me[0] + popupInfo.offsetX : it[0] - me[0] + at.getWidth() - v.getWidth() - popupInfo.offsetX);
        v.setTranslationY(popupInfo.popupPosition == PopupPosition.Top ? it[1] - me[1] - v.getHeight() - popupInfo.offsetY
                : it[1] - me[1] + at.getHeight() + popupInfo.offsetY);
    }
}
