/*
 * Shows a bottom sheet for editing one custom desk-height entry (a DeskMode) held in a
 * DeskModeList, where the caller sets position, diyheightList, macAddress and diyHeightListener
 * before the popup is shown. onCreate binds the layout and initView either loads the entry at
 * position or, when there is none, creates a default entry and appends it to the list. The row
 * click handlers open child pickers for the height (metric or imperial), the name and the icon,
 * and each writes its result straight into the shared diyheight object. Confirm hands the list
 * back through onUpdate, while delete removes the entry and reports through onDelete. Child drag
 * popups report their drag size back through onSizeChange, which shrinks and lifts this sheet's
 * content.
 */
package com.cynolix.xd1pro.dialog

import android.content.Context
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.RelativeLayout
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopupext.listener.CommonPickerListener
import com.lxj.xpopupext.popup.DeskEnHeightPopup
import com.lxj.xpopupext.popup.DmDialogPickerPopup
import com.lxj.xpopupext.popup.JalralorDragBottomPopup
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import com.cynolix.smart.entiy.DeskMode
import com.cynolix.smart.entiy.DeskModeList
import com.cynolix.smart.utils.ScreenUtils
import com.cynolix.smart.utils.cmToInch
import com.cynolix.smart.utils.convertInchToCm
import com.cynolix.smart.utils.getConfirmText
import com.cynolix.smart.utils.getCurrentItem
import com.cynolix.smart.utils.getDeviceControlTag
import com.cynolix.smart.utils.getResourcesImageArray
import com.cynolix.smart.utils.getShowHeightString
import com.cynolix.smart.utils.getShowText
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.pushEvent
import com.cynolix.smart.utils.roundToOneDecimal
import com.cynolix.smart.utils.separateFeetByMath
import com.cynolix.smart.utils.setCenterColor
import com.cynolix.smart.utils.setSafeListener
import com.cynolix.smart.utils.showDragDialog
import com.cynolix.smart.view.DeviceNameDialog
import com.cynolix.xd1pro.R
import com.cynolix.xd1pro.databinding.DialogHeightSetBinding
import kotlin.math.roundToInt

/**
 * Acts as the drag-dismiss listener for its own child popups, so their size changes animate this
 * sheet's rlAnim container.
 */
class Xd1ProHeightSetDialog(context: Context) : BottomPopupView(context), JalralorDragBottomPopup.onDialogDismissListener {
    private val TAG = "DmsSitReminderDialog"

