/*
 * Shows a help and FAQ web page in a WebView and fills it with localized text. onCreate binds the
 * title bar, then init sets up the page name, the button text, a debounced close button and the
 * title, and webViewInit loads the URL at index 0 of the "KEY_URL" array. Each time load progress
 * reaches 100, injectLanguageType picks a FAQ text set by "SPU_TYPE" and pushes it into the page
 * by calling its setFaqIssues, setFaqInstruction and setFaqData script functions. Page script
 * calls back through JalralorJSBridge, and onInstructionsClicked opens WebViewActivity with the
 * URL at index 1. Links that are not web links are parsed as intent URIs and handed to other apps.
 */
package com.cynolix.smart.support

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.gson.Gson
import com.cynolix.setting.databinding.ActivityHelpWebViewBinding
import com.cynolix.setting.databinding.LayoutTitleNorightBinding
import com.cynolix.smart.WebViewActivity
import com.cynolix.smart.base.BaseActivity
import com.cynolix.smart.utils.getPageViewName
import com.cynolix.smart.utils.getPersonalCenterPage
import com.cynolix.smart.utils.getShowText
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.pushEvent
import java.net.URISyntaxException

/**
 * Implements JSBridgeCallback so the bridge created in webViewInit can forward page events to this
 * activity.
 */
