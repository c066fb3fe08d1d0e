// Stand-in for Umeng commonsdk (com.umeng.umsdk:common): process helpers.
package com.umeng.commonsdk.utils;

import android.app.Application;
import android.content.Context;

public class UMUtils {
    public static boolean isMainProgress(Context context) {
        String name = Application.getProcessName();
        return name == null || name.equals(context.getPackageName());
    }
}
