/*
 * Centered, full-width dialog that asks for a reminder time in minutes and hands a validated value
 * to a listener. onCreate binds views, applies labels and the hint, pre-fills any earlier value
 * from mins, and wires cancel and confirm. Confirm runs isVailedName, which toasts tipsText for
 * empty or out-of-range input and otherwise reports the number and dismisses. mins and
 * setHideTitle only take effect if set before onCreate runs.
 */
package com.cynolix.smart.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.cynolix.smart.base.BaseActivity
import com.cynolix.smart.utils.ScreenUtils
import com.cynolix.smart.utils.getShowText
import com.cynolix.xd1pro.R
import com.cynolix.xd1pro.databinding.DialogSitreminderTimeBinding

class Xd1SitReminderTimeDialog(context: Context) : CenterPopupView(context) {

    private val TAG = "NickNameDialog"
    private var onclickListener: onClickListener? = null
    lateinit var binding: DialogSitreminderTimeBinding
    lateinit var et: EditText

    private var isHideTitle: Boolean = false
    /**
     * Pre-fill value; null or 0 leaves the field empty so the hint shows.
     */
    var mins: Int? = null
    var tipsText: String = "自定义时间范围：30-300 min"

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_sitreminder_time
    }

    fun setHideTitle(hideTitle: Boolean) {
        isHideTitle = hideTitle
    }

    override fun onCreate() {
        super.onCreate()
        binding = DialogSitreminderTimeBinding.bind(popupImplView)

        binding.tvContent.getShowText("device_sit_reminder_time")?.apply { binding.tvContent.setText(this) }
        binding.tvCancel.getShowText("common_cancel")?.apply { binding.tvCancel.setText(this) }
        binding.tvConfirm.getShowText("common_confirm")?.apply { binding.tvConfirm.setText(this) }
        et = findViewById(R.id.etNickName)

        // The hint starts from tipsText, and a non-empty lookup on the EditText itself overrides
        // it; tipsText stays the toast message for invalid input.
        tipsText = context.getShowText("device_sit_reminder_time_prompt") ?: "自定义时间范围：30-300 min"
        et.apply {
            var hint = tipsText
            this.getShowText("device_sit_reminder_time_prompt")?.apply { if (!TextUtils.isEmpty(this)) hint = this }
            setHint(hint)

            if (mins != null && mins!! != 0) {
                setText(mins!!.toString())
                // Moves the cursor after the pre-filled digits, e.g. after 45 it sits at index 2.
                setSelection(text.length)
            }
        }


        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            onclickListener?.onCancelClick()
            dismiss()
        }

        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            isVailedName()
        }

        if (isHideTitle) {
            binding.tvContent.visibility = View.GONE
        }


    }
    /**
     * Both branches cast context to BaseActivity, so the dialog must be shown from one. Bounds are
     * inclusive: 30 and 300 pass, while 29 or 301 toast the prompt and leave the dialog open.
     */
    fun isVailedName() {
        val inputText = et.text.toString()

        if (TextUtils.isEmpty(inputText)) {
            (context as BaseActivity<*>).showCenterToast(tipsText)
        } else {
            val min = inputText.toInt()
            if (min < 30 || min > 300) {
                (context as BaseActivity<*>).showCenterToast(tipsText)
            } else {
                onclickListener?.onConfirmClick(min)
                dismiss()
            }
        }

    }

    fun getInputInfo(): String{

        return et.text.toString()
    }

    fun getOnclickListener(): onClickListener? {
        return onclickListener
    }

    //创建监听回调，设置监听
    fun setOnclickListener(listener: onClickListener?){
        onclickListener = listener
    }

    /**
     * Returns the full screen width, so the dialog spans edge to edge.
     */
    override fun getPopupWidth(): Int {
        return ScreenUtils.getScreenWidth(context)
    }


    interface onClickListener {
        fun onCancelClick()
        fun onConfirmClick(min: Int)
    }
}