class HelpWebViewActivity : BaseActivity<ActivityHelpWebViewBinding>(ActivityHelpWebViewBinding::inflate), JalralorJSBridge.JSBridgeCallback {
    lateinit var titleBind: LayoutTitleNorightBinding
    private val TAG = "HelpWebViewActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binds the title layout against the same root as the main binding, so its views are
        // looked up inside this activity's layout; init relies on titleBind being set here first.
        titleBind = LayoutTitleNorightBinding.bind(binding.root)
        init()
    }

    fun init() {
        val pageName = intent?.getStringExtra("KEY_FirstPageName")
        // Uses getPageViewName on the extra when it is present; otherwise it falls back to
        // getPersonalCenterPage with the same two names.
        setPageName(pageName?.getPageViewName("HelpAndFeedBackPage","FaqPage") ?: getPersonalCenterPage("HelpAndFeedBackPage","FaqPage"))
        binding.btDeviceInduce.run {
            "feedback_op_in".getShowText(context)?.let { text = it }
        }
        // The listener keeps its own lastClick and ignores clicks within 400 ms of the last
        // accepted one: a click at 1000 is accepted, one at 1300 (gap 300) is dropped, and one at
        // 1450 (gap 450) is accepted. A negative gap, from the clock moving back, is treated as
        // 400, so that click goes through.
        titleBind.ivCancel.setOnClickListener(object : View.OnClickListener {
            private var lastClick: Long = 0
            override fun onClick(v: View?) {
                var gapss = System.currentTimeMillis() - lastClick
                info("FragmentUtils", "setSafeListener:gapss $gapss 400")
                if (gapss < 0L) {
                    gapss = 400L
                }
                if (gapss < 400L) {
                    return
                }
                lastClick = System.currentTimeMillis()
                v?.let {
                    // An event is pushed only when the view's tag text contains "T6".
                    if (it?.tag?.toString()?.contains("T6") == true)
                        pushEvent(it.context, it.tag.toString())
                }
                finish()
            }
        })
        // Index 2 of the array holds the title; getOrNull leaves the layout's title unchanged when
        // the array is shorter.
        intent.getStringArrayExtra("KEY_URL")?.run {
            getOrNull(2)?.let { binding.btTitle.text = it }
        }
        webViewInit()
    }

    fun toWebView(url: String, title: String){
        val intent = Intent(this, WebViewActivity::class.java)
        // The receiving activity reads url and title back as a two-element array under its own
        // KEY_URL.
        intent.putExtra(WebViewActivity.KEY_URL, arrayOf(url,title))
        startActivity(intent)
    }

    fun webViewInit() {
        // If the extra is missing, url is null and nothing is loaded further down.
        val url = intent.getStringArrayExtra("KEY_URL")?.get(0)
        binding.webViewHelp.apply {
            this.settings.apply {
                // JavaScript must be on for both the bridge and evaluateJavascript; file URLs may
                // not read other files or other origins.
                javaScriptEnabled = true
                allowFileAccess = true
                allowFileAccessFromFileURLs = false
                allowUniversalAccessFromFileURLs = false
                // 允许缩放控制
                setSupportZoom(true)
                builtInZoomControls =false
                displayZoomControls = true
                useWideViewPort = true
                loadWithOverviewMode = true
                domStorageEnabled = true
                // In this mode some insecure sub-resources may still load inside a secure page.
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
            webChromeClient = object : WebChromeClient() {

                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    binding.progressbarWebView.progress = newProgress
                    info(TAG,"onProgressChanged: $newProgress")
                    // The FAQ text is injected only after loading completes, because the injected
                    // calls target functions that the page defines. This happens again every time
                    // progress reaches 100, for example after a link loads in this same view.
                    if (newProgress == 100) {
                        binding.progressbarWebView.visibility = View.GONE
                        injectLanguageType()
                    }
                }
                override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                    val message = "${consoleMessage?.sourceId()}:${consoleMessage?.lineNumber()} - ${consoleMessage?.message()}"
                    Log.d("WebViewConsole", message)
                    return super.onConsoleMessage(consoleMessage)
                }
            }
            // Page script reaches the bridge under the name "JalralorJSBridge", and this activity
            // receives its callbacks.
            addJavascriptInterface(JalralorJSBridge(this@HelpWebViewActivity), "JalralorJSBridge")

            webViewClient = object : WebViewClient(){
                // http, https and ftp links are reloaded in this same WebView, and true is
                // returned so no external browser opens. Other schemes go to the app handler
                // first.
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    url: String
                ): Boolean {
                    if (shouldOverrideUrlLoadingByApp(view,url)) return true
                    info(TAG, "shouldOverrideUrlLoading:$url ")
                    binding.webViewHelp.loadUrl(url)
                    return true
                }
                private fun shouldOverrideUrlLoadingByApp(view: WebView, url: String): Boolean {
                    info(TAG, "shouldOverrideUrlLoading:$url ")
                    if (url.startsWith("http") || url.startsWith("https") || url.startsWith("ftp")) {
                        return false
                    }
                    // A non-web URL is parsed as an intent: URI. A string that cannot be parsed
                    // returns false, so the caller then tries to load it in the WebView.
                    val intent: Intent = try {
                        Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    } catch (e: URISyntaxException) {
                        Log.e(TAG, "URISyntaxException: " + e.localizedMessage)
                        return false
                    }
                    // Clearing the explicit component and selector and requiring BROWSABLE limits
                    // the launch to activities that accept browsable intents, rather than any
                    // component the URI names.
                    intent.component = null
                    intent.selector = null
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    return try {
                        startActivity(intent)
                        true
                    } catch (e: ActivityNotFoundException) {
                        Log.e(TAG, "ActivityNotFoundException: " + e.localizedMessage)
                        true
                    }
                }

                override fun shouldInterceptRequest(
                    view: WebView?,
                    request: WebResourceRequest?
                ): WebResourceResponse? {
                    return super.shouldInterceptRequest(view, request)
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    info(TAG, "onReceivedError: ${error?.description}")
                    super.onReceivedError(view, request, error)
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    info(TAG, "onPageFinished: ")
                }
            }
            info(TAG, "init: $url")
            url?.run {
                binding.webViewHelp.loadUrl(url)
            }
        }
    }

    private fun injectLanguageType() {
        // The two listed codes get the desk FAQ set. Any other value, including a missing extra,
        // gets the X5PROI set.
        when(intent?.getStringExtra("SPU_TYPE")){
            "C06A02A01","C06A02A02" -> {
                addDeskFaqLanguage()
            }
            else -> {
                addX5PROIFaqLanguage()
            }
        }
    }

    override fun onPageLoaded() {
        info(TAG,"onPageLoaded: ")
    }

    override fun onInstructionsClicked() {
        // Called from page script through the bridge. Index 1 of the same KEY_URL array is the
        // instructions URL, opened in WebViewActivity with a fixed title.
        val url = intent.getStringArrayExtra("KEY_URL")!![1]
        url?.run {
            info(TAG, "init:$url ")
            toWebView(url,"使用说明书")
        }
    }

    override fun onLanguageChanged(language: String) {
    }

    override fun onLanguageTypeSet(language: String) {
    }
    /**
     * Reads keys 1 through 13, since until excludes 14. A key with no text is skipped, so
     * questions and answers line up by position only when both exist for the same index.
     */
    fun addX5PROIFaqLanguage() {
        val questionList = ArrayList<String>()
        val answerList = ArrayList<String>()
        (1 until 14).forEach {
            "faq_x5proi_questions${it}".getShowText()?.run {
                questionList.add(this)
            }
            "faq_x5proi_answers${it}".getShowText()?.run {
                answerList.add(this)
            }
        }
        addFaqLanguage(questionList,answerList)
    }
    /**
     * Reads keys 1 through 10. Fetching answers before questions does not change the order within
     * either list.
     */
    fun addDeskFaqLanguage() {
        val questionList = ArrayList<String>()
        val answerList = ArrayList<String>()
        (1 until 11).forEach {
            "faq_xd1pro_answers${it}".getShowText()?.run {
                answerList.add(this)
            }
            "faq_xd1pro_questions${it}".getShowText()?.run {
                questionList.add(this)
            }
        }
        addFaqLanguage(questionList,answerList)
    }
    fun addFaqLanguage(questionList:ArrayList<String>,answerList:ArrayList<String>) {
        // The literal fallbacks are used when the lookup returns null.
        val faqSubTitle = "faq_sub_title".getShowText() ?: "常见问题"
        val faqInstruction = "feedback_op_in".getShowText() ?: "使用说明书"

        // Gson turns each string into a quoted, escaped script literal, so text containing quotes
        // cannot break the call: He said "hi" becomes "He said \"hi\"".
        binding.webViewHelp.evaluateJavascript("setFaqIssues(${Gson().toJson(faqSubTitle)})", null)
        binding.webViewHelp.evaluateJavascript("setFaqInstruction(${Gson().toJson(faqInstruction)})", null)

        // 设置FAQ数据（将问题和答案数组转换为JSON字符串）
        val questionsJson = Gson().toJson(questionList)
        val answersJson = Gson().toJson(answerList)
        info(TAG,"addFaqLanguage:  $answersJson")

        // Each list is JSON-encoded and then encoded again as a string literal, so the page
        // receives two JSON strings to parse: ["Q1"] is passed as "[\"Q1\"]".
        binding.webViewHelp.evaluateJavascript("setFaqData(${Gson().toJson(questionsJson)} , ${Gson().toJson(answersJson)})", null)
    }

    companion object
}