    lateinit var binding: DialogHeightSetBinding
    /**
     * Index of the edited entry in diyheightList; initView and deleteHeight unwrap it with !!, so
     * it must be set before the popup is created.
     */
    var position: Int? = null
    var macAddress: String? = null
    var diyheightList: DeskModeList? = null
    /**
     * The entry being edited; it is the same object that sits in diyheightList, so the edits show
     * up in the list without copying.
     */
    var diyheight: DeskMode? = null
    var diyHeightListener: DiyHeightListener? = null
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_height_set
    }

    override fun onCreate() {
        super.onCreate()
        // popupImplView only exists once the base onCreate has run, so binding has to follow
        // super.onCreate().
        binding = DialogHeightSetBinding.bind(popupImplView)
        initView()
    }

    fun initView() {
        binding.tvDeleteHeight.apply {
            getShowText("device_mode_delete_confirm", context)?.let {
                text = it
            }
        }
        // getOrNull turns an out-of-range position into null, and the code below treats null as a
        // new entry.
        diyheight = diyheightList?.getOrNull(position!!)

        binding.btFillInfoNext.apply {
            text = getConfirmText(this@Xd1ProHeightSetDialog.context)
            // The list is passed back as it is, already holding every in-place edit and any newly
            // appended entry.
            setSafeListener {
                diyHeightListener?.onUpdate(diyheightList)
                dismiss()
            }
        }
        binding.tvDeleteHeight.setSafeListener {
            deleteHeight()
        }
        binding.layoutIcon.tvSettingTitle.text = getShowText("device_desk_icon_settings", context) ?: "图标设置"
        binding.layoutIcon.tvSettingValue.visibility = View.GONE
        binding.layoutIcon.ivHeightIc.visibility = View.VISIBLE
        binding.layoutIcon.root.setSafeListener {
            // This blocks only entries that exist and are automatic; after initView diyheight is
            // never null, so the null check matters only if this runs before it.
            if (diyheight != null && diyheight?.isAuto != false) {
                return@setSafeListener
            }
            showHeightIconDialog()
        }

        binding.layoutHeight.root.setSafeListener {
            // A stored unit of 0 selects the centimetre picker; any other value selects the inch
            // picker.
            if (MMKV.defaultMMKV().decodeInt("KEY_UNIT_MEASURE", 0) == 0) {
                showHeightPicker()
            }else{
                showEnHeightPicker()
            }
        }

        binding.layoutName.root.setSafeListener {
            if (diyheight != null && diyheight?.isAuto != false) {
                return@setSafeListener
            }
            showHeightNameDialog()
        }
        binding.layoutName.tvSettingTitle.text = getShowText("device_desk_height_name", context) ?: "高度名称"
        binding.layoutHeight.tvSettingTitle.text = getShowText("device_desk_custom_height_value",context) ?:"自定义高度值"
        //自动高度和新建的高度不可删除
        if (diyheight == null || diyheight?.isAuto == true) {
            binding.tvDeleteHeight.visibility = View.GONE
            (binding.btFillInfoNext.getLayoutParams() as RelativeLayout.LayoutParams).apply {
                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                bottomMargin = ScreenUtils.dip2px(context, 44f)
            }
        } else {
            binding.tvDeleteHeight.visibility = View.VISIBLE
        }

        binding.tvAppUpdateTitle.apply {
            getShowText("device_desk_custom_height", context)?.let {
                text = it
            }
        }
        if(diyheight==null){
            binding.layoutHeight.tvSettingValue.text=getShowText("setting_unset",context)?:"未设置"
            binding.layoutName.tvSettingValue.text=getShowText("device_desk_custom_height",context)?:"自定义高度"

            // A new entry has no chosen height yet, so confirm stays disabled until one of the
            // height pickers reports a selection.
            binding.btFillInfoNext.isEnabled=false
            diyheight= DeskMode(false,getShowText("device_desk_custom_height",context)?:"自定义高度",null,0).apply {
                custom=170
            }
            diyheight?.iconPos=0
            // The new entry joins the list right away, before confirm, so the listener callbacks
            // receive a list that already contains it.
            diyheightList?.add(diyheight!!)
        }else{
            binding.layoutName.tvSettingValue.text=diyheight?.name.toString()
            // Existing entries must carry a non-null setHeight, or this unwrap throws.
            val heightString = getShowHeightString(diyheight?.setHeight!!)
            binding.layoutHeight.tvSettingValue.text=heightString.toString()

            updateIcon()
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Ends the analytics page session named by diyPageName, which stays empty unless the
        // caller sets it.
        MobclickAgent.onPageEnd(diyPageName)
    }
    var diyPageName = ""
    fun updateIcon(){
        val imgIds =
            getResourcesImageArray(context, R.array.xd1_height_imgIds)
        diyheight?.let {
            // Automatic entries ignore the image array: iconPos 0 shows de_z_lv3 and any other
            // value shows de_z_homefoot.
            if(it.isAuto){
                val imgId = if (it.iconPos == 0) {
                    R.drawable.de_z_lv3
                } else {
                    R.drawable.de_z_homefoot
                }
                binding.layoutIcon.ivHeightIc.setImageResource(imgId)
                return
            }
            // An iconPos outside the array leaves the current image in place.
            imgIds.getOrNull(it.iconPos)?.let {
                binding.layoutIcon.ivHeightIc.setImageResource(it)
            }

        }
    }
    fun showHeightNameDialog() {
        val dialog = DeviceNameDialog(context)
        dialog.name = diyheight?.name
        dialog.hintText = getShowText("device_desk_custom_height", context) ?: "自定义高度"
        dialog.title = getShowText("device_desk_height_name", context)?: "高度名称"
        dialog.setOnclickListener(object : DeviceNameDialog.onClickListener {
            override fun onCancelClick() {}

            override fun onConfirmClick(info: String) {
                // An empty name is ignored, so the entry keeps its earlier name.
                if (info.isEmpty()) return
                diyheight?.name = info
                binding.layoutName.tvSettingValue.text=diyheight?.name.toString()
            }
        })
        val dm = XPopup.Builder(context).autoOpenSoftInput(false).isViewMode(false).isDestroyOnDismiss(true).asCustom(dialog)
        dm.show()
        // Sets this sheet's window to ADJUST_NOTHING so the keyboard opened for the name dialog
        // does not resize or move it.
        this.dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        dm.show()
    }

    fun showEnHeightPicker() {
        var enHeightPopup= DeskEnHeightPopup(context)
        // The stored height is scaled by ten into an integer, and 0 is used when there is no
        // entry.
        var ncm = diyheight?.let { (it.setHeight!!*10).toInt() } ?: 0
        var integerList = arrayListOf<String>()
        var decimalList = mutableListOf<String>()
        for (i in 28 until 47) { //28-46
            integerList.add(i.toString())
        }
        for (i in 0 until 10) { //0-9
            decimalList.add(i.toString())
        }
        // Only values above 500 are divided back down by ten, so a setHeight of 110.0 becomes 1100
        // and then 110f before it is converted to inches and split into a whole part and a
        // fraction.
        val separateFeetByMath = ncm.toFloat().let {
            if (it > 500) {
                it / 10f
            } else ncm.toFloat()
        }.cmToInch().separateFeetByMath()
        var inch= separateFeetByMath.first.toInt()
        var inchFraction= separateFeetByMath.second.toDouble()
        var name=diyheight?.name
        var foot=getShowText("common_unit_foot",context)
        var inch_unit=getShowText("common_unit_inch",context)
        var inchIndex= getCurrentItem(inch.toString(),"28",integerList)
        // The fraction becomes the tenths wheel index, so 0.3 selects item 3 and 0.96 rounds to
        // 10.
        val decimalItem = (inchFraction*10).roundToInt()
        info(TAG, "showEnHeightPicker: $inchIndex $decimalItem")
        enHeightPopup.setMeasureUnit(2)
        enHeightPopup.setPickerData(integerList,decimalList).setLabel(".","inch").setCurrentItem(inchIndex,decimalItem).isCyclic(false).isCenterLabel(true).setTitle(name)
                .setFillCenterDividerType().setLineSpace(3f)
        enHeightPopup.setCenterColor()
        enHeightPopup.commonEnHeightListener=object : DeskEnHeightPopup.CommonEnHeightListener {
            override fun onItemSelected(wholeInches: String, tenths: String) {
                // Whole inches plus tenths, for example "43" and "3", give 43.3 inches before
                // conversion to centimetres.
                var heightCm = (wholeInches.toInt() + tenths.toInt() / 10f).convertInchToCm()
                // This picker stores custom as the centimetre value times ten and truncated,
                // unlike the metric picker, which stores the picked whole number.
                diyheight?.custom =( heightCm* 10).toInt()
                // The label converts back with the factor 0.394, so 110 cm shows as 43.3inch.
                val hcmDisplay = (heightCm * 0.394).roundToOneDecimal()
                binding.layoutHeight.tvSettingValue.text="${hcmDisplay}inch"
                binding.btFillInfoNext.isEnabled=true

            }
            override fun onInValidData(value: Int) {

            }

        }
        enHeightPopup.showDragDialog()
    }
    /**
     * Builds the shared centimetre wheel; diyHeightDp is the sheet height in dp, converted to
     * pixels for the dialog.
     */
    fun showHeightDiyPicker(context: Context, userHeight: String, dialogDismissListener: JalralorDragBottomPopup.onDialogDismissListener?,
        onCancelListener: DmDialogPickerPopup.DmDialogCancelListener, pickerListener: CommonPickerListener, diyHeightDp: Int) {
        val dialog = DeskHeightPickerDialog(context)
        diyheight?.let {
            // For an automatic entry the dialog learns which preset it is editing (iconPos) plus
            // the current stand and sit preset values taken from the automatic entries in the
            // list.
            if(it.isAuto){
                dialog.heightType = it.iconPos
                diyheightList?.forEach { m:DeskMode->
                    if(m.isAuto) {
                        if(m.iconPos==0){
                            //站立预设高度大小
                            dialog.standHeight = m.custom
                        }
                        if(m.iconPos==1){
                            //坐立预设高度大小
                            dialog.sitHeight = m.custom
                        }
                    }
                }
            }
        }
        dialog.setBackgroundId(com.cynolix.common.R.drawable.bottom_dialog_line)
        dialog.setDiyHeight(ScreenUtils.dip2px(context,diyHeightDp))
        dialog.dialogDismissListener = dialogDismissListener
        val list = ArrayList<String>()
        for (i in 71..117) {  //71-117
            list.add(i.toString())
        }
        // userHeight is looked up in the 71 to 117 list to choose the starting wheel row.
        val cur = getCurrentItem(userHeight, "71", list)
        dialog.setPickerData(list).setCurrentItem(cur)
                .isCyclic(false).isCenterLabel(false).setTitle(diyheight?.name.toString())
                .setFillCenterDividerType().setLabel("cm")
        dialog.setCenterColor()
        dialog.dividerColor = 0
        dialog.setCommonPickerListener(pickerListener)
        dialog.setCancelListener(onCancelListener)
        dialog.showDragDialog()
    }
    fun showHeightPicker() {
        // The current setHeight is truncated to a whole number of centimetres to preselect the
        // wheel, and 384 dp sets the picker height.
        showHeightDiyPicker(context, diyheight?.setHeight!!.toInt().toString(),
            this, { resetView() }, object : CommonPickerListener {
                override fun onItemSelected(position: Int, data: String?) {
                    // Picking a value also plays the reset animation, undoing any shrink applied
                    // while the picker was dragged.
                    resetView()
                    // The picked label from the 71 to 117 list is stored as the whole-centimetre
                    // custom value.
                    diyheight?.custom=data?.toInt()!!

                    val heightString = getShowHeightString(diyheight?.setHeight!!)

                    binding.layoutHeight.tvSettingValue.text=heightString.toString()
                    binding.btFillInfoNext.isEnabled=true
                }

                override fun onCancel() {
                    // Cancel only logs an analytics event tagged with this device's macAddress;
                    // the entry is left unchanged.
                    pushEvent(context, getDeviceControlTag(macAddress,"SedentaryCustomCancelClick"))
                }
            }, 384)
    }
    fun showHeightIconDialog() {
        val dialog = Xd1HeightIconDialog(context)
        // Registering this sheet lets the icon dialog's drag size drive changeDialogSize.
        dialog.dialogDismissListener = this
        // iconPos must be non-null here, which holds for new entries because initView sets it to
        // 0.
        dialog.selectedPosition = diyheight?.iconPos!!
        dialog.heightSelectListener = (object : Xd1HeightIconDialog.HeightSelectListener {
            override fun onIconSelected(iconPos:Int) {
                diyheight?.iconPos=iconPos
                updateIcon()
            }
        })
        dialog.showDragDialog()
    }
    fun deleteHeight() {
        if(diyheightList!=null){
            // position must be a valid index whenever the list exists, or removeAt throws.
            diyheightList?.removeAt(position!!)
        }
        diyHeightListener?.onDelete(diyheightList)
        dismiss()
    }
    var selectedTime = 0
    var viewHeight = 0
    /**
     * fillAfter keeps the sheet at the reset animation's final state once it ends.
     */
    fun resetView() {
        val anim = AnimationUtils.loadAnimation(context, com.cynolix.common.R.anim.reset_sitreminder)
        anim.fillAfter = true
        binding.rlAnim.startAnimation(anim)
    }

    var lastScale = 1.0
    var lastTranslate = 0.0

    /**
     * Each call animates from the previous scale and offset to the new ones, so successive drag
     * updates continue smoothly instead of jumping back.
     */
    fun changeDialogSize(value: Float) {
        // The height is read lazily on first use and stays 0, so it is read again next call, until
        // the view has been laid out.
        if(0==viewHeight){
            viewHeight=binding.rlAnim.height
        }
        // value 0 gives full size; value 1 gives scale 0.8 and, for a 1000px view, a lift of
        // 120px.
        val scale: Double = 1.0-value*0.20
        val scaleAnimation = ScaleAnimation(lastScale.toFloat(), scale.toFloat(), lastScale.toFloat(), scale.toFloat(), ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f)
        val translateY: Float =-viewHeight* 0.12f*value
        val translateAnimation = TranslateAnimation(0f, 0f, lastTranslate.toFloat(), translateY)
        val animationSet = AnimationSet(true)
        animationSet.addAnimation(scaleAnimation)
        animationSet.fillAfter = true
        animationSet.addAnimation(translateAnimation)
        binding.rlAnim.startAnimation(animationSet)
        // Saving the end state makes it the starting point of the next call.
        lastTranslate = translateY.toDouble()
        lastScale = scale
    }

    override fun onDragDismiss() {

    }

    override fun onSizeChange(size: Float) {
        changeDialogSize(size)
    }

    override fun onDestroy() {
        super.onDestroy()
        info(TAG, "onDestroy: ")
    }
    /**
     * onDelete fires after the entry is removed and onUpdate fires on confirm; both receive the
     * list that was edited in place.
     */
    interface DiyHeightListener{
        fun onDelete(list: DeskModeList?)
        fun onUpdate(list: DeskModeList?)
    }
}
