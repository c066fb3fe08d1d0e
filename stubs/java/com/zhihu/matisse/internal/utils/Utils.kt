// Stand-in for Matisse's internal utils: file path of a media Uri, file sizes and image bounds.
package com.zhihu.matisse.internal.utils

import android.content.ContentResolver
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Point
import android.net.Uri
import android.provider.MediaStore
import kotlin.math.roundToInt

/**
 * This stub resolves content Uris only through the _data column, while Matisse's PathUtils also
 * unpacks DocumentsContract ids for downloads and media documents.
 */
object PathUtils {
    @JvmStatic
    fun getPath(context: Context, uri: Uri?): String? = when (uri?.scheme) {
        "file" -> uri.path
        "content" -> runCatching {
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
                val i = it.getColumnIndex(MediaStore.MediaColumns.DATA)
                if (i >= 0 && it.moveToFirst()) it.getString(i) else null
            }
        }.getOrNull()
        else -> null
    }
}

object PhotoMetadataUtils {
    @JvmStatic
    fun getSizeInMB(sizeInBytes: Long): Float = (sizeInBytes / 1024.0 / 1024.0 * 10).roundToInt() / 10f

    @JvmStatic
    fun getBitmapBound(resolver: ContentResolver, uri: Uri): Point {
        val o = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        runCatching { resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, o) } }
        return Point(maxOf(o.outWidth, 0), maxOf(o.outHeight, 0))
    }
}
