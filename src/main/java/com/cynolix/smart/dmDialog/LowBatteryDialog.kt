/*
 * Shows a bottom sheet low battery reminder whose title and body come from localized text, keeping
 * the layout text when no localized value exists.
 */
package com.cynolix.smart.dmDialog

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.cynolix.equipment.R
import com.cynolix.smart.utils.getShowText
import com.cynolix.smart.utils.info

class LowBatteryDialog(context: Context) : BottomPopupView(context) {


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_low_battery
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvAppUpdateTitle).let { tvTitle ->
            getShowText("device_low_battery_reminder", tvTitle.context)?.let {
                tvTitle.text = it
            }
        }

        findViewById<TextView>(R.id.tvFindDeviceName).let { tvTitle ->
            getShowText("device_low_battery_content", tvTitle.context)?.let {
                info("setLanguageLine", "setLanguageLine: $it")
                // When the text holds an escaped blank line, every escape becomes a line break and
                // blank lines stay. Otherwise escapes are converted and each double break is
                // collapsed, e.g. "A\n\nB" becomes "A\nB".
                val down = if (it.contains("\\n\\n")) {
                    it.replace(
                        "\\n",
                        "\n"
                    )
                } else {
                    it.replace(
                        "\\n",
                        "\n"
                    ).replace("\n\n", "\n")
                }
                tvTitle.text = down
            }
        }
    }

}
