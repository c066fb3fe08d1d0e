package com.cynolix.smart.utils

import android.Manifest
import android.content.Context
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Build
import android.os.Vibrator
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.ConfirmPopupView
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.lxj.xpopupext.listener.CommonPicker2Listener
import com.lxj.xpopupext.listener.CommonPickerListener
import com.lxj.xpopupext.listener.TimePickerListener
import com.lxj.xpopupext.popup.CommonPicker2Popup
import com.lxj.xpopupext.popup.DmDialogPickerPopup
import com.lxj.xpopupext.popup.JalralorDragBottomPopup
import com.lxj.xpopupext.popup.TimePickerPopup
import com.permissionx.guolindev.callback.RequestCallback
import com.tencent.mmkv.MMKV
import com.umeng.message.PushAgent
import com.zallelin.jclife.NetWork.BaseRepository
import com.zallelin.jclife.NetWork.RetrofitUtils
import com.cynolix.common.R
import com.cynolix.smart.entiy.AppVersionResult
import com.cynolix.smart.entiy.AreaBean
import com.cynolix.smart.entiy.BindDeviceResultBean
import com.cynolix.smart.entiy.CountryVersionBean
import com.cynolix.smart.entiy.FeedBackRecord
import com.cynolix.smart.entiy.PhoneInfo
import com.cynolix.smart.entiy.UpdateZoneBean
import com.cynolix.smart.entiy.UserTokenBean
import com.cynolix.smart.entiy.toBean
import com.cynolix.smart.view.AppUpdateDialog
import com.cynolix.smart.view.CynoLixLoadingView
import com.cynolix.smart.view.EditTextWithDelete
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import kotlin.math.roundToInt

private const val TAG = "CommonUtils"

// Ignores taps within 400 ms of the last accepted one; views tagged "T6..." report the tag.
fun View.setSafeListener(tag: String = "FragmentUtils", method: (View) -> Unit) {
    var lastClick = 0L
    setOnClickListener { v ->
        var gap = System.currentTimeMillis() - lastClick
        info(tag, "setSafeListener:gapss $gap 400")
        if (gap < 0) gap = 400
        if (gap < 400) return@setOnClickListener
        lastClick = System.currentTimeMillis()
        method(v)
    }
}

private fun safeItemClick(method: (BaseQuickAdapter<*, *>, View, Int) -> Any?): (BaseQuickAdapter<*, *>, View, Int) -> Unit {
    var lastClick = 0L
    return { adapter, view, position ->
        var gap = System.currentTimeMillis() - lastClick
        info("setListSafeListener", "setListSafeListener: $gap")
        if (gap < 0) gap = 300
        if (gap >= 300) {
            lastClick = System.currentTimeMillis()
            if (view.tag != null) pushEvent(view.context, view.tag.toString())
            method(adapter, view, position)
        }
    }
}

fun <T> setListSafeListener(method: (BaseQuickAdapter<*, *>, View, Int) -> T) = OnItemClickListener(safeItemClick(method))

fun BaseQuickAdapter<*, *>.setListSafeListener(method: (BaseQuickAdapter<*, *>, View, Int) -> Unit) =
    setOnItemClickListener(OnItemClickListener(safeItemClick(method)))

fun BaseQuickAdapter<*, *>.setListSafeListener(method: (Int) -> Unit) = setListSafeListener { _, _, p -> method(p) }

fun BaseQuickAdapter<*, *>.setListSafeListenerAdd(method: (BaseQuickAdapter<*, *>, View, Int) -> Unit) =
    setListSafeListener(method)

fun BaseQuickAdapter<*, *>.setListChildSafeListener(method: (BaseQuickAdapter<*, *>, View, Int) -> Unit) =
    setOnItemChildClickListener(OnItemChildClickListener(safeItemClick(method)))

fun TextView.setShowText(key: String) {
    getShowText(key, context)?.let { text = it }
}

fun TextView.setShowHint(key: String) {
    getShowText(key, context)?.let { hint = it }
}

