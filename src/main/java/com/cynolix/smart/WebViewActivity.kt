/*
 * Shows a web page or a PDF in a WebView, taking the URL and title from a string-array intent
 * extra. onCreate first applies an optional page name, then init configures the WebView settings,
 * drives the progress bar, and hands non-http links to other apps through intents. While
 * shouldInterceptRequest stays true, GET requests are fetched again through OkHttp with a fixed
 * Referer and a simplified MIME type. The interception flag starts from an intent extra and is
 * switched off for the "healthTips" tag or for shopping-site URLs. The back key steps through
 * WebView history before leaving, and onDestroy clears and destroys the view.
 */
package com.cynolix.smart

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alibaba.android.arouter.facade.annotation.Route
import com.demon.js_pdf.WebViewHelper
import com.cynolix.common.databinding.ActivityWebViewBinding
import com.cynolix.smart.base.BaseActivity
import com.cynolix.smart.utils.info
import okhttp3.OkHttpClient
import okhttp3.Request
import java.net.URISyntaxException
import java.util.Locale

/**
 * Route path under which ARouter can open this activity.
 */
@Route(path = "/commonUtils/WebViewActivity")
class WebViewActivity : BaseActivity<ActivityWebViewBinding>(ActivityWebViewBinding::inflate) {


    /**
     * First element of the KEY_URL array; it stays empty when that extra is absent.
     */
    private var url = ""

    /**
     * Read by the client's shouldInterceptRequest on every request; only this class can change it.
     */
    var shouldInterceptRequest = true
        private set

