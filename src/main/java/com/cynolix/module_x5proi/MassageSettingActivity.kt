/*
 * Drives a screen for editing one custom device mode, which combines massage, heating and
 * waist-support settings, and saves it. onCreate builds the card lists and the icon grid first,
 * then setModeInfo loads the mode from the "KEY_MODE_DATA" intent extra or from
 * getDefaultModeData(4) and copies it into the activity's fields and views. The click handlers
 * keep those fields in step with the selected cards: -1 marks massage or heating as off and 0
 * marks no time. saveDiyModeData writes the fields back into the same bean and stores it under
 * getModeDataKey. The back button and back key call checkSaveModeData to decide whether to ask
 * before leaving.
 */
package com.cynolix.module_x5proi

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import com.lxj.xpopupext.listener.CommonPickerListener
import com.cynolix.devicex5proi.R
import com.cynolix.devicex5proi.databinding.ActivityX5proModeSettingBinding
import com.cynolix.module_x5proi.moreSetting.X5PROModeDataBean
import com.cynolix.smart.base.BaseActivity
import com.cynolix.smart.ble.getDefaultMassageLevelArray
import com.cynolix.smart.entiy.gson
import com.cynolix.smart.entiy.toJson
import com.cynolix.smart.utils.getCancelText
import com.cynolix.smart.utils.getConfirmText
import com.cynolix.smart.utils.getResourcesImageArray
import com.cynolix.smart.utils.getShowText
import com.cynolix.smart.utils.getUserDataMMkv
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.setSafeListener
import com.cynolix.smart.utils.showMsgDialog
import com.cynolix.smart.utils.showSitTimeDiyPicker
import com.cynolix.smart.view.DeviceNameDialog

class MassageSettingActivity : BaseActivity<ActivityX5proModeSettingBinding>(ActivityX5proModeSettingBinding::inflate) {


    /**
     * Index into heatTypeCards, or -1 when heating is off; it is saved as heatingLevel, and enable
     * is saved as false when it is -1.
     */
    var heatingLevel = -1;
    private lateinit var iconAdapter: IconAdapter
    /**
     * Index into massageTypeCards, or -1 when massage is off; a value of -1 also selects the
     * non-hover wave images in showMassageMode.
     */
    var massageStrength = -1
    /**
     * Heating minutes; 0 after heating is switched off. It may hold a custom value that is not in
     * heatingTimeArray.
     */
    var hotTime = 0
    var massageTime = 0
    private val TAG = "MassageSettingActivity"
    private lateinit var massageTypeCards : List<ImageView>
    lateinit var massageTimeCards : List<TextView>
    lateinit var heatTypeCards: List<ImageView>
    /**
     * Wave images used while massage is off; massageModeHoverArrays holds the ones used while it
     * is on. Both are indexed by massageModeLevel.
     */
    private var massageModeArrays: IntArray? = null
    private var massageModeHoverArrays: IntArray? = null

    lateinit var  heatTimeCards: List<TextView>

    var modeName = "自定义"
    private var modeString: String? = null

    /**
     * Massage pattern from 0 to 4; it is stored in the bean with an offset of 10, so a stored 12
     * gives level 2.
     */
    var massageModeLevel = 0
    /**
     * Preset minutes, indexed in parallel with heatTimeCards; massageTimeArray pairs with
     * massageTimeCards in the same way.
     */
    val  heatingTimeArray = arrayOf(10, 15, 20)
    val  massageTimeArray = arrayOf(15, 20, 30)

    /**
     * The mode being edited. setModeInfo fills it, saveDiyModeData writes into it, and
     * checkSaveModeData compares against it.
     */
    private var x5PROModeDataBean: X5PROModeDataBean? = null

