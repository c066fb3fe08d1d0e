/*
 * Uploads feedback attachments (images, one video and a zipped log directory) in parallel, then
 * builds the feedback payload from the remote paths that come back. uploadMedia creates one
 * Observable per attachment. Each one shrinks its file when it is large and passes it to
 * startUploadFileWith, which emits the remote path once the signed upload reports it has finished.
 * The observables are zipped into one UploadResult that is delivered on the main thread, while a
 * 90-second timer in the same CompositeDisposable can abort everything. Each uploadMedia call
 * clears that shared disposable first, so a new upload cancels any unfinished one.
 * createFeedbackBean then turns an UploadResult into a FeedBackBean.
 */
package com.cynolix.smart.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Log

import com.abedelazizshe.lightcompressorlibrary.CompressionListener
import com.abedelazizshe.lightcompressorlibrary.VideoCompressor
import com.abedelazizshe.lightcompressorlibrary.VideoQuality
import com.abedelazizshe.lightcompressorlibrary.config.AppSpecificStorageConfiguration
import com.abedelazizshe.lightcompressorlibrary.config.Configuration
import com.abedelazizshe.lightcompressorlibrary.config.VideoResizer
import com.tencent.mmkv.MMKV
import com.cynolix.smart.base.BaseActivity
import com.cynolix.smart.entiy.FeedBackBean
import com.cynolix.smart.entiy.FeedBackContent
import com.cynolix.smart.entiy.FeedBackElementType
import com.cynolix.smart.entiy.UserTokenBean
import com.cynolix.smart.mainPage.utils.SignPicListener
import com.cynolix.smart.mainPage.utils.getUploadSignAddress

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * The context must be a BaseActivity<*>, because startUploadFileWith casts it to one; with any
 * other Context every upload fails inside that method's catch and reaches the callback as an
 * error.
 */
class MediaUploadManager(private val context: Context) {
    private val TAG = "MediaUploadManager"
    /**
     * Holds the timer, the zip subscription and the nested log-upload subscriptions of the current
     * uploadMedia call, so a single clear() disposes all of them.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Holds remote upload paths, not local files; an empty video or log string means nothing of
     * that kind was uploaded.
     */
    data class UploadResult(
        val images: List<String> = emptyList(),
        val video: String = "",
        val log: String = ""
    )

    /**
     * Progress only ever receives 0.0 at the start and 1.0 on success. Results from the zip arrive
     * on the main thread, but the no-task success and the setup-failure error are called
     * synchronously on the caller's thread.
     */
    interface UploadCallback {
        fun onProgress(progress: Float)
        fun onSuccess(result: UploadResult)
        fun onError(error: Throwable)
    }

