/*
 * Most functions here forward to a same-named top-level function with the receiver as the first
 * argument, so Kotlin call sites read as member calls. Every text lookup passes through langText,
 * which pairs the key with the language code read from a context. Where a receiver form would
 * collide with its target, a conversion, a copy, a package qualifier or a JvmName steers the call
 * to the right overload.
 */
package com.cynolix.smart.utils

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopupext.listener.CommonPickerListener
import com.lxj.xpopupext.popup.CommonPicker2Popup
import com.lxj.xpopupext.popup.DmDialogPickerPopup
import com.lxj.xpopupext.popup.JalralorDragBottomPopup
import com.lxj.xpopupext.popup.TimePickerPopup
import com.permissionx.guolindev.callback.RequestCallback
import com.cynolix.common.R
import com.cynolix.smart.app.CommonApp
import com.cynolix.smart.base.BaseActivity
import com.cynolix.smart.entiy.BindDeviceResultBean
import com.cynolix.smart.entiy.FeedBackRecord
import java.io.File
import java.io.InputStream
import java.util.Date

// Receiver forms of the utils functions, as the callers write them

private fun langText(key: String?, context: Context) = getShowText(key, getLangCode(context))

/**
 * A null receiver is passed through as the key. Without a context argument, the application
 * instance supplies the language.
 */
fun String?.getShowText(context: Context = CommonApp.getIntance()) = langText(this, context)

fun Context.getShowText(key: String) = langText(key, this)

/**
 * The context defaults to the view's own, so the language follows that view.
 */
fun View.getShowText(key: String, context: Context = this.context) = langText(key, context)

/**
 * The callback runs only when the lookup returns text; a null result skips it.
 */
fun View.getShowText(key: String, callback: (String) -> Unit) {
    langText(key, context)?.let(callback)
}

/**
 * Leaves the current text in place when the lookup returns null.
 */
fun TextView.getShowText(context: Context, key: String) {
    langText(key, context)?.let { text = it }
}

/**
 * A plain-function form with the key first, for callers that cannot use the receiver syntax.
 */
fun getShowText(key: String, view: TextView) = view.getShowText(view.context, key)

fun Context.getCancelText() = getCancelText(this)

fun Context.getConfirmText() = getConfirmText(this)

/**
 * A null value is formatted as an empty string.
 */
fun Context.getFormatLanguage(key: String, value: String?) = getFormatLanguage(this, key, value ?: "")

fun View.getFormatLanguage(key: String, value: String) = getFormatLanguage(context, key, value)

fun Context.getSpannedLanguageArray(key: String) = getSpannedLanguageArray(this, key)

fun Context.getArrayLanguage(file: Array<String>, pValues: Array<String>) = getArrayLanguage(this, file, pValues)

fun Context.getLangCode() = getLangCode(this)

fun Context.getUpdateSettingLangCode() = getUpdateSettingLangCode(this)

fun Context.getSelectRegion() = getSelectRegion(this)

fun String?.getLanguageKey() = getLanguageKey(this)

fun Context.pushEvent(name: String) = pushEvent(this, name)

fun Context.pushEvent(name: String, map: Map<String, String>) = pushEvent(this, name, map)

/**
 * requireContext() throws IllegalStateException when the fragment is not attached, so call these
 * only while it is.
 */
fun Fragment.pushEvent(name: String) = requireContext().pushEvent(name)

fun Fragment.pushEvent(name: String, map: Map<String, String>) = requireContext().pushEvent(name, map)

fun String.getControlTag(eventName: String) = getControlTag(this, eventName)

fun String.getHealthFileControlTag() = getHealthFileControlTag(this)

fun String.getLoginOSControlTag() = getLoginOSControlTag(this)

/**
 * The package qualifier picks the plain function that takes the string first. An unqualified call
 * would also match this vararg extension itself, with every argument read as a page name. The next
 * two functions rely on the same qualifier.
 */
fun String.getPageViewName(vararg pageName: String) = com.cynolix.smart.utils.getPageViewName(this, *pageName)

fun String.getPersonalCenterPage(vararg pageName: String) = com.cynolix.smart.utils.getPersonalCenterPage(this, *pageName)

fun String.getPersonalSettingPage(vararg pageName: String) = com.cynolix.smart.utils.getPersonalSettingPage(this, *pageName)

