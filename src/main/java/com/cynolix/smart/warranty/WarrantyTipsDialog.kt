/*
 * A centered popup showing localized tip text and one button. onCreate binds the layout and fills
 * the texts, and a button click may push a tag event before closing the popup.
 */
package com.cynolix.smart.warranty

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.cynolix.setting.R
import com.cynolix.setting.databinding.WarrantyTipsDiaogBinding
import com.cynolix.smart.utils.getShowText
import com.cynolix.smart.utils.pushEvent
import com.cynolix.smart.utils.setSafeListener

class WarrantyTipsDialog(context: Context) : CenterPopupView(context) {
  lateinit var binding: WarrantyTipsDiaogBinding
  override fun onCreate() {
    super.onCreate()
    binding = WarrantyTipsDiaogBinding.bind(popupImplView)
    initView()
  }

  fun initView(){
    // Each label keeps the layout's own text when getShowText returns null.
    getShowText("warranty_order_pro", binding.tvWarrantyTipsContent.context)?.let{
      binding.tvWarrantyTipsContent.text = it
    }
    getShowText("common_got_it", binding.btToBuy.context)?.let{
      binding.btToBuy.text = it
    }

    // The event is pushed before dismissal and only for tags containing "T6"; dismiss runs on
    // every click that setSafeListener passes through.
    binding.btToBuy.setSafeListener{
      it.tag?.let{ tag ->
        if (tag.toString().contains("T6")) {
          pushEvent(it.context, it.tag.toString())
        }
      }
      dismiss()
    }
  }
  override fun getImplLayoutId(): Int = R.layout.warranty_tips_diaog

}