    internal val TAG = "WebViewActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPageName()
        init()
    }

    fun setPageName() {
        // The extra is optional, and the page name is applied only when it is present.
        val diyPageName = intent?.getStringExtra(KEY_FirstPageName)
        diyPageName?.let {
            setDiyPageName(diyPageName)
            info(TAG, "setPageName: ${getDiyPageName()}")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.webView?.let {
            it.clearCache(true)
            it.stopLoading()
            it.destroy()
        }
    }


    fun init() {
        // The expected layout is [0] URL, [1] title and an optional [2] tag, so a non-null array
        // needs at least two elements.
        val params = intent.getStringArrayExtra(KEY_URL)
        // Defaults to true when the extra is missing; the checks below can only turn it off.
        shouldInterceptRequest = intent.getBooleanExtra(KEY_SHOULD_INTERCEPT_REQUEST, true)
        binding.ivWebViewBack.setOnClickListener {
            goBack()
        }
        if (params != null) {
            url = params[0]
            info(TAG, "init: $url")
            binding.tvWebTitle.text = params[1]
            if (params.size > 2) {
                // healthTips
                if (params[2] == "healthTips") {
                    shouldInterceptRequest = false
                }
            }
            if (url.contains("jd.com") || url.contains("tb") || url.contains("taobao") || url.contains(
                    "tmall"
                )
            ) {
                shouldInterceptRequest = false
            }
        }
        val webView = binding.webView
        val settings = webView.settings
        settings.javaScriptEnabled = true
        settings.allowFileAccess = true
        // File URLs are kept from reading other origins here; only the PDF path below loosens both
        // settings.
        settings.allowFileAccessFromFileURLs = false
        settings.allowUniversalAccessFromFileURLs = false
        settings.setSupportZoom(true)
        settings.builtInZoomControls = false
        settings.displayZoomControls = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.domStorageEnabled = true
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                binding.progressbarWebView.progress = newProgress
                // Only GONE is ever set, so once a load reaches 100 the bar stays hidden for the
                // rest of the activity.
                if (newProgress == 100){
                    binding.progressbarWebView.visibility = View.GONE
                }
            }
        }
        webView.webViewClient = object : WebViewClient() {
            // Always returns true, so the WebView never navigates on its own; http, https and ftp
            // links go through loadUrl in this same view.
            override fun shouldOverrideUrlLoading(view: WebView,
                                                  url: String): Boolean {

                if (shouldOverrideUrlLoadingByApp(view, url)) {
                    return true
                }
                webView.loadUrl(url)
                return true
            }

            override fun shouldInterceptRequest(view: WebView?,
                                                request: WebResourceRequest?): WebResourceResponse? {
                // Only GET requests are refetched; POST and other methods go through the default
                // handling.
                if (shouldInterceptRequest && request?.method == "GET") {
                    val urlString = request.url.toString()
                    val headers = request.requestHeaders
                    return getNewResponse(urlString, headers)
                }
                return super.shouldInterceptRequest(view, request)
            }

            private fun shouldOverrideUrlLoadingByApp(webView: WebView,
                                                      url: String): Boolean {
                info(TAG, "shouldOverrideUrlLoading:" + url + " ")
                // The "http" prefix already covers "https".
                return if (url.startsWith("http") || url.startsWith("https") || url.startsWith("ftp")) {
                    false
                } else run {
                    try {
                        // Parses intent: URIs, then clears component, selector and flags and adds
                        // BROWSABLE, so only apps that accept browsable intents can receive the
                        // link.
                        val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                        intent.component = null
                        intent.selector = null
                        intent.flags = 0
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        try {
                            startActivity(intent)
                            return true
                        } catch (e: ActivityNotFoundException) {
                            Log.e(TAG, "ActivityNotFoundException: " + e.localizedMessage)
                        }

                    } catch (e: URISyntaxException) {
                        // An unparsable URI returns false, and the caller then loads it in the
                        // WebView.
                        Log.e(TAG, "URISyntaxException: " + e.localizedMessage)
                        return false
                    }

                    true
                }
            }

            private fun getNewResponse(url: String,
                                       headers: Map<String, String>): WebResourceResponse? {
                try {
                    // A new OkHttpClient is created for every intercepted request.
                    val client = OkHttpClient()
                    val builder = Request.Builder()
                    // The trim drops leading and trailing spaces and control characters.
                    val request = builder.url(url.trim { it <= ' ' })
                        .addHeader("Referer", "sample-app")
                    for (key in headers.keys) {
                        val element = headers[key]
                        // Accept-Encoding is left out so OkHttp negotiates compression itself and
                        // hands back a decompressed body.
                        if (element != null && !key.equals("Accept-Encoding", ignoreCase = true)) {
                            request.addHeader(key, element)
                        }
                    }
                    val response = client.newCall(request.build()).execute()
                    // Uses the Content-Type header, or else the body's type part such as "text";
                    // if both are null, the string becomes "null".
                    val mine =
                        "${response.header("Content-Type", response.body?.contentType()?.type)}" // 例如： text/html
                    /* 修改 Mime */
                    var modifyMine = mine
                    // For example, "text/html; charset=UTF-8" becomes "text/html; " here, and the
                    // step below removes ";" and trims it to "text/html".
                    if (mine.lowercase(Locale.getDefault()).contains("charset=utf-8")) {
                        // 如果在 Mime 中检测到了 utf-8 则移除之
                        modifyMine = modifyMine.replace("charset=utf-8", "", ignoreCase = true)
                    }
                    if (modifyMine.contains(";")) { // 如果还存在其他设置，那么也给移除之
                        modifyMine = modifyMine.replace(";".toRegex(), "").trim { it <= ' ' }
                    }
                    // 拿到之前的 编码
                    val encoding = response.body?.contentType()?.charset()?.name() ?: "utf-8"
                    // The WebView reads the body stream directly as the page content.
                    return WebResourceResponse(modifyMine, encoding, response.body?.byteStream())
                } catch (e: Exception) {
                    // Any failure falls through to return null, and the WebView then loads the
                    // request normally.
                    Log.i(TAG, "getNewResponse: ${e.printStackTrace()}")
                }

                return null
            }
        }
        info(TAG, "init: $url")
        // PDF URLs are rendered by WebViewHelper with file access loosened, and the return skips
        // the plain loadUrl.
        if (url.endsWith(".pdf")){
            settings.allowFileAccessFromFileURLs = true
            settings.allowUniversalAccessFromFileURLs = true
            WebViewHelper.WebViewLoadPDF(webView, url)
            return
        }
        webView.loadUrl(url)
    }

    fun goBack() {
        // Closes the activity whatever the WebView history holds, unlike the back key.
        finish()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back walks the WebView history first and only leaves the activity when there is no
        // earlier page.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {
            binding.webView.goBack() // goBack()表示返回WebView的上一页面
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        /**
         * Intent extra keys read in setPageName and init.
         */
        const val KEY_URL = "Key_Url"
        const val KEY_SHOULD_INTERCEPT_REQUEST = "shouldInterceptRequest"
        const val KEY_FirstPageName = "KEY_FirstPageName"
    }

}
