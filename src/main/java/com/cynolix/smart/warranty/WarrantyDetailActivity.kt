/*
 * Shows one warranty's details on a page. It parses a Warranty from the JSON in the "WarrantyId"
 * intent extra, shows any WarrantyDetail already cached in the local database, and then asks
 * WarrantyListViewModel for fresh data. Each successful reply is stamped with the same warrantyId,
 * saved to the database and drawn again. onCreate runs init() after listener(), and init() must
 * build the adapter before queryDetail() reaches showDetailInfo, because warrantyDetailAdapter is
 * lateinit. A clickable span at the bottom opens FeedBackActivity.
 */
package com.cynolix.smart.warranty

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import com.cynolix.setting.R
import com.cynolix.setting.databinding.ActivityWarrantyDetailBinding
import com.cynolix.smart.base.BaseActivity
import com.cynolix.smart.database.DbHelper
import com.cynolix.smart.entiy.QueryWarrantyBean
import com.cynolix.smart.entiy.UserTokenBean
import com.cynolix.smart.entiy.Warranty
import com.cynolix.smart.entiy.WarrantyDetail
import com.cynolix.smart.entiy.gson
import com.cynolix.smart.support.FeedBackActivity
import com.cynolix.smart.utils.appendClickable
import com.cynolix.smart.utils.getFormatLanguage
import com.cynolix.smart.utils.getLocalPic
import com.cynolix.smart.utils.getPersonalCenterPage
import com.cynolix.smart.utils.getShowText
import com.cynolix.smart.utils.setSafeListener

/**
 * 用户保修详情
 */
