// Stand-in for Aliyun LinkKit (lp-iot-linkkit): one MQTT session (real Paho) to the init params' channelHost over TLS.
package com.aliyun.alink.linkkit.api

import android.content.Context
import com.aliyun.alink.dm.api.DeviceInfo
import com.aliyun.alink.dm.api.IoTApiClientConfig
import com.aliyun.alink.linksdk.cmp.connect.channel.MqttPublishRequest
import com.aliyun.alink.linksdk.cmp.connect.channel.MqttSubscribeRequest
import com.aliyun.alink.linksdk.cmp.core.base.AMessage
import com.aliyun.alink.linksdk.cmp.core.base.AResponse
import com.aliyun.alink.linksdk.cmp.core.base.ConnectState
import com.aliyun.alink.linksdk.cmp.core.listener.IConnectNotifyListener
import com.aliyun.alink.linksdk.cmp.core.listener.IConnectSendListener
import com.aliyun.alink.linksdk.cmp.core.listener.IConnectSubscribeListener
import com.aliyun.alink.linksdk.tools.AError
import android.os.Handler
import android.os.Looper
import java.util.concurrent.CopyOnWriteArrayList
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttAsyncClient
import org.eclipse.paho.client.mqttv3.MqttCallback
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence

interface ILinkKitConnectListener {
    fun onError(aError: AError?)
    fun onInitDone(data: Any)
}

class IoTMqttClientConfig(val productKey: String?, val deviceName: String?, val deviceSecret: String?) {
    var receiveOfflineMsg = true
    var channelHost: String? = null
}

class IoTDMConfig {
    var enableThingModel = false
    var enableGateway = false
    var enableLogPush = false
}

class LinkKitInitParams {
    var deviceInfo: DeviceInfo? = null
    var connectConfig: IoTApiClientConfig? = null
    var propertyValues: MutableMap<String, Any>? = null
    var mqttClientConfig: IoTMqttClientConfig? = null
    var ioTDMConfig: IoTDMConfig? = null
}

class LinkKit private constructor() {
    private val main = Handler(Looper.getMainLooper())
    private val pushListeners = CopyOnWriteArrayList<IConnectNotifyListener>()
    private var client: MqttAsyncClient? = null

    private fun done(ok: () -> Unit, fail: (Throwable?) -> Unit) = object : IMqttActionListener {
        override fun onSuccess(token: IMqttToken?) { main.post(ok) }
        override fun onFailure(token: IMqttToken?, e: Throwable?) { main.post { fail(e) } }
    }

    private fun state(s: ConnectState) { main.post { for (l in pushListeners) l.onConnectStateChange(CONNECT_ID, s) } }

    /**
     * Only deviceInfo and mqttClientConfig are read here; the thing-model, gateway, log-push and
     * property settings in params have no effect, whereas LinkKit uses them to set up its
     * device-model services.
     */
    fun init(context: Context, params: LinkKitInitParams, listener: ILinkKitConnectListener) {
        val info = params.deviceInfo
        val id = "${info?.productKey}/${info?.deviceName}"
        try {
            val c = MqttAsyncClient("ssl://" + params.mqttClientConfig?.channelHost, id, MemoryPersistence())
            client = c
            c.setCallback(object : MqttCallback {
                override fun connectionLost(cause: Throwable?) = state(ConnectState.DISCONNECTED)
                override fun deliveryComplete(token: IMqttDeliveryToken?) {}
                override fun messageArrived(topic: String, message: MqttMessage) {
                    main.post { for (l in pushListeners) if (l.shouldHandle(CONNECT_ID, topic)) l.onNotify(CONNECT_ID, topic, AMessage(message.payload)) }
                }
            })
            val options = MqttConnectOptions().apply {
                userName = id
                // The device secret goes out as the plain password, with productKey/deviceName as
                // the user name; Aliyun IoT MQTT instead takes a deviceName&productKey user name
                // and a password signed with the secret, which LinkKit builds itself.
                password = info?.deviceSecret.orEmpty().toCharArray()
                isCleanSession = params.mqttClientConfig?.receiveOfflineMsg != true
            }
            state(ConnectState.CONNECTING)
            c.connect(options, null, done({ state(ConnectState.CONNECTED); listener.onInitDone(params) }) {
                state(ConnectState.CONNECTFAIL)
                listener.onError(AError(-1, it?.message))
            })
        } catch (e: Exception) {
            listener.onError(AError(-1, e.message))
        }
    }

    fun deinit() {
        val c = client ?: return
        client = null
        try {
            if (c.isConnected) c.disconnect() else c.close()
        } catch (e: Exception) {
        }
        state(ConnectState.DISCONNECTED)
    }

    fun registerOnPushListener(listener: IConnectNotifyListener) {
        pushListeners.addIfAbsent(listener)
    }

    fun subscribe(request: MqttSubscribeRequest, listener: IConnectSubscribeListener) {
        val c = client
        if (c == null || !c.isConnected || request.topic == null) return listener.onFailure(AError(-1, "not connected or no topic"))
        val l = done({ listener.onSuccess() }) { listener.onFailure(AError(-1, it?.message)) }
        if (request.isSubscribe) c.subscribe(request.topic, request.qos, null, l) else c.unsubscribe(request.topic, null, l)
    }

    fun publish(request: MqttPublishRequest, listener: IConnectSendListener) {
        val c = client
        if (c == null || !c.isConnected || request.topic == null) return listener.onFailure(request, AError(-1, "not connected or no topic"))
        c.publish(request.topic, request.payloadObj.toString().toByteArray(), request.qos, false, null,
            done({ listener.onResponse(request, AResponse()) }) { listener.onFailure(request, AError(-1, it?.message)) })
    }

    companion object {
        const val CONNECT_ID = "LINK_PERSISTENT"
        private val instance = LinkKit()

        @JvmStatic
        fun getInstance() = instance
    }
}
