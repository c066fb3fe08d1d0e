// Stand-in for Matisse (com.zhihu.android:matisse): forResult starts a content picker (ACTION_GET_CONTENT
// for the chosen MIME types); the answer carries the picked file paths in EXTRA_RESULT_SELECTION_PATH,
// which obtainPathResult reads back. The picker's own UI options are not kept.
package com.zhihu.matisse

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.zhihu.matisse.filter.Filter
import java.util.EnumSet

class Matisse private constructor(private val activity: Activity?, private val fragment: Fragment?) {
    /**
     * mediaTypeExclusive is ignored in this stub; in Matisse it decides whether images and videos
     * may be picked together.
     */
    fun choose(mimeTypes: Set<MimeType>, mediaTypeExclusive: Boolean = true) = SelectionCreator(this, mimeTypes)

    internal fun start(intent: Intent, requestCode: Int) {
        if (fragment != null) fragment.startActivityForResult(intent, requestCode) else activity?.startActivityForResult(intent, requestCode)
    }

    companion object {
        const val EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path"

        @JvmStatic fun from(activity: Activity) = Matisse(activity, null)

        @JvmStatic fun from(fragment: Fragment) = Matisse(fragment.activity, fragment)

        /**
         * A null Intent or a missing extra gives an empty list here, while Matisse reads the extra
         * straight off the Intent and gives null when it is missing.
         */
        @JvmStatic fun obtainPathResult(data: Intent?): List<String> = data?.getStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH) ?: ArrayList()
    }
}

class SelectionCreator internal constructor(private val matisse: Matisse, private val mimeTypes: Set<MimeType>) {
    private var maxSelectable = 1

    fun maxSelectable(n: Int) = apply { maxSelectable = n }
    /**
     * Filters and listeners passed to these setters are dropped, so no Filter.filter check and no
     * selection or check callback ever runs, unlike in Matisse.
     */
    fun showSingleMediaType(b: Boolean) = this
    fun countable(b: Boolean) = this
    fun addFilter(filter: Filter) = this
    fun thumbnailScale(scale: Float) = this
    fun imageEngine(engine: Any) = this
    fun originalEnable(b: Boolean) = this
    fun maxOriginalSize(mb: Int) = this
    fun autoHideToolbarOnSingleTap(b: Boolean) = this
    fun restrictOrientation(orientation: Int) = this
    fun setOnSelectedListener(l: OnSelectedListener) = this
    fun setOnCheckedListener(l: OnCheckedListener) = this

    fun forResult(requestCode: Int) {
        val kinds = mimeTypes.map { it.mime.substringBefore('/') }.toSet()
        matisse.start(Intent(Intent.ACTION_GET_CONTENT).setType(if (kinds.size == 1) kinds.first() + "/*" else "*/*")
            .putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes.map { it.mime }.toTypedArray())
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1), requestCode)
    }
}

fun interface OnSelectedListener { fun onSelected(uriList: List<Uri>, pathList: List<String>) }

fun interface OnCheckedListener { fun onCheck(isChecked: Boolean) }

enum class MimeType(val mime: String) {
    JPEG("image/jpeg"), PNG("image/png"), GIF("image/gif"), BMP("image/x-ms-bmp"), WEBP("image/webp"),
    MPEG("video/mpeg"), MP4("video/mp4"), QUICKTIME("video/quicktime"), THREEGPP("video/3gpp"), MKV("video/x-matroska"),
    WEBM("video/webm"), AVI("video/avi");

    companion object {
        @JvmStatic fun ofImage(): MutableSet<MimeType> = EnumSet.of(JPEG, PNG, GIF, BMP, WEBP)

        @JvmStatic fun ofVideo(): MutableSet<MimeType> = EnumSet.of(MPEG, MP4, QUICKTIME, THREEGPP, MKV, WEBM, AVI)
    }
}
