/*
 * Bottom popup showing a title and a tip. Set title and content before the popup is created,
 * because onCreate copies them into the views only once.
 */
package com.cynolix.smart.view

import android.content.Context
import com.lxj.xpopup.core.BottomPopupView
import com.cynolix.common.R
import com.cynolix.common.databinding.DialogAcSitBinding

class AcSitTipsDialog(context: Context) : BottomPopupView(context) {
    lateinit var binding: DialogAcSitBinding
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_ac_sit
    }

    var title: String? = null
    var content: String? = null

    override fun onCreate() {
        super.onCreate()
        binding = DialogAcSitBinding.bind(popupImplView)
        // A null field leaves the text defined in the layout unchanged.
        title?.let {
            binding.btAcTitle.text = it
        }
        content?.let {
            binding.btVsTips.text = it
        }
    }
}
