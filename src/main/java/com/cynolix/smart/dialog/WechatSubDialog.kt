/*
 * Bottom sheet whose close icon dismisses it and whose three text views receive looked-up labels
 * when onCreate binds the layout.
 */
package com.cynolix.smart.dialog

import android.content.Context
import com.lxj.xpopup.core.BottomPopupView
import com.cynolix.setting.R
import com.cynolix.setting.databinding.DialogWechatSubBinding
import com.cynolix.smart.utils.getShowText
import com.cynolix.smart.utils.setSafeListener

class WechatSubDialog(context: Context) : BottomPopupView(context) {
    /**
     * Read only inside onCreate, so it must be set before the dialog is created to count; a null
     * value gets a fixed fallback there.
     */
    var wechatLink: String? = null

    lateinit var binding: DialogWechatSubBinding

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_wechat_sub
    }

    override fun onCreate() {
        super.onCreate()

        binding = DialogWechatSubBinding.bind(popupImplView)

        binding.ivClear.setSafeListener {
            dismiss()
        }
        if (wechatLink == null) {
            wechatLink = "DemoAccount"
        }

        // Each text changes only where getShowText returns non-null; otherwise the layout text
        // stays.
        binding.tvWechatSubContent.getShowText("me_about_jalralor_wechat_content")?.apply {  binding.tvWechatSubContent.setText(this) }
        binding.tvJalralorWechat.getShowText("me_about_jalralor_wechat")?.apply {  binding.tvJalralorWechat.setText(this) }
        binding.tvJalralorWechatSub.getShowText("me_about_jalralor_wechat_sub")?.apply {  binding.tvJalralorWechatSub.setText(this) }
    }
}
