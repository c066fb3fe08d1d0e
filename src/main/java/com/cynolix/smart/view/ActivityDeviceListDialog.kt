/*
 * Bottom popup that lists the devices in deviceList, minus one equipment type, and highlights
 * currentDevice and scrolls it into view. Callers set deviceList and currentDevice before showing
 * it. onCreate filters the list and hands it to ActivityDeviceAdapter, and a row tap or cancel
 * dismisses the popup. The popup height is worked out from the same filtered list and is limited
 * by getMaxHeight.
 */
package com.cynolix.smart.view

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.core.BottomPopupView
import com.cynolix.common.R
import com.cynolix.common.databinding.FeedbackDeviceSelectedBinding
import com.cynolix.smart.entiy.HistoryEquipmentInfo
import com.cynolix.smart.utils.ScreenUtils
import com.cynolix.smart.utils.getCancelText
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.setListSafeListener
import com.cynolix.smart.utils.setSafeListener

class ActivityDeviceListDialog(context: Context) : BottomPopupView(context) {
    var currentDevice: HistoryEquipmentInfo? = null
    var deviceList: ArrayList<HistoryEquipmentInfo>? = null
    lateinit var binding:FeedbackDeviceSelectedBinding
    private val TAG: String? = null
    private lateinit var adapter: ActivityDeviceAdapter

    override fun getImplLayoutId(): Int {
        return R.layout.feedback_device_selected
    }

    override fun onCreate() {
        super.onCreate()
        binding = FeedbackDeviceSelectedBinding.bind(popupImplView)
        binding.btIconCancel.text = getCancelText(context)
        adapter = ActivityDeviceAdapter()
        val showDeviceList = getShowDeviceList()
        if (showDeviceList != null) {
            // The cast holds because getShowDeviceList builds the list with toMutableList.
            adapter.setNewInstance(showDeviceList as MutableList<HistoryEquipmentInfo>)
            if(currentDevice!=null){
                adapter.selectedDevice =  currentDevice
                // indexOf relies on the equals of HistoryEquipmentInfo, while the adapter
                // highlights by equipmentId. A result of -1 skips the scroll.
                val indexOf = showDeviceList.indexOf(currentDevice!!)
                info(TAG,"onCreate: $indexOf $currentDevice")
                if (indexOf != -1) {
                    // Posted so that the scroll runs after the layout manager and adapter below
                    // are attached.
                    binding.recyclerViewFeedBackDevice.post {
                        binding.recyclerViewFeedBackDevice.smoothScrollToPosition(indexOf)
                    }
                }
            }
        }
        adapter.setListSafeListener { _, _, position ->
            onItemClick(position)
        }
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerViewFeedBackDevice.layoutManager = layoutManager
        binding.recyclerViewFeedBackDevice.adapter = adapter
        binding.btIconCancel.setSafeListener {
            dismiss()
        }
    }

    fun onItemClick(i: Int) {
        adapter.data[i]
        dismiss()
    }

    override fun getMaxHeight(): Int {
        return ScreenUtils.dip2px(context, 500f)
    }

    override fun getPopupHeight(): Int {
        val showDeviceList = getShowDeviceList()
        // One row is added on top of the entries, so 3 devices give 4 × 60dp plus 28dp, which is
        // 268dp before getMaxHeight applies. This requires deviceList to be non-null.
        val listSize = showDeviceList!!.size + 1
        return ScreenUtils.dip2px(context, listSize * 60f) + ScreenUtils.dip2px(context, 28f)
    }
    interface onActivityDeviceListener
    var feedBackDeviceListener: onActivityDeviceListener?
        get() = null
        set(value) {}
    /**
     * Returns a new filtered copy on each call, or null while deviceList is unset.
     */
    fun getShowDeviceList(): List<HistoryEquipmentInfo>? {
        if(deviceList!=null){
            return  deviceList?.filter {
                it.equipmentType!=101020101
            }?.toMutableList()
        }
        return null
    }

}
