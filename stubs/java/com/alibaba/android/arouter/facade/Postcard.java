// Stand-in for ARouter (com.alibaba:arouter-api): one navigation request (path, extras, flags).
package com.alibaba.android.arouter.facade;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;

public final class Postcard {
    private final String path, group;
    private final Bundle extras = new Bundle();
    private int flags;

    public Postcard(String path, String group) { this.path = path; this.group = group; }

    public String getPath() { return path; }
    public String getGroup() { return group; }
    public Bundle getExtras() { return extras; }
    public int getFlags() { return flags; }

    public Postcard withFlags(int flag) { flags = flag; return this; }
    public Postcard withString(String key, String value) { extras.putString(key, value); return this; }
    public Postcard withBoolean(String key, boolean value) { extras.putBoolean(key, value); return this; }
    public Postcard withInt(String key, int value) { extras.putInt(key, value); return this; }
    public Postcard withFloat(String key, float value) { extras.putFloat(key, value); return this; }
    public Postcard withDouble(String key, double value) { extras.putDouble(key, value); return this; }
    public Postcard withChar(String key, char value) { extras.putChar(key, value); return this; }
    public Postcard withByte(String key, byte value) { extras.putByte(key, value); return this; }
    public Postcard withByteArray(String key, byte[] value) { extras.putByteArray(key, value); return this; }
    public Postcard withBundle(String key, Bundle value) { extras.putBundle(key, value); return this; }
    public Postcard withParcelable(String key, Parcelable value) { extras.putParcelable(key, value); return this; }
    public Postcard withSerializable(String key, Serializable value) { extras.putSerializable(key, value); return this; }
    public Postcard withStringArrayList(String key, ArrayList<String> value) { extras.putStringArrayList(key, value); return this; }
    /**
     * Converts with Gson directly, where ARouter's Postcard goes through the app's
     * SerializationService provider.
     */
    public Postcard withObject(String key, Object value) { extras.putString(key, new Gson().toJson(value)); return this; }

    public Object navigation() { return navigation(null); }
    public Object navigation(Context context) { return ARouter.getInstance().navigation(context, this, -1); }
    public void navigation(Activity activity, int requestCode) { ARouter.getInstance().navigation(activity, this, requestCode); }
}