    /**
     * The setup calls must come before setModeInfo, which indexes the lateinit card lists and
     * iconAdapter that they initialise.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        setupIconList()
        setupMassageTypeSelection()
        setupMassageTimeSelection()
        setupHeatTypeSelection()
        setupHeatTimeSelection()
        setupWaistForce()

        // Leaving directly is allowed only when checkSaveModeData finds nothing unsaved; otherwise
        // the user is asked to confirm.
        findViewById<View>(R.id.btnBack)    .setSafeListener {
            if (checkSaveModeData()) {
                showSaveModeDialog()
            } else {
                finish()
            }
        }

        setModeInfo()
    }

    private fun setModeInfo() {
        modeString = intent?.getStringExtra("KEY_MODE_DATA")
        if (TextUtils.isEmpty(modeString)) {
            // With no extra, the bean comes from getDefaultModeData(4) and modeName keeps its
            // built-in default.
            x5PROModeDataBean =getDefaultModeData(4)
        } else {
            x5PROModeDataBean =
                modeString?.let { gson(true).fromJson<X5PROModeDataBean?>(it, object : TypeToken<X5PROModeDataBean?>() {}.getType()) }
            modeName = x5PROModeDataBean!!.name
        }

        val iconPosition = x5PROModeDataBean !!.iconPosition
        val modeMassage = x5PROModeDataBean!!.modeMassage
        val modeHeating = x5PROModeDataBean!!.modeHeating
        val modeSupportWaist = x5PROModeDataBean!!.modeSupportWaist!!.supportLevel
        massageStrength = modeMassage!!.massageStrength
        // A disabled massage section loads as -1 whatever strength was stored, so no strength card
        // is highlighted.
        if (modeMassage.enable == false) {
            massageStrength = -1
        }
        massageModeLevel = modeMassage.massageMode - 10

        massageTime = modeMassage.massageTime

        // Heating follows the same rule: a disabled section becomes -1 and its stored level is
        // ignored.
        heatingLevel = if (!modeHeating!!.enable) -1 else modeHeating.heatingLevel
        hotTime = modeHeating.heatingTime
        binding.waistSupportSeekbar.setCurrentValue(modeSupportWaist)



        info(TAG, "setModeInfo: " + massageStrength + " " + heatingLevel)
        // Levels are used directly as card indexes, so a stored strength of 2 highlights the third
        // massage card.
        if (massageStrength != -1) {
            selectCard(massageTypeCards[massageStrength], massageTypeCards)
        }
        if (heatingLevel != -1) {
            selectCard(heatTypeCards[heatingLevel], heatTypeCards)
        }
        iconAdapter.selectedPosition = iconPosition
        iconAdapter.notifyDataSetChanged()
        binding.tvModeName.text = modeName

        // setCheckTime highlights a preset card or shows a custom value. The matching card is then
        // also recorded as selectedMassageTime, so a second tap on it counts as a deselect.
        setCheckTime(massageTime, massageTimeArray, massageTimeCards,  binding.tvDiyMassageTime)
        val massageTimeIndex = massageTimeArray.indexOf(massageTime)
        if (massageTimeIndex != -1) {
            selectedMassageTime = massageTimeCards.get(massageTimeIndex)
        }
        setCheckTime(hotTime,heatingTimeArray, heatTimeCards, binding.tvDiyHotTime)
        val heatTimeIndex = heatingTimeArray.indexOf(hotTime)
        if (heatTimeIndex != -1) {
            selectedHeatTime = heatTimeCards.get(heatTimeIndex)
        }
        binding.ivWave.isSelected = massageStrength != -1
        showMassageMode()

        binding.btnEdit.setSafeListener {
            showEditNameDialog(modeName)
        }

    }

    /**
     * Loads the two wave image sets and wires the save button. Saving needs at least one of waist
     * support, heating or massage to be active.
     */
    private fun initViews() {


        binding.viewMask.setSafeListener {  }

        massageModeArrays = getResourcesImageArray(this, R.array.x5pro_massage_mode_imgIds)

        massageModeHoverArrays = getResourcesImageArray(this, R.array.x5pro_massage_mode_imgIds_hover)

        // 设置保存按钮点击事件
        binding.btSaveMode.setSafeListener{
            if (checkModeData()) {
                saveDiyModeData()
                // The fallback literal is used when no localized text is found for the key.
                val toast = getShowText("device_c300i_mode_save_toast")?:"模式设置已经保存"
                showCenterToast(toast)

                finish()
            } else {
                val showText = getShowText("device_mode_set_failed_switch")?:"保存失败，模式设置至少开启按摩/气囊/热敷其中一个功能"
                showCenterToast(showText)
            }
        }
    }

