/*
 * Builds a two-column grid of diamond animation previews from three parallel arrays, one bean per
 * index, and hands the list to DiamondViewAdapter. A button flips the adapter's shared reverse
 * flag and rebinds every item, so all views pick up the new direction.
 */
package com.cynolix.module_x5proi

import android.graphics.Color
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.cynolix.devicex5proi.databinding.ActivityDiamondViewBinding
import com.cynolix.smart.base.BaseActivity
import com.cynolix.smart.utils.setSafeListener

@Route(
    path = "/module_c300i/DiamondViewActivity"
)
class DiamondViewActivity :BaseActivity<ActivityDiamondViewBinding>(ActivityDiamondViewBinding::inflate){

    private var nameArray:Array<String> = arrayOf(
        "正向红色跑动",
        "正向绿色跑动",
        "正向蓝色跑动",
        "正向黄色跑动",
        "正向青色跑动",
        "正向紫色跑动",
        "正向白色跑动",
        "正向白底红点跑动",
        "正向红底绿点跑动",
        "正向绿底蓝点跑动",
        "正向蓝底黄点跑动",
        "正向青底紫点跑动",
        "正向紫底白点跑动",
        "正向红底白点跑动",
        "正向蓝底绿点跑动",
        "正向红底绿点跑动",
        "正向蓝底红点跑动",
        "正向黄底青点跑动",
        "正向紫底黄点跑动",
        "正向黄底白点跑动",
        "正向白底黄点跑动",
    )

    /**
     * Side color per index, in the same order as nameArray; indices not matched (0 to 6) keep dark
     * gray, and index 9, for example, gets green.
     */
    private var sideColorArray = Array(21) {
        when(it){
            7,20 -> Color.WHITE
            8,13,15 -> Color.RED
            9 -> Color.GREEN
            10,14,16 -> Color.BLUE
            11 -> Color.CYAN
            12,18 -> Color.MAGENTA
            17,19 -> Color.YELLOW
            else -> Color.DKGRAY
        }
    }

    /**
     * Highlight color per index; this array, sideColorArray and nameArray must each hold 21
     * entries, since init reads all three at the same index.
     */
    private var colorArray = arrayOf(
        Color.RED,
        Color.GREEN,
        Color.BLUE,
        Color.YELLOW,
        Color.CYAN,
        Color.MAGENTA,
        Color.WHITE,
        Color.RED,
        Color.GREEN,
        Color.BLUE,
        Color.YELLOW,
        Color.MAGENTA,
        Color.WHITE,
        Color.WHITE,
        Color.GREEN,
        Color.GREEN,
        Color.RED,
        Color.CYAN,
        Color.YELLOW,
        Color.WHITE,
        Color.YELLOW
    )


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        init()

    }

    fun init() {
        val diamondViewAdapter = DiamondViewAdapter()
        val list = ArrayList<DiamondBean>()
        // Example: i = 8 gives highlight GREEN, side RED and isSingleAnim false; any i from 14 up
        // sets isSingleAnim, so the last seven items run singly.
        for (i in nameArray.indices) {
            list.add(DiamondBean(nameArray[i]).apply {
                this.highlightColor = colorArray[i]
                this.sideColor = sideColorArray[i]
                //单跑
                this.isSingleAnim = i > 13
            })
        }
        diamondViewAdapter.setNewInstance(list)
        binding.recyclerView.layoutManager = GridLayoutManager(this,2)
        binding.recyclerView.adapter = diamondViewAdapter

        binding.btReverse.setSafeListener {
            diamondViewAdapter.isReverse = !diamondViewAdapter.isReverse
            // The flag lives on the adapter rather than on each bean, so a full rebind is needed
            // for convert to push it into every visible view.
            diamondViewAdapter.notifyDataSetChanged()

        }
    }
}
