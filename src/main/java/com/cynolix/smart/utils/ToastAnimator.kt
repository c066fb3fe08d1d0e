/*
 * XPopup animator that plays view animations from resources on the popup's target view:
 * anim_toast_in on show and anim_toast_out on dismiss. initAnimator is empty because each
 * animation is loaded when it is played.
 */
package com.cynolix.smart.utils

import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.lxj.xpopup.animator.PopupAnimator
import com.cynolix.common.R

open class ToastAnimator : PopupAnimator() {

    override fun initAnimator() {

    }

    fun setAnim() {
        val in1 = AnimationUtils.loadAnimation(targetView.context, R.anim.anim_toast_in)
        in1.interpolator = AccelerateDecelerateInterpolator()
        // Keeps the view at the end state of the in animation until dismiss starts the out
        // animation.
        in1.fillAfter = true
        targetView.startAnimation(in1)
    }

    override fun animateShow() {
        setAnim()
    }

    override fun animateDismiss() {
        val out = AnimationUtils.loadAnimation(targetView.context, R.anim.anim_toast_out)
        targetView.startAnimation(out)
    }

}
