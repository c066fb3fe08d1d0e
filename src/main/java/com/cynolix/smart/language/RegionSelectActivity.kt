/*
 * Shows a list of regions from a cached country list and acts on the region the user picks. init
 * sorts the list, builds an index of initial letters and wires up the main list, sticky letter
 * headers, a side letter bar and a search box, so that scrolling, tapping or searching keeps the
 * list and letter bar in step. getLocationCode fills a recommended-region banner in the
 * background. A tap on a region goes through showSelectRegionDialog, which uses the stored login
 * and stored region code (MMKV key KEY_Region) to choose one of several confirm dialogs. Each
 * dialog then either stores the region and restarts login, updates account settings, or switches
 * the data center and refreshes the session.
 */
package com.cynolix.smart.language

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralravan.common.service.CommonRouteServiceManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zallelin.jclife.NetWork.BaseRepository
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import com.cynolix.setting.R
import com.cynolix.setting.databinding.ActivityRegionSelectBinding
import com.cynolix.smart.app.CommonApp
import com.cynolix.smart.base.BaseActivity
import com.cynolix.smart.entiy.AreaBean
import com.cynolix.smart.entiy.CountryVersionBean
import com.cynolix.smart.entiy.CurrentArea
import com.cynolix.smart.entiy.LoginResult
import com.cynolix.smart.entiy.QueryLocation
import com.cynolix.smart.entiy.UserTokenBean
import com.cynolix.smart.entiy.toBean
import com.cynolix.smart.scroller.Rangefinder
import com.cynolix.smart.service.MqttService
import com.cynolix.smart.utils.ActionData
import com.cynolix.smart.utils.AesUtil
import com.cynolix.smart.utils.RxBus
import com.cynolix.smart.utils.showConfirmMsgDialog
import com.cynolix.smart.utils.showTitleDialog
import com.cynolix.smart.utils.startRegionVib
import com.cynolix.smart.utils.decodeHex
import com.cynolix.smart.utils.getRecommendAreaName
import com.cynolix.smart.utils.getSelectRegion
import com.cynolix.smart.utils.getPageViewName
import com.cynolix.smart.utils.getPersonalSettingPage
import com.cynolix.smart.utils.getLoginControlTag
import com.cynolix.smart.utils.pushEvent
import com.cynolix.smart.utils.getShowText
import com.cynolix.smart.utils.getLangCode
import com.cynolix.smart.utils.getFormatLanguage
import com.cynolix.smart.utils.getCancelText
import com.cynolix.smart.utils.getUpdateSettingLangCode
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.setListSafeListener
import com.cynolix.smart.utils.setSafeListener
import kotlinx.coroutines.launch
import kotlin.math.max
import kotlin.math.min

