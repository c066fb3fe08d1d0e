/*
 * Shows a bottom popup that asks the user to rate the app. Confirm opens the app's store page and
 * cancel opens the feedback screen. Both buttons, and the close icon, dismiss the popup. Texts
 * from getShowText replace the layout's defaults only when a lookup returns non-null. Page
 * tracking starts in initView and ends in onDismiss, and both use the name kept in diyPageName.
 */
package com.cynolix.smart.settingPage

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import com.lxj.xpopup.core.BottomPopupView
import com.umeng.analytics.MobclickAgent
import com.cynolix.setting.R
import com.cynolix.setting.databinding.ScoreDialogBinding
import com.cynolix.smart.base.BaseActivity
import com.cynolix.smart.support.FeedBackActivity
import com.cynolix.smart.utils.getPersonalCenterPage
import com.cynolix.smart.utils.getShowText
import com.cynolix.smart.utils.setSafeListener

class ScoreDialog(context: Context): BottomPopupView(context) {

    /**
     * Bound in initView, so it must not be read before onCreate has run.
     */
    lateinit var binding:ScoreDialogBinding
    /**
     * Stays empty until initView sets it, and onDismiss reports the same value to
     * MobclickAgent.onPageEnd.
     */
    var diyPageName = ""

    override fun getImplLayoutId(): Int {
        return R.layout.score_dialog
    }

    override fun onCreate() {
        super.onCreate()
        // Runs after popupImplView has been inflated from getImplLayoutId, which the binding in
        // initView needs.
        initView()
    }

    fun initView(){
        binding = ScoreDialogBinding.bind(popupImplView)

        binding.btDisFinish.setSafeListener {
            toStore()
            dismiss()
        }

        binding.btAppUpdateCancel.setSafeListener {
            (context as BaseActivity<*>).startActivity(FeedBackActivity::class.java)
            dismiss()
        }

        binding.ivClose.setSafeListener {
            dismiss()
        }
        binding.tvPrivacyUpdateContent.apply {
           // When the lookup gives null, the text from the layout stays as the fallback.
           getShowText("setting_score_content",context)?.let {
               text = it
            }
        }
        binding.tvScoreTitle.apply {
            getShowText("setting_score_title",context)?.let {
                text = it
            }
        }
        binding.btDisFinish.apply {
            getShowText("setting_score_confirm",context)?.let {
                text = it
            }
        }
        binding.btAppUpdateCancel.apply {
            getShowText("setting_score_cancel",context)?.let {
                text = it
            }
        }
        diyPageName = getPersonalCenterPage("ScorePage")
        MobclickAgent.onPageStart(diyPageName)
    }

    override fun onDismiss() {
        super.onDismiss()
        MobclickAgent.onPageEnd(diyPageName)
    }

    fun toStore() {
        // The market scheme with this app's own package name asks a store app to open this app's
        // details page.
        val uri: Uri? = Uri.parse("market://details?id=" + context.packageName)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // If no installed app handles the market URI, the exception is swallowed and the confirm
        // click only dismisses the popup.
        try {
            context.startActivity(intent)
        }catch (e:ActivityNotFoundException){
        }

    }

}
