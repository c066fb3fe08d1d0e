/*
 * Connects the app to the Aliyun LinkKit IoT platform as a device and routes the MQTT messages it
 * pushes. initIot takes a User, or the main user from DbHelper when none is given, builds device
 * credentials and a host:port from it, and initializes the LinkKit singleton. Once init is done,
 * it fills in the user's subscribe-topic template through getMqttSubTopic and subscribes.
 * registerMqtt installs a push listener on the same singleton: each payload is decoded as UTF-8,
 * passed to mqttMsgReslove in MsgUtils and written to the log through saveMqttInfo. Connection
 * state changes go to the same log.
 */
package com.cynolix.smart.mqtt

import android.content.Context
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.aliyun.alink.dm.api.DeviceInfo
import com.aliyun.alink.dm.api.IoTApiClientConfig
import com.aliyun.alink.linkkit.api.ILinkKitConnectListener
import com.aliyun.alink.linkkit.api.IoTDMConfig
import com.aliyun.alink.linkkit.api.IoTMqttClientConfig
import com.aliyun.alink.linkkit.api.LinkKit
import com.aliyun.alink.linkkit.api.LinkKitInitParams
import com.aliyun.alink.linksdk.cmp.connect.channel.MqttSubscribeRequest
import com.aliyun.alink.linksdk.cmp.core.base.AMessage
import com.aliyun.alink.linksdk.cmp.core.base.ConnectState
import com.aliyun.alink.linksdk.cmp.core.listener.IConnectNotifyListener
import com.aliyun.alink.linksdk.cmp.core.listener.IConnectSubscribeListener
import com.aliyun.alink.linksdk.tools.AError
import com.cynolix.smart.database.DbHelper
import com.cynolix.smart.entiy.User
import com.cynolix.smart.utils.ScreenUtils
import com.cynolix.smart.utils.info

class MqttUtils {
    private val TAG = "MqttUtils"
    fun registerMqtt() {
        LinkKit.getInstance().registerOnPushListener(object : IConnectNotifyListener {
            override fun onNotify(
                connectId: String, topic: String, aMessage: AMessage
            ) {


                // The payload is cast to a raw byte array and decoded as UTF-8 separately for
                // logging, parsing and saving.
                var mqttInfo = aMessage.data as ByteArray
                info(TAG, "onNotify: $connectId $topic ${String(mqttInfo, Charsets.UTF_8)}")
                // Parsing runs before saving, so if mqttMsgReslove throws, the message text is not
                // written to the saved log.
                mqttMsgReslove(String(mqttInfo, Charsets.UTF_8))
                saveMqttInfo(String(mqttInfo, Charsets.UTF_8))
            }

            override fun shouldHandle(connectId: String, topic: String): Boolean {
                info(TAG, "shouldHandle: $connectId $topic")
                // Returning true accepts every connection id and topic, so all pushes reach
                // onNotify.
                return true
            }

            override fun onConnectStateChange(
                connectId: String, connectState: ConnectState
            ) {
                info(TAG, "onConnectStateChange: $connectId $connectState")
                // State changes go into the same log as message bodies, formatted as "connectId
                // state".
                saveMqttInfo("$connectId $connectState")
            }

        })
    }

    fun saveMqttInfo(data: String) {
        ScreenUtils.saveLogData(data)
    }

    /**
     * These method names are compared against the method field of incoming messages in
     * mqttMsgReslove. The private setters keep them read-only outside this class. Method_OTA is
     * private, so MsgUtils cannot see it.
     */
    companion object {
        private var Method_OTA = "server.ota.status" //OTA升级
        var Method_Medal = "server.changed.medal"
            private set
        var Method_OnOffLine = "server.changed.onOffLine"
            private set
        var Method_Health = "server.changed.health"
            private set
        var Method_HealthClaim = "server.changed.healthClaim"
            private set
        var Method_EquipmentBinding = "server.changed.equipmentBinding"
            private set
        var Method_ObjectStatus = "server.changed.objectStatus"
            private set
    }

