/*
 * Acts as the app's splash screen. It gates entry on a stored privacy-consent flag, may show a
 * promotional splash image described by cached link-config JSON, and then hands off through
 * MyApp.toActivity. onCreate reads the flag and calls toNextPage. With consent, initPage runs
 * after a short delay and either shows the image with a countdown, skip and link buttons, or moves
 * straight on. Without consent, the privacy dialog is shown: agreeing stores the flag and calls
 * initPage, while declining finishes the activity. isReady holds back drawing on API 31+, and
 * disposable holds the countdown that unSubscribe cancels on skip, link or destroy.
 */
package com.cynolix.smart

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import androidx.core.splashscreen.SplashScreen
import com.ralravan.common.router.CommonRouterManger
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.lxj.xpopup.core.BasePopupView
import com.tencent.mmkv.MMKV
import com.umeng.message.PushAgent
import com.cynolix.account.R as AccountR
import com.cynolix.common.R as CommonR
import com.cynolix.smart.app.MyApp
import com.cynolix.smart.entiy.LinkConfigBean
import com.cynolix.smart.utils.MyClickableSpan
import com.cynolix.smart.utils.getConfirmText
import com.cynolix.smart.utils.getShowText
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.pushEvent
import com.cynolix.smart.utils.screenshot
import com.cynolix.smart.utils.showTitleDialogNotViewMode
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import me.jessyan.autosize.AutoSizeConfig

class JalralorSplashActivity : Activity() {
    private val TAG = "SplashActivity"
    /**
     * Countdown subscription created by showSplashPicture; it stays null until an image is shown.
     */
    private var disposable: Disposable? = null
    lateinit var btSplashSkip: Button
    lateinit var btSplashToThrid: Button
    /**
     * While false on API 31+, the pre-draw listener cancels drawing; toNextPage and toActivity set
     * it to true.
     */
    var isReady = false
        private set
    lateinit var ivSplash: ImageView
    private var isLogin=true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Automatic screen-size adaptation is paused for this screen and restarted in toActivity
        // and onDestroy.
        AutoSizeConfig.getInstance().stop(this)
        // requestFeature must run before setContentView, otherwise the framework throws.
        window.requestFeature(Window.FEATURE_NO_TITLE)
        setTheme(R.style.AppSplash)
        setContentView(R.layout.activity_loading)
        // The flag defaults to false, so a first launch takes the consent-dialog path.
        val agreedPrivacy = MMKV.defaultMMKV().decodeBool("isAgreePrivacy", false)
        if (agreedPrivacy) {
            // The orientation lock and push start-up only happen once consent has been given.
            this.requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            PushAgent.getInstance(this).onAppStart()

        }
        btSplashSkip = findViewById(R.id.btSplashSkip)
        btSplashToThrid = findViewById(R.id.btSplashToThrid)
        ivSplash = findViewById(R.id.ivSplash)

