/*
 * Camera preview callback that forwards every frame's raw bytes to the a method of the e.d
 * callback. When the b handler of the o holder is non-null, one message is posted to it right
 * before that call and another right after. Otherwise the frame is forwarded on its own.
 */
package com.huawei.hms.scankit.p;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;

import com.cynolix.smart.R;

public final class p implements Camera.PreviewCallback {

    private e.d callback;
    private o cameraHolder;

    public p(o cameraHolder, e.d callback) {
        this.callback = callback;
        this.cameraHolder = cameraHolder;
    }

    public final void onPreviewFrame(byte[] bArr, Camera camera) {
        Message message;
        Handler handler = this.cameraHolder.b;
        if (handler != null) {
            // the frame is handed over between a start and an end message to the camera handler
            message = Message.obtain(handler, R.integer.config_tooltipAnimTime, "MLKitCamera");
            message.sendToTarget();

            this.callback.a(bArr);

            message = Message.obtain(handler, R.integer.default_icon_animation_duration);
            message.sendToTarget();
        } else {
            this.callback.a(bArr);
        }
    }
}