fun TextView.setShowTextFormat(key: String, value: String) {
    getFormatLanguage(context, key, value)?.let { text = it }
}

fun TextView.setFormatShowText(key: String, value: String) = setShowTextFormat(key, value)

// Per-user store, named by the current user id; null when nobody is logged in
fun getUserDataMMkv(): MMKV? {
    val login = MMKV.defaultMMKV().decodeParcelable("KEY_LoginResult_Bean", UserTokenBean::class.java) ?: return null
    return MMKV.mmkvWithID(MMKV.defaultMMKV().decodeInt("KEY_Current_USERID", login.userId).toString())
}

@get:JvmName("userDataMMkv")
val userDataMMkv get() = getUserDataMMkv()

// Accounts outside the mainland region sign in by email
fun isEmailAccount() = MMKV.defaultMMKV().decodeString("KEY_Region", "86") != "86"

fun startVib(context: Context?) {
    (context?.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator)?.vibrate(30)
}

@JvmName("startVibOf")
fun Context.startVib() = startVib(this)

fun startRegionVib(context: Context) {
    (context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator)?.vibrate(10)
}

fun showDragDialog(popup: BasePopupView) = showEnableDragDialog(popup.context, popup, true)

@JvmName("showDragDialogOf")
fun BasePopupView.showDragDialog() = showDragDialog(this)

fun showDmDialog(context: Context, popup: BasePopupView) {
    startVib(context)
    XPopup.Builder(context)
        .isViewMode(false)
        .borderRadius(ScreenUtils.dip2px(context, 24f).toFloat())
        .enableDrag(true)
        .dismissOnTouchOutside(true)
        .customAnimator(BottomAnimator())
        .isDestroyOnDismiss(true)
        .asCustom(popup)
        .show()
}

fun showDmDialog(popup: BasePopupView) = showDmDialog(popup.context, popup)

fun showFocusDialog(popup: BasePopupView) {
    startVib(popup.context)
    XPopup.Builder(popup.context).isRequestFocus(true).enableDrag(true).isDestroyOnDismiss(true).asCustom(popup).show()
}

private fun showConfirmDialog(
    context: Context, title: CharSequence?, content: CharSequence?, cancel: CharSequence?, confirm: CharSequence?,
    cancelListener: (() -> Unit)?, confirmListener: OnConfirmListener, hideCancel: Boolean = false, viewMode: Boolean = true
): ConfirmPopupView {
    startVib(context)
    val popup = XPopup.Builder(context)
        .isViewMode(viewMode)
        .dismissOnTouchOutside(false)
        .customAnimator(MsgDialogAnimator())
        .asConfirm(title, content, cancel, confirm, confirmListener, { cancelListener?.invoke() }, hideCancel, R.layout.dialog_confirm)
    popup.show()
    return popup
}

fun showMsgDialog(
    context: Context, msg: CharSequence?, cancel: CharSequence?, confirm: CharSequence?,
    cancelListener: () -> Unit = {}, confirmListener: () -> Unit
) = showConfirmDialog(context, "", msg, cancel, confirm, cancelListener, confirmListener)

fun Context.showMsgDialog(msg: CharSequence?, cancel: CharSequence?, confirm: CharSequence?, confirmListener: () -> Unit) =
    showMsgDialog(this, msg, cancel, confirm, {}, confirmListener)

fun showTitleDialog(
    context: Context, title: CharSequence?, content: CharSequence?, cancel: CharSequence?, confirm: CharSequence?,
    cancelCallback: (() -> Unit)? = null, confirmCallback: () -> Unit
) = showConfirmDialog(context, title, content, cancel, confirm, cancelCallback, confirmCallback)

@JvmName("showTitleDialogOf")
fun Context.showTitleDialog(
    title: CharSequence?, content: CharSequence?, cancel: CharSequence?, confirm: CharSequence?,
    cancelCallback: (() -> Unit)?, confirmCallback: () -> Unit
) = showTitleDialog(this, title, content, cancel, confirm, cancelCallback, confirmCallback)

