// Stand-in for Matisse's internal entities: a media item and the reason it cannot be picked.
package com.zhihu.matisse.internal.entity

import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore

class IncapableCause(@JvmField val form: Int, @JvmField val message: String?) {
    companion object {
        const val DIALOG = 1
    }
}

class Item(@JvmField val id: Long, @JvmField val mimeType: String, @JvmField val size: Long, @JvmField val duration: Long) {
    val contentUri: Uri
        get() = ContentUris.withAppendedId(when {
            mimeType.startsWith("image") -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            mimeType.startsWith("video") -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            else -> MediaStore.Files.getContentUri("external")
        }, id)
}
