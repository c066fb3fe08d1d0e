/*
 * Collects the main user's gender and height, saves them to the server, and, when a device was
 * passed in, refreshes that device's record before opening its management screen. init sets the
 * localized labels and reads the main user from the local database to preselect gender and height.
 * It also wires the gender rows and the height wheel to refreshBt, which enables Next. Next runs
 * updateUserInfo, which calls the user API on an IO coroutine, stores the user locally on success,
 * and chains into queryDeviceDeskJson. That request updates the stored device, opens
 * Xd1proManangerActivity and finishes this screen.
 */
package com.cynolix.xd1pro

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.contrarywind.view.WheelView
import com.google.gson.reflect.TypeToken
import com.zallelin.jclife.NetWork.BaseRepository
import com.zallelin.jclife.NetWork.RetrofitUtils
import com.lxj.xpopupext.adapter.ArrayWheelAdapter
import com.cynolix.smart.base.BaseActivity
import com.cynolix.smart.database.DbHelper
import com.cynolix.smart.entiy.BindDeviceResultBean
import com.cynolix.smart.entiy.ResetDeviceBean
import com.cynolix.smart.entiy.User
import com.cynolix.smart.entiy.gson
import com.cynolix.smart.entiy.toJson
import com.cynolix.smart.utils.getShowText
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.setSafeListener
import com.cynolix.xd1pro.databinding.ActivityFillUserInfoBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Route(path = "/module_xd1pro/FillUserInfoActivity")
class FillUserInfoActivity : BaseActivity<ActivityFillUserInfoBinding>(ActivityFillUserInfoBinding::inflate) {

