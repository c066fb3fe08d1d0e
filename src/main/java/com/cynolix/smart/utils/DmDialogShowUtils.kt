/*
 * Builds and shows bottom popups, mostly DmDialogPickerPopup number pickers. Both
 * showSitTimeDiyPicker overloads fill the picker with numeric strings and preselect the entry
 * matching the passed value through getCurrentItem. They then apply the title, the label, the main
 * text color for the center item, and the caller's listeners, and open the picker with
 * showDragDialog. showEnableDragDialog wraps any BasePopupView in an XPopup configuration that is
 * destroyed on dismiss.
 */
package com.cynolix.smart.utils

import android.content.Context

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopupext.listener.CommonPickerListener
import com.lxj.xpopupext.popup.DmDialogPickerPopup
import com.lxj.xpopupext.popup.JalralorDragBottomPopup
import com.cynolix.common.R

/**
 * Returns the index of value, otherwise the index of defaultValue, and -1 if neither is present.
 * For example, "12" in ["10","11","12"] gives 2.
 */
fun getCurrentItem(value: String, defaultValue: String, dataList: ArrayList<String>): Int {
    val indexOf: Int = dataList.indexOf(value)
    return if (indexOf == -1) dataList.indexOf(defaultValue) else indexOf
}

fun showEnableDragDialog(
    context: Context,
    basePopupView: BasePopupView,
    dragEnabled: Boolean
) {
    val popup: BasePopupView = XPopup.Builder(context)
        .enableDrag(dragEnabled)
        .isViewMode(false)
        .dismissOnTouchOutside(false)
        .isDestroyOnDismiss(true)
        .asCustom(basePopupView)
        .show()
    startVib(context)
    popup.show()
}

//按摩/热敷时长选择
fun showSitTimeDiyPicker(
    context: Context,
    userHeight: String,
    typeMode: Int,
    dialogDismissListener: JalralorDragBottomPopup.onDialogDismissListener?,
    onCancelListener: DmDialogPickerPopup.DmDialogCancelListener,
    pickerListener: CommonPickerListener,
    diyHeight: Int
) {
    val popup: DmDialogPickerPopup = DmDialogPickerPopup(context)
    var showText =
        getShowText("device_massage_time", context) ?: "按摩时长"
    val showText1 = getShowText("device_heating_time", context) ?: "热敷时长"
    // typeMode 0 selects the massage title. Any other value selects the heating title.
    if (typeMode != 0) {
        showText = showText1
    }
    popup.setDiyHeight((ScreenUtils.dip2px(context, diyHeight)))
    popup.dialogDismissListener = dialogDismissListener
    val options_1_items = ArrayList<String>()
    // typeMode 0 gives "10".."30" (21 entries). Otherwise it gives "10".."20" (11 entries).
    val endIndex = if (typeMode == 0) 20 else 10
    for (i in 0..endIndex) {
        options_1_items.add((i + 10).toString())
    }

    val currentItem =
        getCurrentItem(userHeight, "15", options_1_items)

    popup
        .setPickerData(options_1_items)
        .setCurrentItem(currentItem)
        .isCyclic(false)
        .isCenterLabel(true)
        .setLineSpace(3f)
        .setTitle(showText)
        .setFillCenterDividerType()
        .setLabel(getShowText("common_minute", context) ?: "分钟")
    setCenterColor(basePopupView = popup)
    popup.dividerColor = 0
    popup.setCommonPickerListener(pickerListener)
    popup.setCancelListener(onCancelListener)
    popup.showDragDialog()
}

fun showSitTimeDiyPicker(
    context: Context,
    userHeight: String,
    dialogDismissListener: JalralorDragBottomPopup.onDialogDismissListener?,
    onCancelListener: DmDialogPickerPopup.DmDialogCancelListener,
    pickerListener: CommonPickerListener,
    diyHeight: Int
) {
    val popup: DmDialogPickerPopup = DmDialogPickerPopup(context)
    // Only this overload sets a background drawable.
    popup.setBackgroundId(R.drawable.bottom_dialog_line)
    popup.setDiyHeight((ScreenUtils.dip2px(context, diyHeight)))
    popup.dialogDismissListener = dialogDismissListener
    val options_1_items = ArrayList<String>()

    // Builds 55 entries from "30" to "300" in steps of 5; i=54 gives 54*5+30=300.
    for (i in 0..54) {
        options_1_items.add((i * 5 + 30).toString())
    }
    val currentItem =
        getCurrentItem(userHeight, options_1_items[0], options_1_items)

    popup
        .setPickerData(options_1_items)
        .setCurrentItem(currentItem)
        .isCyclic(false)
        .isCenterLabel(false)
        .setTitle(getShowText("device_sit_reminder_time", context) ?: "久坐提醒时间")
        .setFillCenterDividerType()
        .setLabel("Min")
    setCenterColor(basePopupView = popup)
    popup.dividerColor = 0
    popup.setCommonPickerListener(pickerListener)
    popup.setCancelListener(onCancelListener)
    popup.showDragDialog()
}

/**
 * Reads mainTextColor through the popup's own context resources.
 */
fun setCenterColor(basePopupView: DmDialogPickerPopup) {
    basePopupView.textColorCenter = basePopupView.context.resources.getColor(
        R.color.mainTextColor
    )
}
