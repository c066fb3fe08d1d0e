// Stand-in for Aliyun LinkKit (lp-iot-linkkit): connection messages and states.
package com.aliyun.alink.linksdk.cmp.core.base

open class ARequest

class AResponse(var data: Any? = null)

class AMessage(var data: Any? = null)

enum class ConnectState { CONNECTING, CONNECTED, DISCONNECTED, CONNECTFAIL }
