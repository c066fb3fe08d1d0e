/*
 * Gives the XPopup image viewer a source-view update listener whose callback does nothing.
 */
package com.cynolix.smart.feedback

import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener

/**
 * The internal constructor limits creation to this module.
 */
class SrcViewUpdateListener internal constructor() :
    OnSrcViewUpdateListener {
    override fun onSrcViewUpdate(popupView: ImageViewerPopupView, position: Int) {
        //不更新源ImageView
    }
}
