/*
 * Opens the setting screen on a debounced click. The bound device is passed as JSON under
 * KEY_DEVICE, and the screen is launched through the activity's launchSetting launcher rather than
 * by starting the activity directly.
 */
package com.cynolix.xd1pro

import android.content.Intent
import android.view.View
import com.cynolix.smart.entiy.toJson
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.pushEvent
import com.cynolix.xd1pro.setting.Xd1ProSettingActivity
import kotlin.jvm.internal.Ref

class InitSafeClickListener2(
    private val lastClick: Ref.LongRef,
    private val logTag: String,
    private val activity: Xd1proManangerActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        var gapss = System.currentTimeMillis() - lastClick.element
        info(logTag, "setSafeListener:gapss ${gapss} 400")
        if (gapss < 0) gapss = 400
        if (gapss < 400) return
        lastClick.element = System.currentTimeMillis()
        if (view.tag != null && view.tag.toString().contains("T6")) {
            pushEvent(view.context, view.tag.toString())
        }
        val intent = Intent(activity, Xd1ProSettingActivity::class.java)
        // If bindDeviceResultBean is null, the extra is null and the screen still opens.
        intent.putExtra("KEY_DEVICE", activity.bindDeviceResultBean?.toJson())
        activity.launchSetting.launch(intent)
    }
}
