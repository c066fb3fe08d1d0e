// Stand-in for Aliyun LinkKit (lp-iot-linkkit): keeps the session, subscriptions and published messages locally.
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
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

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
    private val pushListeners = CopyOnWriteArrayList<IConnectNotifyListener>()
    val subscribedTopics: MutableSet<String> = ConcurrentHashMap.newKeySet()
    val published = CopyOnWriteArrayList<MqttPublishRequest>()
    var initParams: LinkKitInitParams? = null
        private set
    var state = ConnectState.DISCONNECTED
        private set

    fun init(context: Context, params: LinkKitInitParams, listener: ILinkKitConnectListener) {
        val info = params.deviceInfo
        if (info?.productKey.isNullOrEmpty() || info?.deviceName.isNullOrEmpty()) {
            listener.onError(AError(-1, "invalid init params"))
            return
        }
        initParams = params
        setState(ConnectState.CONNECTED)
        listener.onInitDone(params)
    }

    fun deinit() {
        initParams = null
        subscribedTopics.clear()
        setState(ConnectState.DISCONNECTED)
    }

    fun registerOnPushListener(listener: IConnectNotifyListener) {
        pushListeners.addIfAbsent(listener)
    }

    fun subscribe(request: MqttSubscribeRequest, listener: IConnectSubscribeListener) {
        val topic = request.topic
        if (state != ConnectState.CONNECTED || topic == null) return listener.onFailure(AError(-1, "not connected or no topic"))
        if (request.isSubscribe) subscribedTopics.add(topic) else subscribedTopics.remove(topic)
        listener.onSuccess()
    }

    fun publish(request: MqttPublishRequest, listener: IConnectSendListener) {
        if (state != ConnectState.CONNECTED || request.topic == null) return listener.onFailure(request, AError(-1, "not connected or no topic"))
        published.add(request)
        listener.onResponse(request, AResponse())
    }

    /** A message from the cloud on [topic]: handed to the push listeners when the topic is subscribed. */
    fun receive(topic: String, payload: ByteArray) {
        if (state != ConnectState.CONNECTED || topic !in subscribedTopics) return
        for (l in pushListeners) if (l.shouldHandle(CONNECT_ID, topic)) l.onNotify(CONNECT_ID, topic, AMessage(payload))
    }

    private fun setState(newState: ConnectState) {
        if (state == newState) return
        state = newState
        for (l in pushListeners) l.onConnectStateChange(CONNECT_ID, newState)
    }

    companion object {
        const val CONNECT_ID = "LINK_PERSISTENT"
        private val instance = LinkKit()

        @JvmStatic
        fun getInstance() = instance
    }
}
