/*
 * Positioned popup that shows a short text message in its layout's tvToastMsg view.
 */
package com.lxj.xpopupext.popup;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.PositionPopupView;
import com.lxj.xpopupext.R;

public class QQMsgPopup extends PositionPopupView {
    public QQMsgPopup(@NonNull Context context) {
        super(context);
    }

    public QQMsgPopup(@NonNull Context context, String msg) {
        super(context);
        this.msg = msg;
    }

    TextView textViewMsg;
    String msg ;
    @Override
    protected void onCreate() {
        super.onCreate();
        textViewMsg = findViewById(R.id.tvToastMsg);
        // A message given to the constructor is applied once the view exists, and a null or empty
        // one leaves the layout's own text.
        if (textViewMsg != null && !TextUtils.isEmpty(this.msg)) {
            textViewMsg.setText(msg);
        }
    }

    /**
     * Updates the text only after onCreate has found the view. An earlier call is not stored
     * anywhere and has no effect.
     */
    public void setMsg(String msg) {
        Log.i("QQMsgPopup", "setMsg: ");
        if (textViewMsg != null) {
            textViewMsg.setText(msg);
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_qq_msg;
    }
}
