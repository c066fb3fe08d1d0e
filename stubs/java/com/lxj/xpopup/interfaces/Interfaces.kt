// Stand-in for XPopup's listener interfaces (com.lxj.xpopup.interfaces).
package com.lxj.xpopup.interfaces

import android.widget.ImageView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.ImageViewerPopupView

fun interface OnConfirmListener { fun onConfirm() }

fun interface OnCancelListener { fun onCancel() }

interface OnSrcViewUpdateListener { fun onSrcViewUpdate(popupView: ImageViewerPopupView, position: Int) }

interface XPopupImageLoader { fun loadImage(position: Int, uri: Any?, imageView: ImageView) }

/**
 * This stub has only three callbacks. The library's XPopupCallback also has beforeShow,
 * beforeDismiss, onBackPressed and others, and this stub calls none of them.
 */
interface XPopupCallback {
    fun onCreated(popupView: BasePopupView?)
    fun onShow(popupView: BasePopupView?)
    fun onDismiss(popupView: BasePopupView?)
}

open class SimpleCallback : XPopupCallback {
    override fun onCreated(popupView: BasePopupView?) {}
    override fun onShow(popupView: BasePopupView?) {}
    override fun onDismiss(popupView: BasePopupView?) {}
}
