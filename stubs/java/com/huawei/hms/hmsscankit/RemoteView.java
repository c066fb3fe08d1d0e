// Stand-in for Huawei ScanKit (com.huawei.hms:scan): the camera scan view; no camera here, frames come from scanFrame().
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanBase;

public class RemoteView extends FrameLayout {
    private final boolean continuouslyScan, qrOnly;
    private boolean scanning, lightOn;
    private OnResultCallback resultCallback;
    private OnLightVisibleCallback lightVisibleCallback;

    private RemoteView(Activity activity, boolean continuouslyScan, int format) {
        super(activity);
        this.continuouslyScan = continuouslyScan;
        this.qrOnly = format == HmsScanBase.QRCODE_SCAN_TYPE;
    }

    public interface OnResultCallback {
        void onResult(HmsScan[] result);
    }

    public interface OnLightVisibleCallback {
        void onVisibleChanged(boolean visible);
    }

    public void setOnResultCallback(OnResultCallback callback) { resultCallback = callback; }
    public void setOnLightVisibleCallback(OnLightVisibleCallback callback) { lightVisibleCallback = callback; }
    public boolean getLightStatus() { return lightOn; }
    /**
     * Only the flag flips and no torch is lit, unlike ScanKit, which switches the camera flash.
     */
    public void switchLight() { lightOn = !lightOn; }

    /**
     * These lifecycle calls only gate deliver(); no camera is opened or released, as ScanKit's
     * would do.
     */
    public void onCreate(Bundle savedInstanceState) {}
    public void onStart() { scanning = true; }
    public void onResume() { scanning = true; }
    public void onPause() { scanning = false; }
    public void onStop() { scanning = false; }
    public void onDestroy() { scanning = false; }

    /** A camera frame: decoded, and any code found goes to the result callback. */
    public void scanFrame(Bitmap frame) {
        HmsScan[] result = ScanUtil.decode(frame, false, qrOnly);
        if (result.length > 0) deliver(result);
    }

    /** Reports scan results while scanning; a single-scan view then stops. */
    public void deliver(HmsScan... result) {
        if (!scanning || resultCallback == null) return;
        if (!continuouslyScan) scanning = false;
        resultCallback.onResult(result);
    }

    /** Ambient light changed: the torch button is offered in the dark. */
    public void setDark(boolean dark) {
        if (lightVisibleCallback != null) lightVisibleCallback.onVisibleChanged(dark);
    }

    public static class Builder {
        private Activity activity;
        private boolean continuouslyScan = true;
        private int format = HmsScanBase.ALL_SCAN_TYPE;

        public Builder setContext(Activity activity) { this.activity = activity; return this; }
        /**
         * The rectangle is ignored here; ScanKit limits scanning to it.
         */
        public Builder setBoundingBox(Rect rect) { return this; }
        public Builder setContinuouslyScan(boolean continuously) { continuouslyScan = continuously; return this; }
        public Builder setFormat(int format) { this.format = format; return this; }
        public RemoteView build() { return new RemoteView(activity, continuouslyScan, format); }
    }
}
