/*
 * Shows a list of desk fault codes, each with a title and a handling text that expand when the row
 * is tapped. onCreate binds the shared title bar to the root view and then calls init. init fills
 * the header labels, sets up a debounced close button, builds FaultItem rows from bundled string
 * arrays with optional localized overrides, and attaches the adapter to the recycler view. Row
 * taps have their own debounce and then call toggleItem, which flips the row's expanded flag and
 * redraws only that row.
 */
package com.cynolix.xd1pro.setting

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cynolix.common.databinding.LayoutTitleBinding
import com.cynolix.smart.base.BaseActivity
import com.cynolix.smart.utils.getShowText
import com.cynolix.smart.utils.getShowTextLike
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.pushEvent
import com.cynolix.xd1pro.R
import com.cynolix.xd1pro.databinding.ActivityXd1IssuesBinding

class Xd1IssuesActivity : BaseActivity<ActivityXd1IssuesBinding>(ActivityXd1IssuesBinding::inflate) {

    lateinit var deskIssuesAdapter: DeskIssuesAdapter
    lateinit var titleBind: LayoutTitleBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // titleBind must be bound before init runs, because init writes to its views straight
        // away.
        titleBind = LayoutTitleBinding.bind(binding.root)
        init()
    }

    fun init() {
        val tvCode = binding.tvCode
        // When no localized text is found, the label keeps the text from its layout.
        getShowText("desk_issus_code", tvCode.context)?.let { tvCode.text = it }
        val tvTitle = binding.tvTitle
        getShowText("desk_issus_solution", tvTitle.context)?.let { tvTitle.text = it }

        titleBind.tvHistoryTitle.text =
            getShowText("device_desk_fault_description") ?: "故障说明"
        // 标题栏点击事件
        var lastCancelClick = 0L
        titleBind.ivCancel.setOnClickListener {
            // 防止重复点击，间隔 400ms
            val gap = System.currentTimeMillis() - lastCancelClick
            info("FragmentUtils", "setSafeListener:gapss $gap 400")
            // A negative gap, caused by the system clock moving back, is treated as 400 so the
            // click goes through. For example, taps at 1000 ms and 1250 ms give a gap of 250, so
            // the second tap is ignored.
            if ((if (gap < 0L) 400L else gap) < 400L) return@setOnClickListener
            lastCancelClick = System.currentTimeMillis()
            // Only tags that contain T6 are sent as an event before the screen closes.
            if (it.tag != null && it.tag.toString().contains("T6")) {
                it.context.pushEvent(it.tag.toString())
            }
            finish()
        }
        val list = resources.getStringArray(R.array.desk_error_code_array)

        //标题
        val errorTiles = resources.getStringArray(R.array.error_title_array)
        val errorSolve = resources.getStringArray(R.array.error_solve_array)

        val data = mutableListOf<DeskIssuesAdapter.FaultItem>()
        val fautionData = getShowTextLike("desk_issues_code_e", this)
        val solveData = getShowTextLike("desk_handling_method_e", this)
        // The code array sets the number of rows. Row i uses the i-th localized entry if there is
        // one, and otherwise the i-th bundled title or solution. Both bundled arrays therefore
        // need at least as many entries as the code array.
        list.forEachIndexed { index, item ->
            val fautionItem = fautionData?.getOrNull(index)
            val title = fautionItem?.text ?: errorTiles[index]
            val solveItem = solveData?.getOrNull(index)
            val solve = solveItem?.text ?: errorSolve[index]
            data += DeskIssuesAdapter.FaultItem(item, title, solve)
        }
        deskIssuesAdapter = DeskIssuesAdapter()
        deskIssuesAdapter.setNewInstance(data.toMutableList())
        var lastItemClick = 0L
        deskIssuesAdapter.setOnItemClickListener { _, view, position ->
            // 防止重复点击，间隔 300ms
            val gap = System.currentTimeMillis() - lastItemClick
            info("setListSafeListener", "setListSafeListener: $gap")
            // This is the same guard as on the close button, with a 300 ms window. A tap 200 ms
            // after the last accepted one is dropped.
            if ((if (gap < 0L) 300L else gap) < 300L) return@setOnItemClickListener
            lastItemClick = System.currentTimeMillis()
            if (view.tag != null) {
                view.context.pushEvent(view.tag.toString())
            }
            toggleItem(position)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this).apply {
            orientation = RecyclerView.VERTICAL
        }
        binding.recyclerView.adapter = deskIssuesAdapter
        // With no item animator, the notifyItemChanged call in toggleItem redraws the row at once
        // instead of running the default change animation.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.addItemDecoration(FlexibleDividerItemDecoration(this))
    }

    fun toggleItem(position: Int) {
        // position is the adapter position passed to the click listener, and it indexes the
        // adapter's data list directly.
        val item = deskIssuesAdapter.data[position]
        item.isExpanded = !item.isExpanded
        deskIssuesAdapter.notifyItemChanged(position)
    }
}
