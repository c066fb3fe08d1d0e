/*
 * Animates an XPopup popup with view animations from the common resources: push_bottom_in with
 * linear timing on show, and push_bottom_out with accelerate-decelerate timing on dismiss.
 * initAnimator prepares nothing, since each show or dismiss loads its own animation.
 */
package com.cynolix.smart.utils

import android.util.Log
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import com.lxj.xpopup.animator.PopupAnimator
import com.cynolix.common.R

open class BottomAnimator:PopupAnimator() {
    override fun initAnimator() {
    }

    fun setAnim(){
        val animationIn = AnimationUtils.loadAnimation(targetView.context, R.anim.push_bottom_in)
        animationIn.interpolator = LinearInterpolator()
        // fillAfter keeps the view at the animation's end state instead of snapping back.
        animationIn.fillAfter = true
        targetView.startAnimation(animationIn)
    }

    override fun animateShow() {
        setAnim()
    }

    override fun animateDismiss() {
        Log.i("DialogShowUtils", "animateDismiss: ")
        val animationOut = AnimationUtils.loadAnimation(targetView.context, R.anim.push_bottom_out)
        animationOut.interpolator = AccelerateDecelerateInterpolator()
        animationOut.fillAfter = true
        targetView.startAnimation(animationOut)
    }
}
