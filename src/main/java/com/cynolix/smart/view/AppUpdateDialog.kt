/*
 * Shows an app-update prompt as a bottom popup and sends the user to the app store listing for
 * this package. Callers set the public fields before the popup is created, since onCreate reads
 * them once to fill the views. Opening and dismissing swap the tracked analytics page between the
 * home page and the update page. In forced mode the cancel button is hidden and the update button
 * keeps the popup open.
 */
package com.cynolix.smart.view

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.umeng.analytics.MobclickAgent
import com.cynolix.common.R
import com.cynolix.smart.utils.getCancelText
import com.cynolix.smart.utils.getHomeControlTag
import com.cynolix.smart.utils.getPageViewName
import com.cynolix.smart.utils.getShowText
import com.cynolix.smart.utils.pushEvent
import com.cynolix.smart.utils.setSafeListener

class AppUpdateDialog(context: Context) : BottomPopupView(context) {

    /**
     * When true, tapping update leaves the popup open and the cancel button is hidden.
     */
    var isForceUpdate = false
    var onclickListener: onClickListener? = null
    var version = ""
    var updateContent = ""
    var updateTitle = ""
    var updateSubTitle = ""

    interface onClickListener {

    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_app_update
    }

    override fun onDismiss() {
        super.onDismiss()
        MobclickAgent.onPageEnd(getPageViewName("HomePage", "AppUpdatePage"))
        MobclickAgent.onPageStart("HomePage")
    }

    override fun onCreate() {
        super.onCreate()
        MobclickAgent.onPageEnd("HomePage")
        MobclickAgent.onPageStart(getPageViewName("HomePage", "AppUpdatePage"))
        val tvAppUpdateForceTitle = findViewById<TextView>(R.id.tvAppUpdateForceTitle)
        // Non-forced mode writes subtitle plus version, e.g. "New version V2.1", into the
        // force-title view and removes the other title; forced mode fills both views.
        if (!isForceUpdate) {
            tvAppUpdateForceTitle.text = "${updateSubTitle}V$version"
            findViewById<TextView>(R.id.tvAppUpdateTitle).visibility = View.GONE

        } else {
            findViewById<TextView>(R.id.tvAppUpdateTitle).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvAppUpdateForceTitle).text = updateTitle
            findViewById<TextView>(R.id.tvAppUpdateTitle).text = "${updateSubTitle}V$version"
        }
        // Turns literal backslash-n pairs into real line breaks.
        findViewById<TextView>(R.id.tvUpdateContent).text = updateContent.replace(
            "\\n",
            "\n"
        )
        val btDisFinish = findViewById<TextView>(R.id.btDisFinish)
        // The layout's own button text stays if no text is found for this key.
        getShowText("device_ota_update", btDisFinish.context)?.run {
            btDisFinish.text = this
        }
        btDisFinish.setSafeListener {
            context.pushEvent(getHomeControlTag("AppUpdateClick"))
            if (isForceUpdate) {
                toStore(context)
            } else {
                toStore(context)
                dismiss()
            }
        }
        findViewById<TextView>(R.id.btAppUpdateCancel).run {
            text = getCancelText(this@AppUpdateDialog.context)
            setSafeListener {
                this@AppUpdateDialog.context.pushEvent(getHomeControlTag("AppUpdateCanceClick"))
                dismiss()
            }
            if (isForceUpdate) {
                // INVISIBLE rather than GONE keeps the button's space in the layout.
                visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Opens the store page through a market: URI; if no app can handle it, the exception is caught
     * and nothing happens.
     */
    fun toStore(context: Context) {
        val uri = Uri.parse("market://details?id=" + context.packageName)
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        try {
            context.startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            // No app store installed to handle the link
        }
    }
}
