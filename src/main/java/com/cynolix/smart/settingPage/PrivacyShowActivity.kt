/*
 * Shows one agreement document in a WebView and lets the user withdraw consent to it. onCreate
 * sets up the WebView first. init then reads two JSON strings from the launching intent: a list of
 * Agreement groups, which it keeps in privacyList, and the PrivacyItem to display, whose localized
 * link is loaded and whose name sets the title and page name. Tapping the disagree button opens
 * PrivacyUpdateDialog with every agreement id from privacyList, and the dialog text depends on the
 * item's name. After each page load the system language is passed into the page through JavaScript
 * and the loading overlay is hidden.
 */
package com.cynolix.smart.settingPage

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.collection.arrayMapOf
import androidx.lifecycle.lifecycleScope
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import com.cynolix.setting.databinding.ActivityPrivacyShowBinding
import com.cynolix.smart.base.BaseActivity
import com.cynolix.smart.entiy.Agreement
import com.cynolix.smart.entiy.PrivacyItem
import com.cynolix.smart.entiy.UserTokenBean
import com.cynolix.smart.entiy.gson
import com.cynolix.smart.support.getSystemLanguage
import com.cynolix.smart.utils.getPersonalCenterPage
import com.cynolix.smart.utils.getShowText
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.setSafeListener
import com.cynolix.smart.utils.setShowText
import com.cynolix.smart.utils.showDmDialog
import com.cynolix.smart.view.PrivacyUpdateDialog
import java.net.URISyntaxException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PrivacyShowActivity :
    BaseActivity<ActivityPrivacyShowBinding>(ActivityPrivacyShowBinding::inflate) {
    /**
     * Set in init from the first intent string; showPrivacyDialog reads it, so calling that before
     * init throws UninitializedPropertyAccessException.
     */
    private lateinit var privacyList: ArrayList<Agreement>
    private val TAG = "PrivacyShowActivity"

    // 名称到pageName的映射表
    private var pageNameMap = arrayMapOf(
        "隐私政策" to "PrivacyPolicyPage",
        "消费者健康数据隐私政策" to "ConsumerHealthDataPage",
        "儿童隐私政策" to "PrivacyPolicyForChildrenPage",
        "隐私声明" to "PrivacyNoticePage",
        "服务协议" to "ServiceAgreementPage",
        "保修政策" to "warrantyPolicyPage",
        "健康信息免责声明" to "HealthInformationDisclaimerPage"
    )


    /**
     * Needs the "PrivacyItem" string-array extra with at least two entries: index 0 a JSON array
     * of Agreement, index 1 a JSON PrivacyItem. A missing extra throws NullPointerException at the
     * !!, and a one-entry array throws ArrayIndexOutOfBoundsException.
     */
    @SuppressLint("ClickableViewAccessibility", "SetJavaScriptEnabled")
    fun init() {
        intent?.getStringExtra("WEB_URL")
        binding.btAppUpdateCancel.setShowText("home_privacy_disagree")

        val privacyJONS = intent?.getStringArrayExtra("PrivacyItem")!!
        privacyList =
            gson(true).fromJson<ArrayList<Agreement>>(privacyJONS[0], object :
                TypeToken<ArrayList<Agreement>>() {}.type)
        val privacyItem: PrivacyItem? = gson(true).fromJson<PrivacyItem>(privacyJONS[1], object :
            TypeToken<PrivacyItem>() {}.type)

        var itemName: String? = null
        // If the second string parses to null, no title, page name or URL is set, but both
        // listeners are still attached, with itemName left null.
        if (privacyItem != null) {
            info(TAG, "init: $privacyItem")
            itemName = privacyItem.getName()
            // Prefers the translation of the trimmed name key; when the key is null or has no
            // translation, the raw name is shown.
            binding.tvTitle.text =
                (privacyItem.getNameKey()?.trim()).getShowText() ?: privacyItem.getName()

            // Only names that are keys of pageNameMap set a page name; any other item leaves it
            // unchanged.
            pageNameMap[privacyItem.getName()]?.also { pageName ->
                info(TAG, "init: $pageName")
                setPageName("PrivacyAndSecurityPage".getPersonalCenterPage(pageName))
            }

            var linkContent: String?
            val languageContent: String? = privacyItem.getLinkKey()?.getShowText()
            // The link key's translation wins over the plain link, so each language can load its
            // own document URL.
            linkContent = languageContent ?: privacyItem.getLink()

            info(TAG, "init: $languageContent")

            binding.webView.loadUrl(linkContent)
        }

        binding.ivCancel.setSafeListener {
            finish()
        }
        // itemName is captured here, so the dialog text follows the item this screen was opened
        // with.
        binding.btAppUpdateCancel.setSafeListener {
            showPrivacyDialog(itemName)
        }



    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before init so the first loadUrl already uses these settings and clients, which
        // hide the overlay and inject the language.
        initWebView()
        init()

    }


    fun showPrivacyDialog(privacyName: String?) {
        // The stored login result may be null and is handed to the dialog as it is.
        val userInfo =
            MMKV.defaultMMKV().decodeParcelable("KEY_LoginResult_Bean", UserTokenBean::class.java)

        val agreeList = ArrayList<Int>()
        // Flattens every group's items into one id list, keeping order and duplicates; e.g. groups
        // holding ids [1, 2] and [3] give [1, 2, 3].
        privacyList.forEach { item ->
            item.items.forEach {
                agreeList.add(it.getAgreementId())
            }
        }
        PrivacyUpdateDialog(this, userInfo).apply {
            argeeList =
                agreeList
            info(TAG, "showPrivacyDialog: ${"setting_privacy_tips_1".getShowText()}")
            info(TAG, "showPrivacyDialog: ${"setting_privacy_tips_2".getShowText()}")
            info(TAG, "showPrivacyDialog: ${"setting_privacy_tips_3".getShowText()}")
            // The default body falls back to an empty string; for the item matching the first key
            // of pageNameMap, the alternative text replaces it only when that text has a
            // translation.
            var content = "setting_privacy_content".getShowText() ?: ""
            if (privacyName == "隐私政策")
                content = "setting_privacy_content2".getShowText() ?: content
            this.content = content
        }.let { showDmDialog(it) }
    }


    @SuppressLint("SetJavaScriptEnabled")
    fun initWebView() {
        // JavaScript is turned on because injectLanguageType calls evaluateJavascript after every
        // page load.
        val webSettings = binding.webView.settings

        // 启用JavaScript（如果需要）
        webSettings.javaScriptEnabled = true

        // 允许从文件系统中加载文件
        webSettings.allowFileAccess = true

        // 不允许文件URL访问其他文件及任意来源
        webSettings.allowFileAccessFromFileURLs = false
        webSettings.allowUniversalAccessFromFileURLs = false

        // 缩放与视口设置
        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls = false
        webSettings.displayZoomControls = true
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.domStorageEnabled = true
        // In compatibility mode the WebView decides which insecure subresources an HTTPS page may
        // load.
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

        // 设置WebChromeClient以更新加载进度
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                binding.progressbarWebView.progress = newProgress
                binding.progressbarWebView.visibility =
                    View.GONE
            }
        }

        // 设置WebViewClient以处理页面加载事件
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                
                // 在页面加载完成后注入当前语言类型
                injectLanguageType()

                // The overlay is hidden 100 ms after loading ends, on a coroutine tied to the
                // activity lifecycle, so it is cancelled if the activity is destroyed first.
                this@PrivacyShowActivity.lifecycleScope.launch {
                    delay(100)
                    runOnUiThread {
                        binding.webViewLoading.visibility = View.GONE
                    }
                }
            }

            // Takes over every navigation: non-web schemes go to other apps, and everything else
            // is reloaded in this same WebView.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (shouldOverrideUrlLoadingByApp(view, url)) return true
                info(TAG, "shouldOverrideUrlLoading:$url ")
                binding.webView.loadUrl(url)
                return true
            }

            // 非http/https/ftp链接交给系统中的其他应用打开
            private fun shouldOverrideUrlLoadingByApp(webView: WebView, url: String): Boolean {
                info(TAG, "shouldOverrideUrlLoading:$url ")
                // Only the prefix is checked, so any URL starting with "http" or "ftp" stays in
                // the WebView, while e.g. "mailto:" or "intent:" URLs are sent to the system.
                if (!url.startsWith("http") && !url.startsWith("https") && !url.startsWith("ftp")) {
                    val intent: Intent = try {
                        // URI_INTENT_SCHEME turns intent: URLs into a full Intent. If parsing
                        // fails, false is returned and shouldOverrideUrlLoading loads the URL in
                        // the WebView instead.
                        Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    } catch (e: URISyntaxException) {
                        Log.e(TAG, "URISyntaxException: " + e.localizedMessage)
                        return false
                    }
                    // Clearing component and selector and adding CATEGORY_BROWSABLE means only
                    // activities that accept browsable intents can be chosen, not a class named in
                    // the URL.
                    intent.component = null
                    intent.selector = null
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    try {
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        Log.e(TAG, "ActivityNotFoundException: " + e.localizedMessage)
                        // True is still returned when no app handles the link, so the WebView does
                        // not try to open the unsupported scheme itself.
                        return true
                    }
                    return true
                }
                return false
            }
        }
    }
    
    /**
     * 注入当前语言类型到WebView中
     */
    private fun injectLanguageType() {
        // The script changes the page only if the page defines window.setLanguageType; otherwise
        // it does nothing.
        val languageType = getSystemLanguage()
        
        // 注入JavaScript代码来设置当前语言类型
        val jsCode = """
            (function() {
                // 设置当前语言类型
                if (window.setLanguageType) {
                    window.setLanguageType('$languageType');
                }
            })();
        """.trimIndent()
        
        // The null callback discards whatever the script returns.
        binding.webView.evaluateJavascript(jsCode, null)
    }

    companion object
}
