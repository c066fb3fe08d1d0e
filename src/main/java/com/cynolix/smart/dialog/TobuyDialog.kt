/*
 * Bottom sheet offering two choices plus a cancel button, no taller than a third of the screen.
 * onCreate binds the layout, swaps in looked-up labels and wires the buttons: the two choice
 * buttons report position 0 or 1 to the listener and then dismiss. The listener is read at click
 * time, so it may be set before or after showing.
 */
package com.cynolix.smart.dialog

import android.app.Activity
import android.content.Context
import com.lxj.xpopup.core.BottomPopupView
import com.cynolix.setting.R
import com.cynolix.setting.databinding.DialogTobuyBinding
import com.cynolix.smart.utils.ScreenUtils
import com.cynolix.smart.utils.getHealthFileControlTag
import com.cynolix.smart.utils.getShowText
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.pushEvent
import com.cynolix.smart.utils.setSafeListener

class TobuyDialog(context: Context) : BottomPopupView(context) {
    val TAG: String = "IconDialog"

    private var onclickListener : onClickListener? = null

    lateinit var binding: DialogTobuyBinding

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_tobuy
    }

    /**
     * The dip2px value only goes to the log; the height cap is the screen height divided by three,
     * e.g. 2400 px gives 800.
     */
    override fun getMaxHeight(): Int {
        info(TAG, "getMaxHeight: ${ScreenUtils.dip2px(context, 205f)}")

        return ScreenUtils.getScreenHeight(context) / 3
    }

    fun getOnclickListener(): onClickListener? {
        return onclickListener
    }

    //创建监听回调，设置监听
    fun setOnclickListener(listener: onClickListener?){
        onclickListener = listener
    }

    override fun onCreate() {
        super.onCreate()

        binding = DialogTobuyBinding.bind(popupImplView)

        // Each label is replaced only when getShowText yields non-null; otherwise the layout's own
        // text stays.
        binding.btTobuyTmall.getShowText("me_tobuy_tmall")?.apply {  binding.btTobuyTmall.setText(this) }
        binding.btTobuyJd.getShowText("me_tobuy_jd")?.apply {  binding.btTobuyJd.setText(this) }
        binding.btIconCancel.getShowText("common_cancel")?.apply {  binding.btIconCancel.setText(this) }

        binding.btIconCamera.setSafeListener {
            onclickListener?.onItemSelected(0)
            dismiss()
        }

        binding.btIconPhone.setSafeListener {
            onclickListener?.onItemSelected(1)
            dismiss()
        }

        binding.btIconCancel.setSafeListener {
            // Casts context to Activity, so the dialog must be built with an Activity context; the
            // event is pushed only when the activity's local class name contains
            // HealthRecordsActivity.
            info(TAG, "onCreate: ${(context as Activity).localClassName}")
            if ((context as Activity).localClassName.contains("HealthRecordsActivity")) {
                context.pushEvent("CancelUploadClick".getHealthFileControlTag())
            }
            dismiss()
        }
    }

    interface onClickListener {
        fun onItemSelected(position: Int)
    }
}
