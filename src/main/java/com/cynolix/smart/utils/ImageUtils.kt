/*
 * Image and media helpers. They read cached ad lists from MMKV, falling back to a bundled JSON
 * file. They load pictures with Glide using device-specific placeholders chosen by spu. They also
 * build app storage directories and start the camera or gallery through ActivityResultLaunchers.
 * Further helpers take screenshots and compute a subsample factor for decoding images.
 */
package com.cynolix.smart.utils

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.reflect.TypeToken
import com.cynolix.common.R
import com.cynolix.smart.app.CommonApp
import com.cynolix.smart.entiy.Ad
import com.cynolix.smart.entiy.AdResultBean
import com.cynolix.smart.entiy.User
import com.cynolix.smart.entiy.gson
import java.io.File

//读取缓存的广告数据，无缓存时使用默认banner
fun getAdList(positionKey: String): ArrayList<Ad>? {
    // Stays null when no user MMKV exists or when the fallback JSON cannot be read.
    var adList: ArrayList<Ad>? = null
    val kv = getUserDataMMkv()
    kv?.let {
        // Each position has its own cache key. An empty or missing entry switches to the bundled
        // default banner file.
        val adData = it.decodeString("KEY_AD_DATA" + positionKey)
        val json =
            if (adData.isNullOrEmpty()) readJson(CommonApp.getIntance(), "banner_default_banner.json") else adData
        adList = json?.let { str ->
            gson(true).fromJson(
                str, object : TypeToken<AdResultBean>() {}.type
            ) as AdResultBean
        }?.adList
        info("ImageUtils", "getAdList: $json")
    }
    return adList
}

fun loadPic(imageView: ImageView, url: String?) {
    val options = RequestOptions()
        .placeholder(imageView.drawable)
    Glide.with(imageView)
        .load(url)
        .apply(options)
        .into(imageView)
}

fun loadPic(imageView: ImageView, url: String, accessToken: String?) {
    Glide.with(imageView.context)
        .load(MyGlideUrl(url))
        .into(imageView)
}

fun loadPicWithPlaceholder(imageView: ImageView, url: String?, spuName: String?) {
    info("ImageUtils", "loadPicWithPlaceholder:spuName $spuName $url")
    val placeholder = getPlaceholder(spuName)
    val options = RequestOptions()
        .placeholder(placeholder)
    Glide.with(imageView)
        .load(url)
        .apply(options)
        .into(imageView)
}

//首页
fun getPlaceholder(spu: String?): Int {
    // Unknown or null spu values fall back to the prox5 image, as in the two lists below.
    return when (spu) {
        "C06A01A01" -> R.drawable.prox5
        "C06A02A01" -> R.drawable.product_xd1_pro
        "C06A02A02" -> R.drawable.product_xd4s
        else -> R.drawable.prox5
    }
}

//添加列表
fun getAddDevicePlaceholder(spu: String?): Int {
    return when (spu) {
        "C06A01A01" -> R.drawable.tp_prox5
        "C06A02A01" -> R.drawable.device_add_xd1pro
        "C06A02A02" -> R.drawable.device_add_xd4s
        else -> R.drawable.tp_prox5
    }
}

//扫描列表
fun getScanPlaceholder(spu: String?): Int {
    return when (spu) {
        "C06A01A01" -> R.drawable.de_prox5_scan
        "C06A02A01" -> R.drawable.product_xd1_pro
        "C06A02A02" -> R.drawable.product_xd4s
        else -> R.drawable.de_prox5_scan
    }
}

fun getDeviceManagerType(spu: Int): Int {
    val deviceCode: String = spu.toString()
    // A spu of 0 is handled before indexing because "0" has only one character.
    if (spu == 0) {
        return 101010101
    }
    // The seventh digit (index 6) decides the type. For 1234517 it is '1', which gives 101010101,
    // and every other digit gives 101010201. Fewer than seven characters throw.
    return when (deviceCode[6].toString()) {
        "1" -> 101010101
        "2" -> 101010201
        else -> 101010201
    }
}

fun getResourcesImageArray(context: Context, arrayImage: Int): IntArray {
    val icons =
        context.resources.obtainTypedArray(arrayImage)
    val drawableIds = IntArray(icons.length())
    for (i in drawableIds.indices) {
        // A missing or non-resource entry becomes 0. The TypedArray is recycled once the ids have
        // been copied out.
        drawableIds[i] = icons.getResourceId(i, 0)
    }
    icons.recycle()
    return drawableIds
}

