/*
 * Gives XPopup dialogs a pop-in entrance and a shrink-and-fade exit on targetView. Showing first
 * resets scale and alpha to 1, because the dismiss animation leaves them at 0. It then plays a
 * fade with an overshoot scale to 1.1, followed by a settle back to 1.0. Dismissing shrinks and
 * fades the view over 340 ms.
 */
package com.cynolix.smart.utils

import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.lxj.xpopup.animator.PopupAnimator

open  class MsgDialogAnimator : PopupAnimator() {

    fun setAnim() {

        var longw = 200L

        val aa: AlphaAnimation = AlphaAnimation(0F, 1F).apply {


        }


        val sa: ScaleAnimation = ScaleAnimation(
            0.1f,
            1.1f,
            0.1f,
            1.1f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        ).apply {

        }

        val sa2: ScaleAnimation = ScaleAnimation(
            1.1f,
            1.0f,
            1.1f,
            1.0f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        ).apply {
            duration = 100
        }


        // The set's 200 ms duration and shared interpolator override its children's, and fillAfter
        // holds the 1.1 scale until the settle starts.
        val am: AnimationSet = AnimationSet(true).apply {
            addAnimation(aa)
            addAnimation(sa)
            setDuration(longw)
            setInterpolator(AccelerateDecelerateInterpolator())
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(p0: Animation) {

                }

                // Chaining sa2 here gives a separate 100 ms settle from 1.1 down to 1.0.
                override fun onAnimationEnd(p0: Animation) {

                    targetView.startAnimation(sa2)
                }

                override fun onAnimationRepeat(p0: Animation) {
                }

            })
        }

        targetView.startAnimation(am)
    }

    override fun initAnimator() {

    }

    override fun animateShow() {

        // Stops any unfinished dismiss animation so it cannot keep shrinking the view.
        targetView.animate().cancel()
        targetView.scaleX = 1f
        targetView.scaleY = 1f
        targetView.alpha = 1f
        setAnim()


    }

    override fun animateDismiss() {
        targetView.animate().scaleX(0f).scaleY(0f).alpha(0f)
            .setInterpolator(FastOutSlowInInterpolator()).setDuration(340L).start()
    }


}