    /**
     * Each heat-time card toggles. Tapping the selected one turns heating off entirely. Tapping
     * another sets hotTime from heatingTimeArray by position (the second card gives 15), resets
     * the custom label and turns on level 0 if heating was off.
     */
    private fun setupHeatTimeSelection() {
        heatTimeCards = listOf(
            binding.tvHeat15Min,
            binding.tvHeat20Min,
            binding.tvHeat30Min

        )
        selectedHeatTime = null
        heatTimeCards.forEach { card ->
            card.setSafeListener {
                if (selectedHeatTime == card) {
                    selectedHeatTime = null
                    hotTime = 0;
                    heatingLevel = -1
                    selectCard(null, heatTimeCards)
                    selectCard(null, heatTypeCards)
                } else {
                    selectCard(card, heatTimeCards)
                    selectedHeatTime = card
                    binding.tvDiyHotTime.let { clearDiyInfo(it) }
                    hotTime = heatingTimeArray.get(heatTimeCards.indexOf(card))
                    selectedDefaultHotMode()
                }
            }
        }
        binding.llHeatCustomTime.setSafeListener {
            showDiyTimeDialog(1)
        }
    }

    /**
     * Works like the heat-time cards. Tapping the selected card clears all massage state through
     * clearMassageInfo, and tapping another sets massageTime by position (the third card gives 30)
     * and turns on strength 0 if massage was off.
     */
    private fun setupMassageTimeSelection() {
         massageTimeCards = listOf(
            binding.tv15Min,
            binding.tv20Min,
            binding.tv30Min
        )
        massageTimeCards.forEach { card ->
            card.setSafeListener {
                if (selectedMassageTime == card) {
                    selectedMassageTime = null
                    clearMassageInfo()
                } else {
                    selectCard(card, massageTimeCards)
                    selectedMassageTime = card
                    binding.tvDiyMassageTime.let { clearDiyInfo(it) }
                    massageTime = massageTimeArray.get(massageTimeCards.indexOf(card))
                    selectedDefaultMassageMode()
                }
            }
        }
        binding.llCustomTime.setSafeListener {
            showDiyTimeDialog(0)
        }
    }

    /**
     * Tapping the active strength card turns massage off. Tapping a card while massage is off also
     * picks the first preset time (15) and switches the wave to its hover images.
     */
    private fun setupMassageTypeSelection() {
        massageTypeCards = listOf(
            binding.ivSoft,
            binding.ivRelax,
            binding.ivStrong,
        )
        massageTypeCards.forEachIndexed {
                index, card ->
            card.setOnClickListener {
                if (index == massageStrength) {
                    selectedMassageTime = null
                    clearMassageInfo()
                } else {
                    if (massageStrength == -1) {
                        massageStrength  = massageTypeCards.indexOf(card)
                        selectedMassageTime = massageTimeCards.get(0)
                        massageTime = massageTimeArray.get(0)
                        selectCard(massageTimeCards.get(0), massageTimeCards)
                        binding.ivWave.isSelected = true
                        showMassageMode()
                    }
                    selectCard(card, massageTypeCards)
                    massageStrength  = massageTypeCards.indexOf(card)
                }
            }
        }
        binding.ivWave.isSelected = massageStrength != -1

        // Tapping the wave area while massage is off only enables massage with defaults. Once it
        // is on, each tap steps the pattern and wraps around, so 4 steps to 0.
        binding.llMassageMode.setSafeListener {
            if (massageStrength == -1) {
                selectedMassageTime = massageTimeCards.get(0)
                selectCard(massageTimeCards.get(0), massageTimeCards)
                massageTime = massageTimeArray.get(0)
                selectedDefaultMassageMode()
                return@setSafeListener
            }
            // 循环切换模式：0-4
            massageModeLevel = massageModeLevel + 1
            if (massageModeLevel >= 5) {
                massageModeLevel = 0
            }
            showMassageMode()
        }
    }

