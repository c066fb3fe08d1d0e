package com.cynolix.smart.permission

import android.Manifest
import android.content.Context
import com.cynolix.common.R
import com.cynolix.smart.utils.getShowText

class PermissionUtils {
    private fun getType(permission: String) = when (permission) {
        Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT -> 0
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION -> 1
        Manifest.permission.CAMERA -> 2
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE -> 3
        Manifest.permission.READ_PHONE_STATE -> 4
        else -> -1
    }

    fun getPermissionName(permission: String, context: Context): String? {
        val type = getType(permission)
        if (type < 0) return null
        return getShowText(arrayOf("permission_name_nearby", "permission_name_location", "permission_name_camera",
            "permission_name_storage", "permission_name_phone")[type], context)
            ?: arrayOf("附近的设备", "位置信息", "相机", "存储", "设备信息")[type]
    }

    fun getPermissionContentDescription(permission: String, context: Context): String = when (getType(permission)) {
        0 -> context.getString(R.string.permission_nearbydevices_desc)
        1 -> context.getString(R.string.permission_location_desc)
        2 -> context.getString(R.string.permission_camera_desc)
        3 -> context.getString(R.string.permission_storage_desc)
        else -> ""
    }

    fun getResId(permission: String, context: Context): Int? = arrayOf(
        R.drawable.permissions_de, R.drawable.permissions_location, R.drawable.permissions_c,
        R.drawable.permissions_storage, R.drawable.permissions_iphone
    ).getOrNull(getType(permission))
}
