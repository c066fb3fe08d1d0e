package com.cynolix.module_x5proi

import com.cynolix.module_x5proi.moreSetting.DeviceSettingActivity

// The dashboard's "more" screen is the chair settings screen, which takes the same KEY_DEVICE extra.
typealias X5proiMoreActivity = DeviceSettingActivity