fun String?.getAddTag(eventName: String) = getAddTag(this, eventName)

fun String?.getSearchPageName(name: String) = getSearchPageName(this, name)

fun String?.getDeviceNameTagWithSpu() = getDeviceNameTagWithSpu(this)

fun String?.getDeviceNameTag() = getDeviceNameTag(this)

fun String?.getDeviceControlTag(eventName: String) = getDeviceControlTag(this, eventName)

fun String?.getDeviceControlPageName(name: String) = getDeviceControlPageName(this, name)

fun BindDeviceResultBean?.getDeviceControlPageName(name: String) = getDeviceControlPageName(this, name)

/**
 * Converting to Float sends the call to the Float overload; passing the Int would call this
 * function again.
 */
fun getShowHeightString(height: Int) = getShowHeightString(height.toFloat())

fun Float.cmToInch() = cmToInch(this)

fun Float.convertInchToCm() = convertInchToCm(this)

fun Double.roundToOneDecimal() = roundToOneDecimal(this)

fun Double.separateFeetByMath() = separateFeetByMath(this)

fun Date.getFormatTimeString(formatString: String) = getFormatTimeString(this, formatString)

fun Int.getDeviceManagerType() = getDeviceManagerType(this)

fun Context.getResourcesImageArray(arrayImage: Int) = getResourcesImageArray(this, arrayImage)

fun Context.getIconRootPath() = getIconRootPath(this)

fun ImageView.loadPic(url: String?) = loadPic(this, url)

fun ImageView.loadPicWithPlaceholder(url: String?, spuName: String?) = loadPicWithPlaceholder(this, url, spuName)

fun File.writeToDisk(inputStream: InputStream) = writeToDisk(this, inputStream)

fun BindDeviceResultBean.clearDeviceInfo() = clearDeviceInfo(this)

fun BasePopupView.addAppUpdateConfig(i: Int) = addAppUpdateConfig(this, i)

fun FragmentActivity.preConnectDevice(requestCallback: RequestCallback) = preConnectDevice(this, requestCallback)

/**
 * Passing an ArrayList copy selects the overload that takes one, instead of resolving back to this
 * List form.
 */
fun requestScanPermission(activity: FragmentActivity, requestList: List<String>, requestCallback: RequestCallback) =
    requestScanPermission(activity, ArrayList(requestList), requestCallback)

/**
 * Renamed on the JVM, where this receiver form and the function above both take (FragmentActivity,
 * List, RequestCallback).
 */
@JvmName("requestScanPermissionOf")
fun FragmentActivity.requestScanPermission(requestList: List<String>, requestCallback: RequestCallback) =
    requestScanPermission(this, requestList, requestCallback)

/**
 * The callback is optional and defaults to null.
 */
fun BaseActivity<*>.queryFeedBackList(currentPage: Int, callback: ((List<FeedBackRecord>) -> Unit)? = null) =
    queryFeedBackList(this, currentPage, callback = callback)

fun Context.showSitTimeDiyPicker(
    userHeight: String, dialogDismissListener: JalralorDragBottomPopup.onDialogDismissListener?,
    onCancelListener: DmDialogPickerPopup.DmDialogCancelListener, pickerListener: CommonPickerListener, diyHeight: Int
) = showSitTimeDiyPicker(this, userHeight, dialogDismissListener, onCancelListener, pickerListener, diyHeight)

fun DmDialogPickerPopup.setCenterColor() = setCenterColor(this)

/**
 * CommonPicker2Popup and TimePickerPopup get their own overloads, each setting its centre text to
 * the app's main text colour.
 */
fun setCenterColor(popup: CommonPicker2Popup) {
    popup.textColorCenter = popup.context.resources.getColor(R.color.mainTextColor)
}

/**
 * Renamed on the JVM because this extension compiles to the same
 * setCenterColor(CommonPicker2Popup) signature as the function above.
 */
@JvmName("setCenterColorOf")
fun CommonPicker2Popup.setCenterColor() = setCenterColor(this)

/**
 * Uses the same colour as the picker overload above, read from the popup's own context resources.
 */
fun setCenterColor(popup: TimePickerPopup) {
    popup.textColorCenter = popup.context.resources.getColor(R.color.mainTextColor)
}
