/*
 * Sets up the Umeng push SDK and reacts to its callbacks. preInit and init both read the
 * distribution channel, falling back to "debug", and pass it to UMConfigure. init then configures
 * the shared PushAgent, installs the message and notification-click handlers through pushSetting,
 * and registers for push. When registration succeeds, the device token is logged and setAlias
 * runs, which removes an alias built from the main user's id. Each method fetches the agent again
 * with PushAgent.getInstance, so settings made in one method act on the same agent the others use.
 */
package com.cynolix.smart.helper;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.tencent.vasdolly.helper.ChannelReaderUtil;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.api.UPushAliasCallback;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.entity.UMessage;
import com.cynolix.smart.database.DbHelper;
import com.cynolix.smart.database.dao.UserDao;
import com.cynolix.smart.entiy.PushMsg;
import com.cynolix.smart.entiy.User;
import com.cynolix.smart.utils.UploadIconUtilsKt;

public class PushHelper {

    public static void preInit(Context context) {
        String channel = ChannelReaderUtil.getChannel(context);
        if (channel == null) {
            channel = "debug";
        }
        Log.i("PushHelper", "UMConfigure preInit: " + channel);
        UploadIconUtilsKt.info("PushHelper", "preInit: " + channel);

        // Unlike init, this passes no device type or message secret and sets up no PushAgent.
        UMConfigure.preInit(context, "YOUR_UMENG_APP_KEY", channel);
    }

    public static void init(final Context context) {
        String channel = ChannelReaderUtil.getChannel(context);
        if (channel == null) {
            channel = "debug";
        }

        // Repeats the channel fallback from preInit, so both calls report the same channel.
        UMConfigure.init(context, "YOUR_UMENG_APP_KEY", channel,
                UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");

        PushAgent mPushAgent = PushAgent.getInstance(context);
        mPushAgent.setResourcePackageName(context.getPackageName());
        mPushAgent.setPackageListenerEnable(false);
        // The message and click handlers are installed on the agent before register is called.
        pushSetting(context);

        // 注册推送服务
        mPushAgent.register(new UPushRegisterCallback() {

            @Override
            public void onSuccess(String deviceToken) {
                UploadIconUtilsKt.info("PushHelper", "deviceToken --> " + deviceToken);
                // Alias work runs only from this callback, after a device token was issued; a
                // failed registration is logged and makes no alias call.
                setAlias(context);
            }

            @Override
            public void onFailure(String errCode, String errDesc) {
                Log.e("PushHelper", "register failure：--> " + "code:" + errCode + ",desc:" + errDesc);
            }
        });

        // Registration above runs in every process that calls init; only this step is limited to
        // the main process.
        if (UMUtils.isMainProgress(context)) {
            registerDeviceChannel(context);
        }
    }

    public static void setAlias(Context context) {
        // With no DAO available nothing is done; with no main user, a fixed fallback alias is used
        // instead of one built from the user id.
        UserDao userDao = DbHelper.Companion.getInstance().getUserDao();
        if (userDao != null) {
            User mainUser = userDao.getMainUser();
            String mAlias;
            if (mainUser != null) {
                // For example, a main user whose getUserId() returns 25 yields the alias
                // JalralorUserId_25.
                mAlias = "JalralorUserId_" + mainUser.getUserId();
            } else {
                mAlias = "JalralorUserId_471";
            }
            // 删除别名
            PushAgent.getInstance(context).deleteAlias(mAlias, "JalralorIot", new UPushAliasCallback() {
                @Override
                public void onMessage(boolean isSuccess, String message) {
                    Log.i("PushHelper", "delete " + isSuccess + " msg:" + message);
                }
            });
        }
    }

    private static void registerDeviceChannel(Context context) {
        Log.i("PushHelper", "registerDeviceChannel: ");
    }

    private static void pushSetting(Context context) {
        PushAgent mPushAgent = PushAgent.getInstance(context);

        mPushAgent.setDisplayNotificationNumber(0);

        UmengMessageHandler messageHandler = new UmengMessageHandler() {
            @Override
            public void dealWithCustomMessage(final Context context, final UMessage msg) {
                // super runs first, so the SDK's default handling of the custom message still
                // happens.
                super.dealWithCustomMessage(context, msg);
                Log.i("PushHelper", "接收到透传消息:" + msg.getRaw().toString());
                // Gson parses the raw JSON into PushMsg; a payload that is not valid JSON throws
                // from fromJson inside the handler.
                PushMsg pushMsg = new Gson().fromJson(msg.getRaw().toString(), PushMsg.class);
                pushMsg.getBody();
            }
        };
        mPushAgent.setMessageHandler(messageHandler);

        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
            @Override
            public void openActivity(Context context, UMessage msg) {
                // Each click override calls super before logging, so the SDK's default open,
                // launch and dismiss behaviour is kept and the raw payload is logged in addition.
                super.openActivity(context, msg);
                Log.i("PushHelper", "click openActivity: " + msg.getRaw().toString());
            }

            @Override
            public void launchApp(Context context, UMessage msg) {
                super.launchApp(context, msg);
                Log.i("PushHelper", "click launchApp: " + msg.getRaw().toString());
            }

            @Override
            public void dismissNotification(Context context, UMessage msg) {
                super.dismissNotification(context, msg);
                Log.i("PushHelper", "click dismissNotification: " + msg.getRaw().toString());
            }
        };
        mPushAgent.setNotificationClickHandler(notificationClickHandler);
    }


}