    /**
     * Replaces each label only when getShowText returns text; otherwise the layout's own text
     * stays.
     */
    override fun initLanguage() {
        binding.tvIconTitle.let {
            getShowText("device_mode_diy_icon", it.context)?.let { text ->
                it.text = text
            }
        }
        binding.tvMassageTitle.let {
            getShowText("device_massage_set", it.context)?.let { text ->
                it.text = text
            }
        }
        binding.tvWaistTitle.let {
            getShowText("device_c300i_waist_support_strength", it.context)?.let { text ->
                it.text = text
            }
        }
        binding.tvHeatTitle.let {
            getShowText("device_heating_set", it.context)?.let { text ->
               it.text = text
            }
        }
        // 按摩模式名称
        binding.tvMassageName1.let {
            getShowText("device_c300i_massage_mode_sooth", it.context)?.let { text ->
                it.text = text
            }
        }
        binding.tvMassageName2.let {
            getShowText("device_c300i_massage_mode_relax", it.context)?.let { text ->
                it.text = text
            }
        }
        binding.tvMassageName3.let {
            getShowText("device_c300i_massage_mode_strong", it.context)?.let { text ->
                it.text = text
            }
        }
        // 热敷模式名称
        binding.tvHeatMode1.let {
            getShowText("device_c300i_hot_compress_mode_1", it.context)?.let { text ->
                it.text = text
            }
        }
        binding.tvHeatMode2.let {
            getShowText("device_c300i_hot_compress_mode_2", it.context)?.let { text ->
                it.text = text
            }
        }
        // 保存按钮
        binding.btSaveMode.let {
            getShowText("common_save", it.context)?.let { text ->
                it.text = text
            }
        }
    }

    /**
     * Resets a custom-time label to its localized placeholder text and the main text colour. It is
     * used whenever a preset or nothing is chosen.
     */
    fun clearDiyInfo(textView: TextView) {
        getShowText("device_sit_time_diy", textView.context)?.let { text ->
            textView.text =text
        }
        textView.setTextColor(textView.context.resources.getColor(com.cynolix.common.R.color.mainTextColor))
    }

    /**
     * An empty name is ignored. A non-empty one updates the title and modeName only in memory
     * until saveDiyModeData runs.
     */
    fun showEditNameDialog(name : String ) {
        val balanceFullDialog : DeviceNameDialog = com.cynolix.smart.view.DeviceNameDialog(this)
        balanceFullDialog.name = name
        balanceFullDialog.setOnclickListener(object : DeviceNameDialog.onClickListener {
            override fun onConfirmClick(info: String) {
                if (info.isEmpty()) return
                binding.tvModeName.text = info
                modeName = info
            }
            override fun onCancelClick() {

            }

        })
        XPopup.Builder(this).autoOpenSoftInput(true).isViewMode(true).isDestroyOnDismiss(true)
            .asCustom(balanceFullDialog).show().show()
    }

    /**
     * Pairs each normal icon with the selected icon at the same index, so the selected-image array
     * must be at least as long as the normal one. The chosen position is read from
     * iconAdapter.selectedPosition when saving or comparing, not through the callback.
     */
    private fun setupIconList() {
        val iconResIds = this.findViewById<RecyclerView>(com.cynolix.devicex5proi.R.id.rvIcons)
        val iconArrays = getResourcesImageArray(this, R.array.x5pro_mode_imgIds)
        val iconSelectArrays = getResourcesImageArray(this, R.array.x5pro_mode_selected_imgIds)
        val icons = ArrayList<IconItem>()
        for (index in iconArrays.indices) {
            icons.add(IconItem(iconArrays[index], iconSelectArrays[index]))
        }
        iconAdapter = IconAdapter (
            icons
            , onIconSelected = { }
        )
        iconResIds.layoutManager = GridLayoutManager(this, 6)
        iconResIds.adapter = iconAdapter
    }