    fun uploadMedia(
        imagePaths: List<String>,
        videoPath: String?,
        logDirPath: String?,
        callback: UploadCallback
    ) {
        try {
            // Progress is reported before clear(), and clear() disposes the previous call's timer
            // and uploads so they cannot fire into this call's callback.
            callback.onProgress(0.0f)
            compositeDisposable.clear()

            val uploadTasks = mutableListOf<Observable<String>>()

            // Empty paths get no task, so the number of image tasks equals the count of non-empty
            // paths; zipFunction relies on this to split the results.
            imagePaths.forEach { imagePath ->
                if (!TextUtils.isEmpty(imagePath)) {
                    uploadTasks.add(uploadImageInternal(imagePath, "feedback-picture/"))
                }
            }

            if (!TextUtils.isEmpty(videoPath)) {
                uploadTasks.add(uploadVideoInternal(videoPath!!, "feedback-video/"))
            }

            if (!TextUtils.isEmpty(logDirPath)) {
                val logDir = File(logDirPath!!)
                // A log path that is missing or is not a directory is skipped silently, and the
                // result's log stays empty.
                if (logDir.exists() && logDir.isDirectory) {
                    uploadTasks.add(uploadLogInternal(logDir))
                }
            }

            // With nothing to upload, success is reported at once and no timer is started.
            if (uploadTasks.isEmpty()) {
                callback.onSuccess(UploadResult())
                return
            }

            // 超时设置 90 秒
            val timeoutObservable = Observable.timer(90000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            // Fires on the main thread after 90000 ms. Clearing the disposable also disposes the
            // zip subscription, so no success or error from the uploads can follow the timeout
            // error.
            val timeoutDisposable = timeoutObservable.subscribe {
                Log.e(TAG, "上传操作超时，自动取消")
                compositeDisposable.clear()
                callback.onError(TimeoutException("上传操作超时，请检查网络连接后重试"))
            }
            compositeDisposable.add(timeoutDisposable)

            // 结果顺序：图片、视频（如有）、日志（如有）
            val zipFunction = Function<Array<Any>, UploadResult> { results ->
                val imageCount = minOf(imagePaths.count { !TextUtils.isEmpty(it) }, results.size)
                // Results arrive in the order of uploadTasks. With 2 images, a video and a log,
                // the 4 results split as imageCount = 2, the video at index 2 and the log as
                // last() because 4 > 2 + 1. Empty image strings are dropped.
                val imageResults = results.take(imageCount).map { it as String }.filter { it.isNotEmpty() }
                val videoResult = if (!TextUtils.isEmpty(videoPath) && results.size > imageCount) results[imageCount] as String else ""
                // The size check keeps a log path whose directory was skipped from stealing the
                // video slot. With 2 images, a video and a missing log directory, the size is 3,
                // and 3 > 3 fails, so the log stays "".
                val logResult = if (!TextUtils.isEmpty(logDirPath) && results.size > imageCount + if (!TextUtils.isEmpty(videoPath)) 1 else 0) results.last() as String else ""
                UploadResult(imageResults, videoResult, logResult)
            }

            // zip emits only after every task has emitted once; the first error from any task ends
            // the whole upload through the error branch.
            val zipDisposable = Observable.zip(uploadTasks, zipFunction)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result ->
                        info(TAG, "uploadMedia: $result")
                        callback.onProgress(1.0f)
                        callback.onSuccess(result)
                        // Clearing after success also cancels the pending timeout, so a late
                        // timeout error cannot follow onSuccess.
                        compositeDisposable.clear()
                    },
                    { error ->
                        Log.e(TAG, "uploadMedia error: ${error.message}")
                        callback.onError(error)
                        compositeDisposable.clear()
                    }
                )
            compositeDisposable.add(zipDisposable)

        } catch (e: Exception) {
            // Catches only exceptions thrown while the pipeline is being built; failures during
            // upload arrive through the zip error handler.
            Log.e(TAG, "uploadMedia exception: ${e.message}")
            callback.onError(e)
            compositeDisposable.clear()
        }
    }

    /**
     * Picks compression settings from the source size, runs VideoCompressor, and then uploads
     * either the compressed or the original file through the same emitter.
     */
    private fun compressVideo(
        videoPath: String,
        outputPath: String,
        observableEmitter: ObservableEmitter<String>,
        targetPath: String
    ) {
        val startTime = System.currentTimeMillis()
        val outputFile = File(outputPath)

        info(TAG, "compressVideo: $videoPath $outputPath")

        outputFile.parentFile?.mkdirs()

        val originalVideoFile = File(videoPath)
        // Size in MiB as a float; for example, 31457280 bytes gives 30.0, which selects the LOW
        // tier with 2 Mbps.
        val originalSizeMB = originalVideoFile.length() / (1024f * 1024f)
        info(TAG, "原始视频大小: ${originalSizeMB}MB")

        val videoQuality: VideoQuality
        val videoResizer: VideoResizer
        var videoBitrateInMbps = 2

        when {
            originalSizeMB > 50 -> {
                videoQuality = VideoQuality.VERY_LOW
                videoResizer = VideoResizer.matchSize(720.0, 1280.0)
                info(TAG, "使用超低质量压缩参数")
            }

            originalSizeMB > 20 -> {
                videoQuality = VideoQuality.LOW
                videoResizer = VideoResizer.matchSize(720.0, 1280.0)
                info(TAG, "使用低质量压缩参数")
            }

            // Only this tier uses limitSize instead of matchSize and 3 Mbps. Because
            // uploadVideoInternal skips files under 5 MB, the else branch in practice covers 5–10
            // MB at 4 Mbps.
            originalSizeMB > 10 -> {
                videoQuality = VideoQuality.MEDIUM
                videoResizer = VideoResizer.limitSize(720.0, 1280.0)
                videoBitrateInMbps = 3
                info(TAG, "使用中等质量压缩参数")
            }

            else -> {
                videoQuality = VideoQuality.MEDIUM
                videoResizer = VideoResizer.matchSize(720.0, 1280.0)
                videoBitrateInMbps = 4
                info(TAG, "使用较高质量压缩参数")
            }
        }

        // Only the file name of outputPath is handed to the compressor. The file that is actually
        // used is the path reported to onSuccess.
        VideoCompressor.start(
            context.applicationContext,
            listOf(Uri.fromFile(File(videoPath))),
            false,
            AppSpecificStorageConfiguration("compressed-videos"),
            Configuration(
                videoQuality,
                false,
                videoBitrateInMbps,
                true,
                videoResizer,
                listOf(File(outputPath).name)
            ),
            object : CompressionListener {
                override fun onStart(index: Int) {
                    info(TAG, "视频压缩开始")
                }

                override fun onSuccess(index: Int, size: Long, path: String?) {
                    val endTime = System.currentTimeMillis()
                    info(TAG, "视频压缩完成，耗时: ${endTime - startTime}ms $path $size")
                    if (path != null && File(path).exists() && File(path).length() > 0) {
                        val fileSize = File(path).length()
                        val originalSize = originalVideoFile.length()
                        info(TAG, "压缩后文件大小: ${fileSize / 1024}KB, 原始大小: ${originalSize / 1024}KB")
                        // Integer division makes any output under 1024 bytes count as 0 KB. In
                        // that case, or when the output is not smaller, the original is uploaded
                        // with cleanup off so the user's source file is kept.
                        if (fileSize / 1024 == 0L || fileSize >= originalSize) {
                            info(TAG, "压缩后文件为0或者变大，使用原始视频")
                            try {
                                File(path).delete()
                                info(TAG, "已删除无用的压缩文件: $path")
                            } catch (e: Exception) {
                                Log.e(TAG, "删除压缩文件失败: ${e.message}")
                            }
                            startUploadFileWith(videoPath, targetPath, ".mp4", observableEmitter, false)
                        } else {
                            info(TAG, "压缩有效，使用压缩后的视频")
                            // The compressed copy is uploaded with cleanup on, so it is deleted
                            // once the upload finishes.
                            startUploadFileWith(path, targetPath, ".mp4", observableEmitter, true)
                        }
                    } else {
                        // A reported success with no usable output file is treated as a failure of
                        // the video task, which fails the whole zip.
                        observableEmitter.onError(Exception("视频压缩失败，输出文件不存在或为空"))
                    }
                }

                override fun onFailure(index: Int, failureMessage: String) {
                    Log.e(TAG, "视频压缩失败: $failureMessage")
                    observableEmitter.onError(Exception(failureMessage))
                }

                override fun onProgress(index: Int, percent: Float) {
                    info(TAG, "视频压缩进度: $percent%")
                }

                override fun onCancelled(index: Int) {
                    info(TAG, "视频压缩已取消")
                    // Cancellation is reported as an error so the zip ends instead of waiting for
                    // a value.
                    observableEmitter.onError(Exception("视频压缩已取消"))
                }
            }
        )
    }

    /**
     * Copies the form fields and device info into a new FeedBackBean. Optional fields are set only
     * when present, so unset ones keep the bean's own defaults.
     */
    fun createFeedbackBean(
        feedbackType: Int,
        token: String,
        content: String,
        problemTypeMultiList: ArrayList<Int>,
        spu: String?,
        equipmentId: Int?,
        phone: String?,
        email: String?,
        uploadResult: UploadResult
    ): FeedBackBean {
        val feedbackBean = FeedBackBean(feedbackType)
        feedbackBean.appVersion = getAppVersion(context)
        feedbackBean.feedbackText = content
        feedbackBean.osType = 2
        feedbackBean.phoneModel = Build.MODEL
        feedbackBean.osVersion = Build.VERSION.RELEASE
        feedbackBean.token = token
        feedbackBean.problemTypeMultiList = problemTypeMultiList
        if (!TextUtils.isEmpty(spu)) {
            feedbackBean.spu = spu
        }
        if (equipmentId != null) {
            feedbackBean.equipmentId = equipmentId
        }
        val areaCode = MMKV.defaultMMKV().decodeString("KEY_LastLoginAreaCode")
        if (areaCode != null) {
            // Drops the first character of the stored area code before sending it.
            feedbackBean.areaCode = areaCode.substring(1)
        }

        val content2 = ArrayList<FeedBackContent>()
        // The content list always starts with the text entry, then has one entry per picture in
        // upload order, then the video; the log appears only as logAddress.
        content2.add(FeedBackContent(FeedBackElementType.TEXT.value, content))
        if (!TextUtils.isEmpty(phone)) {
            feedbackBean.phone = phone
        }
        if (!TextUtils.isEmpty(email)) {
            feedbackBean.email = email
        }

        val videoList = ArrayList<String>()
        val pictureList = ArrayList<String>()
        uploadResult.images.forEach {
            pictureList.add(it)
            content2.add(FeedBackContent(FeedBackElementType.PICTURE.value, it))
        }

        if (!TextUtils.isEmpty(uploadResult.video)) {
            videoList.add(uploadResult.video)
            content2.add(FeedBackContent(FeedBackElementType.VIDEO.value, uploadResult.video))
        }
        if (!TextUtils.isEmpty(uploadResult.log)) {
            feedbackBean.logAddress = uploadResult.log
        }
        feedbackBean.contentList = content2
        // The address arrays are assigned only when non-empty, so with no media they keep whatever
        // the bean holds by default.
        if (pictureList.isNotEmpty()) {
            feedbackBean.pictureAddressArray = pictureList
        }
        if (videoList.isNotEmpty()) {
            feedbackBean.videoAddressArray = videoList
        }
        return feedbackBean
    }

    /**
     * Returns "" when package info cannot be read, so the bean still gets built.
     */
    private fun getAppVersion(context: Context): String {
        return try {
            val pm = context.packageManager
            val packageInfo = pm.getPackageInfo(context.packageName, 0)
            packageInfo.versionName
        } catch (e: Exception) {
            Log.e(TAG, "getAppVersion error: ${e.message}")
            ""
        }
    }

    private fun uploadImageInternal(imagePath: String, targetPath: String): Observable<String> {
        return Observable.create { emitter ->
            try {
                val compressedPath = compressImage(imagePath)
                // Cleanup is off, so the file that is uploaded, whether it is the original or the
                // cache copy, stays on disk afterwards.
                startUploadFileWith(compressedPath, targetPath, ".jpg", emitter, false)
            } catch (e: Exception) {
                Log.e(TAG, "uploadImageInternal error: ${e.message}")
                emitter.onError(e)
            }
        }
    }

    private fun uploadVideoInternal(videoPath: String, targetPath: String): Observable<String> {
        return Observable.create { emitter ->
            try {
                val videoFile = File(videoPath)
                val videoSizeMB = videoFile.length() / (1024f * 1024f)
                // Videos under 5 MB go up unchanged; for example, a 3.2 MB file skips
                // compressVideo.
                if (videoSizeMB < 5) {
                    info(TAG, "视频文件小于5MB，跳过压缩直接上传原文件: ${videoSizeMB}MB")
                    startUploadFileWith(videoPath, targetPath, ".mp4", emitter, false)
                } else {
                    val outputPath =
                        "${context.cacheDir}/compressed_${System.currentTimeMillis()}.mp4"
                    compressVideo(videoPath, outputPath, emitter, targetPath)
                }
            } catch (e: Exception) {
                Log.e(TAG, "uploadVideoInternal error: ${e.message}")
                emitter.onError(e)
            }
        }
    }

    private fun uploadLogInternal(logDir: File): Observable<String> {
        return Observable.create { emitter ->
            try {
                // A timestamped name in the cache directory; any existing file with that name is
                // removed first so the archive starts empty.
                val zipFile = File(context.cacheDir, "logs_${System.currentTimeMillis()}.zip")
                if (zipFile.exists()) {
                    zipFile.delete()
                }

                val hasRecentLogs =
                    ZipUtils.zipRecentLogFiles(logDir.absolutePath, zipFile.absolutePath)
                if (!hasRecentLogs) {
                    info(TAG, "没有找到最近七天的日志文件")
                    // Emitting "" rather than an error keeps the zip going when there are no
                    // recent logs, and the result's log ends up empty.
                    emitter.onNext("")
                    emitter.onComplete()
                    return@create
                }

                info(TAG, "开始上传日志ZIP文件: ${zipFile.absolutePath}")
                // The log upload runs as its own subscription on the io scheduler and forwards its
                // single value or error to the outer emitter.
                val disposableLog =
                    Observable.create<String> { emitterX ->
                        startUploadFileWith(
                            zipFile.absolutePath,
                            "feedback-log/",
                            ".zip",
                            emitterX
                        )
                    }
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(
                            { path ->
                                info(TAG, "日志上传成功: $path")
                                emitter.onNext(path)
                                emitter.onComplete()
                                // The zip is deleted after either outcome; startUploadFileWith's
                                // default cleanup also tries to delete it after success.
                                zipFile.delete()
                            },
                            { error ->
                                Log.e(TAG, "日志上传失败: ${error.message}")
                                emitter.onError(error)
                                zipFile.delete()
                            }
                        )
                // Added to the shared disposable so that a timeout or a new uploadMedia call also
                // disposes this inner upload.
                compositeDisposable.add(disposableLog)
            } catch (e: Exception) {
                Log.e(TAG, "uploadLogInternal error: ${e.message}", e)
                emitter.onError(e)
            }
        }
    }

    /**
     * Returns the original path for files under 1024 KB or on any exception; otherwise it returns
     * a new JPEG in the cache directory.
     */
    private fun compressImage(imagePath: String): String {
        return try {
            val imageFile = File(imagePath)
            val imageSizeKB = imageFile.length() / 1024
            if (imageSizeKB < 1024) {
                info(TAG, "图片文件小于1MB，跳过压缩直接使用原文件: ${imageSizeKB}KB")
                return imagePath
            }
            val options = BitmapFactory.Options()
            // The first decode reads only the dimensions, without allocating pixels, so the sample
            // size can be chosen before the real decode.
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(imagePath, options)

            // calculateImageSize gets the source dimensions and a 1024×1024 target; its result
            // sets the decode sample size.
            options.inSampleSize =
                calculateImageSize(options.outWidth, options.outHeight, 1024, 1024)
            options.inJustDecodeBounds = false

            val bitmap = BitmapFactory.decodeFile(imagePath, options)

            val compressedFile =
                File(context.cacheDir, "compressed_${System.currentTimeMillis()}.jpg")
            val fos = FileOutputStream(compressedFile)
            try {
                // Writes at JPEG quality 100, so the size reduction comes from the sampled decode
                // rather than from recompression.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                fos.flush()
            } finally {
                fos.close()
            }

            compressedFile.absolutePath
        } catch (e: Exception) {
            Log.e(TAG, "compressImage error: ${e.message}")
            imagePath
        }
    }

    /**
     * Uploads one local file and emits its remote key, or an error, on the given emitter.
     * cleanupAfterUpload defaults to true, so callers must pass false for files that must survive.
     */
    private fun startUploadFileWith(
        localPath: String,
        targetPath: String,
        suffix: String,
        observableEmitter: ObservableEmitter<String>,
        cleanupAfterUpload: Boolean = true
    ) {
        info(TAG, "startUploadFileWith: $localPath")
        try {
            val token =
                MMKV.defaultMMKV().decodeParcelable("KEY_LoginResult_Bean", UserTokenBean::class.java)
            val randomStr = UUID.randomUUID().toString().substring(0, 8)
            // The key is targetPath + userId + "_" + millis + 8 UUID characters (omitted for
            // ".txt") + suffix, for example "feedback-picture/42_<millis>1a2b3c4d.jpg". A missing
            // token bean yields "null" as the user id.
            val uploadPath =
                targetPath + token?.userId + "_" + System.currentTimeMillis() + (if (suffix == ".txt") "" else randomStr) + suffix
            // The emitter is completed only from downLoadFinish, with the remote key rather than
            // the local path.
            getUploadSignAddress(localPath, uploadPath, context as BaseActivity<*>, object : SignPicListener {
                override fun downLoadFinish() {
                    info(TAG, "downLoadFinish: ")
                    observableEmitter.onNext(uploadPath)
                    observableEmitter.onComplete()
                    // The local file is deleted only after the value has been emitted, and only
                    // when it exists as a regular file.
                    if (cleanupAfterUpload) {
                        try {
                            val tempFile = File(localPath)
                            if (tempFile.exists() && tempFile.isFile) {
                                tempFile.delete()
                                info(TAG, "上传后已删除临时文件: $localPath")
                            }
                        } catch (e: Exception) {
                            Log.e(TAG, "删除临时文件失败: ${e.message}")
                        }
                    }
                }
            })
        } catch (e: Exception) {
            Log.e(TAG, "startUploadFileWith error: ${e.message}")
            // Also covers the BaseActivity cast and token decoding, turning them into a failed
            // upload instead of a crash.
            observableEmitter.onError(e)
        }
    }

    companion object
}
