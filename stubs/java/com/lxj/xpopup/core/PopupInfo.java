// Stand-in for XPopup's PopupInfo: the options set through XPopup.Builder.
package com.lxj.xpopup.core;

import android.view.View;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public boolean isDismissOnBackPressed = true, isDismissOnTouchOutside = true, hasShadowBg = true, enableDrag = true,
            isRequestFocus = true, autoOpenSoftInput, isDestroyOnDismiss, isViewMode, isDarkTheme, isCenterHorizontal,
            isMoveUpToKeyboard = true, isLightStatusBar, autoFocusEditText = true;
    public float borderRadius = 15;
    public int offsetX, offsetY;
    public View atView;
    public PopupPosition popupPosition;
    public PopupAnimation popupAnimation;
    public PopupAnimator customAnimator;
    public XPopupCallback xPopupCallback;
}
