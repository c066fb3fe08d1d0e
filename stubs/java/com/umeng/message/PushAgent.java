// Stand-in for Umeng push (com.umeng.umsdk:push): keeps the registration id, aliases, tags and handlers locally.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.api.UPushAliasCallback;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.api.UPushTagCallback;
import com.umeng.message.common.inter.ITagManager;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class PushAgent {
    private static PushAgent instance;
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
        if (instance == null) instance = new PushAgent();
        return instance;
    }

    public void register(UPushRegisterCallback callback) {
        if (registrationId.isEmpty()) registrationId = UUID.randomUUID().toString().replace("-", "");
        callback.onSuccess(registrationId);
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

    public void deleteAlias(String alias, String type, UPushAliasCallback callback) {
        boolean removed;
        synchronized (aliases) { removed = alias.equals(aliases.get(type)) && aliases.remove(type) != null; }
        callback.onMessage(true, removed ? "alias deleted" : "alias not set");
    }

    public class TagManager {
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