@Route(path = "/module_setting/RegionSelectActivity")
class RegionSelectActivity : BaseActivity<ActivityRegionSelectBinding>(ActivityRegionSelectBinding::inflate) {
    private val TAG = "RegionSelectActivity"
    /**
     * Full sorted list, built once in init. After a search the adapter holds a filtered copy, so
     * every index handed to the dialog methods refers to regionAdapter.data, not to this list.
     */
    private lateinit var regionList: ArrayList<AreaBean>
    /**
     * Maps an uppercase initial letter to the index in regionList of the first region with that
     * letter; for sorted initials A, A, B it holds A→0 and B→2.
     */
    private lateinit var regionMap: HashMap<String, Int>
    lateinit var regionAdapter: RegionAdapter
    private lateinit var regionQuickAdapter: RegionQuickAdapter
    private lateinit var floatingBarItemDecoration: FloatingBarItemDecoration
    /**
     * Letter-bar index last chosen in showQuickRegion, always clamped into the bar's range.
     */
    private var quickPosition = 0
    /**
     * Stored lowercased; any value containing "cn" switches sorting, letter titles and displayed
     * names to the pinyin and Chinese fields.
     */
    var langCode: String? = null
        private set
    /**
     * Analytics page name built from the KEY_FirstPageName extra; while it is null, the page start
     * and end calls in showFirstChangeDialog are skipped.
     */
    private var pageDiyName: String? = null
    fun init() {
        // The extra holds serialized CurrentArea data; a non-empty value fills the banner at once,
        // and getLocationCode can overwrite it when its request returns.
        intent?.getStringExtra("isoCode")?.let {
            if (!TextUtils.isEmpty(it)) {
                showRecommend(it.toBean<CurrentArea>() as CurrentArea)
            }
        }
        getLocationCode()
        binding.tvTitle.getShowText("region_select_title")?.let {
            binding.tvTitle.setText(it)
        }
        binding.tvLanguagePrompt.getShowText("region_select_prompt")?.let {
            binding.tvLanguagePrompt.setText(it)
        }
        binding.tvCurrentTitle.getShowText("weather_current_positions")?.let {
            binding.tvCurrentTitle.setText(it)
        }
        binding.editQueryRegion.getShowText("region_select_search")?.let {
            binding.editQueryRegion.setHint(it)
        }
        langCode = getLangCode()?.lowercase()
        // Stored area code of the current region, used only to find which row to preselect.
        val curRegion = MMKV.defaultMMKV().decodeString("KEY_Region")
        binding.ivCancel.setSafeListener {
            finish()
        }
        regionList = arrayListOf()
        regionMap = hashMapOf()
        val quickList = arrayListOf<String>()
        // Stays -1 when the stored region is missing from the cached list, and then nothing is
        // preselected.
        var checkIndex = -1
        // Sorting on the same field getItemTitle reads keeps each letter's regions next to each
        // other, which the letter index below relies on.
        MMKV.defaultMMKV().decodeString("KEY_AreaList")?.toBean<CountryVersionBean>()?.let {
            it.countryList?.map { area -> area }?.sortedBy {
                if (langCode?.lowercase()?.contains("cn")==true){
                    it.chinesePinyin
                }else{
                    it.englishName
                }
            }
        }?.let {
            it.forEach { region ->
                val spell = getItemTitle(region).uppercase()
                if (region.areaCode == curRegion) {
                    checkIndex = it.indexOf(region)
                }

                // Because the list is sorted, the first time a letter appears is the start of its
                // group, so only that first index is recorded.
                if (!quickList.contains(spell)) {
                    // regionList.size is read before the add below, so it equals this region's own
                    // index.
                    regionMap[spell.uppercase()] = regionList.size
                    quickList.add(spell)
                }
                regionList.add(region)
            }
        }
        regionAdapter = RegionAdapter()
        regionAdapter.setNewInstance(regionList)
        val manager = LinearLayoutManager(this)
        manager.orientation = RecyclerView.VERTICAL
        binding.recyclerViewLanguage.adapter = regionAdapter
        binding.recyclerViewLanguage.layoutManager = manager
        // Header text for any row is that row's initial letter; positions past the end are clamped
        // to the last row, and an empty adapter gives "".
        floatingBarItemDecoration = object : FloatingBarItemDecoration(this) {
            override fun getStickyHeaderName(itemPosition: Int): String {
                var position = itemPosition
                val count = regionAdapter.data.size
                if (count == 0) {
                    return ""
                }
                if (position >= count - 1) {
                    position = count - 1
                }
                return getItemTitle(regionAdapter.data[position] as AreaBean)
            }
        }
        binding.recyclerViewLanguage.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only scrolling the user or a fling drives the letter bar; callbacks arriving
                // while idle are ignored.
                if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    return
                }
                val mManager: LinearLayoutManager = binding.recyclerViewLanguage.layoutManager as LinearLayoutManager
                val firstVisibleItemPosition: Int = mManager.findFirstVisibleItemPosition()
                val firstName = getItemTitle(regionAdapter.data[firstVisibleItemPosition] as AreaBean)
                // The first visible row's letter is looked up in quickList; nothing changes if it
                // is absent or already selected.
                val index = quickList.indexOf(firstName)
                if (index == -1) {
                    return
                }
                val position = regionQuickAdapter.selectedPosition
                if (position == index) {
                    return
                }
                regionQuickAdapter.selectedPosition=index
                // For new indexes 0 and 1 the whole bar is redrawn; otherwise only the span
                // between old and new selection is, e.g. old 3 and new 7 redraws 5 items starting
                // at 3.
                if (index < 2) {
                    regionQuickAdapter.notifyDataSetChanged()
                    return
                }
                regionQuickAdapter.notifyItemRangeChanged(min(position, index), max(position, index) - min(position, index) + 1)
            }
        })
        binding.recyclerViewLanguage.addItemDecoration(floatingBarItemDecoration)
        // Every keystroke re-filters through showQueryRegion.
        binding.editQueryRegion.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                showQueryRegion(s.toString())
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // The clicked adapter position is passed on, so the position matches the filtered data
        // after a search.
        regionAdapter.setListSafeListener { baseQuickAdapter, view, i ->
            showSelectRegionDialog(i)
        }
        regionQuickAdapter = RegionQuickAdapter()
        regionQuickAdapter.setNewInstance(quickList)
        val quickManager = LinearLayoutManager(this)
        manager.orientation = RecyclerView.VERTICAL
        binding.recyclerViewLanguageQuick.adapter = regionQuickAdapter
        binding.recyclerViewLanguageQuick.layoutManager = quickManager
        regionQuickAdapter.setListSafeListener { baseQuickAdapter, view, i ->
            showQuickRegion(i)
        }
        // Down and move events are mapped to the letter under the finger and jump the list there,
        // letting the user drag along the bar. With no child under the finger the event is
        // intercepted (returns true); otherwise false is returned so normal item clicks still
        // fire.
        binding.recyclerViewLanguageQuick.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
                override fun onInterceptTouchEvent(recyclerView: RecyclerView, motionEvent: MotionEvent): Boolean {
                    var interceptDownEvent = false
                    when (motionEvent.action) {
                        MotionEvent.ACTION_MOVE -> {
                            val pos = quickManager.findFirstVisibleItemPosition()
                            showQuickRegion(recyclerView.getChildAdapterPosition(recyclerView.findChildViewUnder(motionEvent.x, motionEvent.y) ?: return true))
                        }
                        MotionEvent.ACTION_DOWN -> {
                            val pos = quickManager.findFirstVisibleItemPosition()
                            showQuickRegion(recyclerView.getChildAdapterPosition(recyclerView.findChildViewUnder(motionEvent.x, motionEvent.y) ?: return true))
                        }
                    }
                    return interceptDownEvent
                }
            })
        // Highlights the stored region and selects its letter; showQuickRegion then scrolls the
        // list to that letter's group rather than to the row itself.
        checkIndex.run {
            if (checkIndex!=-1) {
                val tag = getItemTitle(regionAdapter.data[checkIndex] as AreaBean)
                regionAdapter.setSelectedPosition(checkIndex)
                showQuickRegion(quickList.indexOf(tag))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.getStringExtra("KEY_FirstPageName")?.let {
            pageDiyName = getPageViewName(it, "SelectRegionPage")
        }
        setPageName(pageDiyName?:getPersonalSettingPage("SwitchRegionPage"))
        init()
    }

    /**
     * An empty isoCode shows the failure text instead. The label is the recommended name, or if
     * that is empty the Chinese or English name picked by langCode, followed by the localized
     * recommend tag in parentheses. Tapping the banner opens RecommendDialog with the same data.
     */
    fun showRecommend(currentArea: CurrentArea) {
        if (TextUtils.isEmpty(currentArea.isoCode)) {
            showRecommednError()
            return
        }
        val isoCode = currentArea.isoCode
        val recommendName = getRecommendAreaName(isoCode, this)
        val recommend = getShowText("region_select_recommend")
        binding.tvLocName.text = (if (TextUtils.isEmpty(recommendName)) {
            if (langCode?.contains("cn")==true) currentArea.cnName else currentArea.enName
        } else recommendName) + "($recommend)"
        binding.tvLocName.setSafeListener {
            RecommendDialog(this@RegionSelectActivity, recommendName, currentArea).show()
        }
    }

    /**
     * Gives the first character of the pinyin or English name as the letter key. It needs that
     * field to be non-null and non-empty, or it throws.
     */
    fun getItemTitle(areaBean: AreaBean): String {
        if (langCode?.contains("cn")==true) return areaBean.chinesePinyin!!.subSequence(0, 1).toString()
        return areaBean.englishName!!.subSequence(0, 1).toString()
    }

    /**
     * Finds the stored current region in the cached list and compares its urlPrefix with the
     * chosen row's. The result is false when there is no cache, the stored code is not found, or
     * the prefixes differ.
     */
    fun isSameService(index: Int): Boolean {
        val areaBean = regionAdapter.data[index] as AreaBean
        val curRegion = MMKV.defaultMMKV().decodeString("KEY_Region")
        val region = areaBean.urlPrefix
        var same = false
        MMKV.defaultMMKV().decodeString("KEY_AreaList")?.toBean<CountryVersionBean>()?.let {
            it.countryList?.forEach { regionBean ->
                if (regionBean.areaCode == curRegion) {
                    info(
                        TAG, "isSameService: " +
                                "${region} " +
                                regionBean.urlPrefix
                    )
                    if (regionBean.urlPrefix == region) {
                        same = true
                    }
                }
            }
        }
        return same
    }

    /**
     * Runs in lifecycleScope, so the request stops when the activity is destroyed. On success the
     * hex-decoded enc field is decrypted and parsed as CurrentArea for the banner; any non-success
     * result shows the failure text.
     */
    fun getLocationCode() {
        lifecycleScope.launch {
            val result =
                BaseRepository().executeHttp(LocationResult())
            if (result?.isSuccess == true) {
                val enc = (result?.content as QueryLocation).enc
                info(TAG, "getLocationCode: $enc")
                // the server nonce plus a fixed suffix serves as both AES key and IV
                val nonce = (result?.content as QueryLocation).nonce+"YOUR_KEY"
                val de = AesUtil.decryptCBC(enc?.decodeHex(), nonce, nonce)
                info(TAG, "getLocationCode: ${de}")
                de!!.toBean<CurrentArea>()?.let {
                    showRecommend(it)
                }
            } else {
                showRecommednError()
            }
        }
    }

    private fun showRecommednError() {
        binding.tvLocName.getShowText("region_select_auto_failed")?.let {
            binding.tvLocName.setText(it)
        }
    }

    fun addEmptyView() {
        // Set only when a search finds nothing; the text is localized when a translation exists.
        regionAdapter.setEmptyView(R.layout.region_empty_layout)
        regionAdapter.emptyLayout?.findViewById<TextView>(R.id.tvRegionEmpty)?.let { textView ->
            textView.getShowText("region_search_empty")?.let {
                textView.setText(it)
            }
        }
    }

    fun showQueryRegion(query: String) {
        info(TAG, "showQueryRegion:query $regionList")
        // The letter bar is hidden while a query is typed because regionMap indexes refer to the
        // full list, not the filtered one.
        binding.recyclerViewLanguageQuick.visibility = if (TextUtils.isEmpty(query)) View.VISIBLE else View.GONE
        val queryList = arrayListOf<AreaBean>()
        for (region in regionList) {
            // A row matches on its name, via containSearchName with the lowercased query, or on
            // its area code containing the raw query, so typing 86 keeps every code containing 86.
            // An empty query matches every row and restores the full list.
            if (containSearchName(region, query.lowercase()) || region.areaCode!!.contains(query)) {
                queryList.add(region)
            }
        }
        if (queryList.isEmpty()) {
            addEmptyView()
        }
        regionAdapter.setNewInstance(queryList)
        regionAdapter.notifyDataSetChanged()
    }

    /**
     * Clamps the position into the bar's range: with 20 letters, 25 becomes 19 and -1 (no child
     * position) becomes 0. The device vibrates only when the selection actually changes, and the
     * list then jumps to the start of that letter's group.
     */
    fun showQuickRegion(position: Int) {
        info(TAG,"showQuickRegion: ")
        quickPosition = if (position > regionQuickAdapter.data.size - 1) regionQuickAdapter.data.size - 1 else position
        if (quickPosition <= 0) quickPosition = 0
        if (regionQuickAdapter.selectedPosition != quickPosition) startRegionVib(this)
        val quickName = regionQuickAdapter.data[quickPosition] as String
        regionMap[quickName]?.let { toScroll(it, -1) }
        regionQuickAdapter.selectedPosition=quickPosition
        regionQuickAdapter.notifyDataSetChanged()
    }

    /**
     * scrollToPosition only guarantees the row is laid out. The posted block runs after that
     * layout, measures the row with Rangefinder using the given offset, and scrolls by the negated
     * distances to put the row where Rangefinder places it.
     */
    private fun toScroll(n: Int, offset: Int) {
        val layoutManager = binding.recyclerViewLanguage.layoutManager
        binding.recyclerViewLanguage.scrollToPosition(n)
        binding.recyclerViewLanguage.post {
            val target = layoutManager!!.findViewByPosition(n)
            if (target != null) {
                val rangefinder = Rangefinder(layoutManager)
                val dx = rangefinder.calculateDxToMakeVisible(target, offset)
                val dy = rangefinder.calculateDyToMakeVisible(target, offset)
                if (dx != 0 || dy != 0) {
                    binding.recyclerViewLanguage.scrollBy(-dx, -dy)
                }
            }
        }
    }

    /**
     * Used when the chosen region has the same service prefix as the current one, so only account
     * settings are changed; confirming calls updateSetting.
     */
    fun showSameServiceDialog(index: Int) {
        var areaBean = regionAdapter.data[index] as AreaBean
        val regionName = if (langCode?.contains("cn")==true)  areaBean.chineseName else areaBean.englishName
        val switchStr = getShowText("region_change_dialog_switch")
        // Fixed Chinese text is the fallback when no formatted translation is found.
        val prompt2Str = getFormatLanguage("region_change_product_prompt", regionName)?:
                "为符合相应的数据保护措施及规则、相关法律规则要求，不同地区使用的产品只能访问相应的服务中心。请确认您所选的地区与您实际所在地区一致。"
        showTitleDialog(this, getShowText("region_select_title"), prompt2Str, getCancelText(), switchStr?:"切换", {}) {
            updateSetting(index, regionName)
        }
    }

    /**
     * Only runs when a login token is stored. The region sent comes from getSelectRegion, falling
     * back to CN, and the language falls back to zhCn; areaName appears only in the success toast.
     * On success the result is RESULT_OK and the screen closes.
     */
    fun updateSetting(index: Int, areaName: String?) {
        showProgressDialog("")
        MMKV.defaultMMKV().decodeParcelable("KEY_LoginResult_Bean", UserTokenBean::class.java)?.let {
            lifecycleScope.launch {
                val lang = getUpdateSettingLangCode() ?: "zhCn"
                val area = getSelectRegion()?.isoCode
                val actureIsoCode = area ?: "CN"
                info(TAG, "updateSetting: $lang $actureIsoCode")
                val result = BaseRepository().executeHttp(UpdateSettingResult(actureIsoCode, lang,it))
                disMissProgressDialog()
                if (result?.isSuccess == true) {
                    showCenterToast("已将登录地区切换为${areaName}")
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }

    }

    /**
     * Path for users with no stored login. Analytics switch to a ConfirmPage view while the dialog
     * is open and back on either button. Cancel logs tracking value "0". Confirm stores the chosen
     * area code as the current region, restarts at the login screen and logs that code.
     */
    fun showFirstChangeDialog(index: Int) {
        val switchStr = getShowText("region_change_dialog_switch")
        var prompt1Str = getShowText("region_change_prompt")?:
        "为符合相应的数据保护措施及规则、相关法律规则要求，不同地区使用的产品只能访问相应的服务中心。请确认您所选的地区与您实际所在地区一致。"
        val commonStr = getShowText("region_select_title")
        pageDiyName?.run {
            MobclickAgent.onPageEnd(this)
            MobclickAgent.onPageStart(getPageViewName(this,"ConfirmPage"))
        }
        showTitleDialog(this, commonStr, prompt1Str, getCancelText(), switchStr?:"切换", {
            pageDiyName?.run {
                MobclickAgent.onPageEnd(getPageViewName(this,"ConfirmPage"))
                MobclickAgent.onPageStart(this)
            }
            pushEvent(getLoginControlTag("SelectRegionClick"), hashMapOf("SelectRegionTracking" to "0"))
        }) {
            pageDiyName?.run {
                MobclickAgent.onPageEnd(getPageViewName(this,"ConfirmPage"))
                MobclickAgent.onPageStart(this)
            }
            MMKV.defaultMMKV().encode("KEY_Region", (regionAdapter.data[index] as AreaBean).areaCode)
            toLogin()
            pushEvent(
                getLoginControlTag("SelectRegionClick"), hashMapOf("SelectRegionTracking" to (regionAdapter.data[index] as AreaBean).areaCode!!)
            )
        }
    }

    /**
     * Used when the chosen region has a different service prefix; confirming calls
     * changeDcToService with the name picked by langCode.
     */
    fun showChangeProductDialog(index: Int) {
        val switchStr = getShowText("region_change_dialog_switch")
        var prompt1Str = getShowText("region_change_dialog_prompt1")?: "为符合相应的数据保护措施及规则、相关法律规则要求，不同地区使用的产品只能访问相应的服务中心。请确认您所选的地区与您实际所在地区一致。"
        val commonStr = getShowText("region_select_title")
        val areaBean = regionAdapter.data[index] as AreaBean
        val cancel = getCancelText()
        showTitleDialog(this, commonStr, prompt1Str, cancel, switchStr?:"切换", {
        }) {
            changeDcToService(areaBean, if (langCode?.contains("cn")==true) areaBean.chineseName else areaBean.englishName, index)
        }
    }

    fun showSelectRegionDialog(index: Int) {
        // Falls back to 86 when no region is stored.
        val curRegion = MMKV.defaultMMKV().decodeString("KEY_Region", "86")
        if (regionAdapter.data.isEmpty()) {
            finish()
            return
        }
        // Choosing the region that is already current just closes the screen.
        if ((regionAdapter.data[index] as AreaBean).areaCode == curRegion) {
            finish()
            return
        }
        // The highlight is set before any dialog shows, so the choice stays visible even if the
        // dialog is cancelled.
        regionAdapter.setSelectedPosition(index)
        regionAdapter.notifyDataSetChanged()
        val beanInfo = MMKV.defaultMMKV().decodeParcelable("KEY_LoginResult_Bean", UserTokenBean::class.java)
        info(TAG, "showSelectRegionDialog: ${beanInfo != null}")
        if (beanInfo == null) {
            showFirstChangeDialog(index)
            return
        }
        if (!TextUtils.isEmpty(curRegion)) {
            // If either the current or the chosen code is one of these four, showChangeAreaDialog
            // is used; otherwise the choice depends on isSameService.
            val countryArray = arrayOf("853", "86", "886", "852")
            if (countryArray.contains(curRegion) || countryArray.contains((regionAdapter.data[index] as AreaBean).areaCode)) {
                showChangeAreaDialog(index)
            } else {
                if (isSameService(index)) {
                    showSameServiceDialog(index)
                } else {
                    showChangeProductDialog(index)
                }
            }
            info(TAG, "showSelectRegionDialog: ${(regionAdapter.data[index] as AreaBean).areaCode}")
        } else {
            if (isSameService(index)) {
                showSameServiceDialog(index)
            } else {
                showChangeProductDialog(index)
            }
        }
    }

    fun showChangeAreaDialog(index: Int) {
    }

    /**
     * On success the stored token is replaced with the new token and user id, the login result is
     * flagged as a data-center change and passed to finishLogin, and the MQTT service is
     * initialised then deinitialised. A REGION_CHANGE_DC action is then posted on RxBus for other
     * listeners, and the screen closes with RESULT_OK. A failed request only dismisses the
     * progress dialog.
     */
    fun changeDcToService(regionBean: AreaBean, areaName: String?, index: Int) {
        showProgressDialog("")
        MMKV.defaultMMKV().decodeParcelable("KEY_LoginResult_Bean", UserTokenBean::class.java)?.let { userToken ->
            lifecycleScope.launch {
                val result =
                    BaseRepository().executeHttp(ChangeDcResult(regionBean, this@RegionSelectActivity,userToken))
                disMissProgressDialog()
                if (result?.isSuccess == true) {
                    val token = (result.content as LoginResult).token
                    val userId = (result.content as LoginResult).user!!.userId
                    MMKV.defaultMMKV().encode("KEY_LoginResult_Bean", UserTokenBean(token!!, userId))
                    val content = result.content as LoginResult
                    content.isChangeDc = true
                    CommonApp.intance.finishLogin(this@RegionSelectActivity, content)

                    val service = CommonRouteServiceManager.provide(MqttService::class.java)
                    service?.init(this@RegionSelectActivity)
                    service?.deinit()
                    val data = ActionData()
                    data.action = "REGION_CHANGE_DC"
                    RxBus.getInstance().post(data)

                    showCenterToast("已将登录地区切换为${areaName}")
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
    }

    /**
     * Clearing the task removes this screen and everything under it, so login starts fresh.
     */
    fun toLogin() {
        ARouter.getInstance()
            .build("/module_account/onekeylogin/OneKeyLoginActivity")
            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
    }

    /**
     * Reads the language again instead of using langCode. Chinese matching is case-sensitive on
     * chineseName; English matching lowercases the name, and the caller lowercases the query, so
     * it ignores case.
     */
    fun containSearchName(region: AreaBean, query: String): Boolean {
        val curLang: String? = getLangCode(this)?.lowercase()
        return if (curLang?.contains("cn")==true) {
            region.chineseName!!.contains(query)
        } else region.englishName!!.lowercase().contains(query)
    }

    /**
     * Tells the user the located region has no service yet; the confirm button has no action.
     */
    fun showNoAreaDialog() {
        showConfirmMsgDialog(this,"当前定位国家/地区暂未开放服务,请选择其他国家/地区登录或注册",getShowText("common_got_it")){
        }
    }
}