    /**
     * The label comes from newArray by massageModeLevel; index 2 reads key "_4" and index 3 reads
     * key "_3". When the localized lookup gives null, getDefaultMassageLevelArray is used. The
     * image comes from the hover set only while massage is on. The local modeName shadows the
     * field and does not change the mode's name.
     */
    fun showMassageMode() {
        val massageArray = getDefaultMassageLevelArray()
        val newArray =
            arrayOf(
                getShowText("device_c300i_massage_mode_1"),
                getShowText("device_c300i_massage_mode_2"),
                getShowText("device_c300i_massage_mode_4"),
                getShowText("device_c300i_massage_mode_3"),
                getShowText("device_c300i_massage_mode_5"),

            )

        info(TAG, "showMassageMode:massageStrength " + massageStrength)
        val massageModeArrays = if (massageStrength == -1) massageModeArrays else  massageModeHoverArrays
        val modeName = newArray.getOrNull(massageModeLevel) ?: massageArray.getOrNull(
            massageModeLevel)
        info(TAG, "showMassageMode: " + massageModeLevel)
        // When no label is found for the level, the image is not changed either.
        modeName?.let {
            binding.tvMassageModeName.text = it
            val massageMode = massageModeArrays?.getOrNull(massageModeLevel)
            massageMode?.let {
                binding.ivWave.setImageResource(massageMode)
            }
        }
    }

    /**
     * Puts the massage section back to its off state: no cards highlighted, custom label reset,
     * strength -1 and time 0. The wave is redrawn with the non-hover images.
     */
    fun clearMassageInfo() {
        selectCard(null, massageTypeCards)
        selectCard(null, massageTimeCards)
        clearDiyInfo(binding.tvDiyMassageTime)
        massageStrength = -1;
        massageTime = 0;
        binding.ivWave.isSelected = false
        showMassageMode()
    }

    /**
     * Heating counterpart of the massage strength cards. Tapping the active level turns heating
     * off and clears the time; the first level chosen while heating is off also highlights the
     * first preset time (10).
     */
    private fun setupHeatTypeSelection() {
        heatTypeCards = listOf(
            binding.ivMild,
            binding.ivWarm
        )
        heatTypeCards.forEachIndexed { index, card ->
            card.setOnClickListener {
                if (index == heatingLevel) {
                    selectedHeatTime = null
                    selectCard(null, heatTypeCards)
                    selectCard(null,heatTimeCards)
                    clearDiyInfo(binding.tvDiyHotTime)
                    heatingLevel = -1
                    hotTime = 0

                } else {
                    if (heatingLevel == -1) {
                        selectCard(heatTimeCards.get(0), heatTimeCards)
                        hotTime = heatingTimeArray.get(0)
                    }
                    selectCard(card, heatTypeCards)
                    heatingLevel = heatTypeCards.indexOf(card)
                }
            }
        }
    }

    /**
     * Called after a time is picked, so that a time without a level always switches heating on at
     * the first level.
     */
    fun selectedDefaultHotMode() {
        if (heatingLevel == -1) {
            heatingLevel = 0
            selectCard(heatTypeCards.get(0), heatTypeCards)
        }
    }

    /**
     * Same idea for massage: a chosen time with massage off enables strength 0 and redraws the
     * wave in its active images.
     */
    fun selectedDefaultMassageMode() {
        if (massageStrength == -1) {
            massageStrength = 0
            binding.ivWave.isSelected = true
            selectCard(massageTypeCards.get(0), massageTypeCards)
            showMassageMode()
        }
    }

