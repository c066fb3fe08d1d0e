// Stand-in for XPopup's ConfirmPopupView: fills tv_title, tv_content, tv_cancel and tv_confirm of
// bindLayoutId; the buttons call the listeners and close the popup.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends CenterPopupView {
    final int bindLayoutId;
    public CharSequence title, content, cancelText, confirmText;
    public OnConfirmListener confirmListener;
    public OnCancelListener cancelListener;
    public boolean isHideCancel;

    public ConfirmPopupView(Context context, int bindLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
    }

    /**
     * A bindLayoutId of 0 is returned as it is, unlike the library, which falls back to its
     * built-in confirm layout when bindLayoutId is 0.
     */
    @Override
    protected int getImplLayoutId() {
        return bindLayoutId;
    }

    private TextView text(String id, CharSequence s) {
        TextView tv = findViewById(getResources().getIdentifier(id, "id", getContext().getPackageName()));
        if (tv != null && !TextUtils.isEmpty(s)) tv.setText(s);
        return tv;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView t = text("tv_title", title);
        if (t != null && TextUtils.isEmpty(title)) t.setVisibility(GONE);
        text("tv_content", content);
        TextView cancel = text("tv_cancel", cancelText), confirm = text("tv_confirm", confirmText);
        if (cancel != null) {
            if (isHideCancel) cancel.setVisibility(GONE);
            cancel.setOnClickListener(v -> {
                if (cancelListener != null) cancelListener.onCancel();
                dismiss();
            });
        }
        if (confirm != null) confirm.setOnClickListener(v -> {
            if (confirmListener != null) confirmListener.onConfirm();
            dismiss();
        });
    }
}
