/*
 * Shows the help screen. It lists the locally stored products in a two-column grid, opens a
 * product's FAQ and manual in a web view, and links to phone support and feedback. onCreate
 * resolves the page name, binds the title layout and then calls init. That order matters because
 * init reads titleBind. On every resume, updateFeedBackList loads the cached feedback list,
 * queries for a fresh one and sets the unread dot. It also rebinds the feedback button so that it
 * opens either the new-feedback form or the feedback list.
 */
package com.cynolix.smart.support

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.cynolix.setting.databinding.ActivityHelpBinding
import com.cynolix.setting.databinding.LayoutTitleNorightBinding
import com.cynolix.smart.base.BaseActivity
import com.cynolix.smart.entiy.toJson
import com.cynolix.smart.feedback.FeedBackListActivity
import com.cynolix.smart.utils.getFeedBackReadStatus
import com.cynolix.smart.utils.getLanguageKey
import com.cynolix.smart.utils.getLocalSpuList
import com.cynolix.smart.utils.getPageViewName
import com.cynolix.smart.utils.getPersonalCenterPage
import com.cynolix.smart.utils.getShowText
import com.cynolix.smart.utils.getUserDataMMkv
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.queryFeedBackList
import com.cynolix.smart.utils.setSafeListener

@Route(path = "/module_setting/HelpActivity")
class HelpActivity : BaseActivity<ActivityHelpBinding>(ActivityHelpBinding::inflate) {
    /**
     * Bound in onCreate just before init; reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var titleBind: LayoutTitleNorightBinding
    private val TAG = "HelpActivity"
    /**
     * A null or empty value sends the feedback button to FeedBackActivity, and any other value
     * sends it to FeedBackListActivity.
     */
    private var feedBackList: String? = null

    fun getFeedBackList(): String? {
        return feedBackList
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pageName = intent?.getStringExtra("KEY_FirstPageName")?.let {
            getPageViewName(it, "HelpAndFeedBackPage")
        }
        info(TAG, "onCreate: $pageName")
        setPageName(pageName ?: getPersonalCenterPage("HelpAndFeedBackPage"))
        // Binds the title views from the same root, and must run before init, which sets the title
        // text and the close listener.
        titleBind = LayoutTitleNorightBinding.bind(binding.root)
        init()

    }

    override fun initLanguage() {
        super.initLanguage()
        // Each label is replaced only when the lookup returns non-null, so the layout's own text
        // stays as a fallback.
        binding.tvHelp.getShowText("feedback_device_help")?.let {
            binding.tvHelp.text = it
        }
        binding.tvHelpQuestion.getShowText("feedback_contact_us_title")?.let {
            binding.tvHelpQuestion.text = it
        }
        binding.tvHelpQuestionSub.getShowText("feedback_contact_us")?.let {
            binding.tvHelpQuestionSub.text = it
        }
        binding.btToFeedBack.getShowText("feedback_feedback")?.let {
            binding.btToFeedBack.text = it
        }
        binding.btToPhone.getShowText("feedback_phone_service")?.let {
            binding.btToPhone.text = it
        }

    }

    fun init() {
        titleBind.btTitle.getShowText("me_help_feedback")?.let {
            titleBind.btTitle.text = it
        }
        val adapter = HelpDeviceAdapter()
        val spuList = getLocalSpuList()
        info(TAG, "init: $spuList")
        // If getLocalSpuList returns null, the adapter stays empty and the grid shows nothing.
        spuList?.let { adapter.setNewInstance(it) }
        titleBind.ivCancel.setOnClickListener { finish() }
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position]
            // Each key goes through getLanguageKey and then getShowText; when a lookup yields
            // null, the raw key from the item is passed on instead, and the title falls back to
            // the fixed string.
            val faqLink = getLanguageKey(item.faqLinkKey)
            val faqLinkName = getShowText(faqLink)
            val manualPdf = getShowText(getLanguageKey(item.manualPdfKey))
            val spuKey = getLanguageKey(item.spuKey)
            info(TAG, "convert: $spuKey")
            val title = getShowText(spuKey) ?: "X5Proi智能电竞椅"
            info(
                TAG,
                "init:faqLinkKey" + item.spuCode + " " + item.faqLinkKey + " " + faqLink
            )
            toWebView(faqLinkName ?: item.faqLinkKey, manualPdf ?: item.manualPdfKey, title, item.spuCode)
        }
        binding.recyclerViewHelper.layoutManager = GridLayoutManager(this, 2)
        binding.recyclerViewHelper.adapter = adapter
        binding.recyclerViewHelper.addItemDecoration(HelpDeviceDecoration())
         // Forwards the incoming page name unchanged to the phone screen.
         binding.btHelpToPhone.setSafeListener {
             val pageName =  intent?.getStringExtra("KEY_FirstPageName")
             startActivity(CallPhoneActivity::class.java,"KEY_FirstPageName",pageName)
         }
    }

    fun updateFeedBackList() {
        val mmkv = getUserDataMMkv()
        // The cached value is loaded first, so the button already has something to decide on
        // before the query callback arrives.
        feedBackList = mmkv?.decodeString("KEY_FEEDBACK_LIST")
        queryFeedBackList(this,1){
            // An empty query result keeps the cached value rather than clearing it.
            if(!it.isEmpty()){
                feedBackList = it.toJson()
            }
            // The new-reply dot is visible only when getFeedBackReadStatus returns false.
            binding.ivFeedBackNewReply.visibility =
                if (getFeedBackReadStatus(it)) View.GONE else View.VISIBLE
        }
       // The listener reads feedBackList at click time, so a result that arrived after binding is
       // still used.
       binding.btHelpToFeedBack.setSafeListener {
           if (TextUtils.isEmpty(feedBackList)) {
               val pageName =  intent?.getStringExtra("KEY_FirstPageName")
               startActivity(
                   FeedBackActivity::class.java,
                   "KEY_FirstPageName",pageName
               )
           } else {
               startActivity(FeedBackListActivity::class.java)
           }
       }

    }

    /**
     * Runs each time the screen returns to the foreground, so the cache and the dot refresh after
     * the user comes back from the feedback screens.
     */
    override fun onResume() {
        super.onResume()
        updateFeedBackList()
    }

    /**
     * Does nothing when url is null. KEY_URL carries a three-element array in the order url,
     * manualUrl, title, and the receiver depends on that order.
     */
    fun toWebView(url: String?, manualUrl: String?, title: String, spuCode: String?) {
        info(TAG, "toWebView: $url $manualUrl")
        url?.let {
            val intent = Intent(this, HelpWebViewActivity::class.java)
            intent.putExtra(
                "KEY_URL",
                arrayOf(url, manualUrl, title)
            )
            intent.putExtra("SPU_TYPE", spuCode)
            intent.putExtra(
                "KEY_FirstPageName",
                getIntent()?.getStringExtra("KEY_FirstPageName"))
            startActivity(intent)
        }


    }

}