fun showTitleDialogNotViewMode(
    context: Context, title: CharSequence?, content: CharSequence?, cancel: CharSequence?, confirm: CharSequence?,
    cancelListener: () -> Unit, callBack: () -> Unit
) = showConfirmDialog(context, title, content, cancel, confirm, cancelListener, callBack, viewMode = false)

fun showConfirmMsgDialog(context: Context, msg: CharSequence?, confirm: CharSequence?, listener: OnConfirmListener) =
    showConfirmDialog(context, "", msg, null, confirm, null, listener, true)

@JvmName("showConfirmMsgDialogOf")
fun Context.showConfirmMsgDialog(msg: CharSequence?, confirm: CharSequence?, listener: OnConfirmListener) =
    showConfirmMsgDialog(this, msg, confirm, listener)

fun showConfirmWithTitleMsgDialog(context: Context, title: CharSequence?, msg: CharSequence?, confirm: CharSequence?, listener: OnConfirmListener) =
    showConfirmDialog(context, title, msg, null, confirm, null, listener, true)

// Queued with DialogManager, so it waits for the dialogs already showing
fun showAppUpdateDialog(result: AppVersionResult?, context: Context) {
    if (result?.isNeedUpdate != true) return
    val dialog = AppUpdateDialog(context).apply {
        isForceUpdate = result.isForceUpdate
        version = result.notificationVersion
        updateTitle = result.forceUpdateText
        updateSubTitle = result.notificationTextTitle
        updateContent = result.notificationTextBody
    }
    XPopup.Builder(context)
        .enableDrag(!result.isForceUpdate)
        .isViewMode(isNightMode(context))
        .dismissOnTouchOutside(!result.isForceUpdate)
        .dismissOnBackPressed(!result.isForceUpdate)
        .customAnimator(BottomAnimator())
        .isDestroyOnDismiss(true)
        .asCustom(dialog)
    addAppUpdateConfig(dialog, 4)
    DialogManager.getInstance().show()
}

private fun showPicker(context: Context, title: String?, list: List<String>, current: Int, listener: CommonPickerListener,
                       dismissListener: JalralorDragBottomPopup.onDialogDismissListener? = null, label: String = "") {
    val popup = DmDialogPickerPopup(context)
    popup.dialogDismissListener = dismissListener
    popup.setPickerData(list).setCurrentItem(current.coerceAtLeast(0)).isCyclic(false).isCenterLabel(label.isNotEmpty())
        .setLineSpace(3f).setTitle(title).setFillCenterDividerType().setLabel(label)
    popup.cancelString = getCancelText(context)
    popup.confirmString = getConfirmText(context)
    setCenterColor(popup)
    popup.dividerColor = 0
    popup.setCommonPickerListener(listener)
    popup.showDragDialog()
}

fun showSingleTextSelectedDialog(context: Context, title: String?, value: String?, list: List<String>, listener: CommonPickerListener) =
    showPicker(context, title, list, list.indexOf(value), listener)

// index 0 male, 1 female
fun showGenderPicker(context: Context, gender: Int, listener: CommonPickerListener) = showPicker(
    context, getShowText("personal_gender", context) ?: "性别",
    getArrayLanguage(context, arrayOf("男", "女"), arrayOf("personal_gender_male", "personal_gender_female")), gender, listener
)

fun showSoundSettingPicker(context: Context, selectLevel: Int, listener: CommonPickerListener) = showPicker(
    context, getShowText("device_c300i_key_tone", context) ?: "按键音",
    getArrayLanguage(context, arrayOf("低", "中", "高"), arrayOf("device_c300i_voice_low", "device_c300i_voice_middle", "device_c300i_voice_high")),
    selectLevel, listener
)

