/*
 * Builds the page names and event tags sent to Umeng analytics through MobclickAgent, and reports
 * dialogs as pages of their own. Page names are parts joined with underscores, and tags are a
 * category prefix plus a device name and an event. The device name comes from a fixed table of spu
 * codes, and any unknown code maps to M+. A device can be given as a spu code, as a
 * BindDeviceResultBean, or as an id that is looked up in the bound-device DAO of DbHelper. When
 * the bean, the id or the lookup is null, most helpers return an empty string.
 */
package com.cynolix.smart.utils

import com.umeng.analytics.MobclickAgent
import com.cynolix.smart.database.DbHelper
import com.cynolix.smart.entiy.BindDeviceResultBean

private val TAG = "EmbeddingPoints"

//页面名称拼接
internal fun getPageViewName(vararg pageName: String): String {
    // Each part gets a trailing underscore and the last one is cut off, so ("A", "B") gives "A_B_"
    // and then "A_B". At least one part is needed, because with none, substring(0, -1) throws.
    var pageViewName = ""
    pageName.forEach {
        pageViewName += "${it}_"
    }
    return pageViewName.substring(0, pageViewName.length - 1)
}

/**
 * Adds no separator, so each category prefix carries its own trailing underscore.
 */
internal fun getControlTag(categoryName: String, eventName: String): String {
    return categoryName + eventName
}

/**
 * 控制类标签规则
 */
internal fun getDeviceControlTag(
    categoryName: String, deviceName: String, eventName: String
): String {
    // For example ("ChairControl_", "T6", "Click") gives "ChairControl_T6_Click".
    return categoryName + deviceName + "_" + eventName
}

//首页按钮标签
internal fun getHomeControlTag(eventName: String): String {
    return getControlTag("Home_", eventName)
}

//病例文件
internal fun getHealthFileControlTag(eventName: String): String {
    return getControlTag("HealthFile_", eventName)
}

internal fun getLoginControlTag(eventName: String): String {
    return getControlTag("Login_", eventName)
}

internal fun getLoginCNControlTag(eventName: String): String {
    return getControlTag("Login_CN_", eventName)
}

internal fun getLoginOSControlTag(eventName: String): String {
    return getControlTag("Login_OS_", eventName)
}

internal fun getAddChairTag(deviceName: String, eventName: String): String {
    return getDeviceControlTag("AddChair_", deviceName, eventName)
}

internal fun getChairControlTag(deviceName: String, eventName: String): String {
    return getDeviceControlTag("ChairControl_", deviceName, eventName)
}

internal fun getAddDeskTag(deviceName: String, eventName: String): String {
    return getDeviceControlTag("AddDesk_", deviceName, eventName)
}

internal fun getDeskControlTag(deviceName: String, eventName: String): String {
    return getDeviceControlTag("DeskControl_", deviceName, eventName)
}

internal fun getPersonalCenterPage(vararg pageName: String): String {
    val pages = ArrayList<String>()
    pages.add("PersonalCenterPage")
    pages.addAll(pageName)
    return getPageViewName(*pages.toTypedArray())
}

/**
 * 设置
 */
internal fun getPersonalSettingPage(vararg pageName: String): String {
    // ("About") gives "PersonalCenterPage_SettingPage_About".
    val pages = ArrayList<String>()
    pages.add("PersonalCenterPage")
    pages.add("SettingPage")
    pages.addAll(pageName)
    return getPageViewName(*pages.toTypedArray())
}

/**
 * Dialog页面统计：先结束上一页面，记录弹窗页面后再恢复上一页面
 * */
internal fun upLoadDialogPageName(preName: String?, currentPageName: String) {
    // The steps run in this order: end the previous page, start and then end the dialog page, and
    // start the previous page again. This logs the dialog as a short page visit and leaves the
    // previous page open.
    MobclickAgent.onPageEnd(preName)
    MobclickAgent.onPageStart(currentPageName)

    MobclickAgent.onPageEnd(currentPageName)
    MobclickAgent.onPageStart(preName)
}

/**
 * Add、Search页面名称：D07拼接为Desk，其余拼接为Chair
 * */
internal fun getAddPageName(spu: String?, name: String): String {
    // Only spu C05A02A02 gets the Desk wording. Any other value, null included, gets Chair.
    val reg = "AddDevicePage_" + if (spu == "C05A02A02") "FindDesk" else "FindChair"
    val result = reg + "_" + name
    info(TAG, "getAddPageName: $result")
    return result
}

