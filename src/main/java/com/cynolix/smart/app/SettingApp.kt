/*
 * After CommonApp's onCreate runs, sets activityCode to the setting display route.
 */
package com.cynolix.smart.app

class SettingApp : CommonApp() {
    override fun onCreate() {
        super.onCreate()
        activityCode = "/module_setting/SettingShowActivity"
    }
}
