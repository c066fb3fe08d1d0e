// Stand-in for Aliyun LinkKit (lp-iot-linkkit): MQTT subscribe and publish requests.
package com.aliyun.alink.linksdk.cmp.connect.channel

import com.aliyun.alink.linksdk.cmp.core.base.ARequest

class MqttSubscribeRequest : ARequest() {
    var topic: String? = null
    var isSubscribe = false
    var qos = 0
}

class MqttPublishRequest : ARequest() {
    var topic: String? = null
    var payloadObj: Any? = null
    var qos = 0
}
