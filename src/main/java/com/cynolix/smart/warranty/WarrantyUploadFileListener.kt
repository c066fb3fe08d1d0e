/*
 * When the picture signing finishes, emits the path held in logUploadPath and completes the
 * stream; the path is read at that moment, so it must already be set.
 */
package com.cynolix.smart.warranty

import com.cynolix.smart.mainPage.utils.SignPicListener
import io.reactivex.ObservableEmitter
import kotlin.jvm.internal.Ref

class WarrantyUploadFileListener(
    private val observableEmitter: ObservableEmitter<String>,
    private val logUploadPath: Ref.ObjectRef<String>
) : SignPicListener {
    override fun downLoadFinish() {
        observableEmitter.onNext(logUploadPath.element)
        observableEmitter.onComplete()
    }
}
