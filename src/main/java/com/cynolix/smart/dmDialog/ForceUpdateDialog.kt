/*
 * Shows a bottom sheet with version notice text taken from appVersionResult and opens an update
 * screen through the router. Callers must set appVersionResult, lastVersion, otaActivityName and
 * bindDeviceResultBean before the popup is created, because onCreate reads them once through
 * initUpdateInfo. Later changes are not shown unless initUpdateInfo runs again. The update button
 * passes the version result and the device as JSON route parameters. When isForceUpdate is true,
 * the cancel button is hidden, the dialog stays open after navigating, and Back finishes the host
 * activity.
 */
package com.cynolix.smart.dmDialog

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.ralravan.common.router.CommonRouterManger
import com.cynolix.equipment.R
import com.cynolix.equipment.databinding.DialogForceOtaBinding
import com.cynolix.smart.base.BaseActivity
import com.cynolix.smart.entiy.AppVersionResult
import com.cynolix.smart.entiy.BindDeviceResultBean
import com.cynolix.smart.entiy.toJson
import com.cynolix.smart.utils.getCancelText
import com.cynolix.smart.utils.getShowText
import com.cynolix.smart.utils.setSafeListener

class ForceUpdateDialog(context: Context) : BottomPopupView(context) {


    lateinit var binding: DialogForceOtaBinding
    var appVersionResult: AppVersionResult? = null
    var lastVersion: String? = ""
    var otaActivityName: String? = null
    var bindDeviceResultBean: BindDeviceResultBean? = null

    override fun onCreate() {
        super.onCreate()
        // popupImplView is the view inflated from getImplLayoutId, so binding only becomes usable
        // here and must be set before initUpdateInfo touches binding.tvLastVersion.
        binding = DialogForceOtaBinding.bind(popupImplView)
        binding.btDisFinish.setSafeListener {
            val ota = appVersionResult?.toJson()
            var device = bindDeviceResultBean?.toJson()
            // With no activity name nothing is opened, but the dismiss check below still runs.
            otaActivityName?.let {
                CommonRouterManger.getInstance().navigationActivityParams(
                    it,
                    "KEY_DEVICE" to device,
                    "KEY_OTA_DATA" to ota
                )
            }

            // Comparing with false rather than negating means a null appVersionResult also keeps
            // the dialog open, because null == false is false.
            if (appVersionResult?.isForceUpdate == false) {
                this@ForceUpdateDialog.dismiss()
            }
        }
        initUpdateInfo()
        binding.btCancel.setSafeListener {
            this@ForceUpdateDialog.dismiss()
        }

        // The localized label replaces the layout text only when getShowText returns a value;
        // otherwise the layout's own text stays.
        binding.btDisFinish.let { btCancel ->
            getShowText("device_ota_update", btCancel.context)?.let {
                btCancel.text = it
            }
        }
        binding.btCancel.let { btCancel ->
            btCancel.text = getCancelText(context)
        }
    }

    fun initUpdateInfo() {
        // When appVersionResult is null no text is set and the cancel button keeps the visibility
        // from the layout.
        appVersionResult?.let {
            val updateMsg = it.notificationTextBody
            val versionTitle = it.notificationTextTitle
            // A forced update shows forceUpdateText in the force title, while a normal update
            // repeats the regular title there.
            val forceTitle = if (it.isForceUpdate) it.forceUpdateText else versionTitle
            val currentVersion = it.notificationVersion
            val tvAppUpdateForceTitle = findViewById<TextView>(R.id.tvAppUpdateForceTitle)
            val tvAppUpdateTitle = findViewById<TextView>(R.id.tvAppUpdateTitle)
            val tvUpdateContent = findViewById<TextView>(R.id.tvUpdateContent)
            tvAppUpdateForceTitle.text = forceTitle
            tvAppUpdateTitle.text = versionTitle
            // The text carries a literal backslash followed by n, which is turned into a real line
            // break, e.g. "Fixes\\nSpeed" shows as two lines.
            tvUpdateContent.text = updateMsg?.replace("\\n", "\n")
            // The fixed strings are used only when no localized text is found for the key.
            var laster =
                getShowText("device_ota_last_version", context) ?: "新的固件版本"
            var current =
                getShowText("device_ota_current_version", context) ?: "当前固件版本"
            findViewById<TextView>(R.id.tvCurrentVersion).text = laster + "：V$currentVersion"
            binding.tvLastVersion.text = "$current：V$lastVersion"
            if (it.isForceUpdate) {
                // INVISIBLE keeps the button's space in the layout, so the other views do not
                // shift.
                binding.btCancel.visibility = View.INVISIBLE
            } else {
                binding.btCancel.visibility = View.VISIBLE
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_force_ota
    }

    // Back on a forced update closes the hosting activity instead of just the dialog
    override fun processKeyEvent(keyCode: Int, event: KeyEvent?): Boolean {
        // Only ACTION_UP is handled, so one Back press acts once, and returning true consumes it;
        // other keys and actions return false and are passed on.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event!!.action == KeyEvent.ACTION_UP && popupInfo != null) {
                if (appVersionResult?.isForceUpdate == true) {
                    dismissWith {
                        (context as BaseActivity<*>).finish()
                    }
                } else {
                    dismiss()
                }
                return true
            }
        }
        return false
    }
}