/**
 * 使用View的Cache实现快速截屏
 */
fun screenshot(context: Activity): Bitmap? {
    val decorView = context.window.decorView
    decorView.isDrawingCacheEnabled = true
    decorView.buildDrawingCache()
    // The cache is copied with createBitmap because it is destroyed on the next line. If no cache
    // could be built, the result is null.
    val bitmap = decorView.drawingCache?.let { Bitmap.createBitmap(it) }
    decorView.destroyDrawingCache()
    decorView.isDrawingCacheEnabled = false
    return bitmap
}

fun openCameraImage(activityResultLauncher: ActivityResultLauncher<Intent>, uri: Uri?) {
    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
    // With EXTRA_OUTPUT the camera writes the full-size photo to the uri instead of returning a
    // thumbnail.
    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
    activityResultLauncher.launch(intent)
}

fun openLocalMedia(
    context: Context, activityResultLauncher: ActivityResultLauncher<Intent?>, type: String
) {
    val intent = Intent(Intent.ACTION_PICK, null)
    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, type)
    // Below API 30 the launch happens only if some activity can handle the pick intent, and
    // otherwise nothing happens. From API 30 on, the intent is launched without that check.
    if (Build.VERSION.SDK_INT < 30) {
        val resInfoList =
            context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        if (resInfoList.size == 0) {
            return
        }
        activityResultLauncher.launch(intent)
    } else {
        activityResultLauncher.launch(intent)
    }
}

fun openLocalImage(activityResultLauncher: ActivityResultLauncher<Intent?>, context: Context) {
    openLocalMedia(context, activityResultLauncher, "image/*")
}

fun getRootPath(context: Context): String {
    // Falls back to internal cache storage when the external files directory is unavailable.
    return (context.getExternalFilesDir(null)
        ?: context.cacheDir).absolutePath
}

fun getIconRootPath(context: Context): String {
    val iconPath = File(getRootPath(context), "images" + File.separator)
    // The images, OTA and CA helpers all create their directory on first use, so callers can write
    // into the returned path directly.
    if (!iconPath.exists()) {
        iconPath.mkdirs()
    }
    return iconPath.absolutePath
}

fun getOtaRootPath(context: Context, productType: String): String {
    val iconPath = File(getRootPath(context), "OTA/$productType/")
    if (!iconPath.exists()) {
        iconPath.mkdirs()
    }
    return iconPath.absolutePath
}

fun getCaRootPath(context: Context, region: String): String {
    val iconPath = File(getRootPath(context), "CA/$region/")
    if (!iconPath.exists()) {
        iconPath.mkdirs()
    }
    return iconPath.absolutePath
}

fun getMemberIconPath(context: Context, user: User): String? {
    var result: String? = null
    val imageUrl = user.avatar ?: return null
    // Takes the second segment of the avatar path, so "avatar/a.jpg" gives "a.jpg". An avatar with
    // no slash throws.
    val resultName = imageUrl.split("/")[1]
    result = getIconRootPath(context) + "/" + resultName
    return result
}

fun createImagePathUri(context: Context, displayName: String?): Uri? {
    val status = System.currentTimeMillis()
    var cv = ContentValues(3)
    cv.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
    cv.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
    // From API 29 on, the values are replaced with an empty set, so the inserted row gets no
    // display name or MIME type from here.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
        cv = ContentValues()
    }
    // Inserts into the external image store when storage is mounted, and otherwise into the
    // internal one.
    return if (existSDCard()) {
        context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cv)
    } else {
        context.contentResolver.insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, cv)
    }
}

fun existSDCard(): Boolean {
    return Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
}

fun calculateImageSize(
    srcWidth: Int, srcHeight: Int, reqWidth: Int, reqHeight: Int
): Int {
    var inSampleSize = 1
    // Returns 1 if the image already fits. Otherwise the factor grows by one until both sides fit,
    // using integer division. For 4000x3000 into 1000x1000, 4000/4=1000 and 3000/4=750, which
    // gives 4.
    if (srcHeight > reqHeight || srcWidth > reqWidth) {
        while (srcHeight / inSampleSize > reqHeight ||  //如果图像的高依然比View的高;则继续压缩
            srcWidth / inSampleSize > reqWidth  //如果图像的宽依然比View的宽;则继续压缩
        ) {
            inSampleSize += 1 //压缩尺寸
        }
    }
    return inSampleSize
}
