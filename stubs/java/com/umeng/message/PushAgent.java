// Stand-in for Umeng push (com.umeng.umsdk:push): keeps the registration id, aliases, tags and handlers locally; with
// the setting cynolix.push.url (an MQTT broker) it receives the pushes sent to topic umeng/<registration id>.
package com.umeng.message;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.message.api.UPushAliasCallback;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.api.UPushTagCallback;
import com.umeng.message.common.inter.ITagManager;
import com.umeng.message.entity.UMessage;

import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class PushAgent {
    private static PushAgent instance;
    private static final String CLICK = "com.umeng.message.CLICK";
    private final Context context;
    private MqttAsyncClient client;
    private int shown;
    private String registrationId = "";
    public String resourcePackageName;
    public boolean packageListenerEnable = true, started;
    public int displayNotificationNumber;
    private UmengMessageHandler messageHandler = new UmengMessageHandler();
    private UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler();
    public final Map<String, String> aliases = new HashMap<>();
    public final Set<String> tags = new LinkedHashSet<>();
    private final TagManager tagManager = new TagManager();

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) instance = new PushAgent(context.getApplicationContext());
        return instance;
    }

    private PushAgent(Context context) {
        this.context = context;
    }

    /**
     * Makes up a random ID once per instance and calls onSuccess before returning, whereas Umeng
     * obtains a device token from its servers and reports it later; onFailure is never called
     * here.
     */
    public void register(UPushRegisterCallback callback) {
        if (registrationId.isEmpty()) registrationId = UUID.randomUUID().toString().replace("-", "");
        callback.onSuccess(registrationId);
        String url = System.getProperty("cynolix.push.url");
        if (url == null || client != null) return;
        context.registerReceiver(new BroadcastReceiver() {
            public void onReceive(Context c, Intent i) {
                try {
                    notificationClickHandler.handleMessage(c, new UMessage(new JSONObject(i.getStringExtra("body"))));
                } catch (Exception e) {
                    Log.e("PushAgent", "click", e);
                }
            }
        }, new IntentFilter(CLICK), Context.RECEIVER_NOT_EXPORTED);
        Handler main = new Handler(Looper.getMainLooper());
        try {
            client = new MqttAsyncClient(url, "umeng-" + registrationId, new MemoryPersistence());
            client.setCallback(new org.eclipse.paho.client.mqttv3.MqttCallbackExtended() {
                public void connectComplete(boolean reconnect, String uri) {
                    try {
                        client.subscribe("umeng/" + registrationId, 1);
                    } catch (Exception e) {
                        Log.e("PushAgent", "subscribe", e);
                    }
                }

                public void connectionLost(Throwable cause) { }

                public void messageArrived(String topic, org.eclipse.paho.client.mqttv3.MqttMessage m) {
                    main.post(() -> receive(new String(m.getPayload())));
                }

                public void deliveryComplete(org.eclipse.paho.client.mqttv3.IMqttDeliveryToken t) { }
            });
            MqttConnectOptions o = new MqttConnectOptions();
            o.setAutomaticReconnect(true);
            client.connect(o);
        } catch (Exception e) {
            Log.e("PushAgent", "connect", e);
        }
    }

    /** A custom message goes to the message handler; a notification is shown and a tap hands it to the click handler. */
    private void receive(String raw) {
        try {
            UMessage msg = new UMessage(new JSONObject(raw));
            if ("custom".equals(msg.getRaw().optString("display_type"))) {
                messageHandler.dealWithCustomMessage(context, msg);
                return;
            }
            JSONObject body = msg.getRaw().optJSONObject("body");
            NotificationManager nm = context.getSystemService(NotificationManager.class);
            nm.createNotificationChannel(new NotificationChannel("upush", "Push", NotificationManager.IMPORTANCE_DEFAULT));
            PendingIntent tap = PendingIntent.getBroadcast(context, ++shown, new Intent(CLICK).setPackage(context.getPackageName()).putExtra("body", raw),
                    PendingIntent.FLAG_IMMUTABLE);
            // The number set by setDisplayNotificationNumber is not applied here: every push is
            // shown, each under its own ID.
            nm.notify(shown, new Notification.Builder(context, "upush").setSmallIcon(context.getApplicationInfo().icon)
                        .setContentTitle(body == null ? null : body.optString("title")).setContentText(body == null ? null : body.optString("text"))
                        .setContentIntent(tap).setAutoCancel(true).build());
        } catch (Exception e) {
            Log.e("PushAgent", "receive", e);
        }
    }

    public String getRegistrationId() { return registrationId; }
    public void onAppStart() { started = true; }
    public void setResourcePackageName(String name) { resourcePackageName = name; }
    public void setPackageListenerEnable(boolean enable) { packageListenerEnable = enable; }
    public void setDisplayNotificationNumber(int number) { displayNotificationNumber = number; }
    public void setMessageHandler(UmengMessageHandler handler) { messageHandler = handler; }
    public UmengMessageHandler getMessageHandler() { return messageHandler; }
    public void setNotificationClickHandler(UmengNotificationClickHandler handler) { notificationClickHandler = handler; }
    public UmengNotificationClickHandler getNotificationClickHandler() { return notificationClickHandler; }
    public TagManager getTagManager() { return tagManager; }

    /**
     * Only edits the local map and always reports success, even when the alias was not set,
     * whereas Umeng itself deletes aliases on its servers.
     */
    public void deleteAlias(String alias, String type, UPushAliasCallback callback) {
        boolean removed;
        synchronized (aliases) { removed = alias.equals(aliases.get(type)) && aliases.remove(type) != null; }
        callback.onMessage(true, removed ? "alias deleted" : "alias not set");
    }

    public class TagManager {
        /**
         * Tags are kept only in the local set, and every result is a success.
         */
        public void addTags(UPushTagCallback<ITagManager.Result> callback, String... add) {
            synchronized (tags) { tags.addAll(Arrays.asList(add)); }
            callback.onMessage(true, new ITagManager.Result());
        }

        public void deleteTags(UPushTagCallback<ITagManager.Result> callback, String... del) {
            synchronized (tags) { tags.removeAll(Arrays.asList(del)); }
            callback.onMessage(true, new ITagManager.Result());
        }
    }
}
