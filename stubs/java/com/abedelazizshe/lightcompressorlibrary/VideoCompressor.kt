// Stand-in for LightCompressor (com.github.AbedElazizShe:LightCompressor): instead of re-encoding, each
// source video is copied to <filesDir>/<subFolderName>/<videoNames[i]>; start, progress and success or
// failure are reported on the main thread.
package com.abedelazizshe.lightcompressorlibrary

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.abedelazizshe.lightcompressorlibrary.config.AppSpecificStorageConfiguration
import com.abedelazizshe.lightcompressorlibrary.config.Configuration
import java.io.File

enum class VideoQuality { VERY_LOW, LOW, MEDIUM }

interface CompressionListener {
    fun onStart(index: Int)
    fun onSuccess(index: Int, size: Long, path: String?)
    fun onFailure(index: Int, failureMessage: String)
    fun onProgress(index: Int, percent: Float)
    fun onCancelled(index: Int)
}

object VideoCompressor {
    @JvmStatic
    fun start(context: Context, uris: List<Uri>, isStreamable: Boolean, storageConfiguration: AppSpecificStorageConfiguration,
              configureWith: Configuration, listener: CompressionListener) {
        val main = Handler(Looper.getMainLooper())
        // Quality, bitrate, resizer, audio and isStreamable settings are all ignored, and
        // onCancelled is never called, while LightCompressor re-encodes by those settings;
        // progress is reported only for file: URIs.
        Thread {
            uris.forEachIndexed { i, uri ->
                main.post { listener.onStart(i) }
                try {
                    val out = File(File(context.filesDir, storageConfiguration.subFolderName ?: "").apply { mkdirs() }, configureWith.videoNames[i])
                    val total = if (uri.scheme == "file") File(uri.path!!).length() else -1L
                    context.contentResolver.openInputStream(uri)!!.use { input ->
                        out.outputStream().use { output ->
                            val buf = ByteArray(1 shl 16)
                            var done = 0L
                            while (true) {
                                val n = input.read(buf)
                                if (n < 0) break
                                output.write(buf, 0, n)
                                done += n
                                if (total > 0) (done * 100f / total).let { p -> main.post { listener.onProgress(i, p) } }
                            }
                        }
                    }
                    main.post { listener.onSuccess(i, out.length(), out.path) }
                } catch (e: Exception) {
                    main.post { listener.onFailure(i, e.message ?: e.toString()) }
                }
            }
        }.start()
    }
}
