// Stand-in for XPopup (com.lxj:xpopup 2.x): XPopup.Builder collects the options into a PopupInfo and
// hands it to the popup.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import java.util.List;

public class XPopup {
    private static int primaryColor = 0xFF121212;

    public static int getPrimaryColor() { return primaryColor; }

    public static class Builder {
        private final PopupInfo info = new PopupInfo();
        private final Context context;

        public Builder(Context context) { this.context = context; }

        public Builder isDestroyOnDismiss(boolean b) { info.isDestroyOnDismiss = b; return this; }
        public Builder isViewMode(boolean b) { info.isViewMode = b; return this; }
        public Builder borderRadius(float r) { info.borderRadius = r; return this; }
        public Builder borderRadius(int r) { return borderRadius((float) r); }
        public Builder isDarkTheme(boolean b) { info.isDarkTheme = b; return this; }
        public Builder enableDrag(boolean b) { info.enableDrag = b; return this; }
        public Builder dismissOnTouchOutside(boolean b) { info.isDismissOnTouchOutside = b; return this; }
        public Builder dismissOnBackPressed(boolean b) { info.isDismissOnBackPressed = b; return this; }
        public Builder customAnimator(PopupAnimator a) { info.customAnimator = a; return this; }
        public Builder autoOpenSoftInput(boolean b) { info.autoOpenSoftInput = b; return this; }
        public Builder offsetX(int x) { info.offsetX = x; return this; }
        public Builder offsetY(int y) { info.offsetY = y; return this; }
        public Builder hasShadowBg(boolean b) { info.hasShadowBg = b; return this; }
        public Builder isCenterHorizontal(boolean b) { info.isCenterHorizontal = b; return this; }
        public Builder moveUpToKeyboard(boolean b) { info.isMoveUpToKeyboard = b; return this; }
        public Builder isRequestFocus(boolean b) { info.isRequestFocus = b; return this; }
        public Builder isLightStatusBar(boolean b) { info.isLightStatusBar = b; return this; }
        public Builder autoFocusEditText(boolean b) { info.autoFocusEditText = b; return this; }
        public Builder popupPosition(PopupPosition p) { info.popupPosition = p; return this; }
        public Builder popupAnimation(PopupAnimation a) { info.popupAnimation = a; return this; }
        public Builder atView(View v) { info.atView = v; return this; }

        public BasePopupView asCustom(BasePopupView popup) {
            popup.popupInfo = info;
            return popup;
        }

        /**
         * The viewer built here changes image on a tap, unlike the library's viewer, which pages
         * through the urls by swiping.
         */
        public ImageViewerPopupView asImageViewer(ImageView srcView, int position, List<?> urls, OnSrcViewUpdateListener l, XPopupImageLoader loader) {
            info.atView = srcView;
            return (ImageViewerPopupView) asCustom(new ImageViewerPopupView(context, urls, position, l, loader));
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelText, CharSequence confirmText,
                                          OnConfirmListener confirm, OnCancelListener cancel, boolean isHideCancel, int bindLayoutId) {
            ConfirmPopupView p = new ConfirmPopupView(context, bindLayoutId);
            p.title = title;
            p.content = content;
            p.cancelText = cancelText;
            p.confirmText = confirmText;
            p.confirmListener = confirm;
            p.cancelListener = cancel;
            p.isHideCancel = isHideCancel;
            return (ConfirmPopupView) asCustom(p);
        }
    }
}
