/*
 * Helpers for the XD1 Pro firmware-update screen. One writes a downloaded firmware body to disk
 * and then hands the file to the activity on the main thread. The others run the disconnect and
 * confirm-update tasks and the progress upload, wrapping their value in a Ref.ObjectRef holder
 * first.
 */
package com.cynolix.xd1pro.ota

import com.cynolix.smart.entiy.DeviceUpdateConfirm
import com.cynolix.smart.entiy.UserTokenBean
import com.cynolix.smart.utils.writeToDisk
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

suspend fun downloadOtaBody(otaFile: File, body: ResponseBody, activity: Xd1ProOtaActivity) {
    // The whole body is written before startOta runs, so the update never starts on a partial
    // file.
    writeToDisk(otaFile, body.byteStream())
    // startOta touches the activity, so it is called on the main dispatcher.
    withContext(Dispatchers.Main) { activity.startOta(otaFile) }
}

suspend fun handleDisconnect(activity: Xd1ProOtaActivity) = DeviceStateDelayTask(activity).execute()

/**
 * The confirm data is passed to the task in a Ref.ObjectRef holder; user in uploadProgressRequest
 * is passed the same way.
 */
suspend fun requestUpdateConfirm(deviceUpdateConfirm: DeviceUpdateConfirm) =
    ConfirmUpdateTask(Ref.ObjectRef<DeviceUpdateConfirm>().apply { element = deviceUpdateConfirm }).execute()

suspend fun uploadProgressRequest(equipmentId: Int, progress: Int, user: UserTokenBean?) =
    uploadProgress(equipmentId, progress, Ref.ObjectRef<UserTokenBean>().apply { element = user })
