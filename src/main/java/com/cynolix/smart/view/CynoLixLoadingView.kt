/*
 * Centred popup that shows a spinning progress bar, with an optional message under it. The popup
 * layout comes from a resource; onCreate builds the spinner and text in code and adds them,
 * centred, to that layout's root.
 */
package com.cynolix.smart.view

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.cynolix.common.R

class CynoLixLoadingView(context: Context, private val message: String? = null) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.cynolix_loading_view
    }

    override fun onCreate() {
        super.onCreate()
        // The cast further down throws a ClassCastException if the inflated layout's root is not a
        // RelativeLayout.
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(ProgressBar(context))
            // A null or empty message adds no text view, which leaves only the spinner.
            if (!TextUtils.isEmpty(message)) {
                addView(TextView(context).apply { text = message })
            }
        }
        (popupImplView as RelativeLayout).addView(content, RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT
        ).apply { addRule(RelativeLayout.CENTER_IN_PARENT) })
    }
}
