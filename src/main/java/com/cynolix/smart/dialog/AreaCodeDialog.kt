/*
 * Shows a bottom sheet listing region dial codes from a string array resource and reports the one
 * picked. onCreate binds the layout, fills the adapter and installs a click listener that drops
 * taps closer than 300 ms apart and passes the rest to onItemClick. onItemClick closes the sheet.
 * Only when onclickListener is set does it also switch the network base URL, save the code in MMKV
 * and hand the code to the listener.
 */
package com.cynolix.smart.dialog

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.zallelin.jclife.NetWork.RetrofitUtils
import com.lxj.xpopup.core.BottomPopupView
import com.tencent.mmkv.MMKV
import com.cynolix.account.R
import com.cynolix.account.databinding.AreaCodeDialogBinding
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.pushEvent

class AreaCodeDialog(context: Context) : BottomPopupView(context) {

    lateinit var binding: AreaCodeDialogBinding

    lateinit var memberInfoAdapter: AreaCodeItemAdapter

    override fun getImplLayoutId(): Int {
        return R.layout.area_code_dialog
    }

    var areaCode: Int? = null

    override fun onCreate() {
        super.onCreate()
        binding = AreaCodeDialogBinding.bind(popupImplView)

        memberInfoAdapter = AreaCodeItemAdapter()
        // Each entry must hold a space followed by the dial code, because onItemClick reads the
        // second space-separated token; an entry with no space would throw there.
        val areaCodeArrays =
            context.resources.getStringArray(R.array.areaCodeArrays)
        memberInfoAdapter.setNewInstance((areaCodeArrays.toMutableList()))

        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.recyclerViewAreaCode.layoutManager = layoutManager

        binding.recyclerViewAreaCode.adapter = memberInfoAdapter
        memberInfoAdapter.setOnItemClickListener(object : OnItemClickListener {
            // The listener object holds this timestamp between taps. It starts at 0, so the first
            // tap's gap is the whole epoch time and the tap passes.
            private var lastClickTime: Long = 0L
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // ignore clicks closer than 300 ms apart
                val gap: Long = System.currentTimeMillis() - lastClickTime
                info("setListSafeListener", "setListSafeListener: $gap")
                var gapss = gap
                // A negative gap, from the clock moving backwards, counts as 300 so the tap goes
                // through. For example, a gap of 120 returns early and a gap of 450 proceeds.
                if (gapss < 0)
                    gapss = 300
                if (gapss < 300) {
                    return
                }
                lastClickTime = System.currentTimeMillis()
                if (view.tag != null) {
                    view.context.pushEvent(view.tag.toString())
                }
                this@AreaCodeDialog.onItemClick(position)
            }
        })
    }

    fun onItemClick(position: Int) {
        // This runs before the listener check, so the sheet closes even when no listener is set.
        dismiss()
        onclickListener?.let {
            val tag = memberInfoAdapter.data[position]
            val baseUrl: String
            // The first row selects the first base URL and every other row selects the second.
            if (position == 0) {
                baseUrl = "https://api.vendor.example/"
            } else {
                baseUrl = "https://sg-api.vendor.example/"
            }
            RetrofitUtils().setBaseUrl(baseUrl)
            // For an entry such as "Name +65", the region key stores "65" without the plus, while
            // the last-login key and the listener both get "+65".
            MMKV.defaultMMKV().encode("KEY_Region", tag.split(" ")[1].replace("+", "").toString())
            MMKV.defaultMMKV().encode("KEY_LastLoginAreaCode", tag.split(" ")[1].toString())
            it.onAreaSelected(tag.split(" ")[1])
        }
    }

    var onclickListener: onClickListener? = null

    interface onClickListener {
        fun onAreaSelected(y: String)
    }
}
