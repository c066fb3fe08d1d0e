/*
 * Bridges a picture-download finish callback into an Rx stream by completing the emitter; this
 * listener emits no items.
 */
package com.cynolix.module_x5proi.deviceOta

import com.cynolix.smart.mainPage.utils.SignPicListener
import io.reactivex.ObservableEmitter

internal class ImageDownloadListener(private val emitter: ObservableEmitter<String>) :
    SignPicListener {
    override fun downLoadFinish() {
        emitter.onComplete()
    }
}
