/*
 * Runs a full-screen QR code scanner built on the HMS Core RemoteView, and either returns the raw
 * scanned text to the caller or turns a prefixed JSON code into a device-binding request. onCreate
 * reads the intent extras and calls resetScanViewSize, which works out the scan region, adjusting
 * it for a flat folding display. It then hands that region to initScanView, which builds the
 * RemoteView, wires the flash, album and back buttons, and starts the view. Live camera results
 * and images picked from the album both end in checkScanResult, which in binding mode passes an
 * intent to the routed ScanEquipmentService.
 */
package com.cynolix.smart.scan

import android.content.ContentResolver
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.view.ViewCompat
import androidx.window.layout.DisplayFeature
import androidx.window.layout.FoldingFeature
import com.ralravan.common.service.CommonRouteServiceManager
import com.ralravan.common.service.ScanEquipmentService
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.huawei.hms.hmsscankit.RemoteView
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScan
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions
import com.huawei.hms.ml.scan.HmsScanBase
import com.cynolix.equipment.R
import com.cynolix.equipment.databinding.ActivityDefinedBinding
import com.cynolix.smart.base.BaseActivity
import com.cynolix.smart.database.DbHelper
import com.cynolix.smart.entiy.BindDeviceResultBean
import com.cynolix.smart.entiy.ScanInfo
import com.cynolix.smart.utils.BleDeviceOperation
import com.cynolix.smart.utils.ScreenUtils
import com.cynolix.smart.utils.getPageViewName
import com.cynolix.smart.utils.info
import java.io.IOException

@Route(path = "/module_equipment/DefinedActivity")
class DefinedActivity : BaseActivity<ActivityDefinedBinding>(ActivityDefinedBinding::inflate) {

    /**
     * These view references are filled in by initScanView and the set*Operation helpers, so they
     * stay null until resetScanViewSize has run from onCreate.
     */
    private var frameLayout: FrameLayout? = null
    /**
     * This stays null until initScanView builds it, so every lifecycle forward below uses a safe
     * call and does nothing before that.
     */
    private var remoteView: RemoteView? = null
    private var backBtn: ImageView? = null
    private var imgBtn: ImageView? = null
    private var flushBtn: ImageView? = null

    /**
     * This is set from the SCAN_SN extra; when true, checkScanResult returns the raw text to the
     * caller instead of starting a device bind.
     */
    private var isScanSn = false
    /**
     * This is the scan frame edge in dp; initScanView makes the bounding box this wide and twice
     * this tall around the region centre.
     */
    private val SCAN_FRAME_SIZE = 160

    // 闪光灯按钮在不同状态下显示的图片
    private val img = intArrayOf(R.drawable.flashlight_on, R.drawable.flashlight_off)
    /**
     * The binding service is looked up through the route manager in onCreate; startBindDevice does
     * nothing if it is null.
     */
    private var deviceIml: ScanEquipmentService? = null
    private val TAG = "DefinedActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The page name is derived from the KEY_FirstPageName extra and applied only when present.
        var pageName = intent?.getStringExtra("KEY_FirstPageName")?.getPageViewName()
        info(TAG, "onCreate: $pageName")
        if (pageName != null) {
            setPageName(pageName)
        }
        setStatusBarColor(Color.TRANSPARENT)
        val density = resources.displayMetrics.density
        // The top bar is pushed below the status bar or cutout by copying the top system inset
        // into its margin; the cast requires rlTop to sit in a RelativeLayout.
        ViewCompat.setOnApplyWindowInsetsListener(binding.rlTop) { v, insets ->
            // 获取手机正上方的刘海高度
            val params = v.layoutParams as RelativeLayout.LayoutParams
            params.topMargin = insets.systemWindowInsetTop
            // 返回原始的WindowInsetsCompat对象
            insets
        }
        deviceIml = CommonRouteServiceManager.provide(ScanEquipmentService::class.java)
        deviceIml?.init(this)

