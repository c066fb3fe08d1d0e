/*
 * Handles an HMS code-scan result to start pairing a device. connected reads the HmsScan from the
 * intent, accepts only values with the expected prefix, parses the rest as ScanInfo JSON and takes
 * its MAC. If checkIsBind finds that MAC among the bound devices in the local database, a toast is
 * shown. Otherwise a ScanConnect search starts, and a found device is passed to the connect-device
 * activity. Call init first, because connected casts the stored context and force-unwraps it.
 */
package com.cynolix.smart.iml

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.util.Log
import com.ralravan.common.router.CommonRouterManger
import com.ralravan.common.service.ScanEquipmentService
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.huawei.hms.ml.scan.HmsScan
import com.cynolix.smart.base.BaseActivity
import com.cynolix.smart.database.DbHelper
import com.cynolix.smart.entiy.ScanInfo
import com.cynolix.smart.scan.ScanConnect
import com.cynolix.smart.utils.info

@Route(path = "/module_equipment/ScanEquipmentIml")
class ScanEquipmentIml: ScanEquipmentService {
    private var mContext: Context? = null
    private val TAG = "ScanEquipmentIml"
    override fun init(context: Context) {
        mContext = context
    }

    override fun connected(intent: Intent) {
        val scan = intent.getParcelableExtra<Parcelable>("scanResult") as HmsScan
        val value = scan.originalValue ?: return
        if (value.isEmpty()) {
            return
        }
        // Only codes that begin with "JALRALOR" are handled; anything else is ignored.
        if (value.indexOf("JALRALOR") != 0) {
            return
        }
        // Nine characters are dropped, the eight-letter prefix plus one separator, so "JALRALOR:{...}"
        // leaves "{...}" for Gson.
        val scanJson = value.substring(9)
        val scanResult: ScanInfo = Gson().fromJson(scanJson, ScanInfo::class.java)
       
        Log.i(TAG, "onActivityResult: ${scanResult.MAC}")
        // A scan whose JSON has no MAC does nothing after the log line.
        scanResult.MAC?.let{
            if (checkIsBind(it)) {
                (mContext as BaseActivity<*>).showTopToast("已绑定该设备")
            } else {
                val connect = ScanConnect(it,mContext!!)
                connect.setFindDeviceListener(object : ScanConnect.FindDeviceListener {
                    override fun findDevice(deviceInfo: Array<Any?>) {
                        // The whole deviceInfo array is passed as the route parameter under
                        // KEY_DeviceInfo.
                        CommonRouterManger.getInstance().navigationActivityParams("/module_equipment/ConnectDeviceActivity", Pair(
                            "KEY_DeviceInfo",deviceInfo))
                    }
                })
                connect.startScan()
                info(TAG,"connected: ")
            }
        }
    }

    fun checkIsBind(address: String): Boolean {
        // A null DAO and an empty list both count as not bound.
        val bindList = DbHelper.getInstance().bindEquipmentInfoDao?.loadAllBindDevices()
        if (bindList.isNullOrEmpty()) return false

        for(bean in bindList) {
            // Matching is exact string equality against each stored MAC address.
            if (bean.macAddress.equals(address)) return true
        }
        return false
    }
}
