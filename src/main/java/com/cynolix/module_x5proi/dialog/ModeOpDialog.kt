/*
 * Anchored popup that offers delete and rename actions for a mode. onCreate binds the layout and
 * swaps each button label for localized text when getShowText finds any. It also builds the
 * background: rounded corners plus a triangular notch on the bottom edge. Tapping either button
 * closes the popup first and only then calls modeOpClickListener, so callers react after the popup
 * is gone. binding exists only once onCreate has run.
 */
package com.cynolix.module_x5proi.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.shape.ShapePath
import com.google.android.material.shape.TriangleEdgeTreatment
import com.lxj.xpopup.core.AttachPopupView
import com.cynolix.devicex5proi.R
import com.cynolix.devicex5proi.databinding.DialogModeOpBinding
import com.cynolix.smart.utils.ScreenUtils
import com.cynolix.smart.utils.getShowText
import com.cynolix.smart.utils.setSafeListener

class ModeOpDialog(context: Context) : AttachPopupView(context) {
    /**
     * Assigned in onCreate; reading it before then throws, since it is lateinit.
     */
    lateinit var binding: DialogModeOpBinding

    /**
     * May stay null; taps still dismiss the popup but trigger nothing else.
     */
    var modeOpClickListener: ModeOpClickListener? = null
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_mode_op
    }

    override fun onCreate() {
        super.onCreate()
        binding = DialogModeOpBinding.bind(popupImplView)
        binding.btModeDelete.apply {
            val show = "device_mode_delete_confirm".getShowText(context)
            // With no localized text found, the label from the layout is kept.
            if (show != null) {
                setText("$show")
            }
        }
        binding.btModeRename.apply {
            val show = "device_mode_rename".getShowText(context)
            if (show != null) {
                setText("$show")
            }
        }
        binding.btModeDelete.setSafeListener {
            // The block runs once dismissal completes, so the listener never sees the popup still
            // open.
            dismissWith {
                modeOpClickListener?.onDelete()
            }
        }
        binding.btModeRename.setSafeListener {
            dismissWith {
                modeOpClickListener?.onReName()
            }
        }


        // 创建 ShapeAppearanceModel
        val builder: ShapeAppearanceModel.Builder = ShapeAppearanceModel.builder()
            .apply {
                setAllCorners(RoundedCornerTreatment())
                setAllCornerSizes(ScreenUtils.dip2px(context, 4f).toFloat())
                // Material draws this as a 10dp triangle pointing outward, since the second
                // argument is false. The override only calls super, so the shape is the stock
                // triangle.
                setBottomEdge(object : TriangleEdgeTreatment(ScreenUtils.dip2px(context, 10f).toFloat(), false) {
                    override fun getEdgePath(
                        length: Float,
                        center: Float,
                        interpolation: Float,
                        shapePath: ShapePath
                    ) {
                        super.getEdgePath(length, center, interpolation, shapePath)
                    }
                })
            }

        // 创建 MaterialShapeDrawable
        val drawable = MaterialShapeDrawable(builder.build()).apply {
            setTint(Color.parseColor("#0affffff"))
            setStrokeColor(ContextCompat.getColorStateList(context, com.cynolix.common.R.color.xiaoqi_bgColor_16))
            setStrokeWidth(ScreenUtils.dip2px(context, 0.5f).toFloat())
            // FILL_AND_STROKE paints both the tint and the 0.5dp outline.
            setPaintStyle(Paint.Style.FILL_AND_STROKE)
        }
        binding.shapeableImageView.parent.apply {
            (this as ViewGroup).clipChildren = false
            binding.shapeableImageView.background = drawable
        }


    }

    /**
     * The caller implements this and assigns it to modeOpClickListener.
     */
    interface ModeOpClickListener {
        fun onDelete()
        fun onReName()
    }

}
