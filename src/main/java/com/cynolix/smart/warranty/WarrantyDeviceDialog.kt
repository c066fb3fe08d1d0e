/*
 * Shows a bottom popup listing bound devices from the local database, keeping those whose spu is
 * in a fixed list, in a two-column grid. Tapping a device passes it to onclickListener and closes
 * the popup. onCreate ends the analytics page for the input screen and starts the device-list
 * page, and onDismiss does the reverse, so the calls stay paired.
 */
package com.cynolix.smart.warranty

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import com.lxj.xpopup.core.BottomPopupView
import com.umeng.analytics.MobclickAgent
import com.cynolix.setting.R
import com.cynolix.setting.databinding.WannantyDeviceDialogBinding
import com.cynolix.smart.database.DbHelper
import com.cynolix.smart.entiy.BindDeviceResultBean
import com.cynolix.smart.utils.getPageViewName
import com.cynolix.smart.utils.getShowText

class WarrantyDeviceDialog(context: Context) : BottomPopupView(context) {

    /**
     * Assigned in onCreate; reading it before then throws.
     */
    lateinit var binding: WannantyDeviceDialogBinding
    override fun getImplLayoutId(): Int {
        return R.layout.wannanty_device_dialog
    }

    override fun onDismiss() {
        super.onDismiss()
        MobclickAgent.onPageEnd(getPageViewName("PersonalCenterPage","WarrantyRegistrationInputPage","MyDeciceListPage"))
        MobclickAgent.onPageStart(getPageViewName("PersonalCenterPage","WarrantyRegistrationInputPage"))
    }
    override fun onCreate() {
        super.onCreate()
        MobclickAgent.onPageEnd(getPageViewName("PersonalCenterPage","WarrantyRegistrationInputPage"))
        MobclickAgent.onPageStart(getPageViewName("PersonalCenterPage","WarrantyRegistrationInputPage","MyDeciceListPage"))
        binding = WannantyDeviceDialogBinding.bind(popupImplView)
        getShowText("warranty_add_from_device", binding.tvMusicListTitle.context)?.let {
            binding.tvMusicListTitle.text = it
        }
        val spus = arrayOf("C06A01A01")
        // Null when the DAO or its result is null. Otherwise it holds only records whose spu
        // matches, so records with a null spu are dropped.
        val deviceList =  DbHelper.getInstance().bindEquipmentInfoDao?.loadAllBindDevices()?.filter { spus.contains(it.spu)  }
        val adapter = WarrantyDeviceAdapter()
        // With a null list the adapter keeps its empty starting data.
        deviceList?.let {
            adapter.setNewInstance(it as MutableList<BindDeviceResultBean>)
        }
        binding.recyclerViewWarrantyDevice.layoutManager = GridLayoutManager(context, 2)
        binding.recyclerViewWarrantyDevice.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            var bindDeviceResultBean = deviceList!![position]
            if (onclickListener != null){
                onclickListener!!.onDeviceSelected(bindDeviceResultBean)
            }
            dismiss()
        }

    }

    interface onClickListener {
        fun onDeviceSelected(device:BindDeviceResultBean?)
    }
    var onclickListener: onClickListener? = null
}
