/*
 * Shows scan results in a vertical list inside a bottom sheet, using an adapter the caller
 * supplies. scanDeviceAdapter must be set before the popup is created, because onCreate attaches
 * it once. Dismissing empties the adapter's list.
 */
package com.cynolix.smart.dmDialog

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.BottomPopupView
import com.cynolix.equipment.R
import com.cynolix.equipment.databinding.ScandeviceDialogBinding
import com.cynolix.smart.deviceBind.ScanDeviceDataAdapter
import com.cynolix.smart.utils.getShowText

class ScanDeviceDialog(context: Context) : BottomPopupView(context) {

    lateinit var binding: ScandeviceDialogBinding
    var scanDeviceAdapter: ScanDeviceDataAdapter? = null

    override fun onCreate() {
        super.onCreate()
        binding = ScandeviceDialogBinding.bind(popupImplView)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.recyclerViewScanDevice.apply {
            // A null adapter leaves the list empty; assigning one after onCreate does not attach
            // it.
            adapter = scanDeviceAdapter
            setLayoutManager(layoutManager)
        }
        binding.tvAddDevice.let { btCancel ->
            getShowText("device_add_device", btCancel.context)?.let {
                btCancel.text = it
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.scandevice_dialog
    }

    override fun dismiss() {
        super.dismiss()
        // Clearing runs after the dismiss starts, so found devices are not kept in the adapter's
        // list for the next showing.
        scanDeviceAdapter?.data?.clear()
    }
}
