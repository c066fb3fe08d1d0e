/*
 * Writes a downloaded OTA response body into the file held by the ref, then hands that file to the
 * activity to start the update.
 */
package com.cynolix.xd1pro.ota

import androidx.lifecycle.lifecycleScope
import com.cynolix.smart.utils.writeToDisk
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody

internal class WriteOtaFileTask(
  private val saveFile: Ref.ObjectRef<File>,
  private val body: ResponseBody,
  private val activity: Xd1ProOtaActivity,
) {
  suspend fun execute() {
    saveFile.element.writeToDisk(body.byteStream())
    // startOta runs on the main thread, and only after the write above has returned.
    activity.lifecycleScope.launch(Dispatchers.Main) {
      activity.startOta(saveFile.element)
    }
  }
}
