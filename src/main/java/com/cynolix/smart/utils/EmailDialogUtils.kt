/*
 * Shows an email-suggestion popup anchored under an EditTextWithDelete. The first call with a
 * laid-out field creates an EmailTipDialog. It is placed through XPopup at a vertical offset equal
 * to the field's on-screen top, plus its height, plus 4dp, so it sits just below the field.
 * Choosing a suggestion writes it into the field. Because the instance keeps the dialog, every
 * later call only passes the new text through updateEmail.
 */
package com.cynolix.smart.utils

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.cynolix.smart.login.EmailTipDialog
import com.cynolix.smart.view.EditTextWithDelete

class EmailDialogUtils {
    private val TAG: String = "EmailDialogUtils"
    private var showEmailTipDialog: EmailTipDialog? = null
    private var basePopupView:BasePopupView? = null
    fun showEmailTipsDialog(
        view: EditTextWithDelete,
        toString: String
    ) {

        info(TAG, "showEmailTipsDialog:start $toString")
        // A height of 0 means the field has not been laid out yet. Its position would be
        // meaningless, so nothing is created.
        if (view.height == 0) {
            return
        }
        // showEmailTipDialog is never reset to null in this class, so it is created at most once
        // per instance.
        if (showEmailTipDialog == null) {
            showEmailTipDialog = EmailTipDialog(view.context, toString)
            info(TAG, "showEmailTipsDialog:crea $toString")


            val loc = IntArray(2)
            view.getLocationOnScreen(loc)

            basePopupView = XPopup.Builder(view.context)
                .offsetY(
                    loc[1] + view.height +
                            ScreenUtils.dip2px(view.context, 4f)
                )
                .isViewMode(true)
                .enableDrag(false)
                .hasShadowBg(false)
                .asCustom(showEmailTipDialog)
            showEmailTipDialog?.onitemSelectedListener = (object : EmailTipDialog.onItemSelectedListener {
                override fun onItemSelcted(email: String) {
                    view.setText(email)
                    // Moves the cursor to the end of the inserted address.
                    view.setSelection(view.text!!.length)
                }
            })
            showEmailTipDialog?.show()
        } else {
            if (showEmailTipDialog != null) {
                info(TAG, "showEmailTipsDialog: $showEmailTipDialog")
                showEmailTipDialog?.updateEmail(toString)
            }
        }
    }
}
