/*
 * Fragment base that inflates its ViewBinding through the constructor lambda and reports page
 * start and end to analytics once a page name is set. Progress dialogs and text lookups are
 * forwarded to the host, which must be a BaseActivity. The binding and the optional device
 * listener live between onCreateView and onDestroyView, where both are released.
 */
package com.cynolix.smart.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.ralravan.common.service.BleDataSendService
import com.ralravan.common.service.CommonRouteServiceManager
import com.umeng.analytics.MobclickAgent
import com.cynolix.smart.entiy.C300_NOTIFY_DATA
import com.cynolix.smart.utils.setRxBusListener
import io.reactivex.disposables.Disposable

open class BaseFragment<VB : ViewBinding>(private val inflater: (LayoutInflater, ViewGroup?, Boolean) -> VB) :
    Fragment() {

    private var _binding: VB? = null
    /**
     * Throws when read before onCreateView or after onDestroyView, because _binding is null
     * outside the view lifetime.
     */
    val binding get() = _binding!!

    private var dataDispoable: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = this.inflater(inflater, container, false)
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        // Page start here pairs with page end in onPause, and only happens once setPageName has
        // given a name.
        diyPageName?.run {
            MobclickAgent.onPageStart(this)
        }

    }

    override fun onPause() {
        super.onPause()
        diyPageName?.run {
            MobclickAgent.onPageEnd(this)
        }
    }

    var diyPageName: String? = null;
    fun setPageName(pageName: String) {
        diyPageName = pageName;
    }

    protected open fun setStatusBarDarkMode(darkMode: Boolean) {
        val decorView = requireActivity().window.decorView
        if (darkMode) {
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
    }

    /**
     * Uses the nullable activity, so a detached fragment starts nothing; the overloads below use
     * requireActivity and throw instead.
     */
    fun startActivity(clazz: Class<*>?) {
        val intent = Intent(activity, clazz)
        activity?.startActivity(intent)
    }

    protected fun startActivity(clazz: Class<*>?, key: String, value: String) {
        val intent = Intent(activity, clazz)
        intent.putExtra(key, value)
        requireActivity().startActivity(intent)

    }

    protected fun startActivity(clazz: Class<*>?, key: String, value: Boolean) {
        val intent = Intent(activity, clazz)
        intent.putExtra(key, value)
        requireActivity().startActivity(intent)
    }


    protected fun startActivity(clazz: Class<*>?, key: String, value: Array<out Any>) {
        val intent = Intent(activity, clazz)
        intent.putExtra(key, value)
        requireActivity().startActivity(intent)
    }

    protected open fun unSubscribe(disposable: Disposable?) {
        disposable?.run {
            if (!isDisposed) {
                dispose()
            }
        }
    }

    /**
     * Both dialog helpers cast the host to BaseActivity, which throws for any other host. The host
     * keeps one shared loading view.
     */
    open fun showProgressDialog(string: String?) {
        if (requireActivity().isDestroyed) return
        (requireActivity() as BaseActivity<*>).showProgressDialog(string)
    }

    protected open fun disMissProgressDialog() {
        if (requireActivity().isDestroyed) return
        (requireActivity() as BaseActivity<*>).disMissProgressDialog()
    }


    fun sendDataToDevice(data: ByteArray, address: String?) {
        address?.run {
            val sendService = CommonRouteServiceManager.provide(BleDataSendService::class.java)
            sendService?.init(requireContext())
            sendService?.sendDataToDevice(address, data)
        }
    }

    fun getShowText(key: String): String? {
        return (requireActivity() as BaseActivity<*>).getShowText(key)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        super.onDestroyView()
        // The listener is disposed and the binding cleared so that events and views are not held
        // after the view is gone.
        unSubscribe(dataDispoable)
        _binding = null

    }

    fun initC300DeviceListener(address: String?) {


        // Only one listener is kept at a time. A new address is ignored until onDestroyView
        // disposes the current one, and a null address does nothing.
        if (dataDispoable == null || dataDispoable?.isDisposed == true) {
            address?.run {
                dataDispoable = setRxBusListener<C300_NOTIFY_DATA>(address, ::showNotifyData)
            }
        }
    }

    open fun showNotifyData(it: C300_NOTIFY_DATA) {

    }

    private val REQUEST_ENABLE_BT = 258
}