        //内容视图的 ViewTreeObserver
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val content: View = findViewById(android.R.id.content)
            content.viewTreeObserver.addOnPreDrawListener(
                object : ViewTreeObserver.OnPreDrawListener {
                    // Returning false cancels this frame; once isReady is set, the listener
                    // removes itself so later frames draw normally.
                    override fun onPreDraw(): Boolean {
                        return if (isReady) {
                            content.viewTreeObserver.removeOnPreDrawListener(this)
                            true
                        } else {
                            false
                        }
                    }
                })
        }
        toNextPage(agreedPrivacy)
    }

    private fun showSplashPicture(bean: LinkConfigBean) {
        val isSplashLinkExternal = bean.isSplashLinkExternal
        val splashCountDownTime = bean.splashCountDownTime
        val splashPicture = bean.splashPicture
        Glide.with(this).load(splashPicture).into(ivSplash)
        btSplashSkip.visibility = View.VISIBLE
        btSplashToThrid.visibility = View.VISIBLE
        btSplashSkip.setOnClickListener(object : View.OnClickListener {
            // Each button keeps its own last-click time and ignores clicks within 400 ms, so a tap
            // at t and another at t+250 run only once; a negative gap from a clock change counts
            // as 400 and lets the click through.
            var mLastClickTime = 0L
            override fun onClick(v: View) {
                var gap = System.currentTimeMillis() - mLastClickTime
                info("FragmentUtils", "setSafeListener:gapss $gap 400")
                if (gap < 0) {
                    gap = 400L
                }
                if (gap < 400) {
                    return
                } else {
                    mLastClickTime = System.currentTimeMillis()
                }
                // Only a view tag containing "T6" is reported through pushEvent.
                if (v.tag != null && v.tag.toString().contains("T6")) {
                    pushEvent(v.context, v.tag.toString())
                }
                // The countdown is cancelled first so its completion callback does not call
                // toActivity again.
                unSubscribe()
                toActivity()
            }
        })
        btSplashToThrid.setOnClickListener(object : View.OnClickListener {
            var mLastClickTime = 0L
            override fun onClick(v: View) {
                var gap = System.currentTimeMillis() - mLastClickTime
                info("FragmentUtils", "setSafeListener:gapss $gap 400")
                if (gap < 0) {
                    gap = 400L
                }
                if (gap < 400) {
                    return
                } else {
                    mLastClickTime = System.currentTimeMillis()
                }
                if (v.tag != null && v.tag.toString().contains("T6")) {
                    pushEvent(v.context, v.tag.toString())
                }
                unSubscribe()
                // An external link opens in whatever app handles ACTION_VIEW, and the next screen
                // follows regardless; an internal link opens WebViewActivity for a result, and
                // onActivityResult then moves on.
                if (isSplashLinkExternal) {
                    val link = bean.splashLink
                    if (link != null) {
                        try {
                            val linkUri = Uri.parse(link)
                            val action = Intent(Intent.ACTION_VIEW, linkUri)
                            startActivity(action)
                        } catch (e: ActivityNotFoundException) {
                            Log.w(TAG, "showSplashPicture: no app for splash link", e)
                        }
                    }
                    toActivity()
                } else {
                    val link = bean.splashLink
                    if (link == null) toActivity() else startActivity(
                        WebViewActivity::class.java, WebViewActivity.KEY_URL, arrayOf<String>(
                            link,
                            "广告"
                        )
                    )
                }

            }
        })
        // intervalRange(0, N+1, 0, 1 s) emits 0..N, and the label shows N−it, so N=3 shows 3, 2,
        // 1, 0; completion or an error both lead to toActivity.
        disposable = Observable.intervalRange(
            0,
            splashCountDownTime + 1L,
            0,
            1,
            TimeUnit.SECONDS
        )
            .subscribe(
                {
                    // RxJava's interval operators emit on a background scheduler by default, so
                    // the text update is moved to the main thread.
                    runOnUiThread {
                        btSplashSkip.text = String.format(getString(R.string.skip_format), splashCountDownTime - it)
                    }
                }, { toActivity() }) { toActivity() }
    }

    /**
     * Chooses the start-up path from the consent flag read in onCreate.
     */
    fun toNextPage(agreedPrivacy: Boolean) {
        if (agreedPrivacy) {
            //如果用户同意过的话
            btSplashSkip.postDelayed({
                isReady = true
                initPage()
            }, 300L)

        } else {
            //如果用户未同意过的话
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // installSplashScreen is only used on the first-consent path on API 31+, and
                // screenshot(this) runs when its exit animation starts.
                val splashScreen = SplashScreen.run { installSplashScreen() }
                splashScreen.setOnExitAnimationListener {
                    screenshot(this)
                }
            }
            // isReady is set at once here so the content, and the dialog above it, can draw.
            isReady = true
            btSplashSkip.postDelayed({
                showFirstPrivacyDialog(this)
            }, 100)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AutoSizeConfig.getInstance().restart()
        // Disposes any countdown that is still running so it cannot call toActivity after
        // destruction.
        unSubscribe()
    }

    /**
     * Does nothing when no countdown was started or when it was already disposed, so repeated
     * calls are harmless.
     */
    fun unSubscribe() {
        disposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    /**
     * Reads the cached link config; a missing or empty value, or JSON that fails to parse, goes
     * straight to toActivity.
     */
    fun initPage() {
        val linkJson = MMKV.defaultMMKV().decodeString("KEY_Link")
        if (linkJson.isNullOrEmpty()) {
            toActivity()
        } else {
            linkJson?.let {
                Log.i(TAG, "initPage: $")
                try {
                    val gson = Gson()
                    val linkConfig = gson.fromJson<LinkConfigBean>(it, LinkConfigBean::class.java)
                    Log.i(TAG, "initPage: ${linkConfig.addEquipmentBackground}")
                    val isSplashShow = linkConfig.isSplashShow
                    val splashDisplayDeltaTime = linkConfig.splashDisplayDeltaTime
                    if (isSplashShow) {
                        // A missing timestamp reads as 0 in MMKV, so the first eligible launch
                        // always shows the image.
                        val lastShowTime = MMKV.defaultMMKV().decodeLong("KEY_Link_LastShowTime")
                        val sinceLastShow = System.currentTimeMillis() - lastShowTime
                        // The interval is in hours: 24 gives 86,400,000 ms. The show time is
                        // stored right away, so the next show waits a full interval.
                        if (sinceLastShow > splashDisplayDeltaTime * 3600 * 1000L) {
                            showSplashPicture(linkConfig)
                            MMKV.defaultMMKV()
                                .encode("KEY_Link_LastShowTime", System.currentTimeMillis())
                        } else {
                            toActivity()
                        }
                    } else {
                        toActivity()
                    }
                } catch (e: Exception) {
                    toActivity()
                }
            }
        }
    }

    /**
     * Puts the string array under key and starts the target for a result with requestCodeWbView,
     * so returning from it continues the flow.
     */
    protected fun startActivity(
        c: Class<*>,
        key: String,
        value: Array<String>
    ) {
        val intent = Intent(this, c)
        intent.putExtra(key, value)
        startActivityForResult(intent, requestCodeWbView)
    }

    /**
     * Common exit of every splash path: it restarts adaptation, releases the draw hold and leaves
     * navigation to MyApp.
     */
    fun toActivity() {
        Log.i(TAG, "toActivity: ")
        AutoSizeConfig.getInstance().restart()
        Log.i(TAG, "toActivity: AutoSizeConfig")
        isReady = true
        MyApp.getIntance().toActivity(this)
        Log.i(TAG, "toActivity: Intance")
    }

    /**
     * Request code matched in onActivityResult to recognise a return from the web view.
     */
    private val requestCodeWbView = 114514
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == requestCodeWbView) {
            toActivity()
        }
    }

    /**
     * Opens the router's web view with the URL and a title as a two-element array.
     */
    fun toWebView(privacyLink: String, string: String) {
        CommonRouterManger.getInstance()
            .navigationActivityParams(
                "/commonUtils/WebViewActivity", WebViewActivity.KEY_URL to arrayOf(privacyLink, string)
            )
    }


    //展示用户协议隐私政策弹窗
    fun showFirstPrivacyDialog(context:JalralorSplashActivity) {
        // The two URLs start empty and fall back to fixed addresses inside the click handlers.
        var agreementName: String=""
        var privacyName: String=""
        var agreementUrl: String=""
        var privacyUrl: String=""
        MMKV.defaultMMKV().decodeString("KEY_Link")
        val infoString =
            getShowText("permisson_tips", this)
        info(TAG, "showFirstPrivacyDialog: $infoString")
        agreementName =
            getShowText("common_service_agreement", context) ?: context.getString(AccountR.string.userAgreement)
        privacyName =
            getShowText("common_privacy_policy", context) ?: context.getString(AccountR.string.privacy)


        info(
            TAG,
            "showFirstPrivacyDialog: $infoString \n$agreementName \n$privacyName"
        )
        // The template's {$1} and {$2} are replaced with the two document names, e.g. "Read {$1}
        // and {$2}" becomes "Read Terms and Privacy"; a missing template gives an empty string.
        val formatString: String = infoString?.replace("{$1}", agreementName)?.replace("{$2}", privacyName) ?: ""
        info(
            TAG,
            "showFirstPrivacyDialog: $formatString"
        )

        // Passes the text, one click span per document, both in the same yellow colour, and the
        // two names whose positions in the text the spans are tied to.
        val builder =
            MyClickableSpan.setClickableSpan(formatString, MyClickableSpan.CustomClickUrlSpan({
                Log.i(TAG, "onLinkClick: 0")
                agreementUrl =
                    agreementUrl.ifEmpty {
                        "https://app.vendor.example/app/web/main/userAgreement/1001/service_agreement-20250417.html"
                    }
                        toWebView(agreementUrl, agreementName)
            }, resources.getColor(CommonR.color.xiaoqi_yellow)),
                MyClickableSpan.CustomClickUrlSpan({
                    Log.i(TAG, "onLinkClick: 1")

                    privacyUrl =
                        privacyUrl.ifEmpty {
                            "https://app.vendor.example/app/web/main/privacy/1001/privacy_policy.html"
                        }
                            toWebView(privacyUrl, privacyName)


                }, resources.getColor(CommonR.color.xiaoqi_yellow)) ,agreementName, privacyName
            )
        info(TAG, "showFirstPrivacyDialog: $builder")
        val cancelString =
            getShowText("permisson_cancel", context)
                ?: context.getString(AccountR.string.privacy_disagree)

     // Declared before assignment so that the confirm lambda can refer to the dialog it belongs
     // to.
     var dialog: BasePopupView? = null
     dialog = showTitleDialogNotViewMode(
            context,
            builder,
            "",
         cancelString,
            getConfirmText(this),
         {
             // Declining closes the splash without storing consent, so the dialog returns on the
             // next launch.
             context.finish()
            },
         {
                // Agreeing stores consent and starts the SDK; the splash image logic runs only
                // after the dismiss animation ends.
                MMKV.defaultMMKV().encode("isAgreePrivacy", true)
                MyApp.getIntance().initUmengSDK()
             dialog?.dismissWith {
                 //展示引流闪屏
                 context.initPage()
             }
            }

        )

    }


}