    /**
     * The time card currently treated as chosen, or null. It is compared in the card handlers to
     * detect a second tap.
     */
    internal var selectedMassageTime: View? = null
    internal var selectedHeatTime: View? = null
    private fun setupWaistForce() {


    }

    /**
     * Marks only the given view as selected in the list; passing null clears every card.
     */
    fun selectCard(view: View?, list: List<View>) {
        list.forEach {
            it.isSelected = (view == it)
        }
    }

    /**
     * mode 0 edits massageTime and any other value edits hotTime. The picker opens on the current
     * value as text, and the selected text is parsed as an integer.
     */
    fun showDiyTimeDialog(mode : Int) {
        showSitTimeDiyPicker(this@MassageSettingActivity,
            if (mode == 0) massageTime.toString() else hotTime.toString(), mode, null , {
            }, object : CommonPickerListener {
                override fun onItemSelected(wheelView: Int, info: String?) {
                    if (mode == 0) {
                        massageTime = info!!.toInt()
                        setCheckTime(massageTime, massageTimeArray, massageTimeCards,  binding.tvDiyMassageTime)
                        val indexOf = massageTimeArray.indexOf(massageTime)
                        // A picked value equal to a preset is tracked as that card, so tapping the
                        // card afterwards deselects it; a custom value leaves no card tracked.
                        if (indexOf != -1) {
                            selectedMassageTime = massageTimeCards.get(indexOf)
                        } else {
                            selectedMassageTime = null
                        }
                        selectedDefaultMassageMode()
                    } else {
                        hotTime = info!!.toInt()
                        setCheckTime(hotTime, heatingTimeArray, heatTimeCards,  binding.tvDiyHotTime)
                        val indexOf = heatingTimeArray.indexOf(hotTime)
                        if (indexOf != -1) {
                            selectedHeatTime = heatTimeCards.get(indexOf)
                        } else {
                            selectedHeatTime = null
                        }
                        selectedDefaultHotMode()
                    }
                }

                override fun onCancel() {

                }

            }, 360)
    }

