package com.cynolix.smart.app

class SettingApp : CommonApp() {
    override fun onCreate() {
        super.onCreate()
        setActivityCode("/module_setting/SettingShowActivity")
    }
}