internal fun getSearchPageName(spu: String?, name: String): String {
    val reg = "AddDevicePage_" + if (spu == "C05A02A02") "SearchDesk" else "SearchChair"
    val result = reg + "_" + name
    info(TAG, "getSearchPageName: $result")
    return result
}

internal fun getDeviceNameTagWithSpu(deviceBean: String?): String {
    // M+ is the fallback for null or unlisted codes. C05A01A03, C05A04A01 and C06A01A01 share the
    // C300I-style names.
    var deviceName = "M+"
    when (deviceBean) {
        "C05A01A01" -> deviceName = "T6"
        "C05A01A03" -> deviceName = "C300I"
        "C05A02A02" -> deviceName = "D07"
        "C05A04A01" -> deviceName = "C300Id"
        "C06A01A01" -> deviceName = "C300I"
    }
    return deviceName
}

internal fun getAddTag(spu: String?, eventName: String): String {
    // Only the D07 code goes through the desk prefix. All other codes use AddChair_.
    return when (spu) {
        "C05A01A01" -> getAddChairTag("T6", eventName)
        "C05A01A03" -> getAddChairTag("C300i", eventName)
        "C05A02A02" -> getAddDeskTag("D07", eventName)
        "C05A04A01" -> getAddChairTag("C300i", eventName)
        "C06A01A01" -> getAddChairTag("C300i", eventName)
        else -> getAddChairTag("M+", eventName)
    }
}

internal fun getDeviceControlTagWithSpuName(spuName: String?, eventName: String): String {
    return when (spuName) {
        "C05A01A01" -> getChairControlTag("T6", eventName)
        "C05A01A03" -> getChairControlTag("C300I", eventName)
        "C05A02A02" -> getDeskControlTag("D07", eventName)
        "C05A04A01" -> getChairControlTag("C300I", eventName)
        "C06A01A01" -> getChairControlTag("C300I", eventName)
        else -> getChairControlTag("M+", eventName)
    }
}

internal fun getDeviceControlTag(
    deviceBindBean: BindDeviceResultBean?, eventName: String
): String {
    // Returns an empty string when there is no bound device, so callers send an empty tag instead
    // of failing.
    return deviceBindBean?.let { bean ->
        getDeviceControlTagWithSpuName(
            bean.spu, eventName
        )
    } ?: ""
}


internal fun getDeviceControlTag(deviceId: String?, eventName: String): String {
    return deviceId?.let {
        // The device record is looked up by id. A missing DAO or an unknown id also yields an
        // empty string.
        DbHelper.getInstance().bindEquipmentInfoDao?.queryDevice(it)?.let { bindDevice ->
            getDeviceControlTagWithSpuName(
                bindDevice.spu, eventName
            )
        }
    } ?: ""
}

internal fun getDeviceNameTag(deviceId: String?): String {
    return deviceId?.let {
        DbHelper.getInstance().bindEquipmentInfoDao?.queryDevice(it)?.let { bindDevice ->
            getDeviceNameTagWithSpu(bindDevice.spu)
        }
    } ?: ""
}

internal fun getDeviceControlPageName(deviceBindBean: BindDeviceResultBean?): String {
    //抬头ChairControlMainPage_DeviceType
    return deviceBindBean?.let {
        "ChairControlMainPage_" + getDeviceNameTagWithSpu(it.spu) + "_"
    } ?: ""
}

internal fun getDeviceControlPageName(
    deviceBindBean: BindDeviceResultBean?, name: String
): String {
    return getDeviceControlPageName(deviceBindBean) + name
}

internal fun getDeviceControlPageName(deviceId: String?, name: String): String {
    return deviceId?.let {
        // Unlike the other lookups, a failed lookup here falls back to the bare name instead of an
        // empty string.
        DbHelper.getInstance().bindEquipmentInfoDao?.queryDevice(it)?.let { bindDevice ->
            getDeviceControlPageName(bindDevice) + name
        }
    } ?: name
}

/**
 * Builds a one-entry attribute map for pushEvent, with the number stored as its decimal string.
 */
internal fun getEventMap(name: String, value: Int): HashMap<String, String> {
    val map = HashMap<String, String>()
    map[name] = value.toString()
    return map
}
