// Stand-in for the project's addition to its XPopupExt fork: a bottom popup that can be dragged down
// to close (with enableDrag). It tells dialogDismissListener how much of it shows (1 shown, 0 gone)
// and when a drag closed it.
package com.lxj.xpopupext.popup;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;

public class JalralorDragBottomPopup extends BottomPopupView {
    public interface onDialogDismissListener {
        void onSizeChange(float percent);

        void onDragDismiss();
    }

    public onDialogDismissListener dialogDismissListener;
    private float downY;
    private boolean dragging;

    public JalralorDragBottomPopup(Context context) {
        super(context);
    }

    private void size(float percent) {
        if (dialogDismissListener != null) dialogDismissListener.onSizeChange(percent);
    }

    @Override
    public BasePopupView show() {
        boolean wasShown = isShow();
        super.show();
        if (!wasShown && isShow()) size(1f);
        return this;
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        getPopupImplView().setTranslationY(0);
        size(0f);
    }

    private boolean drag(MotionEvent e) {
        View v = getPopupImplView();
        if (v == null || popupInfo == null || !popupInfo.enableDrag) return false;
        float dy = Math.max(0, e.getY() - downY);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = e.getY();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) dragging = downY >= v.getTop() && dy > ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (dragging) {
                    v.setTranslationY(dy);
                    size(Math.max(0, 1 - dy / Math.max(1, v.getHeight())));
                }
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) return false;
                dragging = false;
                if (dy > v.getHeight() / 3f) {
                    if (dialogDismissListener != null) dialogDismissListener.onDragDismiss();
                    dismiss();
                } else {
                    v.setTranslationY(0);
                    size(1f);
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return drag(e) || super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return drag(e) || super.onTouchEvent(e);
    }
}
