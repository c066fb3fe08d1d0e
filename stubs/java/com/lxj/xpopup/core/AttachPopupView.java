// Stand-in for XPopup's AttachPopupView: the content is placed below atView (above it with
// PopupPosition.Top), moved by offsetX/offsetY.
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
        v.setTranslationX(it[0] - me[0] + popupInfo.offsetX);
        v.setTranslationY(popupInfo.popupPosition == PopupPosition.Top ? it[1] - me[1] - v.getHeight() - popupInfo.offsetY
                : it[1] - me[1] + at.getHeight() + popupInfo.offsetY);
    }
}
