// Stand-in for uCrop's FileUtils: the file path behind a file:// or media content:// Uri.
package com.yalantis.ucrop.util

import android.content.Context
import android.net.Uri
import android.provider.MediaStore

object FileUtils {
    @JvmStatic
    fun getPath(context: Context, uri: Uri): String? = when (uri.scheme) {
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
