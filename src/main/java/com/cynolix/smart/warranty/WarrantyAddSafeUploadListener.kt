/*
 * Upload-button listener with the same 400 ms debounce and T6 event reporting as the back
 * listener. After those checks it gives the proof row's image paths to the activity's upload
 * method.
 */
package com.cynolix.smart.warranty

import android.view.View
import com.cynolix.smart.entiy.WarrantyAddItemPosition
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.pushEvent
import kotlin.jvm.internal.Ref

//上传
class WarrantyAddSafeUploadListener(val lastClick:Ref.LongRef,val logTag:String,val activity: WarrantyAddActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // 按下事件时间间隔设置 400ms
        var gap = System.currentTimeMillis() - lastClick.element
        info(logTag,"setSafeListener:gapss $gap 400")
        // Treating a negative gap as 400 lets the click through after the clock is set back.
        if (gap < 0) gap = 400
        if (gap < 400) {
            return
        } else {
            lastClick.element = System.currentTimeMillis()
        }
        if (v!!.tag != null && v!!.tag.toString().contains("T6")) {
            pushEvent(v.context!!, v!!.tag.toString())
        }
        // The proof row is looked up by the enum ordinal, so the adapter's row order must match
        // WarrantyAddItemPosition.
        var warrantyShowItem = activity.warrantyItemAdapter.data[WarrantyAddItemPosition.WarrantyAdd_PROOF.ordinal]
        // When pathList is null, nothing is uploaded, yet the click still counts toward the
        // debounce.
        warrantyShowItem.pathList?.let {
            activity.uploadImageList(it)
        }
    }
}
