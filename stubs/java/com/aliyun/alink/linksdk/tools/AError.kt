// Stand-in for Aliyun LinkKit (lp-iot-linkkit): an error code and message.
package com.aliyun.alink.linksdk.tools

class AError(var code: Int = 0, var msg: String? = null)
