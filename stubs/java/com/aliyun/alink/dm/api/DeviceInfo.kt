// Stand-in for Aliyun LinkKit (lp-iot-linkkit): device triple and API client settings.
package com.aliyun.alink.dm.api

class DeviceInfo {
    var productKey: String? = null
    var deviceName: String? = null
    var deviceSecret: String? = null
    var productSecret: String? = null
}

class IoTApiClientConfig
