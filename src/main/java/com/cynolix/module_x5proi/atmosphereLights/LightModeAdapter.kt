/*
 * Binds light-mode names to list items, showing a preview icon for each position and marking the
 * selected one. Positions 1 and 2 can receive AnimationDrawables from the caller. The selected
 * item plays its drawable with a selected background and a 1dp stroke, while other items show
 * fixed images for positions 0 to 2 with no background and no stroke.
 */
package com.cynolix.module_x5proi.atmosphereLights

import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.cynolix.devicex5proi.R
import com.cynolix.smart.utils.ScreenUtils

class LightModeAdapter() :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.light_mode_item) {

    /**
     * -1 means no item is selected. The setter does not rebind items, so the caller must notify
     * the adapter afterwards.
     */
    private var selectedPosition=-1
    fun setSelectedPosition(position: Int) {
        selectedPosition=position
    }

    private var breathAnim: AnimationDrawable? = null
    private var gridentAnim: AnimationDrawable? = null

    fun setBreathAnim(anim: AnimationDrawable?){
        this.breathAnim=anim
    }
    fun setGridentAnim(anim: AnimationDrawable?){
        this.gridentAnim=anim
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        val titleView=holder.getView<TextView>(R.id.tvLightModeName)
        val modeView=holder.getView<View>(R.id.ivLightMode)

        titleView.text=item
        // The absolute position picks the icon, so list order fixes which of positions 0, 1 and 2
        // gets which preview.
        val i=holder.absoluteAdapterPosition
        when(i){
            1 -> {
                //呼吸
                breathAnim?.let {
                    (modeView as ShapeableImageView).setImageDrawable(it)
                }
            }
            2 -> {
                gridentAnim?.let {
                    (modeView as ShapeableImageView).setImageDrawable(it)
                }
            }
        }

        // The layout's ivLightMode must be a ShapeableImageView, or this cast throws.
        val iconView = modeView as ShapeableImageView
        val mAnimation = iconView.drawable
        val isA = mAnimation is AnimationDrawable

        // Stopping first means a recycled item that is not selected never keeps playing its
        // animation.
        if (isA) (mAnimation as AnimationDrawable).stop()

        if (selectedPosition == i) {
            iconView.setBackgroundResource(com.cynolix.equipment.R.drawable.voice_selected)
            if (isA) (mAnimation as AnimationDrawable).start()
            iconView.strokeWidth = ScreenUtils.dip2px(context, 1.0f).toFloat()
        } else {

            // Unselected items at positions 1 and 2 replace the animation with a still image, so
            // only the selected item animates.
            when(i){
                0 -> {
                    iconView.setImageResource(R.drawable.device_light_mode0)
                }
                1 -> {
                    //呼吸
                    iconView.setImageResource(R.drawable.mode_grudent_9)
                }
                2 -> {
                    iconView.setImageResource(R.drawable.mode_grudent_18)
                }
            }

            iconView.setBackgroundColor(Color.TRANSPARENT)
            iconView.strokeWidth = ScreenUtils.dip2px(context, 0f).toFloat()
        }

    }
}
