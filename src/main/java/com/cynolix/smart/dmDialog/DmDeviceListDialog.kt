/*
 * Shows a positioned popup that lists the user's bound devices for switching. onCreate ends the
 * analytics page "HomePage" and starts the device-switch page, binds the layout, and builds a
 * DeviceSelectedAdapter fed with deviceList and a BleDataSendService obtained from
 * CommonRouteServiceManager. It then shows them in a vertical list with white dividers. onDismiss
 * records the move from the switch page back to lastPageName.
 */
package com.cynolix.smart.dmDialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralravan.common.service.BleDataSendService
import com.ralravan.common.service.CommonRouteServiceManager
import com.lxj.xpopup.core.PositionPopupView
import com.umeng.analytics.MobclickAgent
import com.cynolix.equipment.R
import com.cynolix.equipment.databinding.DialogSelectDeviceBinding
import com.cynolix.smart.base.BaseActivity
import com.cynolix.smart.entiy.BindDeviceResultBean
import com.cynolix.smart.utils.getPageViewName
import com.cynolix.smart.utils.setListSafeListener

class DmDeviceListDialog(context: Context) : PositionPopupView(context) {

    lateinit var binding: DialogSelectDeviceBinding
    var lastPageName: String? = null
    var deviceList: List<BindDeviceResultBean>? = null
    var onclickListener: onClickListener?
        get() = null
        set(listener) {}

    interface onClickListener

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_device
    }

    override fun onDismiss() {
        super.onDismiss()
        // With a null lastPageName neither analytics event is sent on dismiss; otherwise the
        // switch page named from it ends and the page itself starts again.
        val gameName = lastPageName ?: return
        MobclickAgent.onPageEnd(getPageViewName(gameName, "SwithDevicePage"))
        MobclickAgent.onPageStart(gameName)

    }

    override fun onCreate() {
        super.onCreate()
        val baseActivity = context as BaseActivity<*>
        MobclickAgent.onPageEnd("HomePage")
        MobclickAgent.onPageStart(getPageViewName("HomePage", "SwithDevicePage"))


        binding = DialogSelectDeviceBinding.bind(popupImplView)
        val deviceSelectedAdapter = DeviceSelectedAdapter()
        // The service is initialised with this popup's context before the adapter gets it; if none
        // is provided, the adapter receives null and rows show no connection state.
        val bleIml: BleDataSendService? =
            CommonRouteServiceManager.provide(BleDataSendService::class.java)
                ?.apply { init(this@DmDeviceListDialog.context) }
        deviceSelectedAdapter.bleIml = bleIml
        // deviceList is read only here, so assigning it after the popup is created does not change
        // the shown list.
        deviceList?.let {
            deviceSelectedAdapter.setList(it)
        }

        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        binding.recyclerViewDevice.layoutManager = linearLayoutManager
        binding.recyclerViewDevice.adapter = deviceSelectedAdapter
        val itemDecoration =
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        val drawable = ColorDrawable(Color.WHITE)
        itemDecoration.setDrawable(drawable)
        binding.recyclerViewDevice.addItemDecoration(itemDecoration)
        // Only taps on ivSelectDeviceBg inside a row are reported, and changeViewState disables
        // that view for disconnected devices.
        deviceSelectedAdapter.addChildClickViewIds(R.id.ivSelectDeviceBg)
        deviceSelectedAdapter.setListSafeListener { _, view, i ->
            onItemClick(i)
        }
    }

   fun onItemClick(i: Int) {

    }
}
