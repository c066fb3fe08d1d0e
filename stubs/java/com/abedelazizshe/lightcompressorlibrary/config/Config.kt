// Stand-in for LightCompressor's configuration classes (com.abedelazizshe.lightcompressorlibrary.config).
package com.abedelazizshe.lightcompressorlibrary.config

import com.abedelazizshe.lightcompressorlibrary.VideoQuality

class AppSpecificStorageConfiguration(val subFolderName: String?)

class Configuration(
    val quality: VideoQuality,
    val isMinBitrateCheckEnabled: Boolean,
    val videoBitrateInMbps: Int?,
    val disableAudio: Boolean,
    val resizer: VideoResizer?,
    val videoNames: List<String>
)

class VideoResizer private constructor(val keepAspect: Boolean, val width: Double, val height: Double) {
    companion object {
        @JvmStatic fun matchSize(width: Double, height: Double) = VideoResizer(false, width, height)

        @JvmStatic fun limitSize(maxWidth: Double, maxHeight: Double) = VideoResizer(true, maxWidth, maxHeight)
    }
}
