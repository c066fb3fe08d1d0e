/*
 * Lets the user pick which product a bound device is assembled with, then saves that choice to the
 * server and the local database. On creation, the device arrives as JSON in the "KEY_DEVICE" extra
 * and the product catalog is read from the "PRODUCT" MMKV entry. Products whose assemble-show
 * status is true fill a two-column grid, each labelled with the spuKey of the spu type that has
 * its spu code. A tap only records the selected position. Confirm sends that product's key as
 * ASSEMBLE_PRODUCT_KEY; on success it updates the device, opens the C300I manager screen and
 * finishes.
 */
package com.cynolix.module_x5proi

import android.os.Bundle
import android.view.KeyEvent
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.ralravan.common.router.CommonRouterManger
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.reflect.TypeToken
import com.zallelin.jclife.NetWork.BaseRepository
import com.zallelin.jclife.NetWork.RetrofitUtils
import com.tencent.mmkv.MMKV
import com.cynolix.devicex5proi.databinding.ActivityAssembleChairBinding
import com.cynolix.smart.base.BaseActivity
import com.cynolix.smart.database.DbHelper
import com.cynolix.smart.entiy.BindDeviceResultBean
import com.cynolix.smart.entiy.DeviceCategoryBean
import com.cynolix.smart.entiy.ProductType
import com.cynolix.smart.entiy.UpdateUserEquipmentConfig
import com.cynolix.smart.entiy.gson
import com.cynolix.smart.entiy.toJson
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.setListSafeListener
import com.cynolix.smart.utils.setSafeListener
import kotlinx.coroutines.launch

@Route(path = "/module_c300i/AssembleChairActivity")
class AssembleChairActivity : BaseActivity<ActivityAssembleChairBinding>(ActivityAssembleChairBinding::inflate){

    private val TAG = "AssembleChairActivity"

    private lateinit var assembleDeviceAdapter: AssembleDeviceAdapter

    /**
     * Device decoded from the intent. It stays null when no "KEY_DEVICE" extra is given, and then
     * toAssembleDevice sends nothing.
     */
    var bindDeviceResultBean: BindDeviceResultBean? = null
        private set

    fun init(){

        intent?.getStringExtra("KEY_DEVICE")?.let {
            bindDeviceResultBean = gson(true).fromJson<BindDeviceResultBean>(
                it,
                object : TypeToken<BindDeviceResultBean>() {}.type
            )
        }

        assembleDeviceAdapter = AssembleDeviceAdapter()

        MMKV.defaultMMKV().decodeString("PRODUCT")?.let {
            val deviceCategoryBean = gson(true).fromJson<DeviceCategoryBean>(
                it,
                object : TypeToken<DeviceCategoryBean>() {}.type
            )

           // A missing catalog or productType leaves list null, so the grid stays empty and no
           // selection can be confirmed.
           val list =  deviceCategoryBean?.productType?.filter {
                it.getAppAssembleShowStatus() == true
            }

            info(TAG,"init: ${list}")
            // Every spu type is checked against every listed product. If several spu types share a
            // code, the last one's spuKey is the one kept.
            deviceCategoryBean?.spuType?.forEach {
                list?.forEach { productType ->
                    if (productType.getSpuCode() == it.spuCode) {
                        info(TAG,"init:${productType} ${it.spuCode} ${it.spuKey}")
                        productType.setDeviceNameKey(it.spuKey)
                    }
                }
            }

            list?.let {
                // This filtered list becomes the adapter data that toAssembleDevice later indexes
                // by selectedPosition.
                assembleDeviceAdapter.setNewInstance(it as MutableList<ProductType>)
            }

        }



        binding.ivCancel.setSafeListener {
            finish()
        }

        val layoutManager = GridLayoutManager(this,2)
        binding.recyclerViewAssembleChair.layoutManager = layoutManager
        binding.recyclerViewAssembleChair.adapter = assembleDeviceAdapter
        binding.recyclerViewAssembleChair.addItemDecoration(AssembleDecoration())

        // Taps only move the selection; the server is contacted only from the confirm button.
        assembleDeviceAdapter.setListSafeListener { _, _, position ->
            onItemClick(position)
        }


        binding.btConfirmAssemble.setSafeListener {
            toAssembleDevice()
        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    fun toAssembleDevice(){
        // The dialog is closed on the early return below and again once the request completes.
        showProgressDialog("")

        val data = assembleDeviceAdapter.data

        // selectedPosition must index an item in data; without a valid selection nothing is sent.
        val selectByPosition = data.getOrNull(assembleDeviceAdapter.selectedPosition) ?: run {
            disMissProgressDialog()
            return
        }

        bindDeviceResultBean?.let { bean ->

            val mainUser = DbHelper.getInstance().mainUser !!
            val token = mainUser.token
            val userId = mainUser.userId
            val equipmentId = bean.equipmentId
            // A product without a key is sent as an empty string rather than skipped.
            val assembleProductKey = selectByPosition.getProductKey() ?: ""

            lifecycleScope.launch {
                val result = BaseRepository().executeHttp {
                    RetrofitUtils.getApi().updateUserEquipmentConfig(
                        UpdateUserEquipmentConfig(
                            token!!,
                            userId,
                            equipmentId,
                            "ASSEMBLE_PRODUCT_KEY",
                            assembleProductKey
                        )
                    )
                }
                // Dismissed whatever the outcome. A null or failed result leaves the user on this
                // screen, with the selection kept, so they can confirm again.
                disMissProgressDialog()
                result?.let {
                    if (it.isSuccess) {
                        // The new key is set before the device is serialised for navigation and
                        // saved to the DAO, so both copies carry it.
                        bindDeviceResultBean!!.assembleProductKey = assembleProductKey

                        CommonRouterManger.instance.navigationActivityParams(
                            "/module_c300i/C300IManagerActivity",
                            "KEY_DEVICE" to bindDeviceResultBean!!.toJson()
                        )

                        DbHelper.getInstance().bindEquipmentInfoDao?.updateDevice(bindDeviceResultBean!!)

                        finish()
                    }
                }
            }
        }
    }

    fun onItemClick(position: Int){
        assembleDeviceAdapter.selectedPosition = position
        // Rebinds every item, so the old selection is redrawn as well as the new one.
        assembleDeviceAdapter.notifyDataSetChanged()
    }


    override fun onKeyDown(
        keyCode: Int,
        event: KeyEvent?,
    ): Boolean {
        // Back returns without calling super.onKeyDown, so the default back handling does not
        // start here; the cancel icon is the exit this screen offers.
        if(keyCode == KeyEvent.KEYCODE_BACK){
           return false
        }
        return super.onKeyDown(keyCode, event);
    }
}