    fun initIot(user: User?, context: Context) {
        // Any previous LinkKit session is torn down first, so calling this again with another user
        // replaces the old connection.
        LinkKit.getInstance().deinit()
        var user = user
        if (user == null) {
            // A null user falls back to the main user; if there is no main user, !! throws.
            user = DbHelper.getInstance().userDao?.getMainUser()!!
        }
        var linkKitInitParams = LinkKitInitParams()
        // 设备三元组信息
        var deviceInfo = DeviceInfo()
        var mqttProductKey = user!!.mqttProductKey
        var mqttDeviceName = user.mqttDeviceName
        var mqttDeviceSecret = user.mqttDeviceSecret
        // If any of the three credentials is empty, the method returns without initializing. The
        // deinit above has already run, so LinkKit is left uninitialized.
        if (TextUtils.isEmpty(mqttProductKey) || TextUtils.isEmpty(mqttDeviceName) || TextUtils.isEmpty(
                mqttDeviceSecret
            )
        ) {
            return
        }
        deviceInfo.productKey = mqttProductKey
        deviceInfo.deviceName = mqttDeviceName
        deviceInfo.deviceSecret = mqttDeviceSecret
        deviceInfo.productSecret = ""
        linkKitInitParams.deviceInfo = deviceInfo

        info(TAG, "initIot: ${user.userId} ${user.mqttHostUrl}:${user.mqttHostPort}")
        linkKitInitParams.connectConfig = IoTApiClientConfig()
        linkKitInitParams.propertyValues = HashMap()
        // The MQTT client gets the same three credentials that were placed in deviceInfo.
        val iotMqttClientConfig = IoTMqttClientConfig(mqttProductKey, mqttDeviceName, mqttDeviceSecret)

        //是否接收离线消息
        iotMqttClientConfig.receiveOfflineMsg = false
        //寻址HOST地址
        iotMqttClientConfig.channelHost = "${user.mqttHostUrl}:${user.mqttHostPort}"
        linkKitInitParams.mqttClientConfig = iotMqttClientConfig

        val ioTDMConfig = IoTDMConfig()
        // The thing model is enabled; gateway mode and log push are disabled.
        ioTDMConfig.enableThingModel = true
        ioTDMConfig.enableGateway = false
        ioTDMConfig.enableLogPush = false
        linkKitInitParams.ioTDMConfig = ioTDMConfig

        //初始化物联网平台设备能力服务
        info(TAG, "initIot: ")
        LinkKit.getInstance().init(context, linkKitInitParams, object : ILinkKitConnectListener {
            override fun onError(aError: AError?) {
                info(TAG, "onError() called with: data = [" + JSON.toJSONString(aError) + "]")
            }

            // The subscription is issued only here, after init completes, so it runs against an
            // initialized client.
            override fun onInitDone(data: Any) {
                info(TAG, "onInitDone: ")

                // This captures the resolved, non-null user from the enclosing method.
                val request = getMqttSubTopic(user)
                subscribeRequest(request)
            }
        })
    }

    /**
     * The outcome is only logged; a failed subscription is not retried.
     */
    fun subscribeRequest(subscribeRequest: MqttSubscribeRequest) {
        LinkKit.getInstance().subscribe(subscribeRequest, object : IConnectSubscribeListener {
            override fun onSuccess() {
                info(TAG, "onSuccess: subscribe")
            }

            override fun onFailure(aError: AError?) {
                info(TAG, "onFailure: ${aError?.msg} ${aError?.code}")

            }
        })
    }

    /**
     * Substitutes the user's product key and device name into the topic template, e.g.
     * "/${productKey}/${deviceName}/get" with "a1" and "dev" becomes "/a1/dev/get". A null user or
     * template leaves the topic null, and a null key or name is inserted as the text "null".
     */
    fun getMqttSubTopic(user: User?): MqttSubscribeRequest {

        var subTopic = user?.mqttSubTopic
        info(TAG, "onInitDone: ${user?.mqttProductKey}")
        subTopic = subTopic?.replace("\${productKey}", user?.mqttProductKey.toString())
        info(TAG, "onInitDone: ${subTopic}")
        subTopic = subTopic?.replace("\${deviceName}", user?.mqttDeviceName.toString())
        info(TAG, "getMqttSubTopic: $subTopic")
        val subscribeRequest = MqttSubscribeRequest()
        subscribeRequest.topic = subTopic
        subscribeRequest.isSubscribe = true
        // QoS 1 asks for at-least-once delivery.
        subscribeRequest.qos = 1
        return subscribeRequest
    }


}
