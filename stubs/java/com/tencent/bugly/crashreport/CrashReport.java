// Stand-in for Tencent Bugly (com.tencent.bugly:crashreport): crash reporting, logged only.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {
    private static String userId;

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        Log.i("CrashReport", "init " + appId);
    }

    public static void setUserId(String id) { userId = id; }

    /**
     * Only logs here, whereas Bugly itself uploads the exception report.
     */
    public static void postCatchedException(Throwable t) {
        Log.w("CrashReport", "caught exception, user " + userId, t);
    }
}