// 100-220 cm
fun showHeightPicker(
    context: Context, userHeight: String, dialogDismissListener: JalralorDragBottomPopup.onDialogDismissListener?, listener: CommonPickerListener
) {
    val list = (100..220).map { it.toString() }
    showPicker(context, getShowText("personal_stature", context) ?: "身高", list, getCurrentItem(userHeight, "170", ArrayList(list)), listener, dialogDismissListener, "cm")
}

private fun showPicker2(context: Context, title: String, unit: Int, list: List<String>, list2: List<String>, current: Int, current2: Int,
                        label1: String, label2: String, listener: CommonPicker2Listener) {
    val popup = CommonPicker2Popup(context)
    popup.setMeasureUnit(unit)
    popup.setPickerData(list, list2).setLabel(label1, label2).setCurrentItem(current.coerceAtLeast(0), current2.coerceAtLeast(0))
        .isCyclic(false).isCenterLabel(true).setTitle(title).setFillCenterDividerType().setLineSpace(3f)
    setCenterColor(popup)
    popup.setCommonPickerListener(listener)
    popup.showDragDialog()
}

// Feet 3-7 and inches 0-11; height is read as "<feet> ... <inches> ..."
fun showEnHeightPicker(context: Context, height: String, title: String?, listener: CommonPicker2Listener) {
    val values = Regex("\\d+").findAll(height).map { it.value }.toList()
    val feet = (3..7).map { it.toString() }
    showPicker2(
        context, title ?: getShowText("personal_stature", context) ?: "身高", 1, feet, (0..11).map { it.toString() },
        feet.indexOf(values.getOrNull(0)), values.getOrNull(1)?.toInt() ?: 0,
        getShowText("common_unit_foot", context) ?: "ft", getShowText("common_unit_inch", context) ?: "in", listener
    )
}

// 30-200 kg (lb in imperial units); the listener gets the whole part and ".<tenth>"
fun showWeightPicker(context: Context, weight: String, title: String?, listener: CommonPicker2Listener) {
    val isImperial = MMKV.defaultMMKV().decodeInt("KEY_UNIT_MEASURE", 0) == 1
    val tenths = ((weight.toFloatOrNull() ?: 60f).let { if (isImperial) it / 0.45359f else it } * 10).roundToInt()
    val list = (30..200).map { it.toString() }
    showPicker2(
        context, title ?: getShowText("personal_weight", context) ?: "体重", 0, list, (0..9).map { ".$it" },
        list.indexOf((tenths / 10).toString()), tenths % 10, "", if (isImperial) "lb" else "kg", listener
    )
}

fun showBirthdayPicker(date: Date?, context: Context, listener: TimePickerListener) {
    val popup = TimePickerPopup(context).isCenterLabel(true).setLineSpace(3f).isCyclic(false)
        .setDefaultDate(Calendar.getInstance().apply { date?.let { time = it } })
        .setDateRange(Calendar.getInstance().apply { set(1900, 0, 1) }, Calendar.getInstance())
        .setTimePickerListener(listener)
        .setFillCenterDividerType()
    popup.cancelString = getCancelText(context)
    popup.confirmString = getConfirmText(context)
    popup.setTitle(getShowText("personal_birthday", context) ?: "生日")
    setCenterColor(popup)
    popup.dividerColor = 0
    popup.showDragDialog()
}

fun getShowHeightString(height: Int, context: Context): String {
    if (MMKV.defaultMMKV().decodeInt("KEY_UNIT_MEASURE", 0) != 1) return "${height}cm"
    val inch = (height / 2.54).roundToInt()
    return "${inch / 12} ${getShowText("common_unit_foot", context) ?: "ft"} ${inch % 12} ${getShowText("common_unit_inch", context) ?: "in"}"
}

// weight in kg, shown in lb for imperial units
fun getShowWeightString(weight: Float, context: Context) =
    if (MMKV.defaultMMKV().decodeInt("KEY_UNIT_MEASURE", 0) == 1) "${roundToOneDecimal(weight / 0.45359)}lb"
    else "${roundToOneDecimal(weight.toDouble())}kg"

