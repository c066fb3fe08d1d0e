/*
 * Shows a bottom sheet asking whether to continue or exit a running OTA update. It passes the
 * choice to an optional OtaOpListener and then closes. The listener is read when a button is
 * tapped, not at creation, so it can be assigned any time before the tap. With no listener, either
 * button just dismisses the dialog.
 */
package com.cynolix.smart.dmDialog

import android.content.Context
import com.lxj.xpopup.core.BottomPopupView
import com.cynolix.equipment.R
import com.cynolix.equipment.databinding.OtaStopDialogBinding
import com.cynolix.smart.utils.getShowText
import com.cynolix.smart.utils.setSafeListener

class OtaStopDialog(context: Context) : BottomPopupView(context) {

    lateinit var binding: OtaStopDialogBinding
    var otaOpListener: OtaOpListener? = null

    override fun getImplLayoutId(): Int {
        return R.layout.ota_stop_dialog
    }


    override fun onCreate() {
        super.onCreate()
        binding = OtaStopDialogBinding.bind(popupImplView)
        binding.btnCancel.setSafeListener {
            // The listener is notified before dismiss, so its callback runs while the dialog is
            // still showing.
            otaOpListener?.onOtaCancel()
            this@OtaStopDialog.dismiss()
        }

        binding.btnConfirm.setSafeListener {
            otaOpListener?.onOtaContinue()
            this@OtaStopDialog.dismiss()
        }


        // Each localized label replaces the layout text only when getShowText returns a value.
        binding.btnConfirm.let { btCancel ->
            getShowText("device_ota_update_continute", btCancel.context)?.let {
                btCancel.text = it
            }
        }

        binding.btnCancel.let { btCancel ->
            getShowText("device_ota_update_exit", btCancel.context)?.let {
                btCancel.text = it
            }
        }

        binding.tvTitle.let { btCancel ->
            getShowText("device_connecting_tips1", btCancel.context)?.let {
                btCancel.text = it
            }
        }

        binding.tvOtaStopPrompt.let { btCancel ->
            getShowText("device_ota_updating_tip", btCancel.context)?.let {
                btCancel.text = it
            }
        }

    }


    /**
     * Receives the user's choice, and exactly one method is called per button tap.
     */
    interface OtaOpListener {

        /**
         * Called from the exit button.
         */
        fun onOtaCancel()

        /**
         * Called from the continue button.
         */
        fun onOtaContinue()

    }
}
