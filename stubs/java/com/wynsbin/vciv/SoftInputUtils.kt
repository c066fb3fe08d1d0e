// Stand-in for VerificationCodeInputView's SoftInputUtils (com.wynsbin.vciv): shows or hides the keyboard.
package com.wynsbin.vciv

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Hides keyboard through focused or decor view; shows it after focusing view.
 */
object SoftInputUtils {
    @JvmStatic
    fun hideSoftInput(activity: Activity) {
        val view = activity.currentFocus ?: activity.window.decorView
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun showSoftInput(context: Context, view: View) {
        view.requestFocus()
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
