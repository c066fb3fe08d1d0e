/*
 * A bottom drag popup that shows height icons in a 4-column grid. Each icon has a normal image and
 * a selected image, taken from two resource arrays at the same index. Tapping an icon moves the
 * adapter's selection and redraws the grid. The confirm button passes the adapter's selected
 * position to heightSelectListener and then dismisses the popup. Set selectedPosition before the
 * popup is created, because initView copies it into the adapter once, during onCreate.
 */
package com.cynolix.xd1pro.dialog

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager

import com.lxj.xpopupext.popup.JalralorDragBottomPopup
import com.cynolix.smart.utils.ScreenUtils
import com.cynolix.smart.utils.getConfirmText
import com.cynolix.smart.utils.getResourcesImageArray
import com.cynolix.smart.utils.pushEvent
import com.cynolix.smart.utils.setListSafeListener
import com.cynolix.smart.utils.setSafeListener
import com.cynolix.smart.utils.setShowText
import com.cynolix.xd1pro.R
import com.cynolix.xd1pro.databinding.DialogXdiHeightIconBinding

class Xd1HeightIconDialog(context: Context) : JalralorDragBottomPopup(context) {
    lateinit var binding: DialogXdiHeightIconBinding
    lateinit var heightIconAdapter: HeightIconAdapter
    var heightSelectListener: HeightSelectListener? = null
    /**
     * Starting selection, -1 by default; this class copies it into the adapter only in initView,
     * so later changes do not reach the grid.
     */
    var selectedPosition: Int = -1
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_xdi_height_icon
    }

    override fun onCreate() {
        super.onCreate()
        // The binding must exist before initView runs, because every step there uses it.
        binding = DialogXdiHeightIconBinding.bind(popupImplView)
        initView()
    }

    fun initView() {
        // 设置各语言对应的文本
        binding.tvAppUpdateTitle.setShowText("device_desk_icon_settings")
        binding.btFillInfoNext.text = getConfirmText(context) // 确定


        heightIconAdapter = HeightIconAdapter()
        val imgIds = getResourcesImageArray(context, R.array.xd1_height_imgIds)
        val selectedImgIds = getResourcesImageArray(context, R.array.xd1_height_selected_imgIds)
        val heightIconItemList = mutableListOf<HeightIconItem>()
        // The two arrays are paired by index, so selectedImgIds must be at least as long as imgIds
        // or the lookup throws.
        for (i in imgIds.indices) {
            heightIconItemList.add(HeightIconItem(imgIds[i], selectedImgIds[i]))
        }
        heightIconAdapter.selectedPosition = selectedPosition
        heightIconAdapter.setNewInstance(heightIconItemList)

        heightIconAdapter.setListSafeListener { _, view, position ->
            if (view.tag != null) {
                view.context.pushEvent(view.tag.toString())
            }
            onIconSelected(position)
        }

        val layoutManager = GridLayoutManager(context, 4)
        binding.recyclerViewHeightIcon.layoutManager = layoutManager
        binding.recyclerViewHeightIcon.adapter = heightIconAdapter
        // The span count of 4 matches the GridLayoutManager, and the 20dp spacing is converted to
        // pixels for this device.
        binding.recyclerViewHeightIcon.addItemDecoration(GridSpacingItemDecoration(4, ScreenUtils.dip2px(context, 20f), false))

        // 设置确定按钮回调
        binding.btFillInfoNext.setSafeListener {
            if (it!!.tag != null && it.tag.toString().contains("T6")) {
                it.context?.pushEvent(it.tag.toString())
            }
            // Sends the adapter's current selection; if nothing was tapped, this is the starting
            // value, for example -1.
            heightSelectListener?.onIconSelected(heightIconAdapter.selectedPosition)
            dismiss()
        }
    }

    fun onIconSelected(position: Int) {
        heightIconAdapter.selectedPosition = position
        // This rebinds every cell, so both the old and the new selection redraw.
        heightIconAdapter.notifyDataSetChanged()
    }

    interface HeightSelectListener {
        fun onIconSelected(selectedPosition: Int)
    }
}
