/*
 * Shows the user's agreements as a list, one row per agreement, and opens a detail screen when a
 * row is tapped. On start it renders the agreement list cached in MMKV, then observes the view
 * model and requests a fresh list. Each successful response replaces the cache and redraws the
 * rows. updatePrivacyData turns a PrivacyList into adapter rows, so the adapter must exist before
 * either cached or live data is applied.
 */
package com.cynolix.smart.settingPage

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import com.cynolix.setting.databinding.ActivityPrivacyBinding
import com.cynolix.smart.base.BaseActivity
import com.cynolix.smart.entiy.Agreement
import com.cynolix.smart.entiy.PrivacyList
import com.cynolix.smart.entiy.PrivacyShowItem
import com.cynolix.smart.entiy.gson
import com.cynolix.smart.entiy.toJson
import com.cynolix.smart.utils.getPersonalCenterPage
import com.cynolix.smart.utils.getShowText
import com.cynolix.smart.utils.setListSafeListener
import com.cynolix.smart.utils.setSafeListener

class PrivacyActivity : BaseActivity<ActivityPrivacyBinding>(ActivityPrivacyBinding::inflate) {
    private lateinit var privacyAdapter: PrivacyAdapter
    val privacyViewModel: PrivacyViewModel by viewModels()
    /**
     * Raw agreements from the latest successful response; it stays the initial empty list until
     * one arrives, even while cached rows are shown.
     */
    private var privacyList: ArrayList<Agreement>? = arrayListOf()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPageName(getPersonalCenterPage("PrivacyAndSecurityPage"))
        init()
    }

    fun init() {
        binding.ivCancel.setSafeListener { finish() }
        privacyAdapter = PrivacyAdapter()
        privacyAdapter.setListSafeListener { adapter, view, position ->
            onPrivacyClick(position)
        }
        val linearLayoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }

        binding.recyclerViewPrivacy.apply {
            adapter = privacyAdapter
            layoutManager = linearLayoutManager
        }
        binding.recyclerViewPrivacy.addItemDecoration(object : PrivacyItemDecoration() {
            override fun getPrivacyHeaderName(position: Int): String? {
                // For a position at or past the end, the header uses the row before it, e.g.
                // position 5 in a 5-row list reads row 4.
                if(position>= privacyAdapter.data.size)
                    return privacyAdapter.data[position-1].typeName
               return privacyAdapter.data[position].typeName
            }

        })
        val showText = getShowText("setting_privacy_security", binding.tvTitle.context)
        if (showText != null)
            binding.tvTitle.text = showText

        val showText1 = getShowText("setting_privacy_pormpt", binding.tvPrivacyPromot.context)
        if (showText1 != null)
            binding.tvPrivacyPromot.text = showText1
        // The cached list is rendered before the network call so the page fills at once; a missing
        // key skips this.
        val cachedListJson=MMKV.defaultMMKV().decodeString("KEY_Privacy_List")
        if(cachedListJson!=null){
            val cachedList: PrivacyList? = gson(true).fromJson<PrivacyList>(cachedListJson, object : TypeToken<PrivacyList>() {}.type)
            if(cachedList!=null){
                updatePrivacyData(cachedList)
            }
        }
        listenData()
        getPrivacyList()

    }

    fun onPrivacyClick(position: Int) {
        val item = privacyAdapter.data[position]
        toShowPrivacy(item)
    }

    fun toShowPrivacy(privacyShowItem: PrivacyShowItem) {
        val itemJson = privacyShowItem.privacyItem?.toJson()
        // Both JSON strings travel in one array under the extra key PrivacyItem: the whole
        // agreement list first, then the tapped row's first item, which may be null.
        startActivity(PrivacyShowActivity::class.java, "PrivacyItem", arrayOf(privacyList?.toJson(), itemJson))
    }


    fun getPrivacyList() {
        privacyViewModel.queryAgreementDetailList()
    }

    fun listenData() {
        privacyViewModel.agreementList.observe(this) {
            // Only code 0 updates anything; other codes leave the current rows and the cache as
            // they are.
            if (it.code == 0) {
                val content = it.content as PrivacyList
                privacyList = content.getAgreementList()
                MMKV.defaultMMKV().encode("KEY_Privacy_List",content.toJson())
                updatePrivacyData(content)
            }
        }
    }

    fun updatePrivacyData(privacyData: PrivacyList) {
        val resultList = arrayListOf<PrivacyShowItem>()
        privacyData.getAgreementList()?.forEach { it1 ->
            val privacyItemShow = PrivacyShowItem(0)
            privacyItemShow.agreement = it1
            privacyItemShow.typeName = it1.typeName
            // Only the first item of each agreement is kept; agreements with no items get a null
            // privacyItem.
            val first = it1.items?.getOrNull(0)
            if (first != null) {
                privacyItemShow.privacyItem = first
            }
            resultList.add(privacyItemShow)
        }
        privacyAdapter.setNewInstance(resultList)
        privacyAdapter.notifyDataSetChanged()

    }

}
