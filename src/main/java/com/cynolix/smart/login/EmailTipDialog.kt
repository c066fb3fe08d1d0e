/*
 * Shows a popup that suggests complete email addresses by joining what the user typed to a fixed
 * list of mail domains. onCreate binds the layout, attaches a vertical list adapter with a click
 * listener that ignores rapid repeat taps, and then fills the list through updateEmail.
 * updateEmail rebuilds the list, resizes the popup to fit it, and shows or dismisses the popup. A
 * tapped suggestion goes to onitemSelectedListener, and the popup then closes.
 */
package com.cynolix.smart.login

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.lxj.xpopup.core.PositionPopupView
import com.cynolix.account.R
import com.cynolix.account.databinding.EmailTipDialgBinding
import com.cynolix.smart.utils.ScreenUtils
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.pushEvent

class EmailTipDialog(context: Context, var inputContent: String) : PositionPopupView(context) {
    private val TAG = "EmailTipDialog"

    lateinit var binding: EmailTipDialgBinding

    /**
     * Each suffix has its only '@' at its start. Because of this, the contains check in
     * updateEmail works as a prefix match on the typed domain part.
     */
    var array = arrayOf("@gmail.com", "@yahoo.com", "@hotmail.com", "@aol.com", "@icloud.com", "@outlook.com", "@comcast.net", "@hotmail.co.uk", "@me.com", "@msn.com")

    private var dataAdapter: EmailTipAdapter? = null

    override fun onCreate() {
        super.onCreate()
        info(TAG, "onCreate: $inputContent")



        binding = EmailTipDialgBinding.bind(popupImplView)

        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.VERTICAL

        dataAdapter = EmailTipAdapter()
        binding.recyclerViewEmailTips.layoutManager = manager
        binding.recyclerViewEmailTips.adapter = dataAdapter
        dataAdapter?.setOnItemClickListener(object : OnItemClickListener {
            var lastClick: Long = 0
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Ignore clicks that follow the previous one within 300 ms
                var gap: Long = System.currentTimeMillis() - lastClick
                info("setListSafeListener", "setListSafeListener: $gap")
                if (gap < 0) {
                    gap = 300
                }
                if (gap < 300) {
                    return
                }
                lastClick = System.currentTimeMillis()
                if (null != view.tag) run {
                    pushEvent(view.context, view.tag.toString())
                }
                onItemClick(position)
            }
        })


        if (!TextUtils.isEmpty(inputContent)) {
            updateEmail(inputContent)
        } else {
            popupImplView.layoutParams.height = ScreenUtils.dip2px(context, 0F)
        }
    }

    /**
     * Relies on onCreate having created dataAdapter, because the !! would throw otherwise. The
     * listener gets the full suggested address, and the popup closes whether or not a listener is
     * set.
     */
    fun onItemClick(position: Int) {
        onitemSelectedListener?.let {
            it.onItemSelcted(dataAdapter!!.getData().get(position))
        }
        dismiss()
    }

    /**
     * If onCreate has not run yet, this returns a new adapter that is not attached to the list.
     */
    fun getDataAdapter(): EmailTipAdapter {
        return dataAdapter ?: EmailTipAdapter()
    }

    fun updateEmail(inputContent: String) {
        val listTemp = ArrayList<String>()
        var contains = inputContent.contains("@")
        var mIndex = -1
        var findF = false
        if (contains) {
            for (index in inputContent.indices) {
                if (inputContent[index].toString() == "@") {
                    if (!findF) {
                        mIndex = index
                    }
                    findF = true
                    break
                }
            }
        } else {
            contains = false
            mIndex = -1
        }
        info(TAG, "updateEmail: $inputContent")
        for (endStr in array) {
            if (!contains) {
                listTemp.add(inputContent + endStr)
                continue
            }
            if (mIndex == -1) {
                listTemp.add(inputContent)
                continue
            }
            val substring = inputContent.substring(mIndex)
            if (endStr.contains(substring)) {
                listTemp.add(inputContent.subSequence(0, mIndex).toString() + endStr)
            }
        }

        dataAdapter?.setNewInstance(listTemp)
        dataAdapter?.notifyDataSetChanged()

        // The height is 16dp plus 25dp per row, capped at 186dp, and 0 when the list is empty. Two
        // rows give 66dp. Ten rows would need 266dp, so they are capped at 186dp.
        popupImplView.layoutParams.height = Math.min(
            ScreenUtils.dip2px(context, 186f),
            (if (listTemp == null || listTemp.isEmpty()) 0 else ScreenUtils.dip2px(context, 16f) + ScreenUtils.dip2px(
                context,
                25f * listTemp.size
            ))
        )

        // Empty input, or input whose domain part matches no suffix, closes the popup instead of
        // showing an empty list.
        if (listTemp != null && listTemp.isNotEmpty() && inputContent.isNotEmpty()) {
            if (!isShow()) {
                show()
            }
        } else {
            dismiss()
        }
    }

    var onitemSelectedListener: onItemSelectedListener? = null

    override fun getImplLayoutId(): Int {
        return R.layout.email_tip_dialg
    }

    interface onItemSelectedListener {
        fun onItemSelcted(assessItem: String)
    }
}
