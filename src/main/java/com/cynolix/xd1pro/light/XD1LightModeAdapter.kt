/*
 * Lists the ambient light modes by name with a preview image, where positions 0, 1 and 2 use the
 * water, breath and music images. The three AnimationDrawable fields are assigned from outside,
 * and a null field leaves whatever drawable the view already had. The item at selectedPosition
 * shows its animation running, gets the selected background and a 1dp stroke. Every other item
 * gets a static frame, a transparent background and no stroke.
 */
package com.cynolix.xd1pro.light

import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.cynolix.smart.utils.ScreenUtils
import com.cynolix.xd1pro.R

class XD1LightModeAdapter:
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.xdi_light_mode_item) {
    var selectedPosition = -1

    var breathAnim: AnimationDrawable? = null
    var musicAnim: AnimationDrawable? = null
    var waterAnim: AnimationDrawable? = null

    override fun convert(holder: BaseViewHolder, item: String) {
        val tvLightModeName = holder.getView<TextView>(R.id.tvLightModeName)
        val ivLightMode = holder.getView<View>(R.id.ivLightMode)
        tvLightModeName.text = item
        var index = holder.absoluteAdapterPosition
        // Position 1 gets breathAnim and position 2 gets musicAnim; every other position,
        // including 0, gets waterAnim.
        when (index) {
            1 -> {
                if (breathAnim != null) {
                    (ivLightMode as ShapeableImageView).setImageDrawable(breathAnim)
                }
            }
            2 -> {
                if (musicAnim != null) {
                    (ivLightMode as ShapeableImageView).setImageDrawable(musicAnim)
                }
            }
            else -> {
                if (waterAnim != null) {
                    (ivLightMode as ShapeableImageView).setImageDrawable(waterAnim)
                }
            }
        }
        // The view must be a ShapeableImageView, or this cast throws ClassCastException.
        val mImgView = ivLightMode as ShapeableImageView
        val mAnimDrawable: Drawable? = mImgView.getDrawable()
        // Any animation is stopped first, so a recycled or no-longer-selected view does not keep
        // running.
        val isAnim = mAnimDrawable is AnimationDrawable
        if (isAnim) {
            (mAnimDrawable as AnimationDrawable).stop() // 先关闭动画
        }

        if (selectedPosition == index) {
            mImgView.setBackgroundResource(com.cynolix.equipment.R.drawable.voice_selected)
            if (isAnim) {
                (mAnimDrawable as AnimationDrawable).start() // 需要时，选择动画
            }
            mImgView.setStrokeWidth(ScreenUtils.dip2px(context, 1f).toFloat())
        } else {
            // The animation is replaced by a static frame, which the next bind swaps back in.
            // Positions above 2 have no static frame, so they keep the stopped waterAnim.
            when (index) {
                0 -> {
                    mImgView.setImageResource(com.cynolix.xd1pro.R.drawable.device_water_0076)
                }
                1 -> {
                    mImgView.setImageResource(com.cynolix.xd1pro.R.drawable.device_breath_0076)
                }
                2 -> {
                    mImgView.setImageResource(com.cynolix.xd1pro.R.drawable.device_music_0076)
                }
            }
            mImgView.setBackgroundColor(Color.TRANSPARENT)
            // A 0dp stroke removes the outline that selection added.
            mImgView.setStrokeWidth(ScreenUtils.dip2px(context, 0f).toFloat())
        }
    }
}
