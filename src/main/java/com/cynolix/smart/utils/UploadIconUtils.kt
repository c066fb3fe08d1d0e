package com.cynolix.smart.utils

import android.content.Context
import android.util.Log
import com.bumptech.glide.Glide
import com.cynolix.smart.entiy.BannerDataItem
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream

private const val TAG = "UploadIconUtils"
/**
 * Overwrites name with whatever remains in inputStream; both streams are closed, also on an
 * error. Only FileNotFoundException is caught, and other IO errors reach the caller. "finish" is logged even
 * after a caught failure.
 */
fun writeToDisk(name: File, inputStream: InputStream) {
    if (!name.exists()) {
        name.createNewFile()
    }
    try {
        val buffer = ByteArray(4096)
        inputStream.use {
            FileOutputStream(name).use { output: OutputStream ->
                while (true) {
                    val read = inputStream.read(buffer)
                    if (read == -1) {
                        break
                    }
                    output.write(buffer, 0, read)
                }
                output.flush()
            }
        }
    } catch (e: FileNotFoundException) {
        e.printStackTrace()
        info(TAG, "writeToDisk: $e")

    }
    info(TAG, "writeToDisk: finish")

}

fun info(tag: String?, info: String) {
    Log.i(tag, info)
}


/**
 * A null list does nothing. Each picture is only preloaded into Glide's cache on the io scheduler,
 * and no view is involved.
 */
fun downLoadBannerLink(context: Context, bannerDataItem: ArrayList<BannerDataItem>?) {
    bannerDataItem?.let {
        Observable.fromIterable(bannerDataItem).subscribeOn(Schedulers.io()).subscribe {
            Glide.with(context).downloadOnly().load(it.picture).preload()
        }
    }
}
