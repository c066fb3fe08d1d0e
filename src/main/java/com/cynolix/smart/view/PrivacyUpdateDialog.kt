/*
 * A bottom popup that tells the user which privacy agreements were changed or added and sends
 * their choice to the server. `onCreate` binds the layout and calls `initData`, so `user`,
 * `content`, `privacyUpdateBean` and the update flag must be set before the popup is created.
 * `initData` picks a localized template and splits it on "{$}". `addPrivacyContent` fills the gaps
 * with clickable agreement names and records each agreement id in `argeeList`. `confirm` and
 * `cancel` post that id list with the user's token.
 */
package com.cynolix.smart.view

import android.app.Activity
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import androidx.lifecycle.lifecycleScope
import com.ralravan.common.router.CommonRouterManger
import com.zallelin.jclife.NetWork.BaseRepository
import com.zallelin.jclife.NetWork.RetrofitUtils
import com.lxj.xpopup.core.BottomPopupView
import com.umeng.analytics.MobclickAgent
import com.cynolix.common.R
import com.cynolix.common.databinding.DialogPrivacyUpdateBinding
import com.cynolix.smart.WebViewActivity
import com.cynolix.smart.base.BaseActivity
import com.cynolix.smart.entiy.PrivacyDetail
import com.cynolix.smart.entiy.PrivacyUpdateBean
import com.cynolix.smart.entiy.UserTokenBean
import com.cynolix.smart.entiy.AgreementBean
import com.cynolix.smart.utils.appendClickable
import com.cynolix.smart.utils.getHomeControlTag
import com.cynolix.smart.utils.getPageViewName
import com.cynolix.smart.utils.getShowText
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.pushEvent
import com.cynolix.smart.utils.setSafeListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PrivacyUpdateDialog(context: Context, var user: UserTokenBean?) : BottomPopupView(context) {
    /**
     * Read only in `initData` to pick the reject button label, so `setUpdate` has no effect once
     * the popup has been created.
     */
    private var isUpdate = false
    var content: String? = null
    var privacyUpdateBean: PrivacyUpdateBean? = null
    override fun getImplLayoutId(): Int = R.layout.dialog_privacy_update

    lateinit var binding: DialogPrivacyUpdateBinding
    /**
     * Holds every agreement id rendered by `addPrivacyContent`, in display order. Running
     * `initData` again would append the same ids a second time.
     */
    var argeeList = arrayListOf<Int>()
    private val TAG = "PrivacyUpdateDialog"
    override fun onCreate() {
        super.onCreate()
        binding = DialogPrivacyUpdateBinding.bind(popupImplView)
        // Switches analytics from the home page to this page. `onDismiss` reverses it.
        MobclickAgent.onPageEnd("HomePage")
        MobclickAgent.onPageStart(getPageViewName("HomePage", "PrivacyUpdatePage"))
        initData()
    }

    fun initData() {
        binding.tvAppUpdateTitle.apply {
            "setting_score_title".getShowText(context)?.let { text = it }
        }
        binding.btDisFinish.setSafeListener {
            context.pushEvent(getHomeControlTag("AgreeProtocolsClick"))
            confirm()
        }
        binding.btAppUpdateCancel.setSafeListener {
            context.pushEvent(getHomeControlTag("RefusesProtocolsClick"))
            cancel()
        }
        val yellowColor = resources.getColor(R.color.xiaoqi_yellow)

        binding.tvPrivacyUpdateContent.movementMethod = LinkMovementMethod.getInstance()
        info(TAG, "initData: $content")
        // Plain text shown as it is; it is overwritten further down whenever `privacyUpdateBean`
        // is set.
        content?.apply {
            binding.tvPrivacyUpdateContent.text = this
        }
        binding.btDisFinish.apply {
            "setting_privacy_tips_agree".getShowText(context)?.let { text = it }
        }
        // A localized label is chosen by `isUpdate`; only if that lookup returns null does the
        // matching built-in text apply.
        binding.btAppUpdateCancel.text = if (isUpdate) {
            "home_privacy_reject".getShowText(context)
        } else {
            "setting_privacy_tips_disagree".getShowText(context)
        } ?: (if (isUpdate) {
            "拒绝并退出APP"
        } else {
            "撤回同意并退出"
        })

        val showText =
            "home_privacy_update_text".getShowText(context)
        val showText1 =
            "home_privacy_update_update_text".getShowText(context)
        val showText2 =
            "home_privacy_update_add_text".getShowText(context)
        val showText3 =
            "home_privacy_confirm_content".getShowText(context)
        info(TAG, "initData: $showText1 $showText2 ")
        privacyUpdateBean?.apply {
            info(TAG, "initData: $this")
            val spannableStringBuilder: SpannableStringBuilder = SpannableStringBuilder()
            val updateList = this.getUpdateList()
            val addList = this.getAddList()
            // Both lists non-empty uses the three-part template. Only updates uses the update
            // template. Otherwise the add template gets `addList`; if that list is empty, only the
            // template text around its placeholder is appended.
            if (!updateList.isNullOrEmpty() && !addList.isNullOrEmpty()) {
                addUpdateAndAdd(spannableStringBuilder, addList, updateList)
            } else if (!updateList.isNullOrEmpty()) {
                addSingleText(spannableStringBuilder, showText1, updateList)
            } else {
                addSingleText(spannableStringBuilder, showText2, addList!!)
            }
            // The closing confirmation text always follows the generated list text.
            spannableStringBuilder.append(showText3)

            binding.tvPrivacyUpdateContent.text = SpannedString(spannableStringBuilder)
        }
    }

    fun setUpdate(update: Boolean) {
        isUpdate = update
    }

    fun addUpdateAndAdd(
        spannableStringBuilder: SpannableStringBuilder,
        addList: List<PrivacyDetail>,
        updateList: List<PrivacyDetail>,
    ) {
        val showText = "home_privacy_update_text".getShowText(context)
        // For example, "A{$}B{$}C" splits into [A, B, C]: updated names follow A and added names
        // follow B. With fewer than three pieces nothing is appended here, and no ids are
        // recorded.
        val splits = showText?.split("{$}")
        if (splits.isNullOrEmpty() || splits.size < 3) {
            return
        }
        spannableStringBuilder.append(splits[0])
        addPrivacyContent(spannableStringBuilder, updateList)
        spannableStringBuilder.append(splits[1])
        addPrivacyContent(spannableStringBuilder, addList)
        spannableStringBuilder.append(splits[2])
        info(TAG, "addUpdateAndAdd: $splits")

    }

    fun addSingleText(
        spannableStringBuilder: SpannableStringBuilder,
        text: String?,
        list: List<PrivacyDetail>,
    ) {
        // Needs at least two pieces. For "X{$}Y{$}Z", only X and Y are used and Z is dropped.
        val splits = text?.split("{$}")
        if (splits.isNullOrEmpty() || splits.size < 2) {
            return
        }
        spannableStringBuilder.append(splits[0])
        addPrivacyContent(spannableStringBuilder, list)
        spannableStringBuilder.append(splits[1])

    }

    fun addPrivacyContent(
        spannableStringBuilder: SpannableStringBuilder,
        list: List<PrivacyDetail>,
        ) {
        val yellowColor = resources.getColor(R.color.xiaoqi_yellow)
        // Each name is appended as a clickable span, followed by "、", or by "," after the last
        // item. For example, three items give "A、B、C,".
        list.forEach { detail ->
            argeeList.add(detail.agreementId)
            // The fallback label is used when the name key has no localized text.
            val name = detail.nameKey.getShowText(context) ?: "add.name"
            spannableStringBuilder.appendClickable(name, yellowColor, true) {
                toWebView(detail.link, name)
            }
            spannableStringBuilder.append(
                if (list.indexOf(detail) == list.size - 1) {
                    ","
                } else {
                    "、"
                }
            )
        }
    }

    fun confirm() {
        // Runs on the IO dispatcher, so `dismiss` must be posted to the UI thread, which requires
        // `context` to be an `Activity`. Any result code other than 0, or a null result, leaves
        // the popup open.
        lifecycleScope.launch(Dispatchers.IO) {
            val resultBean = BaseRepository().executeHttp {
                RetrofitUtils.getApi().agreeAgreement(AgreementBean(argeeList, user!!.token, user!!.userId))
            }
            resultBean?.let {
                if (it.code==0) {
                    (context as Activity).runOnUiThread {
                        dismiss()
                    }
                }
            }
        }
    }

    fun toWebView(privacyLink: String, string: String) {
        info(TAG, "toWebView: $privacyLink")
        // The link and the display name travel together as one array under the URL key.
        CommonRouterManger.instance.navigationActivityParams(
            "/commonUtils/WebViewActivity", WebViewActivity.KEY_URL to arrayOf(
                privacyLink, string
            )
        )

    }

    fun cancel() {
        // Runs in `lifecycleScope`, whose default dispatcher is the main thread, so `dismiss` is
        // called directly. `logout` runs after the request whatever its result.
        lifecycleScope.launch {
            val resultBean = BaseRepository().executeHttp {
                RetrofitUtils.getApi().withDrawAgreement(AgreementBean(argeeList, user!!.token, user!!.userId))
            }
            resultBean?.let {
                if (it.code==0) {
                    dismiss()
                }
            }
            (context as BaseActivity<*>).logout()
        }
    }

    /**
     * Restores home page tracking to mirror the switch made in `onCreate`.
     */
    override fun onDismiss() {
        super.onDismiss()
        MobclickAgent.onPageEnd(getPageViewName("HomePage", "PrivacyUpdatePage"))
        MobclickAgent.onPageStart("HomePage")
    }
}
