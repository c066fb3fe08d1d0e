// Stand-in for the Telink OTA library: a GATT link; no radio here, writes go to a pluggable Sink (a device stand-in).
package com.telink.ota.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class GattConnection {
    public interface ConnectionCallback {
        void onConnectionStateChange(int state, GattConnection connection, int status);

        void onMtuChanged(int mtu, GattConnection connection);

        void onNotify(byte[] data, UUID serviceUUID, UUID characteristicUUID, GattConnection connection);
    }

    /** Receives what the app writes to the device; false = the write failed. */
    public interface Sink {
        boolean write(GattConnection connection, byte[] data);

        /** The link to the device is up. */
        default void connected(GattConnection connection) {}
    }

    public static volatile Sink sink;
    protected final Context context;
    public volatile BluetoothDevice device;
    public volatile int written;
    private volatile int state = BluetoothProfile.STATE_DISCONNECTED;
    private ConnectionCallback callback;
    private final Set<UUID> disabled = ConcurrentHashMap.newKeySet();

    public GattConnection(Context context) { this.context = context; }

    public void setConnectionCallback(ConnectionCallback callback) { this.callback = callback; }

    public boolean isConnected() { return state == BluetoothProfile.STATE_CONNECTED; }

    /**
     * Connects at once and reports the state change before returning, whereas a real GATT link
     * only reports the connection later, once the device answers.
     */
    public void connect(BluetoothDevice device) {
        this.device = device;
        setState(BluetoothProfile.STATE_CONNECTED);
        Sink s = sink;
        if (s != null) s.connected(this);
    }

    public void disconnect() { setState(BluetoothProfile.STATE_DISCONNECTED); }

    public void clearAll(boolean disconnect) {
        disabled.clear();
        if (disconnect) disconnect();
    }

    public void disableNotification(UUID serviceUUID, UUID characteristicUUID) { disabled.add(characteristicUUID); }

    public void setAnswer(byte[] answer) { write(answer); }

    public boolean write(byte[] data) {
        if (!isConnected()) return false;
        written++;
        Sink s = sink;
        return s == null || s.write(this, data);
    }

    /** A notification from the device. */
    public void onDeviceNotify(UUID serviceUUID, UUID characteristicUUID, byte[] data) {
        ConnectionCallback cb = callback;
        if (isConnected() && cb != null && !disabled.contains(characteristicUUID)) cb.onNotify(data, serviceUUID, characteristicUUID, this);
    }

    private void setState(int newState) {
        if (state == newState) return;
        state = newState;
        ConnectionCallback cb = callback;
        if (cb != null) cb.onConnectionStateChange(newState, this, 0);
    }
}
