// Stand-in for AndroidAutoSize (me.jessyan:autosize): settings only; no density is changed here.
package me.jessyan.autosize;

import android.app.Activity;

public class AutoSizeConfig {
    private static final AutoSizeConfig instance = new AutoSizeConfig();
    private boolean useDeviceSize, stop;
    /**
     * Fixed at 640 here; AndroidAutoSize reads it from manifest meta-data.
     */
    private int designHeightInDp = 640;

    public static AutoSizeConfig getInstance() { return instance; }

    public boolean isUseDeviceSize() { return useDeviceSize; }
    public AutoSizeConfig setUseDeviceSize(boolean use) { useDeviceSize = use; return this; }
    public int getDesignHeightInDp() { return designHeightInDp; }
    public boolean isStop() { return stop; }
    public void stop(Activity activity) { stop = true; }
    public void restart() { stop = false; }
}
