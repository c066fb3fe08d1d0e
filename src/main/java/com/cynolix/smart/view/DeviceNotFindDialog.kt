/*
 * Shows a bottom popup for when a device scan finds nothing. On creation it binds the layout,
 * fills the title, prompt and retry label from text looked up by key, and wires the retry button.
 */
package com.cynolix.smart.view

import android.content.Context
import com.lxj.xpopup.core.BottomPopupView
import com.cynolix.equipment.R
import com.cynolix.equipment.databinding.DialogDeviceNotFindBinding
import com.cynolix.smart.utils.getAddTag
import com.cynolix.smart.utils.getShowText
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.pushEvent

class DeviceNotFindDialog(context: Context) : BottomPopupView(context) {

    private val TAG = "DeviceNotFindDialog"

    lateinit var binding: DialogDeviceNotFindBinding

    /**
     * Passed to getAddTag when the retry tap is logged, so the pushed event name depends on this
     * value.
     */
    var equipmentType: String? = "C05A01A01"

    var onclickListener: onClickListener? =null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_device_not_find
    }

    override fun onCreate() {
        super.onCreate()
        binding = DialogDeviceNotFindBinding.bind(popupImplView)
        binding.btNotFindRetry.setOnClickListener {
            // The event is pushed first, then the listener's retry runs, and only then does the
            // popup close; with no listener set, a tap only logs and closes.
            pushEvent(context,getAddTag(equipmentType,"SearchAgainButtonClick"))
            onclickListener?.retry()
            dismiss()
        }
        val noFindPrompt = getShowText("device_scan_not_find_prompt", context)
        with(binding.tvAppUpdateTitle){
            // Text is replaced only when the lookup returns non-null, so otherwise the layout's
            // own text stays.
            getShowText("device_scan_not_find_title", context)?.let { setText(it) }
        }
        noFindPrompt?.let {
            with(binding.tvUpdateContent) {
                val content = getShowText("device_scan_not_find_prompt", context)
                content?.let {
                    info("setLanguageLine", "setLanguageLine: $it")
                    // Literal backslash-n pairs become real newlines. "A\\n\\nB" keeps its blank
                    // line as "A\n\nB". Without a literal pair, any doubled real newline is
                    // collapsed, so "A\n\nB" becomes "A\nB".
                    val text = if (it.contains("\\n\\n")) it.replace("\\n", "\n")
                    else it.replace("\\n", "\n").replace("\n\n", "\n")
                    setText(text)
                }
            }
        }
        with(binding.btNotFindRetry){
            getShowText("device_scan_not_find_retry", context)?.let { setText(it) }
        }
    }

    interface onClickListener{
        fun retry()
    }

}
