/*
 * Shows the customer-service phone page. The number and service-language text come from
 * link-config JSON stored in MMKV under "KEY_Link", parsed with Gson. Tapping the call row opens a
 * CallPhoneDialog, and confirming it opens the system dialer with a "tel:" URI. onCreate must bind
 * titleBind before calling init, because init reads the title views.
 */
package com.cynolix.smart.support

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.tencent.mmkv.MMKV
import com.cynolix.setting.databinding.ActivityCallPhoneBinding
import com.cynolix.setting.databinding.LayoutTitleNorightBinding
import com.cynolix.smart.base.BaseActivity
import com.cynolix.smart.dialog.CallPhoneDialog
import com.cynolix.smart.entiy.LinkConfigBean
import com.cynolix.smart.utils.getLanguageKey
import com.cynolix.smart.utils.getPageViewName
import com.cynolix.smart.utils.getPersonalCenterPage
import com.cynolix.smart.utils.getShowText
import com.cynolix.smart.utils.info

class CallPhoneActivity :BaseActivity<ActivityCallPhoneBinding>(ActivityCallPhoneBinding::inflate) {
    lateinit var  titleBind:LayoutTitleNorightBinding
    private var phoneNumber:String?=null
    private val TAG = "CallPhoneActivity"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the caller's "KEY_FirstPageName" extra to build the page name when present;
        // otherwise it falls back to the help-and-feedback route.
        val pageName = intent?.getStringExtra("KEY_FirstPageName")?.let { getPageViewName(it,"TelphonePage") } ?: getPersonalCenterPage("HelpAndFeedBackPage","TelphonePage")
        setPageName(pageName)
        // The title layout is bound onto the activity's own root, so its views must exist inside
        // the activity layout.
        titleBind = LayoutTitleNorightBinding.bind(binding.root)
        init()
    }
    fun init(){
        val btTitle = titleBind.btTitle
       // con is null when btTitle has no context or getShowText finds no text, and then the title
       // keeps its layout text.
       val con =  btTitle?.context?.let { getShowText("feedback_phone_contact us", it) }
        if (con != null) {
            btTitle.text = con
        }
        // decodeString returns null when the key was never stored. The block is then skipped, the
        // views keep their layout text and phoneNumber stays null.
        val linkConfigJsonStr = MMKV.defaultMMKV().decodeString("KEY_Link")
        linkConfigJsonStr?.let {
            val serviceCallHours: String?
            val linkConfig =Gson().fromJson<LinkConfigBean>(it, LinkConfigBean::class.java)
            serviceCallHours = linkConfig.serviceCallHours
            val serviceCallLanguageKey: String? = linkConfig.serviceCallLanguageKey
            info(TAG, "init: $serviceCallLanguageKey")
            // The config's language key is first mapped through getLanguageKey before looking up
            // display text.
            val languageKey = getLanguageKey(serviceCallLanguageKey)
            // Prefers the localized text for that key and falls back to the raw
            // serviceCallLanguage from the config when none is found.
            val serviceCallLanguage: String? = getShowText(languageKey)  ?:linkConfig.serviceCallLanguage
            // Kept in a field so the dialog built later on a tap can read it.
            phoneNumber = linkConfig.serviceCallPhoneNumber
            binding.tvCallNumber.text = linkConfig.serviceCallPhoneNumber
            binding.tvCallServiceTime.text = (serviceCallLanguage.toString())
        }

        binding.rlCallPhone.setOnClickListener {
            showAppUpdateDialog()
        }
        titleBind.ivCancel.setOnClickListener {
           finish()
        }
    }

    /**
     * Sets the location label from the localized text table, leaving the layout text when no text
     * is found.
     */
    override fun initLanguage() {
        super.initLanguage()
        val con =  binding.tvCallPhoneLoc?.context?.let { getShowText("feedback_phone_mainland", it) }
        if (con != null) {
            binding.tvCallPhoneLoc?.text = con
        }

    }

    fun showAppUpdateDialog() {
        // A new dialog is built on every tap, since the popup below is destroyed when dismissed.
        val dia = CallPhoneDialog(this)
        // May be null when no link config was stored.
        dia.phoneNumber = phoneNumber
        dia.onclickListener = (object : CallPhoneDialog.onClickListener {
            override fun onCallPhone(phoneNumber: String) {
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call.
                val intent = Intent(Intent.ACTION_DIAL)
                val data: Uri = Uri.parse("tel:" + phoneNumber)
                intent.setData(data)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // 没有可处理拨号的应用时不跳转
                if (intent.resolveActivity(this@CallPhoneActivity.packageManager) == null) {
                    return
                }
                startActivity(intent)
            }
        })
        // Drag-to-dismiss is turned off and the popup is freed on dismissal.
        XPopup.Builder(this).enableDrag(false).isViewMode(true).isDestroyOnDismiss(true).asCustom(dia).show()
            .show()
    }
}
