/*
 * Exposes methods that WebView page script can call under the name given when an instance is
 * added. Four of these methods forward to a JSBridgeCallback. These calls arrive on a WebView
 * background thread, not the main thread. With a null callback the forwarding methods only log;
 * setData and setFaqData do nothing.
 */
package com.cynolix.smart.support

import android.util.Log
import android.webkit.JavascriptInterface
import com.cynolix.smart.utils.info

class JalralorJSBridge(private val callback: JSBridgeCallback?) {
    interface JSBridgeCallback {
        fun onPageLoaded()
        fun onLanguageChanged(language: String)
        fun onLanguageTypeSet(type: String)
        fun onInstructionsClicked()
    }
    private val TAG = "JalralorJSBridge"
    /**
     * Only methods carrying this annotation are visible to page script.
     */
    @JavascriptInterface
    fun setData(){

    }

    @JavascriptInterface
    fun setFaqData(faqJson:String, answerJson:String){

    }
    @JavascriptInterface
    fun onPageLoaded() {
        Log.d(TAG, "onPageLoaded")
        callback?.onPageLoaded()
    }

    @JavascriptInterface
    fun logo(info:String){
        info(TAG,"logo: $info")
    }

    @JavascriptInterface
    fun onLanguageChanged(language: String) {
        Log.d(TAG, "onLanguageChanged: $language")
        callback?.onLanguageChanged(language)
    }

    @JavascriptInterface
    fun onLanguageTypeSet(language: String) {
        Log.d(TAG, "onLanguageTypeSet: $language")
        callback?.onLanguageTypeSet(language)
    }

    @JavascriptInterface
    fun onInstructionsClicked() {
        Log.d(TAG, "onInstructionsClicked")
        callback?.onInstructionsClicked()
    }
}
