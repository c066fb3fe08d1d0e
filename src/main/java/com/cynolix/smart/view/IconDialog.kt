/*
 * Bottom sheet with two choice buttons and a cancel button. Each choice reports a fixed index to
 * the listener and then closes the sheet; cancel only closes it. Each click reads the listener
 * when it fires, so the listener can be set or replaced at any point before a tap.
 */
package com.cynolix.smart.view

import android.content.Context
import com.lxj.xpopup.core.BottomPopupView
import com.cynolix.common.R
import com.cynolix.common.databinding.DialogUserIconBinding
import com.cynolix.smart.utils.getCancelText
import com.cynolix.smart.utils.setSafeListener

class IconDialog(context: Context) : BottomPopupView(context) {
    private var onclickListener: onClickListener? = null

    lateinit var binding: DialogUserIconBinding

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_user_icon
    }

    fun setOnclickListener(listener: onClickListener?) {
        onclickListener = listener
    }

    override fun onCreate() {
        super.onCreate()
        binding = DialogUserIconBinding.bind(popupImplView)
        // The cancel label comes from the shared getCancelText helper instead of the layout.
        binding.btIconCancel.text = getCancelText(context)
        // 0 拍照，1 相册
        binding.btIconCamera.setSafeListener {
            // The listener runs before dismiss, while the sheet is still showing. With no listener
            // set, the tap only closes the sheet.
            onclickListener?.onItemSelected(0)
            dismiss()
        }
        binding.btIconPhone.setSafeListener {
            onclickListener?.onItemSelected(1)
            dismiss()
        }
        binding.btIconCancel.setSafeListener {
            dismiss()
        }
    }

    /**
     * Receives 0 or 1, the index reported by the tapped choice button.
     */
    interface onClickListener {
        fun onItemSelected(position: Int)
    }
}