// The user's own name first, then the product name from the language pack
fun getDeviceShowName(bean: BindDeviceResultBean, context: Context): String? =
    bean.nameV2.takeUnless { it.isNullOrEmpty() }
        ?: getLocalSpuList().find { it.spuCode == bean.spu }?.let { getShowText(getLanguageKey(it.spuKey), context) }
        ?: bean.name

@JvmName("getDeviceShowNameOf")
fun BindDeviceResultBean.getDeviceShowName(context: Context) = getDeviceShowName(this, context)

fun getPhoneInfo(context: Context): PhoneInfo {
    val metrics = context.resources.displayMetrics
    val network = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.activeNetworkInfo?.typeName
    return PhoneInfo(
        Build.MODEL,
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: "",
        Settings.Global.getString(context.contentResolver, "device_name") ?: Build.BRAND,
        "Android",
        Build.VERSION.RELEASE,
        "${metrics.widthPixels}*${metrics.heightPixels}",
        (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.networkOperator ?: "",
        network ?: ""
    ).apply {
        appVersion = getAppVersion(context)
        deviceToken = PushAgent.getInstance(context).registrationId
    }
}

@JvmName("getPhoneInfoOf")
fun Context.getPhoneInfo() = getPhoneInfo(this)

fun getAppVersion(context: Context): String? = try {
    context.packageManager.getPackageInfo(context.packageName, 0).versionName
} catch (e: Exception) {
    ""
}

@JvmName("getAppVersionOf")
fun Context.getAppVersion() = getAppVersion(this)

private fun getAreaList() = MMKV.defaultMMKV().decodeString("KEY_AreaList")?.toBean<CountryVersionBean>()?.countryList

// A first start takes the region of the phone's country, if the list has it
fun initRegionData(context: Context) {
    if (!MMKV.defaultMMKV().decodeString("KEY_Region").isNullOrEmpty()) return
    val country = context.resources.configuration.locale.country
    getAreaList()?.find { it.isoCode == country }?.let { MMKV.defaultMMKV().encode("KEY_Region", it.areaCode) }
}

fun getSelectRegion(context: Context? = null): AreaBean? {
    context?.let { initRegionData(it) }
    val region = MMKV.defaultMMKV().decodeString("KEY_Region", "86")
    return getAreaList()?.find { it.areaCode == region }
}

fun getAreaData() = getSelectRegion()

fun getRecommendAreaName(isoCode: String?, context: Context): String? =
    getAreaList()?.find { it.isoCode == isoCode }?.let {
        if (getLangCode(context).lowercase().contains("cn")) it.chineseName else it.englishName
    }

val localSpuList get() = getLocalSpuList()

val categoryList get() = getCategoryList()

private val EMAIL_REGEX = Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")

fun checkEmail(email: String) = EMAIL_REGEX.matches(email)

@JvmName("checkEmailOf")
fun String.checkEmail() = checkEmail(this)

// Characters an email address may hold
fun checkEmailInput(input: String) = input.matches(Regex("[A-Za-z0-9._%+\\-@]*"))

// Mainland numbers by MobileUtil, other regions 5 to 15 digits
fun checkInputPhone(phone: String, areaCode: String?) =
    if (areaCode.isNullOrEmpty() || areaCode == "86") MobileUtil.checkPhone(phone) else phone.matches(Regex("\\d{5,15}"))

fun isValidPwd(pwd: String, minLength: Int) = pwd.length in minLength..20

// "abcdef@x.com" gives "abc****@x.com"
fun getShowEmailInfo(email: String?): String {
    if (email == null) return ""
    val at = email.indexOf('@')
    return if (at <= 0) email else email.take(minOf(3, at)) + "****" + email.substring(at)
}

@JvmName("getShowEmailInfoOf")
fun String.getShowEmailInfo() = getShowEmailInfo(this)

// "13812345678" with "86" gives "+86 138****5678"
fun getShowPhoneInfo(phone: String?, areaCode: String?): String {
    val p = phone ?: ""
    val shown = if (p.length > 7) p.take(3) + "****" + p.takeLast(4) else p
    return if (areaCode.isNullOrEmpty()) shown else "+${areaCode.removePrefix("+")} $shown"
}

// The email row is highlighted while the field has focus
fun EditTextWithDelete.addEmailFocus() = setFocusChangeListener { hasFocus, _ -> (parent as? View)?.isSelected = hasFocus }

fun RadioGroup.isUserChecked(checkedId: Int) = findViewById<View>(checkedId)?.isPressed == true

fun SpannableStringBuilder.appendClickable(text: String, color: Int, underline: Boolean, onClick: () -> Unit): SpannableStringBuilder {
    val start = length
    append(text)
    setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) = onClick()
        override fun updateDrawState(ds: TextPaint) {
            ds.color = color
            ds.isUnderlineText = underline
        }
    }, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}

