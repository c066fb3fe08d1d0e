// Stand-in for XPopup (com.lxj:xpopup 2.x): a popup is a full-screen overlay View added on top of the
// activity's decor view, holding the inflated getImplLayoutId() layout.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class BasePopupView extends FrameLayout implements LifecycleOwner {
    public PopupInfo popupInfo;
    public HostDialog dialog;
    private View implView;
    private boolean created, showing;
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

    public BasePopupView(Context context) {
        super(context);
    }

    /** The window the popup lives in: here the activity's own. */
    public static class HostDialog {
        private final Window window;

        HostDialog(Window window) { this.window = window; }

        public Window getWindow() { return window; }
    }

    protected int getImplLayoutId() { return 0; }
    protected int getMaxWidth() { return 0; }
    protected int getMaxHeight() { return 0; }
    protected int getPopupWidth() { return 0; }
    protected int getPopupHeight() { return 0; }
    protected void onCreate() {}
    protected void onDismiss() {}
    protected void onDestroy() {}
    protected void applyDarkTheme() {}
    protected void applyLightTheme() {}

    protected View onCreateImplView() {
        return LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
    }

    int getImplGravity() { return Gravity.CENTER; }

    public View getPopupImplView() { return implView; }

    public boolean isShow() { return showing; }

    @Override
    public Lifecycle getLifecycle() { return lifecycle; }

    Activity getActivity() {
        Context c = getContext();
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? (Activity) c : null;
    }

    public Window getHostWindow() {
        Activity a = getActivity();
        return a == null ? null : a.getWindow();
    }

    /**
     * show() adds the popup to the activity's decor view whatever isViewMode says, unlike the
     * library, which hosts it in a full-screen dialog window unless isViewMode is set. It never
     * calls applyDarkTheme or applyLightTheme for isDarkTheme and never applies popupAnimation.
     * Without a customAnimator the content appears with no animation.
     */
    public BasePopupView show() {
        Activity a = getActivity();
        if (showing || a == null || a.isFinishing()) return this;
        if (popupInfo == null) popupInfo = new PopupInfo();
        showing = true;
        dialog = new HostDialog(a.getWindow());
        if (getParent() == null) ((ViewGroup) a.getWindow().getDecorView()).addView(this, -1, -1);
        setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : 0);
        if (!created) {
            created = true;
            implView = onCreateImplView();
            ViewGroup.LayoutParams p = implView.getLayoutParams();
            LayoutParams lp = p instanceof LayoutParams ? (LayoutParams) p : new LayoutParams(-1, -1);
            if (getPopupWidth() > 0) lp.width = getPopupWidth();
            if (getPopupHeight() > 0) lp.height = getPopupHeight();
            lp.gravity = getImplGravity();
            addView(implView, lp);
            setFocusableInTouchMode(true);
            onCreate();
            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
            if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onCreated(this);
        }
        if (popupInfo.isRequestFocus) requestFocus();
        if (popupInfo.customAnimator != null) {
            popupInfo.customAnimator.targetView = implView;
            popupInfo.customAnimator.initAnimator();
            popupInfo.customAnimator.animateShow();
        }
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onShow(this);
        return this;
    }

    public void dismiss() {
        dismissWith(null);
    }

    /**
     * Without a customAnimator the popup is removed at once, unlike the library, which first plays
     * the default dismiss animation for the popup type.
     */
    public void dismissWith(Runnable after) {
        if (!showing) return;
        showing = false;
        Runnable end = () -> {
            if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
            onDismiss();
            if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onDismiss(this);
            if (after != null) after.run();
            if (popupInfo.isDestroyOnDismiss) {
                onDestroy();
                lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
            }
        };
        if (popupInfo.customAnimator == null) end.run();
        else {
            popupInfo.customAnimator.animateDismiss();
            postDelayed(end, popupInfo.customAnimator.animationDuration);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event) || showing && processKeyEvent(event.getKeyCode(), event);
    }

    protected boolean processKeyEvent(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) return false;
        if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.isDismissOnBackPressed) dismiss();
        return true;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        View v = implView;
        int mw = getMaxWidth(), mh = getMaxHeight();
        if (v != null && (mw > 0 && v.getMeasuredWidth() > mw || mh > 0 && v.getMeasuredHeight() > mh))
            v.measure(MeasureSpec.makeMeasureSpec(mw > 0 ? Math.min(mw, v.getMeasuredWidth()) : v.getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(mh > 0 ? Math.min(mh, v.getMeasuredHeight()) : v.getMeasuredHeight(), MeasureSpec.EXACTLY));
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_UP && popupInfo != null && popupInfo.isDismissOnTouchOutside && implView != null) {
            Rect r = new Rect();
            implView.getHitRect(r);
            if (!r.contains((int) e.getX(), (int) e.getY())) dismiss();
        }
        return true;
    }
}
