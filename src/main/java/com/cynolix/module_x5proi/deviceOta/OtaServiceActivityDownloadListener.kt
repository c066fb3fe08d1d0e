/*
 * Adapts an Rx emitter to SignPicListener: a finished download completes the stream without
 * emitting any item.
 */
package com.cynolix.module_x5proi.deviceOta

import com.cynolix.smart.mainPage.utils.SignPicListener
import io.reactivex.ObservableEmitter

@Suppress("FunctionName")
fun OtaServiceActivityDownloadListener(emitter: ObservableEmitter<String>): SignPicListener {
   return object : SignPicListener {
        override fun downLoadFinish() {
            emitter.onComplete()
        }

    }
}