class WarrantyDetailActivity : BaseActivity<ActivityWarrantyDetailBinding>(ActivityWarrantyDetailBinding::inflate) {
    /**
     * Provides queryDetail requests, whose replies arrive through warrantyDetailData in the
     * observer set up by listener().
     */
    val warrantyListViewModel: WarrantyListViewModel by viewModels()
    private lateinit var warrantyDetailAdapter: WarrantyDetailAdapter
    /**
     * Set only from the parsed intent extra. While it is null, no cache read, no network query and
     * no database write happens.
     */
    private var warrantyId: Int? = null
    fun queryDetail() {
        // A saved login bean is needed whenever warrantyId gets set, because its token and userId
        // go into the request below.
        val loginResult: UserTokenBean? = MMKV.defaultMMKV().decodeParcelable("KEY_LoginResult_Bean", UserTokenBean::class.java)
        val warrantyStr = intent?.getStringExtra("WarrantyId")
        warrantyStr?.let {
            // The extra holds a whole Warranty as JSON, not just an id. A missing extra or a null
            // parse result leaves warrantyId null.
            val warranty: Warranty? = gson(true).run { fromJson<Warranty>(warrantyStr, object : TypeToken<Warranty>() {}.type) }
            warranty?.let { warranty ->
                warrantyId = warranty.warrantyId
                warranty.productKey?.run {
                    // The background image is picked from the product key and colour. A null
                    // resource id keeps the layout's default image.
                    getLocalPic(this, warranty.color, this@WarrantyDetailActivity)?.let { resId ->
                        binding.ivWarrantyDetailBg.setImageResource(resId)
                    }
                }
            }
        }
        warrantyId?.let {warrantyId ->
            DbHelper.getInstance().warrantyDetailDao?.loadWarrantyDetail(warrantyId).apply {
                showDetailInfo(this)
            }

            warrantyListViewModel.queryDetail(QueryWarrantyBean(loginResult!!.token, loginResult.userId, warrantyId))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPageName(getPersonalCenterPage("WarrantyRegistrationListPage", "WarrantyInfoPage"))
        listener()
        init()
    }

    fun init() {
        "warranty_info".getShowText(binding.tvTitle.context)?.let{
            binding.tvTitle.text = it
        }

        "warranty_info".getShowText(binding.tvWarrantyInfo.context)?.let{
            binding.tvWarrantyInfo.text = it
        }



        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        warrantyDetailAdapter = WarrantyDetailAdapter()

        binding.recyclerViewDetail.apply {
            this.layoutManager = layoutManager
            adapter = warrantyDetailAdapter
        }

        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        // The divider is a nearly transparent white line between detail rows.
        val drawable = ColorDrawable(Color.parseColor("#0cffffff"))
        dividerItemDecoration.setDrawable(drawable)

        binding.recyclerViewDetail.addItemDecoration(dividerItemDecoration)

        binding.ivCancel.setSafeListener {
            finish()
        }

        queryDetail()

        val tvToFeedBack = findViewById<TextView>(R.id.tvToFeedBack)
        tvToFeedBack.apply {
            // Without LinkMovementMethod, the clickable span added below would not respond to
            // taps.
            movementMethod = LinkMovementMethod.getInstance()
            val ssb = SpannableStringBuilder()
            ssb.append(
                getShowText("warranty_info_error")
                ?: "信息有误"
            )
            ssb.append(",")
            // Only the feedback phrase is clickable. The "info wrong" text and the comma before it
            // stay plain.
            ssb.appendClickable(getShowText("warranty_feedback") ?: "反馈问题", Color.parseColor("#fff000"), true) {
                this@WarrantyDetailActivity.startActivity(FeedBackActivity::class.java)
            }
            text = SpannedString(ssb)
        }
    }

    fun listener(){
        warrantyListViewModel.warrantyDetailData.observe(this) {
            // Replies with a code other than 0, or with no content, are ignored, so any cached
            // detail stays on screen.
            if (it.code == 0 && it.content != null) {
                val warrantyDetail = it.content as WarrantyDetail
                warrantyId?.let {warrantyId ->
                    warrantyDetail.warrantyId = warrantyId
                    DbHelper.getInstance().warrantyDetailDao?.insert(warrantyDetail)
                }
                showDetailInfo(warrantyDetail)
            }
        }
    }

    fun showDetailInfo(warrantyDetail: WarrantyDetail?) {
       warrantyDetail?.run {
            showExpireInfo(this.electronicExpireRemainDayNum, this.mechanicalExpireRemainDayNum)
            this.items?.let {
                // A null items list leaves the adapter's previous rows in place.
                warrantyDetailAdapter.setNewInstance(it)
                warrantyDetailAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Zero counts as expired. For example, 0 days gives true and 1 day gives false.
     */
    fun isExpire(days: Int): Boolean = days <= 0

    // 电子件和工学部件：保修期内显示剩余天数，过保显示已过保修期
    fun showExpireInfo(electronicExpireRemainDayNum: Int?, mechanicalExpireRemainDayNum: Int?) {
        // Both counts are needed. If either is null, all three expiry texts keep their previous
        // values.
        if (electronicExpireRemainDayNum == null || mechanicalExpireRemainDayNum == null) {
            return
        }
        val expireElectronic = isExpire(electronicExpireRemainDayNum)
        val expireMechanical = isExpire(mechanicalExpireRemainDayNum)

        val outWarrantyDate = getShowText("warranty_outdate") ?: "已过保修期"

        val inWarrantyDate = getShowText("warranty_indate") ?: "保修期内"

        val electronicDay = if (expireElectronic) outWarrantyDate else getFormatLanguage("warranty_remain_days", electronicExpireRemainDayNum.toString()).toString()
        val mechanicalDay = if (expireMechanical) outWarrantyDate else getFormatLanguage("warranty_remain_days", mechanicalExpireRemainDayNum.toString()).toString()

        binding.tvElectronicExpire.text =
            (getShowText("warranty_compenents_elec")?:"电子件:" )+ electronicDay

        binding.tvMechanicalExpire.text =
            (getShowText("warranty_compenents_eng")?:"工学部件:") + mechanicalDay
        // The header says expired only when both parts are expired. For example, electronic -3 and
        // mechanical 10 give the in-warranty header, while the electronic line shows the expired
        // text.
        val isExpire = expireElectronic && expireMechanical

        binding.tvExpireTitle.text = if (isExpire) outWarrantyDate else inWarrantyDate
    }
}