    private val TAG: String = "FillUserInfoActivity"
    /**
     * 0 means no gender chosen yet, 1 male, 2 female; refreshBt treats 0 as incomplete.
     */
    private var gender = 0
    /**
     * Height in centimetres; null until it is loaded from the user or picked on the wheel.
     */
    private  var height:Int? = null
    /**
     * Stays uninitialized when the database has no main user, so each use is guarded with
     * isInitialized.
     */
    lateinit var mainUser:User

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }
    fun init(){
        //填写用户信息
        getShowText("records_improve_information", binding.btFillInfoTitle.context)?.let {
            // Each label is replaced only when getShowText returns a string; otherwise the
            // layout's own text stays.
            binding.btFillInfoTitle.setText(it)
        }
        getShowText("user_complete_information_tip", binding.tvSubFillInfoTips.context)?.let {
            binding.tvSubFillInfoTips.setText(it)
        }
        getShowText("user_complete_information_desc", binding.tvFillInfoTips.context)?.let {
            binding.tvFillInfoTips.setText(it)
        }

        getShowText("personal_gender", binding.tvFillInfGender.context)?.let {
            binding.tvFillInfGender.setText(it)
        }
        getShowText("personal_stature", binding.tvFillInfoHeight.context)?.let {
            binding.tvFillInfoHeight.setText(it)
        }

        getShowText("device_wifi_config_next", binding.btFillInfoNext.context)?.let {
            binding.btFillInfoNext.setText(it)
        }
        getShowText("personal_gender_male", binding.tvMale.context)?.let {
            binding.tvMale.setText(it)
        }
        getShowText("personal_gender_female", binding.tvFemale.context)?.let {
            binding.tvFemale.setText(it)
        }

        DbHelper.instance.mainUser?.let {
            mainUser = it
        }
        // Copies only non-null stored values, so a user without a gender keeps gender at 0 and one
        // without a stature keeps height null.
        if (::mainUser.isInitialized) mainUser.let {
            it.gender?.let {
                gender = it
            }
            it.stature?.let {
               height = it
            }
        }
        // Both views read gender and height, so they must run after the stored values are copied.
        showGenderInfo()
        showHeightInfo()

        // With no main user the click passes null and updateUserInfo does nothing.
        binding.btFillInfoNext.setSafeListener {
            //确定填写完成
            updateUserInfo(if (::mainUser.isInitialized) mainUser else null)
        }

    }
    fun showGenderInfo() {
        // Any value other than 1 or 2, including 0, leaves both rows unhighlighted.
        when(gender){
            1-> {
                selectedMale()
            }
            2->{
                selectedFemale()
            }
        }

       binding.rlGenderMale.setSafeListener {
           selectedMale()
           refreshBt()
       }
        binding.rlGenderFeMale.setSafeListener {
            selectedFemale()

            refreshBt()
        }
    }

    fun selectedMale() {
        // Sets the choice first, then swaps colours and icons so only the male row is highlighted;
        // selectedFemale mirrors this for the female row.
        gender = 1

        val colorYellow = resources.getColor(com.cynolix.common.R.color.xiaoqi_yellow)
        val colorTab = resources.getColor(com.cynolix.common.R.color.xiaoqi_bgColor_4)
        val colorMainTextColor = resources.getColor(com.cynolix.common.R.color.mainTextColor)

        binding.iconView.setBackgroundColor(colorYellow)
        binding.ivModeType.setImageResource(com.cynolix.equipment.R.drawable.de_customize_8_hover)
        binding.ivModeFemaleType.setImageResource(com.cynolix.equipment.R.drawable.de_customize_7)
        binding.tvMale.setTextColor(colorYellow)

        binding.iconViewFemale.setBackgroundColor(colorTab)
        binding.tvFemale.setTextColor(colorMainTextColor)
    }

    fun selectedFemale() {
        gender = 2
        val colorYellow = resources.getColor(com.cynolix.common.R.color.xiaoqi_yellow)
        val colorTab = resources.getColor(com.cynolix.common.R.color.xiaoqi_bgColor_4)
        val colorMainTextColor = resources.getColor(com.cynolix.common.R.color.mainTextColor)

        binding.iconViewFemale.setBackgroundColor(colorYellow)
        binding.tvFemale.setTextColor(colorYellow)

        binding.iconView.setBackgroundColor(colorTab)
        binding.tvMale.setTextColor(colorMainTextColor)
        binding.ivModeType.setImageResource(com.cynolix.equipment.R.drawable.de_customize_8)
        binding.ivModeFemaleType.setImageResource(com.cynolix.equipment.R.drawable.de_customize_7_hover)
    }

    fun showHeightInfo(){
        val list = mutableListOf<String>()
        // Builds 131 entries, "90" through "220", so an entry's index is the height minus 90.
        for (i in 90..220){
           list.add(i.toString())
        }
        var currentItem = 0
        // For example, a stored height of 170 gives index 80. A height outside 90..220 is not in
        // the list, so indexOf returns -1 and the wheel starts at 90. In that case height keeps
        // the stored value until the wheel is moved.
        height?.let {
            currentItem = list.indexOf(it.toString())
        }
        info(TAG,"showHeightInfo: "+currentItem)
        val colorMainTextColor = resources.getColor(com.cynolix.common.R.color.mainTextColor)
        binding.wheelViewFillInfo.setItemsVisibleCount(5)
        binding.wheelViewFillInfo.setAlphaGradient(true)
        binding.wheelViewFillInfo.setGravity(Gravity.CENTER)
        binding.wheelViewFillInfo.setDividerType(WheelView.DividerType.FILL)
        // Cyclic, so scrolling past 220 wraps back to 90.
        binding.wheelViewFillInfo.setCyclic(true)
        binding.wheelViewFillInfo.setLineSpacingMultiplier(2.4f)
        binding.wheelViewFillInfo.setTextColorOut(Color.DKGRAY)
        binding.wheelViewFillInfo.setTextColorCenter(colorMainTextColor)
        binding.wheelViewFillInfo.setLabel("cm")
        binding.wheelViewFillInfo.setIsOptions(true)
        binding.wheelViewFillInfo.isCenterLabel(true)
        binding.wheelViewFillInfo.setCurrentItem(if (currentItem!=-1) currentItem else 0)
        binding.wheelViewFillInfo.setAdapter(ArrayWheelAdapter(list))

        binding.wheelViewFillInfo.setOnItemSelectedListener { index->
            val itemTxt = list[index]
            // The listener's index maps back into the same list, so the parsed height always lies
            // within 90..220.
            height = itemTxt.toInt()
            refreshBt()
        }
    }

    fun refreshBt() {
        // Next is enabled only when both a gender and a height are set.
        binding.btFillInfoNext.isEnabled = gender!=0&&height!=null
    }

    fun updateUserInfo(user: User?){
        // Sets memberId from mainUserId and writes the chosen height and gender onto the same User
        // object that is sent and later stored.
        user?.let { user ->
            user.memberId = user.mainUserId
            user.stature = height
            user.gender = gender
            showProgressDialog("")

            // The request runs on the IO dispatcher; dialog and database work on the result is
            // posted back with runOnUiThread.
            lifecycleScope.launch(Dispatchers.IO) {
                val repository = BaseRepository()
                repository.executeHttp {
                    RetrofitUtils.api.updateUserInfo(user)
                }?.let { resultBean ->
                    runOnUiThread {
                        disMissProgressDialog()
                        if (resultBean.isSuccess) {
                            // The local user row is written only after the server reports success.
                            DbHelper.instance.userDao?.insert(user)

                            // KEY_DEVICE carries a BindDeviceResultBean as JSON; its equipmentId
                            // drives the device query.
                            val extraDevice = intent.getStringExtra("KEY_DEVICE")
                            extraDevice?.let {
                                val bindDeviceResultBean = gson(true).fromJson<BindDeviceResultBean>(it,object : TypeToken<BindDeviceResultBean>() {}.type)
                                bindDeviceResultBean?.let {
                                    // user.token must be non-null here, or the !! throws.
                                    queryDeviceDeskJson(ResetDeviceBean(it.equipmentId,user.token!!,user.userId))
                                }

                            }

                        }
                    }
                }
            }
        }
    }

    /**
     * Fetches the device's current record, saves it to the local device table, then passes it as
     * JSON to the management screen.
     */
    fun queryDeviceDeskJson(resetDeviceBean: ResetDeviceBean){
        lifecycleScope.launch(Dispatchers.IO) {
            val repository = BaseRepository()
            repository.executeHttp {
                RetrofitUtils.api.queryEquipment(resetDeviceBean)
            }?.let { resultBean ->
                if (resultBean.isSuccess){
                    val bindEquipmentInfoDao = DbHelper.instance.bindEquipmentInfoDao
                    // Reads the stored entry before overwriting it, so a device marked current
                    // locally stays marked after updateDevice.
                    val currentDevice = bindEquipmentInfoDao?.queryDevice(resetDeviceBean.equipmentId)
                    currentDevice?.let {
                        if (it.isCurrentDevice){
                            // Only ever sets the flag to true; a false local flag leaves the
                            // server value as it is. Requires content to be non-null whenever the
                            // request succeeds.
                            resultBean.content!!.isCurrentDevice  = true
                        }
                    }
                    bindEquipmentInfoDao?.updateDevice(resultBean.content!!)
                    runOnUiThread {
                        disMissProgressDialog()
                        // finish removes this screen, so going back from the management screen
                        // does not return here.
                        startActivity(Xd1proManangerActivity::class.java,"KEY_DEVICE",resultBean.content!!.toJson())
                        finish()
                    }

                }
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            // For the back key this returns false without calling super, so the base class's
            // default back handling is not reached from this method.
            KeyEvent.KEYCODE_BACK -> return false
        }
        return super.onKeyDown(keyCode, event)
    }
}