// A blank gap of width px
fun SpannableStringBuilder.appendSpace(width: Int): SpannableStringBuilder {
    val start = length
    append(" ")
    setSpan(SpaceSpan(width, 0), start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}

// Read when no feedback is open and unread
fun getFeedBackReadStatus(list: List<FeedBackRecord>?) = list?.none { it.isRead == false && !it.isClosed } ?: true

@JvmName("getFeedBackReadStatusOf")
fun List<FeedBackRecord>?.getFeedBackReadStatus() = getFeedBackReadStatus(this)

fun getServiceErrorText(code: Int, context: Context) = getShowText("service_error_$code", context)

// A UTC millisecond time as local "yyyy/MM/dd HH:mm"
fun getUtcTimeString(time: Long): String = SimpleDateFormat("yyyy/MM/dd HH:mm").format(Date(time))

@JvmName("getUtcTimeStringOf")
fun Long.getUtcTimeString() = getUtcTimeString(this)

fun isNightMode(context: Context?) =
    context != null && context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

// A file from assets, or null
fun readJson(context: Context, fileName: String): String? = try {
    context.assets.open(fileName).bufferedReader().use { it.readText() }
} catch (e: Exception) {
    info(TAG, "readJson: $fileName $e")
    null
}

private fun getLoadingView(context: Context, message: String, viewMode: Boolean) = XPopup.Builder(context)
    .isViewMode(viewMode)
    .hasShadowBg(false)
    .dismissOnBackPressed(false)
    .dismissOnTouchOutside(false)
    .asCustom(CynoLixLoadingView(context, message)) as CynoLixLoadingView

fun getLoadingView(context: Context, message: String) = getLoadingView(context, message, true)

fun getLoadingViewNotCancel(context: Context, message: String) = getLoadingView(context, message, false)

fun preTakePhoto(activity: FragmentActivity, callback: RequestCallback) =
    requestScanPermission(activity, arrayListOf(Manifest.permission.CAMERA), callback)

fun preChoosePicture(activity: FragmentActivity, callback: RequestCallback) = requestScanPermission(
    activity,
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayListOf(Manifest.permission.READ_MEDIA_IMAGES)
    else arrayListOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
    callback
)

// Tells the server the phone's time zone when it differs from the last one sent
fun updateZone() {
    val zone = TimeZone.getDefault().id
    val user = MMKV.defaultMMKV().decodeParcelable("KEY_LoginResult_Bean", UserTokenBean::class.java) ?: return
    if (zone == MMKV.defaultMMKV().decodeString("KEY_TimeZone")) return
    GlobalScope.launch {
        val result = BaseRepository().executeHttp {
            RetrofitUtils.api.updateTimeZone(UpdateZoneBean(zone).apply {
                token = user.token
                userId = user.userId
            })
        }
        if (result?.code == 0) MMKV.defaultMMKV().encode("KEY_TimeZone", zone)
    }
}

fun String.decodeHex(): ByteArray = chunked(2).map { it.toInt(16).toByte() }.toByteArray()