    /**
     * Clears all cards first. A value not in the presets, such as 25 with presets 15, 20 and 30,
     * is shown in yellow as "25" plus the minute text. A preset value highlights its card. 0 gives
     * index -1, so only the label is reset.
     */
    fun setCheckTime(i: Int, timeArray: Array<Int>, viewList: List<TextView>, textView: TextView) {
        // Clear previous selections
        val indexOf = timeArray.indexOf(i)
        viewList.forEach { it.isSelected = false }

        // Process based on whether the value was found in timeArray
        if (indexOf == -1 && i != 0) {
            // Value not in predefined options
            textView.setTextColor(textView.context.resources.getColor(com.cynolix.common.R.color.xiaoqi_yellow))
            val context = textView.context
            textView.text = i.toString() + getShowText("common_minute", context)
        } else {
            // Value in predefined options or is 0
            clearDiyInfo(textView)
            viewList.getOrNull(indexOf)?.isSelected = true
        }
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Copies the screen state into the bean: massage mode is stored as level plus 10 and enable as
     * state != -1. The bean is persisted only when checkModeData passes and a user MMKV store
     * exists.
     */
    fun saveDiyModeData() {
        if (x5PROModeDataBean != null) {
            x5PROModeDataBean !!.iconPosition = iconAdapter.selectedPosition
            x5PROModeDataBean!!.name = modeName
            val modeMassage = x5PROModeDataBean!!.modeMassage
            val modeHeating = x5PROModeDataBean!!.modeHeating
            val modeSupportWaist = x5PROModeDataBean!!.modeSupportWaist
            modeSupportWaist?.supportLevel = binding.waistSupportSeekbar.getCurrentValue()
            modeMassage!!.enable = massageStrength != -1
            modeMassage.massageTime = massageTime
            modeMassage.massageMode = massageModeLevel + 10
            modeMassage.massageStrength = massageStrength
            modeHeating?.enable = heatingLevel != -1
            modeHeating?.heatingLevel = heatingLevel
            modeHeating?.heatingTime = hotTime
            info(TAG, "saveDiyModeData: " + modeMassage.enable)

            val checkModeData = checkModeData()
            if (checkModeData) {
                val userDataMMkv = getUserDataMMkv()
                if (userDataMMkv != null) {
                    // The key is derived from the device's macAddress and the mode's modePosition,
                    // so each slot on each device has its own entry.
                    userDataMMkv.encode(getModeDataKey(x5PROModeDataBean!!.macAddress, x5PROModeDataBean!!.modePosition), x5PROModeDataBean!!.toJson())
                }

            }
        }

    }

    /**
     * A mode is valid when at least one part is active: nonzero waist support, heating on, or
     * massage on.
     */
    fun checkModeData(): Boolean {
        val progress =  binding.waistSupportSeekbar.getCurrentValue()
        info(TAG, "checkModeData: " + progress + " " + heatingLevel + " " + massageModeLevel)
        return progress != 0 || heatingLevel != -1 ||
                massageStrength != -1

    }

    /**
     * Consumes the back key, returning true, only when there are unsaved changes; otherwise
     * default back handling runs.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val checkModeData =  checkSaveModeData()
            if (checkModeData) {
                showSaveModeDialog()
                return checkModeData
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Returns true when nothing is stored yet for this device and slot, or when the name, icon or
     * any setting on screen differs from the bean. Stored values are converted the way setModeInfo
     * converts them: massage mode minus 10, and heating -1 when disabled.
     */
    fun checkSaveModeData(): Boolean {
        if (x5PROModeDataBean != null) {
            val macAddress = x5PROModeDataBean!!.macAddress
            val modePosition = x5PROModeDataBean!!.modePosition
            val modeDataString = getModeDataString(macAddress, modePosition)
            if (TextUtils.isEmpty(modeDataString)) {
                return true
            }
            val modeMassage = x5PROModeDataBean!!.modeMassage
            val modeHeating = x5PROModeDataBean!!.modeHeating
            val modeSupportWaist = x5PROModeDataBean!!.modeSupportWaist
            val name = x5PROModeDataBean!!.name
            val iconPosition = x5PROModeDataBean!!.iconPosition


            val waistLevelChange = modeSupportWaist!!.supportLevel
            val massageStrengthChange = modeMassage!!.massageStrength
            val massageModeChange = modeMassage.massageMode - 10
            val massageTimeChange =  modeMassage.massageTime
            val heatingLevelChange = if (!modeHeating!!.enable) -1 else modeHeating.heatingLevel
            val heatingTimeChange =  modeHeating.heatingTime
            val position = iconAdapter.selectedPosition

            if (name != modeName || iconPosition != position) {
                return true
            }
            val waistLevelNow =  binding.waistSupportSeekbar.getCurrentValue()
            val massageTimeNow =  this.massageTime
            val massageModeNow =  this.massageModeLevel
            val massageStrengthNow =  this.massageStrength
            val heatingLevelNow = this.heatingLevel
            val heatingTimeNow = this.hotTime
            if (waistLevelChange != waistLevelNow || massageStrengthChange != massageStrengthNow
                || massageModeChange != massageModeNow || massageTimeChange != massageTimeNow
                || heatingLevelChange != heatingLevelNow || heatingTimeChange != heatingTimeNow

                ) {
                return true
            }

        }
        return false

    }



    /**
     * Cancel closes only the dialog; confirm finishes the activity without saving.
     */
    fun showSaveModeDialog() {
        val showText =
            getShowText("device_mode_unsave_tips") ?: "您的自定义模式设置还未保存，退出后不会生效，确定退出？"
        showMsgDialog(this, showText, getCancelText(this), getConfirmText(this), {}, {
            finish()
        })
    }

    companion object

}
