// Stand-in for js_pdf (com.demon.js_pdf): opens a PDF URL in the WebView.
package com.demon.js_pdf

import android.webkit.WebView

object WebViewHelper {
    @JvmStatic
    fun WebViewLoadPDF(webView: WebView, url: String) {
        webView.settings.javaScriptEnabled = true
        webView.loadUrl(url)
    }
}
