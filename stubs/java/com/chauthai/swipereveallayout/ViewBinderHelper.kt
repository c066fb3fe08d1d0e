// Stand-in for SwipeRevealLayout's ViewBinderHelper: keeps each item's open/closed state by id across
// recycled layouts.
package com.chauthai.swipereveallayout

class ViewBinderHelper {
    private val opened = HashMap<String, Boolean>()
    private val layouts = HashMap<String, SwipeRevealLayout>()

    fun bind(layout: SwipeRevealLayout, id: String) {
        layouts.values.remove(layout)
        layouts[id] = layout
        layout.onStateChange = { opened[id] = it }
        if (opened[id] == true) layout.open(false) else layout.close(false)
    }

    fun closeLayout(id: String) {
        opened[id] = false
        layouts[id]?.close(true)
    }
}
