/*
 * A bottom popup that shows a vertical list of strings and lets the user mark one row as selected.
 * Set title, dataList and selectedPosition before the popup is created, because onCreate binds the
 * layout and initView reads them only once. Item clicks are throttled and may push an event taken
 * from the clicked view's tag. They then move the adapter's selection and redraw the list. The
 * save button pushes an event only when its tag contains "T6".
 */
package com.cynolix.smart.warranty

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.core.BottomPopupView
import com.cynolix.setting.R
import com.cynolix.setting.databinding.WarrantySelectDialogBinding
import com.cynolix.smart.utils.getShowText
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.pushEvent
import com.cynolix.smart.utils.setSafeListener

class WarrantySelectDialog(context: Context) : BottomPopupView(context) {
  lateinit var binding: WarrantySelectDialogBinding
  val warrantySelectListener: WarrantySelectListener?
    get() = null
  private lateinit var warrantySelectAdapter: WarrantySelectAdapter
  private var dataList: ArrayList<String>?= null
  var selectedPosition : Int = 0
  var title: String?= null
  fun setWarrantySelectListener(warrantySelectListener: WarrantySelectListener?) {
  }
  fun getDataList(): ArrayList<String>? {
    return dataList
  }
  fun setDataList(dataList: ArrayList<String>?){
    this.dataList = dataList
  }
  override fun getImplLayoutId(): Int = R.layout.warranty_select_dialog

  override fun onCreate() {
    super.onCreate()
    // binding must be assigned before initView runs, since every view access there goes through
    // it.
    binding = WarrantySelectDialogBinding.bind(popupImplView)
    initView()
  }

  fun initView(){
    if(null != title){
      binding.tvTitle.text = title
    }
    // The localized label replaces the layout's text only when getShowText returns non-null;
    // otherwise the text from the layout stays.
    getShowText("common_save", binding.btSave.context)?.let{
      binding.btSave.text = it
    }
    warrantySelectAdapter = WarrantySelectAdapter()
    val linearLayoutManager = LinearLayoutManager(context)
    linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
    binding.recyclerViewWarrantyDialog.layoutManager = linearLayoutManager
    binding.recyclerViewWarrantyDialog.adapter = warrantySelectAdapter
    binding.recyclerViewWarrantyDialog.addItemDecoration(WarrantyAddItemDecoration(context))
    // A null dataList skips setNewInstance, so the adapter's contents are left as they are.
    dataList?.let{
      warrantySelectAdapter.setNewInstance(it)
    }
    // selectedPosition defaults to 0, so the first row is highlighted unless the caller sets
    // another position first.
    warrantySelectAdapter.setSelectedPosition(selectedPosition)
    // The click lambda captures lastClick, so its value persists across clicks on this popup
    // instance; starting at 0 lets the first click through.
    var lastClick = 0L
    warrantySelectAdapter.setOnItemClickListener { adapter, view, position ->
      val gapss = System.currentTimeMillis() - lastClick
      info("setListSafeListener", "setListSafeListener: $gapss")
      // ignore clicks less than 300 ms after the previous one
      if(gapss >= 0 && gapss < 300){
        return@setOnItemClickListener
      }
      // lastClick only moves on accepted clicks. Clicks at 1000 and 1250 ms give a gap of 250, so
      // the second is ignored. A click at 1400 ms measures 400 from 1000 and is accepted.
      lastClick = System.currentTimeMillis()
      view.tag?.let{
        pushEvent(view.context, it.toString())
      }

      onItemClick(position)
    }
    binding.btSave.setSafeListener{
      it.tag?.let{ tag ->
        if (tag.toString().contains("T6")) {
          pushEvent(it.context, it.tag.toString())
        }
      }
      warrantySelectListener?.let{
      }
    }
  }
  fun onItemClick(position: Int){
    warrantySelectAdapter.setSelectedPosition(position)
    // Rebinding every row lets both the previously selected row and the new one redraw.
    warrantySelectAdapter.notifyDataSetChanged()
  }
  interface WarrantySelectListener
}
