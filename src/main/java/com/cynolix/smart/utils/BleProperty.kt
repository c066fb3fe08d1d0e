package com.cynolix.smart.utils

val deviceVersion get() = getDeviceVersion()