        // A missing extra yields null, which is treated as false; only an explicit true swaps the
        // tip text, and only when a text for the key is found.
        intent?.getBooleanExtra("SCAN_SN", false).also {
            isScanSn = it ?: false
            if (it == true) {
                getShowText("warranty_scan_code_tips")?.let { it1 ->
                    binding.tvScanTips.text = it1
                }
            }
        }
        // No folding features are known at creation, so the first scan region is sized from the
        // full screen.
        resetScanViewSize(savedInstanceState, null)
        fitEdgeToEdge(binding.root)
    }

    override fun initLanguage() {
        super.initLanguage()
    }

    // 初始化自定义view。
    fun initScanView(savedInstanceState: Bundle?, width: Int, height: Int) {
        frameLayout = findViewById(R.id.rim)
        frameLayout?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        info(TAG, "initScanView: $frameLayout $height")
        // For example, with width 1080 and a 480 px frame, left is 540 - 240 = 300 and right is
        // 780; with height 1200, top is 600 - 480 = 120 and bottom is 1080, so the box is one
        // frame wide and two frames tall.
        val scanFrameSize = ScreenUtils.dip2px(this, SCAN_FRAME_SIZE.toFloat())
        // 扫描框位于扫码区中心
        val scanRect = Rect()
        scanRect.left = width / 2 - scanFrameSize / 2
        scanRect.right = width / 2 + scanFrameSize / 2
        scanRect.top = height / 2 - scanFrameSize
        scanRect.bottom = height / 2 + scanFrameSize

        // Init the HMS Core scan view.
        val builder =
            RemoteView.Builder().setContext(this).setBoundingBox(scanRect).setContinuouslyScan(false)
        // Only QR codes are decoded, and the view is built in non-continuous scan mode.
        builder.setFormat(HmsScanBase.QRCODE_SCAN_TYPE)
        remoteView = builder.build()
        flushBtn = findViewById(R.id.flush_btn)

        remoteView?.setOnLightVisibleCallback {
            // 根据光线情况显示或隐藏手电按钮
            if (it) {
                flushBtn?.visibility = View.VISIBLE
            } else {
                flushBtn?.visibility = View.GONE
            }
        }
        // Subscribe to the scanning result callback event.
        remoteView?.setOnResultCallback {
            checkScanResult(it)
        }
        // Load the customized view to the activity.
        remoteView?.onCreate(savedInstanceState)
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
        )
        // Clearing the container first keeps a repeated call from stacking a second RemoteView
        // over the first.
        frameLayout?.removeAllViews()
        frameLayout?.addView(remoteView, params)
        setBackOperation()
        setPictureScanOperation()
        setFlashOperation()
        startAnim()
        // The view is started here because onCreate runs before onStart; the onStart override
        // later forwards onStart to it again.
        remoteView?.onStart()
    }

    fun resetScanViewSize(savedInstanceState: Bundle?, foldingFeature: List<DisplayFeature>?) {
        // 定义.开始计算扫码区大小
        // 扫码的区域的宽度
        var scanRegionWidth = ScreenUtils.getScreenWidth(this)
        // This is a fixed dp amount taken off the height. For example, if dip2px turns these 386
        // dp into 1158 px, a 2400 px tall screen leaves a 1242 px region.
        val compute = 40 + 200 + 146
        // 扫描region
        var scanRegionHeight = resources.displayMetrics.heightPixels - ScreenUtils.dip2px(this, compute.toFloat())
        info(TAG, "resetScanViewSize: $foldingFeature")
        // Only the first display feature is checked, and only when it is a FoldingFeature lying
        // flat; its width replaces the screen width unless it is zero, while the height is always
        // rebased on the feature bounds.
        if (!foldingFeature.isNullOrEmpty()) {
            val feature = foldingFeature[0]
            if (feature is FoldingFeature && feature.state == FoldingFeature.State.FLAT) {
                val rect = feature.bounds
                if (rect.width() != 0) {
                    scanRegionWidth = rect.width()
                }
                scanRegionHeight = rect.height() - ScreenUtils.dip2px(this, compute.toFloat())
            }
        }
        initScanView(savedInstanceState, scanRegionWidth, scanRegionHeight)

    }


    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }


    /**
     * Slides the bottom panel in; it runs once for each initScanView call.
     */
    fun startAnim() {
        val anim = AnimationUtils.loadAnimation(this, com.cynolix.common.R.anim.push_bottom_in)
        binding.rlScanBottom.startAnimation(anim)
    }

    /**
     * Acts only when the first result carries non-empty text; any later entries in the array are
     * ignored.
     */
    fun checkScanResult(result: Array<HmsScan>) {
        if (result.isNotEmpty() && result[0] != null && !TextUtils.isEmpty(
                result[0].originalValue
            )
        ) {
            val scanResult = Intent()
            // SN mode returns the raw text under the scanResult key and closes the scanner.
            if (isScanSn) {
                if (!result[0].originalValue.isNullOrEmpty()) {
                    scanResult.putExtra("scanResult", result[0].originalValue)
                    setResult(RESULT_OK, scanResult)
                    finish()
                }
            } else {
                val noSupportDevice = "暂不支持非示例设备绑定"
                if (!result[0].originalValue.isNullOrEmpty()) {
                    Log.i(TAG, "checkScanResult: ${result[0].originalValue}")
                    // The text must begin with "JALRALOR". substring(9) drops those eight letters plus
                    // one separator character, and the rest is parsed as JSON.
                    if (result[0].originalValue.indexOf("JALRALOR") == 0) {
                        // Any failure in cutting or parsing, such as text of only eight characters
                        // or malformed JSON, becomes a null MAC and so leads to the
                        // unsupported-device toast.
                        val mac = try {
                            val scanJson = result[0].originalValue.substring(9)
                            Gson().fromJson(
                                scanJson, ScanInfo::class.java
                            )?.MAC
                        } catch (e: Exception) {
                            null
                        }
                        Log.i(TAG, "onActivityResult: $mac")
                        if (mac == null) {
                            showTopToast(getShowText("device_no_jalralor") ?: noSupportDevice)
                            return
                        }

                        // A MAC already in the local bound-device table is disconnected over
                        // Bluetooth before binding; in both branches the whole HmsScan result, not
                        // the MAC, goes into the intent.
                        if (checkIsBind(mac)) {

                            // 先断开蓝牙连接
                            BleDeviceOperation.getInstance().disConnect(mac)
                            scanResult.putExtra("scanResult", result[0])
                            startBindDevice(scanResult)
                        } else {
                            scanResult.putExtra("scanResult", result[0])
                            startBindDevice(scanResult)
                        }
                    } else {
                        showTopToast(getShowText("device_no_jalralor") ?: noSupportDevice)
                    }
                } else {
                    showTopToast(getShowText("device_no_jalralor") ?: noSupportDevice)
                }
            }
            Log.i(TAG, "onCreate: " + result[0].originalValue)
        }
    }

    /**
     * Hands the prepared intent to the routed scan service; unlike SN mode, the activity is not
     * finished here.
     */
    fun startBindDevice(intent: Intent) {
        info(TAG, "startBindDevice: ")
        deviceIml?.connected(intent)
    }


    /**
     * Opens the system image picker; request code 4371 must match the check in onActivityResult.
     */
    private fun setPictureScanOperation() {
        imgBtn = findViewById(R.id.img_btn)
        imgBtn?.setOnClickListener {
            // To obtain the ACTION_PICK intent provided by the system album.
            val intent = Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            )
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
            startActivityForResult(intent, 4371)
        }
    }

    /**
     * A true lightStatus before the toggle leads to img[1], and otherwise img[0]; a null view
     * counts as false.
     */
    private fun setFlashOperation() {
        flushBtn?.setOnClickListener {
            // Specify the flag to enable or disable the flashlight.
            if (remoteView?.lightStatus ?: false) {
                remoteView?.switchLight()
                flushBtn?.setImageResource(img[1])
            } else {
                remoteView?.switchLight()
                flushBtn?.setImageResource(img[0])
            }
        }
    }

    private fun setBackOperation() {
        backBtn = findViewById(R.id.back_img)
        backBtn?.setOnClickListener { finish() }
    }

    override fun onStart() {
        super.onStart()
        remoteView?.onStart()

    }

    override fun onResume() {
        super.onResume()
        remoteView?.onResume()

    }

    override fun onPause() {
        super.onPause()
        remoteView?.onPause()

    }

    override fun onStop() {
        super.onStop()
        remoteView?.onStop()

    }

    override fun onDestroy() {
        super.onDestroy()
        remoteView?.onDestroy()
    }

    /**
     * Decodes a picked album image in photo mode and feeds the results through the same
     * checkScanResult path as the camera; only IOException is caught.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == 4371) {
            try { // Call the decoding with Bitmap method to decode the QR codes from a local image.
                val resolver: ContentResolver = this.contentResolver
                val scanResults = ScanUtil.decodeWithBitmap(
                    this,
                    MediaStore.Images.Media.getBitmap(resolver, data!!.data),
                    HmsScanAnalyzerOptions.Creator().setPhotoMode(true).create()
                )
                checkScanResult(scanResults)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Does a linear search of every stored binding by exact MAC string; a null DAO, or a null or
     * empty list, gives false.
     */
    fun checkIsBind(address: String): Boolean {
        val scanDao = DbHelper.getInstance().bindEquipmentInfoDao
        val allBindDevices: List<BindDeviceResultBean>? = scanDao?.loadAllBindDevices()
        if (allBindDevices != null) {
            if (allBindDevices.isNotEmpty()) {
                for (i in allBindDevices.indices) {
                    if (allBindDevices[i].macAddress == address) {
                        return true
                    }
                }
            }
        }
        return false
    }

    companion object {

    }


}
