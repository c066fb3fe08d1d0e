// Stand-in for Umeng share (com.umeng.umsdk:share-core): no sign-in service here; getPlatformInfo answers from ACCOUNTS.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    public static final int ACTION_GET_PROFILE = 2;
    /** Test hook: the signed-in account per platform (uid/openid, name, iconurl, gender, accessToken...); an empty map means the user cancels, none an error. */
    public static final Map<SHARE_MEDIA, Map<String, String>> ACCOUNTS = new HashMap<>();
    private static UMShareAPI instance;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) instance = new UMShareAPI();
        return instance;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        try {
            activity.getPackageManager().getPackageInfo(platform.packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        Map<String, String> account = ACCOUNTS.get(platform);
        if (account == null) listener.onError(platform, ACTION_GET_PROFILE, new IllegalStateException("no " + platform + " account signed in"));
        else if (account.isEmpty()) listener.onCancel(platform, ACTION_GET_PROFILE);
        else listener.onComplete(platform, ACTION_GET_PROFILE, new HashMap<>(account));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
