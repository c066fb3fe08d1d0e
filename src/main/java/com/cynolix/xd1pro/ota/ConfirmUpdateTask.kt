/*
 * Sends a device update confirmation to the server inside a coroutine, through the shared HTTP
 * wrapper.
 */
package com.cynolix.xd1pro.ota

import com.zallelin.jclife.NetWork.BaseRepository
import com.zallelin.jclife.NetWork.RetrofitUtils
import com.cynolix.smart.entiy.DeviceUpdateConfirm
import kotlin.jvm.internal.Ref

internal class ConfirmUpdateTask(
  private val deviceUpdateConfirm: Ref.ObjectRef<DeviceUpdateConfirm>,
) {
  suspend fun execute() {
    BaseRepository().executeHttp {
      // Reads the ref's element when the request is built, so whatever value it holds when execute
      // runs is what gets sent.
      RetrofitUtils.getApi().deviceUpdateConfirm(deviceUpdateConfirm.element)
    }
  }
}
