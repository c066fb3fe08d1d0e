/*
 * Shows a centered popup for renaming a device. onCreate fills the field with the preset hint,
 * title and current name, and localizes the buttons. It caps the input at 20 characters for
 * Chinese locales and 40 for others, and keeps a live count against that cap. Confirm sends the
 * text through checkInput, which either shows a toast or passes the text to the listener and
 * dismisses. Cancel notifies the listener and then dismisses, and onDismiss ends the analytics
 * page started in onCreate.
 */
package com.cynolix.smart.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.umeng.analytics.MobclickAgent
import com.cynolix.equipment.R
import com.cynolix.smart.base.BaseActivity
import com.cynolix.smart.utils.checkInput
import com.cynolix.smart.utils.getDeviceControlPageName
import com.cynolix.smart.utils.getFormatLanguage
import com.cynolix.smart.utils.getLangCode
import com.cynolix.smart.utils.getShowText

class DeviceNameDialog(context: Context) : CenterPopupView(context) {


    interface onClickListener {
        fun onConfirmClick(inputInfo: String)

        fun onCancelClick()
    }


    /**
     * These are read in onCreate (title also in checkName), so they must be set before the popup
     * is created.
     */
    var hintText: String? = null
    var title: String? = null
    var name: String? = null
    var macAddress: String? = null


    private var onclickListener: onClickListener? = null

    fun getOnclickListener(): onClickListener? {
        return onclickListener
    }

    public fun setOnclickListener(onclickListener: onClickListener?) {
        this.onclickListener = onclickListener
    }

    /**
     * Assigned in onCreate; calling getInputInfo earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var et: EditText
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_edit_name
    }

    override fun onCreate() {
        super.onCreate()
        et = findViewById(R.id.etNickName)
        hintText?.let { et.setHint(it) }
        val tvCount = findViewById<TextView>(R.id.tvCount)
        findViewById<TextView>(R.id.tv_content).apply {
            getShowText("device_change_device_name", context)?.let { setText(it) }
        }
        // Runs after the localized heading is set, so a preset title replaces it.
        title?.let {
            findViewById<TextView>(R.id.tv_content).setText(it)
        }
        // The cancel callback fires before the popup is dismissed.
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            onclickListener?.onCancelClick()
            dismiss()
        }

        findViewById<TextView>(R.id.tv_cancel).apply {
            getShowText("common_cancel", context)?.let { setText(it) }
        }
        findViewById<TextView>(R.id.tv_confirm).apply {
            getShowText("common_confirm", context)?.let { setText(it) }
        }


        // Confirm does not dismiss directly; checkName decides whether the popup closes.
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            checkName(getInputInfo())
        }
        var length = 40
        // A null language code keeps 40. A code like "zh-CN" lowercases to "zh-cn" and contains
        // "zh", giving 20.
        getLangCode(context)?.lowercase()?.let {
            if (it.contains("zh")) {
                length = 20
            }
        }

        // TextView applies its filters to setText as well, so a preset name longer than the cap is
        // truncated.
        et.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(length))
        name?.let {
            et.setText(it)
            et.setSelection(et.text.length)
            // Without a preset name, the counter keeps its layout text until the first edit.
            tvCount.setText("${et.text.length}/${length}")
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
                // Recounts the whole current text on every change, so pastes and deletions are
                // both reflected.
                val inputLength = s.toString().length
                tvCount.setText("${inputLength}/${length}")
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // The page name is derived from macAddress, which may still be null here.
        diyPageName = getDeviceControlPageName(macAddress, "MoreSettingsPage_DeviceNameEdit")
        MobclickAgent.onPageStart(diyPageName)
    }

    var diyPageName=""
    override fun onDismiss() {
        super.onDismiss()
        MobclickAgent.onPageEnd(diyPageName)
    }

    fun getInputInfo(): String {

        return et.getText().toString()
    }

    fun checkName(name: String) {

        // Code 1 shows the empty-name prompt, using title or a fallback word, and code 2 shows the
        // too-long toast. Both cast context to BaseActivity, which throws ClassCastException for
        // any other context.
        when (checkInput(name)) {
            1 -> {
                (context as BaseActivity<*>).showCenterToast(
                    context.getFormatLanguage(
                        "common_name_empty_prompt",
                        title ?: "名称"
                    ) ?: "名称不能为空"
                )
            }

            2 -> {
                (context as BaseActivity<*>).showTopToast("名称不能大于20个字符")
            }

            else -> {
                // Re-reads the field instead of using the argument; both hold the same text when
                // called from the confirm click.
                onclickListener?.onConfirmClick(getInputInfo())
                dismiss()
            }
        }


    }
}
