/*
 * Looks for one BLE device by MAC address with RxAndroidBle while a non-cancellable loading view
 * is shown, and gives up after 20 seconds. startScan opens the loading view, arms the timer and
 * subscribes to a balanced-mode scan filtered to the address. The first match stops the scan and
 * the timer, then passes the name, address and a device type code to the FindDeviceListener; a
 * match that arrives before a listener is set is dropped. On timeout a dialog is shown whose
 * confirm button finishes the context, which must therefore be an Activity.
 */
package com.cynolix.smart.scan

import android.app.Activity
import android.content.Context
import android.util.Log
import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.scan.ScanResult
import com.polidea.rxandroidble2.scan.ScanSettings
import com.cynolix.smart.utils.ScreenUtils
import com.cynolix.smart.utils.getLoadingViewNotCancel
import com.cynolix.smart.utils.getShowText
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.showConfirmMsgDialog
import com.cynolix.smart.view.CynoLixLoadingView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.Locale
import java.util.concurrent.TimeUnit

class ScanConnect {
    private var findDeviceListener: FindDeviceListener? = null

    /**
     * Receives an array of the device name, MAC address and type code, in that order.
     */
    interface FindDeviceListener {
        fun findDevice(deviceInfo: Array<Any?>)
    }

    lateinit var rxBleClient: RxBleClient
    private val context: Context
    private val address: String
    private val TAG = "ScanConnect"
    private var scanSubscription: Disposable? = null
    private var scanTimer: Disposable? = null
    private var loadView: CynoLixLoadingView? = null

    /**
     * A BLE client is created for each instance from the given context.
     */
    constructor(address: String, context: Context) {
        this.address = address
        this.context = context
        rxBleClient = RxBleClient.create(context)
    }

    /**
     * 开始扫描
     */
    fun startScan() {
        loadView = getLoadingViewNotCancel(context, "")
        loadView?.show()
        startScanTimer()
        scanDevice()
    }


    /**
     *  扫描指定地址的设备
     */
    fun scanDevice() {
        // Advertisements from other addresses are dropped, and doFinally hides the loading view
        // and disposes the scan however the stream ends, including on error.
        scanSubscription = rxBleClient.scanBleDevices(
            ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_BALANCED).build()
        ).filter { advertisementPacket: ScanResult ->
            advertisementPacket.bleDevice.macAddress == address
        }.doFinally { this.stopScanDevice() }.subscribe({ next: ScanResult ->
            info(
                TAG, "scanDevice: " + next.bleDevice.name + "  "
                        + next.bleDevice.bluetoothDevice.name + " "
                        + ScreenUtils.decodeDeviceName(next.scanRecord.bytes)
            )
            // The advertised name is preferred; when it is null, a name decoded from the raw scan
            // record bytes is used instead.
            toConnectDevice(next.bleDevice.name ?: ScreenUtils.decodeDeviceName(next.scanRecord.bytes))

        }
        ) { error: Throwable? ->
            Log.i(
                TAG, "startScanDevices: $error"
            )
        }
    }

    /**
     *  扫描到该设备后去连接设备
     */
    fun toConnectDevice(deviceName: String?) {
        // Stopping the scan here means only the first matching advertisement reaches the listener,
        // and disposing the timer keeps the timeout dialog from appearing later.
        stopScanDevice()
        dispose(scanTimer)
        // 准备连接
        findDeviceListener?.findDevice(
            arrayOf(
                deviceName,
                address,
                getDeviceType(deviceName)
            )
        )

    }

    /**
     * 根据蓝牙名称获取设备类型
     */
    fun getDeviceType(deviceName: String?): String? {
        // The match ignores case, so a name such as C300i-01 maps to C06A01A01, while any other
        // name, or null, maps to C05A01A01.
        if (deviceName?.lowercase(Locale.ROOT)?.contains("c300i") == true) {
            return "C06A01A01"
        }
        return "C05A01A01"
    }


    /**
     * 停止扫描设备
     */
    fun stopScanDevice() {
        loadView?.dismiss()
        dispose(scanSubscription)
    }

    /**
     * 扫描计时器,如果在20秒内没有扫描到设备就不再进行扫描
     */
    fun startScanTimer() {
        // Fires once after 20 seconds and is observed on the main thread, where the dialog is
        // shown.
        scanTimer = Observable.timer(20, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                { timer: Long ->
                    showNotScanDevice()
                    stopScanDevice()
                }
            )
    }

    fun dispose(disposable: Disposable?) {
        // Null or already disposed handles are skipped, so this can be called repeatedly on the
        // same handle.
        if (disposable != null && !disposable.isDisposed) disposable.dispose()
    }

    /**
     * 扫描不到设备.
     */
    fun showNotScanDevice() {
        loadView?.dismiss()
        // Fallback texts are used when no text is found for a key; confirming casts the context to
        // Activity and finishes it.
        context.showConfirmMsgDialog(
            getShowText("device_scan_frq", context) ?: "您的操作太频繁，请30秒后重试",
            getShowText("common_got_it", context) ?: "我知道了"
        ) { (context as Activity).finish() }
    }

    /**
     * 扫描到设备监听
     *
     * @param findDeviceListener 扫描到设备进行添加设备相关操作
     */
    fun setFindDeviceListener(findDeviceListener: FindDeviceListener?) {
        this.findDeviceListener = findDeviceListener
    }
}
