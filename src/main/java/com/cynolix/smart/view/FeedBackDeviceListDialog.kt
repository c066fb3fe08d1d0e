/*
 * Shows a bottom popup that lists devices to choose from for feedback. Bound devices loaded from
 * the database are shown through FeedBackSnDeviceAdapter. When there are none, it falls back to
 * deviceTypeList shown through FeedBackDeviceAdapter. The popup height is computed from whichever
 * list is shown, and tapping any row or cancel dismisses it.
 */
package com.cynolix.smart.view

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.core.BottomPopupView
import com.cynolix.common.R
import com.cynolix.common.databinding.FeedbackDeviceSelectedBinding
import com.cynolix.smart.database.DbHelper
import com.cynolix.smart.entiy.BindDeviceResultBean
import com.cynolix.smart.entiy.SpuType
import com.cynolix.smart.utils.ScreenUtils
import com.cynolix.smart.utils.getCancelText
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.setListSafeListener
import com.cynolix.smart.utils.setSafeListener

class FeedBackDeviceListDialog(context: Context) : BottomPopupView(context) {


    private var TAG: String? = null
    private lateinit var snadapter: FeedBackSnDeviceAdapter
    lateinit var binding: FeedbackDeviceSelectedBinding
    /**
     * When no bound devices exist, this must be set before the popup is shown, because
     * getPopupHeight dereferences it with !!.
     */
    var deviceTypeList: ArrayList<SpuType>? = null

    private var bindDeviceInfo: List<BindDeviceResultBean>? = null
    override fun getImplLayoutId(): Int {
        return R.layout.feedback_device_selected
    }

    override fun onCreate() {
        super.onCreate()
        binding = FeedbackDeviceSelectedBinding.bind(popupImplView)
        val bindEquipmentInfoDao = DbHelper.getInstance().bindEquipmentInfoDao
        // A null dao leaves the list null, which selects the device-type path below.
        bindDeviceInfo = bindEquipmentInfoDao?.loadAllBindDevices()
        info(TAG, "onCreate: " + deviceTypeList?.size)
        if (!bindDeviceInfo.isNullOrEmpty()){
            snadapter = FeedBackSnDeviceAdapter()
            // setNewInstance takes a MutableList, so the loaded List is cast to one.
            snadapter.setNewInstance(bindDeviceInfo as MutableList<BindDeviceResultBean>)
            snadapter.setOnItemClickListener(setListSafeListener { adapter, view, position -> onSnItemClick(position)})
            binding.recyclerViewFeedBackDevice.adapter = snadapter
        }else {
            val adapter = FeedBackDeviceAdapter()
            deviceTypeList?.let {
                adapter.setNewInstance(it)
            }

            adapter.setOnItemClickListener(setListSafeListener<Any> { adapter, view, position ->
                onItemClick(position)
            })
            binding.recyclerViewFeedBackDevice.adapter = adapter
        }

        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerViewFeedBackDevice.layoutManager = manager

        binding.btIconCancel.setSafeListener {
            dismiss()
        }
        getCancelText(context)?.let { binding.btIconCancel.text = it }

    }

    fun onSnItemClick(position: Int) {
        // snadapter is initialized only on the bound-device path, and this handler is attached
        // only there.
        val bindDeviceResultBean = snadapter.data.get(position)
        dismiss()
    }

    fun onItemClick(position: Int) {
        // The adapter was given this same list, so the tapped position indexes it directly.
        val spuType = deviceTypeList!![position]
        dismiss()
    }

    override fun getMaxHeight(): Int {
        return ScreenUtils.dip2px(context, 500f)
    }

    override fun getPopupHeight(): Int {
        // The shown list is counted, and one extra row is added. With 3 items, size becomes 4,
        // which gives 4*60dp + 28dp = 268dp.
        var size = if (!bindDeviceInfo.isNullOrEmpty()) bindDeviceInfo!!.size else deviceTypeList!!.size
        info(TAG, "getPopupHeight: $size")
        size++
        return ScreenUtils.dip2px(context, size * 60f) + ScreenUtils.dip2px(
            context,
            28f
        )
    }

    interface onFeedBackDeviceListener

    var feedBackDeviceListener: onFeedBackDeviceListener?
        get() = null
        set(value) {}
}
