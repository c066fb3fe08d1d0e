/*
 * Sends MQTT setup and teardown to one of two clients: the Aliyun LinkKit path through MqttUtils,
 * or the PahoMqtt singleton. init prepares the Paho singleton with a context, and initIot's
 * fallback later connects that singleton. initIot and deinit run on GlobalScope IO coroutines, so
 * they return before connecting or disconnecting finishes.
 */
package com.cynolix.smart.iml

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.aliyun.alink.linkkit.api.LinkKit
import com.cynolix.smart.entiy.User
import com.cynolix.smart.mqtt.MqttUtils
import com.cynolix.smart.mqtt.PahoMqtt
import com.cynolix.smart.service.MqttService
import com.cynolix.smart.utils.info
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Route(path = "/mqtt/MqttServiceIml")
class MqttServiceIml: MqttService {
    val TAG = "MqttServiceIml"
    override fun init(context: Context) {
        PahoMqtt.getInstance().init(context)
    }

    override fun registerMqtt() {
        MqttUtils().registerMqtt()
    }

    override fun initIot(user: User, context: Context) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val mqttHostUrl = user.mqttHostUrl
                info(TAG,"initIot: $mqttHostUrl")
                // A host URL that contains aliyuncs.com selects LinkKit. A null host, or any other
                // host, goes to Paho.
                if (mqttHostUrl != null && mqttHostUrl.contains("aliyuncs.com")) {
                    MqttUtils().initIot(user,context)
                } else {
                    PahoMqtt.getInstance().connect(user)
                }
            } catch (e: Exception) {info(TAG,"initIot: $e") }
           
        }
    }

    override fun deinit() {
        GlobalScope.launch(Dispatchers.IO) {
            // Both clients are shut down no matter which one initIot chose.
            LinkKit.getInstance().deinit()
            PahoMqtt.getInstance().disconnect()
        }
    }
}
