// Stand-in for the Paho Android service (org.eclipse.paho.android.service): an MqttAsyncClient whose callbacks run on the main thread.
package org.eclipse.paho.android.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

public class MqttAndroidClient {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final MqttAsyncClient client;

    public MqttAndroidClient(Context context, String serverURI, String clientId) {
        // A malformed server URI fails here as an IllegalArgumentException, while the Paho Android
        // client only stores the URI and reports problems once connect runs.
        try {
            // MemoryPersistence keeps in-flight QoS 1 and 2 messages only for this object's life,
            // whereas the Paho Android service stores them in files by default.
            client = new MqttAsyncClient(serverURI, clientId, new MemoryPersistence());
        } catch (MqttException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public boolean isConnected() { return client.isConnected(); }

    public void setCallback(MqttCallback callback) {
        client.setCallback(callback == null ? null : new MqttCallback() {
            public void connectionLost(Throwable cause) { main.post(() -> callback.connectionLost(cause)); }

            public void messageArrived(String topic, MqttMessage message) { main.post(() -> {
                try {
                    callback.messageArrived(topic, message);
                } catch (Exception e) {
                    Log.e("MqttAndroidClient", "messageArrived failed", e);
                }
            }); }

            public void deliveryComplete(IMqttDeliveryToken token) { main.post(() -> callback.deliveryComplete(token)); }
        });
    }

    private IMqttActionListener onMain(IMqttActionListener l) {
        return l == null ? null : new IMqttActionListener() {
            public void onSuccess(IMqttToken token) { main.post(() -> l.onSuccess(token)); }

            public void onFailure(IMqttToken token, Throwable e) { main.post(() -> l.onFailure(token, e)); }
        };
    }

    public IMqttToken connect(MqttConnectOptions options, Object userContext, IMqttActionListener callback) throws MqttException {
        return client.connect(options, userContext, onMain(callback));
    }

    public IMqttToken subscribe(String topic, int qos, Object userContext, IMqttActionListener callback) throws MqttException {
        return client.subscribe(topic, qos, userContext, onMain(callback));
    }

    public IMqttDeliveryToken publish(String topic, MqttMessage message, Object userContext, IMqttActionListener callback) throws MqttException {
        return client.publish(topic, message, userContext, onMain(callback));
    }

    public IMqttToken disconnect(Object userContext, IMqttActionListener callback) throws MqttException {
        return client.disconnect(userContext, onMain(callback));
    }

    /** Closes the client; one still disconnecting closes once it is done. A connected one stays open. */
    public void close() {
        try {
            client.close(true);
        } catch (MqttException e) {
            Log.e("MqttAndroidClient", "close failed", e);
        }
    }

    /** No service is bound here, so there is nothing to unbind. */
    public void unregisterResources() {
    }
}
