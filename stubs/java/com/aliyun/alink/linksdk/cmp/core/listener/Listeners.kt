// Stand-in for Aliyun LinkKit (lp-iot-linkkit): connection listeners.
package com.aliyun.alink.linksdk.cmp.core.listener

import com.aliyun.alink.linksdk.cmp.core.base.AMessage
import com.aliyun.alink.linksdk.cmp.core.base.ARequest
import com.aliyun.alink.linksdk.cmp.core.base.AResponse
import com.aliyun.alink.linksdk.cmp.core.base.ConnectState
import com.aliyun.alink.linksdk.tools.AError

interface IConnectNotifyListener {
    fun onNotify(connectId: String, topic: String, aMessage: AMessage)
    fun shouldHandle(connectId: String, topic: String): Boolean
    fun onConnectStateChange(connectId: String, connectState: ConnectState)
}

interface IConnectSubscribeListener {
    fun onSuccess()
    fun onFailure(aError: AError?)
}

interface IConnectSendListener {
    fun onResponse(aRequest: ARequest?, aResponse: AResponse?)
    fun onFailure(aRequest: ARequest?, aError: AError?)
}
