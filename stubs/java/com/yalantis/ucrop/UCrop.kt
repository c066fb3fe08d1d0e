// Stand-in for uCrop (com.yalantis:ucrop): the extras and options of a crop request and its result.
// The crop screen itself is the app's CustomCorpActivity.
package com.yalantis.ucrop

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle

/**
 * Unlike uCrop, this class has no of() builder, withAspectRatio, withMaxResultSize or start, so a
 * caller has to build the crop Intent from these extra keys itself.
 */
class UCrop {
    class Options {
        val optionBundle = Bundle()

        fun setCircleDimmedLayer(b: Boolean) = optionBundle.putBoolean(EXTRA_CIRCLE_DIMMED_LAYER, b)
        fun setCompressionFormat(format: Bitmap.CompressFormat) = optionBundle.putString(EXTRA_COMPRESSION_FORMAT_NAME, format.name)
        fun setHideBottomControls(b: Boolean) = optionBundle.putBoolean(EXTRA_HIDE_BOTTOM_CONTROLS, b)
        fun setStatusBarColor(color: Int) = optionBundle.putInt(EXTRA_STATUS_BAR_COLOR, color)

        companion object {
            const val EXTRA_CIRCLE_DIMMED_LAYER = "$P.CircleDimmedLayer"
            const val EXTRA_COMPRESSION_FORMAT_NAME = "$P.CompressionFormatName"
            const val EXTRA_HIDE_BOTTOM_CONTROLS = "$P.HideBottomControls"
            const val EXTRA_STATUS_BAR_COLOR = "$P.StatusBarColor"
        }
    }

    companion object {
        private const val P = "com.yalantis.ucrop"
        const val REQUEST_CROP = 69
        const val EXTRA_INPUT_URI = "$P.InputUri"
        const val EXTRA_OUTPUT_URI = "$P.OutputUri"
        const val EXTRA_ASPECT_RATIO_X = "$P.AspectRatioX"
        const val EXTRA_ASPECT_RATIO_Y = "$P.AspectRatioY"
        const val EXTRA_MAX_SIZE_X = "$P.MaxSizeX"
        const val EXTRA_MAX_SIZE_Y = "$P.MaxSizeY"

        @JvmStatic
        fun getOutput(intent: Intent): Uri? = intent.getParcelableExtra(EXTRA_OUTPUT_URI)
    }
}
