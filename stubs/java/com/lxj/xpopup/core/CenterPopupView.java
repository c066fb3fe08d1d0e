// Stand-in for XPopup's CenterPopupView: the content sits in the middle of the overlay.
package com.lxj.xpopup.core;

import android.content.Context;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }
}
