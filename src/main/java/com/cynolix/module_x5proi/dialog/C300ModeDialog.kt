/*
 * Shows the given mode names in a three-column grid inside a bottom popup, marking the cell at
 * selectedPosition. Callers must assign modeNames, and optionally selectedPosition, before the
 * popup is created, because onCreate reads them to build the adapter. A tap is accepted only if at
 * least 300 ms have passed since the last accepted tap. It then pushes an event named by the
 * view's tag when a tag is set, and calls onModeSelected, which dismisses the popup.
 */
package com.cynolix.module_x5proi.dialog

import android.content.Context
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.BottomPopupView
import com.cynolix.devicex5proi.R
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.pushEvent

class C300ModeDialog(context: Context) : BottomPopupView(context) {
    override fun onCreate() {
        super.onCreate()
        initView()
    }
    override fun getImplLayoutId(): Int {
        return R.layout.c300_mode_dialog
    }
    var deviceInfoString: String? = null
    /**
     * Copied into the adapter once, in initView, so changing it after creation does not move the
     * mark.
     */
    var selectedPosition = 0
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var modeNames :Array<String>
    fun initView() {
        val modeAdapter = C300ModeAdapter()
        modeAdapter.selectedPosition = selectedPosition
        modeAdapter.setNewInstance(modeNames.toMutableList())

        val recyclerViewMode = findViewById<RecyclerView>(R.id.recyclerViewMode)
        val ivDeskModeSet = findViewById<ImageView>(R.id.ivDeskModeSet)

        recyclerViewMode.layoutManager = GridLayoutManager(context,3)
        recyclerViewMode.adapter = modeAdapter
        // Starting at 0 makes the first gap equal to the current epoch time, so the first tap
        // always passes.
        var lastTick = 0L
        modeAdapter.setOnItemClickListener { adapter, view, position ->
            val now = System.currentTimeMillis()
            var gap = now - lastTick
            info("setListSafeListener","setListSafeListener: $gap")
            // ignore taps that follow the previous one too quickly
            val MIN_GAP = 300L
            // A backwards clock jump yields a negative gap, which is treated as exactly MIN_GAP
            // and accepted. For example, now 1000 and lastTick 1500 give -500, which becomes 300
            // and is not below 300.
            if (gap < 0) gap = MIN_GAP
            if (gap < MIN_GAP) return@setOnItemClickListener
            // Only accepted taps move lastTick, so each gap is measured from the last tap that
            // went through.
            lastTick = now

            if (view.tag != null) {
                view.context.pushEvent(view.tag.toString())
            }
            onModeSelected(position)
        }
    }
    /**
     * The tapped position is not stored. The popup only closes.
     */
    open fun onModeSelected(position:Int) {
        dismiss()

    }
    open interface ModeSelectListener

    public var modeSelectListener: ModeSelectListener?
        get() = null
        set(value) {}
}
