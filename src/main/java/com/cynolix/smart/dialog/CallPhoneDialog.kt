/*
 * Shows a bottom sheet with a hotline number and reports a tap on the call button. onCreate swaps
 * in localized texts where getShowText finds them, shows phoneNumber and wires the cancel and call
 * buttons. Set phoneNumber and onclickListener before the dialog is created, because onCreate
 * reads them there.
 */
package com.cynolix.smart.dialog

import android.content.Context
import com.lxj.xpopup.core.BottomPopupView
import com.cynolix.setting.R
import com.cynolix.setting.databinding.DialogCallPhoneBinding
import com.cynolix.smart.utils.getCancelText
import com.cynolix.smart.utils.getShowText
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.pushEvent
import kotlin.jvm.internal.Ref

class CallPhoneDialog(context: Context) : BottomPopupView(context) {
    lateinit var binding: DialogCallPhoneBinding

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_call_phone
    }

    var phoneNumber: String? = null

    override fun onCreate() {
        super.onCreate()
        binding = DialogCallPhoneBinding.bind(popupImplView)
        binding.apply {
            // Where getShowText returns null, the layout's own text stays.
            tvHotLineTitle.getShowText("feedback_service_hotline")?.apply { tvHotLineTitle.text = this }
            tvPhonePrompt.getShowText("feedback_call_tips")?.apply { tvPhonePrompt.text = this }
            btCallPhone.getShowText("feedback_call_now")?.apply { btCallPhone.text = this }
            btCallPhoneCancel.text = context.getCancelText()
            btCallPhoneCancel.setOnClickListener {
                dismiss()
            }

            // If phoneNumber is null, the number view keeps its layout text, and the call listener
            // then receives that text.
            phoneNumber?.let {
                binding.tvCallPhoneNumber.text = it
            }

            // A LongRef gives the click lambda a mutable timestamp that lasts between taps. It
            // starts at 0, so the first tap passes.
            val lastClick = Ref.LongRef()
            binding.btCallPhone.setOnClickListener { view ->
                // ignore clicks closer than 400 ms apart
                val gap = System.currentTimeMillis() - lastClick.element
                info("FragmentUtils", "setSafeListener:gapss $gap 400")
                // A negative gap counts as 400 and passes. For example, a gap of 250 is ignored
                // and a gap of 410 proceeds.
                if ((if (gap < 0L) 400L else gap) < 400L) {
                    return@setOnClickListener
                }
                lastClick.element = System.currentTimeMillis()
                // Only tags containing "T6" are pushed as events.
                if (view.tag != null && view.tag.toString()
                        .contains("T6")) {
                    view.context.pushEvent(view.tag.toString())
                }
                // The number comes from the view, not phoneNumber, and the dialog dismisses only
                // after notifying the listener.
                onclickListener?.onCallPhone(binding.tvCallPhoneNumber.text.toString())
                dismiss()
            }
        }
    }

    var onclickListener: onClickListener? = null
    interface onClickListener {
        fun onCallPhone(y: String)
    }
}
