// Stand-in for Tencent MMKV (com.tencent:mmkv): key-value store, backed by SharedPreferences (one file per mmap id).
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.util.HashMap;
import java.util.Map;

public class MMKV {
    private static Context context;
    private static final Map<String, MMKV> instances = new HashMap<>();
    private final SharedPreferences sp;

    private MMKV(SharedPreferences sp) { this.sp = sp; }

    public static synchronized String initialize(Context ctx) {
        Context app = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        if (app != context) instances.clear();
        context = app;
        return context.getFilesDir() + "/mmkv";
    }

    public static MMKV defaultMMKV() { return mmkvWithID("mmkv.default"); }

    public static synchronized MMKV mmkvWithID(String mmapID) {
        if (context == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        MMKV kv = instances.get(mmapID);
        // Each ID maps to a private SharedPreferences file, whereas MMKV itself keeps a
        // memory-mapped file under the root directory that initialize returns.
        if (kv == null) instances.put(mmapID, kv = new MMKV(context.getSharedPreferences("mmkv_" + mmapID, Context.MODE_PRIVATE)));
        return kv;
    }

    private Object get(String key) { return sp.getAll().get(key); }

    /**
     * Always returns true, whereas MMKV itself returns whether the write succeeded.
     */
    public boolean encode(String key, String value) { sp.edit().putString(key, value).apply(); return true; }
    public boolean encode(String key, int value) { sp.edit().putInt(key, value).apply(); return true; }
    public boolean encode(String key, boolean value) { sp.edit().putBoolean(key, value).apply(); return true; }
    public boolean encode(String key, long value) { sp.edit().putLong(key, value).apply(); return true; }

    public boolean encode(String key, byte[] value) {
        return encode(key, value == null ? null : Base64.encodeToString(value, Base64.NO_WRAP));
    }

    public boolean encode(String key, Parcelable value) {
        if (value == null) return encode(key, (String) null);
        Parcel p = Parcel.obtain();
        value.writeToParcel(p, 0);
        byte[] bytes = p.marshall();
        p.recycle();
        return encode(key, bytes);
    }

    public String decodeString(String key) { return decodeString(key, null); }
    public String decodeString(String key, String def) { Object v = get(key); return v instanceof String ? (String) v : def; }
    public int decodeInt(String key) { return decodeInt(key, 0); }
    public int decodeInt(String key, int def) { Object v = get(key); return v instanceof Integer ? (Integer) v : def; }
    public boolean decodeBool(String key) { return decodeBool(key, false); }
    public boolean decodeBool(String key, boolean def) { Object v = get(key); return v instanceof Boolean ? (Boolean) v : def; }
    public long decodeLong(String key) { return decodeLong(key, 0L); }
    public long decodeLong(String key, long def) { Object v = get(key); return v instanceof Long ? (Long) v : def; }

    public byte[] decodeBytes(String key) {
        String s = decodeString(key);
        try { return s == null ? null : Base64.decode(s, Base64.NO_WRAP); } catch (IllegalArgumentException e) { return null; }
    }

    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        byte[] bytes = decodeBytes(key);
        if (bytes == null) return null;
        Parcel p = Parcel.obtain();
        try {
            p.unmarshall(bytes, 0, bytes.length);
            p.setDataPosition(0);
            return ((Parcelable.Creator<T>) tClass.getField("CREATOR").get(null)).createFromParcel(p);
        } catch (Exception e) {
            return null;
        } finally {
            p.recycle();
        }
    }

    public void removeValueForKey(String key) { sp.edit().remove(key).apply(); }
    public boolean containsKey(String key) { return sp.contains(key); }
}
