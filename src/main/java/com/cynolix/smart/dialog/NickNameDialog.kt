/*
 * Shows a centred dialog as wide as the screen for editing a name, with a live character counter
 * and validation on confirm. Set name, setHideTitle and onclickListener before the dialog is
 * created, because onCreate reads them to prefill the field and hide the title. Confirm goes
 * through isVailedName to checkName, which either shows a top toast for invalid input or passes
 * the text to onConfirmClick and closes the dialog. Cancel calls onCancelClick and closes the
 * dialog. The hidden-title flag also changes the label used in error messages.
 */
package com.cynolix.smart.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.cynolix.account.R
import com.cynolix.account.databinding.DialogEditBinding
import com.cynolix.smart.base.BaseActivity
import com.cynolix.smart.utils.ScreenUtils
import com.cynolix.smart.utils.checkNickNameInput
import com.cynolix.smart.utils.getFormatLanguage
import com.cynolix.smart.utils.getShowText

class NickNameDialog(context: Context) : CenterPopupView(context) {
    var name: String? = null
    private val TAG = "NickNameDialog"
    lateinit var binding: DialogEditBinding

    fun setHideTitle(isHideTitle:Boolean){
        this.isHideTitle = isHideTitle
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_edit
    }

    private var isHideTitle: Boolean = false

    override fun onCreate() {
        super.onCreate()
        binding = DialogEditBinding.bind(popupImplView)
        binding.apply {
            tvContent.getShowText("personal_nickname")?.apply { tvContent.text = this }
            tvCancel.getShowText("common_cancel")?.apply { tvCancel.text = this }
            tvConfirm.getShowText("common_confirm")?.apply { tvConfirm.text = this }

            // et is only assigned here, so isVailedName, getInputInfo and the prefill below must
            // not run before onCreate.
            et = findViewById(R.id.etNickName)
            findViewById<TextView?>(R.id.tv_cancel)!!.setOnClickListener {
                onclickListener?.onCancelClick()
                dismiss()
            }
            findViewById<TextView?>(R.id.tv_confirm)!!.setOnClickListener {
                isVailedName()
            }
        }

        if (isHideTitle){
            binding.tvContent.visibility = View.GONE
        }

        // When name is null, the counter keeps its layout text until the first edit. The counter
        // only reports length: a 7-character name shows "7/20", and this code does not cut text
        // beyond 20.
        val tvCount = findViewById<TextView>(R.id.tvCount)
        if (name != null) {
            et.setText(name)
            // Puts the cursor after the prefilled text.
            et.setSelection(et.text.length)
            tvCount.text = "${name?.length}/20"
        }

        et.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The count comes from the whole current text, so pasting and deleting update it
                // the same way as typing.
                val inputLength: Int = s.toString().length
                tvCount.setText("$inputLength/20")
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    fun isVailedName() {
        val input = et.text.toString()
        checkName(input)
    }

    fun checkName(name: String) {
        val result = checkNickNameInput(name)
        // The cast throws unless the dialog was built with a BaseActivity context, which supplies
        // showTopToast.
        val activity = context as BaseActivity<*>
        // With the title hidden, a fixed label is used. Otherwise the localized nickname text is
        // used, with a fixed default when getShowText returns null.
        val title = if (isHideTitle) "模式名" else context.getShowText("personal_nickname")
            ?: "昵称"
        // Codes 1 and 2 prefer localized format strings and fall back to string resources, while
        // code 3 uses only the resource. Any other code accepts the input.
        when (result) {
            1 -> {
                activity.showTopToast(
                    context.getFormatLanguage(
                        "common_name_empty_prompt",
                        title
                    )
                        ?: String.format(
                            context.getString(R.string.nickName_not_empty),
                            title
                        )
                )
            }

            2 -> {
                activity.showTopToast(
                    context.getFormatLanguage(
                        "common_name_length_prompt",
                        title
                    )
                        ?: String.format(
                            context.getString(R.string.nickName_length_invalied),
                            title
                        )
                )
            }

            3 -> {
                activity.showTopToast(
                    String.format(
                        context.getString(R.string.nickName_format_invalied),
                        title
                    )
                )
            }

            else -> {
                // getInputInfo reads the field again, which gives the same text that was just
                // checked.
                onclickListener?.let {
                    it.onConfirmClick(getInputInfo())
                }
                dismiss()
            }
        }
    }

    lateinit var et: EditText

    var onclickListener: onClickListener? = null

    interface onClickListener {
        fun onConfirmClick(y: String)
        fun onCancelClick()
    }

    fun getInputInfo(): String {
        return et.text.toString()
    }

    /**
     * Makes the popup span the full screen width.
     */
    override fun getPopupWidth(): Int {
        return ScreenUtils.getScreenWidth(context)
    }
}
