// Stand-in for Umeng push (com.umeng.umsdk:push): handles taps on push notifications by the message's "after_open".
package com.umeng.message;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

public class UmengNotificationClickHandler {
    public void handleMessage(Context context, UMessage msg) {
        JSONObject body = msg.getRaw().optJSONObject("body");
        String open = body == null ? "" : body.optString("after_open");
        // Any after_open other than go_activity or go_url launches the app, go_custom included,
        // whereas Umeng itself hands go_custom to dealWithCustomAction.
        if (open.equals("go_activity")) openActivity(context, msg);
        else if (open.equals("go_url")) context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(body.optString("url"))).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        else launchApp(context, msg);
        dismissNotification(context, msg);
    }

    public void openActivity(Context context, UMessage msg) {
        String activity = msg.getRaw().optJSONObject("body").optString("activity");
        context.startActivity(new Intent().setClassName(context, activity).putExtra("body", msg.getRaw().toString()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public void launchApp(Context context, UMessage msg) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public void dismissNotification(Context context, UMessage msg) {
    }
}
