/*
 * Collects a warranty registration through a form list and a photo strip, uploads the proof
 * photos, then submits the form and moves on to the warranty list. init builds the form rows from
 * getAddArrays so that each row's index equals the ordinal of its WarrantyAddItemPosition, and
 * most methods read a row through that ordinal. Pickers, the SN scanner, the device dialog and the
 * photo sources each write into a row and then call checkInput, which enables the register button
 * only when every required row is filled. Pressing the button runs uploadImageList, whose
 * completion calls addWarrantyInfo; queryList later refreshes the stored warranty list, opens the
 * list screen and closes this one.
 */
package com.cynolix.smart.warranty

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralravan.common.router.CommonRouterManger
import com.google.gson.reflect.TypeToken
import com.zallelin.jclife.NetWork.BaseRepository
import com.lxj.xpopupext.listener.CommonPickerListener
import com.lxj.xpopupext.listener.TimePickerListener
import com.lxj.xpopupext.popup.TimePickerPopup
import com.permissionx.guolindev.callback.RequestCallback
import com.tencent.mmkv.MMKV
import com.wynsbin.vciv.SoftInputUtils
import com.cynolix.setting.R
import com.cynolix.setting.databinding.ActivityWarrantyAddBinding
import com.cynolix.smart.base.BaseActivity
import com.cynolix.smart.database.DbHelper
import com.cynolix.smart.entiy.BindDeviceResultBean
import com.cynolix.smart.entiy.ChannelData
import com.cynolix.smart.entiy.CountryVersionBean
import com.cynolix.smart.entiy.PurchaseChannel
import com.cynolix.smart.entiy.UploadPicItemEntity
import com.cynolix.smart.entiy.UserTokenBean
import com.cynolix.smart.entiy.WarrantyAddItemPosition
import com.cynolix.smart.entiy.WarrantyAddShowItem
import com.cynolix.smart.entiy.gson
import com.cynolix.smart.mainPage.utils.getUploadSignAddress
import com.cynolix.smart.utils.GifSizeFilter
import com.cynolix.smart.utils.createImagePathUri
import com.cynolix.smart.utils.getArrayLanguage
import com.cynolix.smart.utils.getCancelText
import com.cynolix.smart.utils.getConfirmText
import com.cynolix.smart.utils.getLangCode
import com.cynolix.smart.utils.getLanguageKey
import com.cynolix.smart.utils.getPageViewName
import com.cynolix.smart.utils.getPersonalCenterPage
import com.cynolix.smart.utils.getShowText
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.isEmailAccount
import com.cynolix.smart.utils.openCameraImage
import com.cynolix.smart.utils.preChoosePicture
import com.cynolix.smart.utils.preTakePhoto
import com.cynolix.smart.utils.pushEvent
import com.cynolix.smart.utils.requestScanPermission
import com.cynolix.smart.utils.setCenterColor
import com.cynolix.smart.utils.setListChildSafeListener
import com.cynolix.smart.utils.setListSafeListenerAdd
import com.cynolix.smart.utils.setSafeListener
import com.cynolix.smart.utils.showDragDialog
import com.cynolix.smart.utils.showFocusDialog
import com.cynolix.smart.utils.showSingleTextSelectedDialog
import com.cynolix.smart.view.IconDialog
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.internal.utils.PathUtils
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The data[X.ordinal] lookups used throughout assume the row list keeps the exact order
 * getAddArrays built, so rows must not be inserted, removed or reordered.
 */
class WarrantyAddActivity : BaseActivity<ActivityWarrantyAddBinding>(ActivityWarrantyAddBinding::inflate) {
    private val TAG = "WarrantyAddActivity"
    /**
     * Request code handed to the router when opening the SN scan page; onActivityResult matches it
     * to read the "scanResult" extra.
     */
    var REQUEST_SN_CODE = 10023413
        private set
    lateinit var warrantyItemAdapter: WarrantyAddAdapter
    var langCode: String? = null
        private set
    private lateinit var warrantyPicEditAdapter: WarrantyPicEditAdapter

    /**
     * Target URI for the camera shot. It is written to the saved instance state so the camera
     * result callback still finds it if the activity is recreated while the camera app is in
     * front.
     */
    private var cameraUri: Uri? = null
    private var launcherCamera: ActivityResultLauncher<Intent> = registerForActivityResult<Intent, ActivityResult>(
        ActivityResultContracts.StartActivityForResult()
    ) { it ->
        if (it.resultCode == RESULT_OK) {
            // The result intent itself is not read; the photo is at cameraUri, which preTakePhoto
            // set before launching, and its file path is appended to the proof images like a
            // gallery pick.
            val resultURI = cameraUri
            val imgUrlPath = PathUtils.getPath(this, resultURI)!!
            val imgPathArray = arrayListOf<String>()
            imgPathArray.add(imgUrlPath)
            toUploadWithPath(imgPathArray)
            Log.i(TAG, "ok: $imgUrlPath")
        }
    }

    private val pickMultipleVisualMedia = registerForActivityResult(
        ActivityResultContracts.PickMultipleVisualMedia(
            5
        )
    ) { uris ->
        // Callback is invoked after the user selects media items or closes the
        // photo picker.
        info(TAG, ": ${uris.size}")
    }
    /**
     * Request code for the Matisse gallery picker, matched in onActivityResult.
     */
    private val REQUEST_CODE_Image = 23

    /**
     * Parses the purchaseChannel JSON held in the link config and returns the overseas list for
     * email accounts and the domestic list otherwise. It returns null when there is no config, no
     * channel JSON or nothing parsed.
     */
    fun getChannelArray(): List<ChannelData>? {
        val instance = DbHelper.getInstance().linkConfigBean
        if (instance != null) {
            val channelArray = instance.purchaseChannel

            var res: PurchaseChannel? = null
            if (channelArray != null) {
                res = gson(true).fromJson<PurchaseChannel>(
                    channelArray,
                    object : TypeToken<PurchaseChannel>() {}.type
                )
            }
            info(TAG, "getChannelArray: ${res?.getOverseas()} ${res?.getDomestic()}")
            if (res != null) {
                return if (isEmailAccount()) res.getOverseas() else res.getDomestic()
            }
        }
        return null
    }


    /**
     * Maps a displayed country name back to its area code from the cached "KEY_AreaList" JSON,
     * comparing Chinese names when langCode contains "cn" and English names otherwise. It returns
     * null for an empty name but "86" when the cache is absent or no name matches; if several
     * entries match, the last one wins because the loop never stops early.
     */
    fun getRegionCode(regionName: String): String? {
        if (TextUtils.isEmpty(regionName)) {
            return null
        }
        val string = MMKV.defaultMMKV().decodeString("KEY_AreaList")
        var res: String? = "86"
        if (string != null) {
            val countryList = gson(true).fromJson<CountryVersionBean>(
                string,
                object :
                    TypeToken<CountryVersionBean?>() {}.type
            ).countryList
            if (countryList != null) {
                for (areaBean in countryList) {
                    if (langCode?.lowercase()
                            ?.contains("cn") == true
                    ) {
                        if (regionName == areaBean.chineseName) {
                            res = areaBean.areaCode
                        }
                    } else {
                        if (regionName == areaBean.englishName) {
                            res = areaBean.areaCode
                        }
                    }
                }
            }
        }
        return res
    }

    /**
     * Builds the country names for the region picker from the same cache and in the same language
     * getRegionCode compares against, so a picked name can be mapped back to a code on submit.
     */
    fun getRegionList(): ArrayList<String> {
        val strArray = ArrayList<String>()
        val string = MMKV.defaultMMKV().decodeString("KEY_AreaList")
        if (string != null) {
            val fromJson = gson(true).fromJson<CountryVersionBean>(
                string,
                object : TypeToken<CountryVersionBean>() {}.type
            )
            if (fromJson != null) {
                // Sorts by pinyin for Chinese and by English name otherwise, so the list reads
                // alphabetically in the display language; a list with a single entry is left as it
                // is.
                if (fromJson.countryList != null && fromJson.countryList!!.size > 1) {
                    fromJson.countryList?.sortWith { o1, o2 ->
                        compareValues(
                            if (langCode?.lowercase()?.contains("cn") == true) o1.chinesePinyin else o1.englishName,
                            if (langCode?.lowercase()?.contains("cn") == true) o2.chinesePinyin else o2.englishName
                        )
                    }
                }
                if (fromJson.countryList != null) {
                    for (bean in fromJson.countryList!!) {
                        var countryName: String? = null
                        countryName = if (langCode != null && langCode!!.lowercase()
                                .contains("cn")
                        ) {
                            bean.chineseName
                        } else {
                            bean.englishName
                        }
                        // A null name in the chosen language fails here, so every cached country
                        // is expected to carry that name.
                        strArray.add(countryName!!)
                    }
                }
            }
        }
        return strArray
    }


    /**
     * Sets langCode before anything else runs, because the region helpers test it for "cn" and it
     * is lowercased only here.
     */
    fun init() {
        langCode = getLangCode(this)?.lowercase()
        com.cynolix.smart.utils.getShowText(
            "warranty_add_title",
            binding.tvTitle.context
        )?.let {
            binding.tvTitle.text = it
        }
        binding.ivCancel.setSafeListener {
            finish()
        }
        // Points the adapter's toCheckInput hook at checkInput, so validation also runs whenever
        // the adapter requests it.
        warrantyItemAdapter = object : WarrantyAddAdapter() {
            override fun toCheckInput() {
                checkInput()
            }

        }
        warrantyItemAdapter.setNewInstance(getAddArrays())

        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerViewWarrantyAdd.apply {
            adapter = warrantyItemAdapter
            setLayoutManager(layoutManager)
        }
        binding.recyclerViewWarrantyAdd.addItemDecoration(WarrantyAddItemDecoration(this))
        warrantyItemAdapter.setListSafeListenerAdd { _, view, position ->
            onItemClick(position, view)
        }
        warrantyItemAdapter.setListChildSafeListener { _, view, position ->
            onChildItemClick(position, view)
        }
        // Only child ids registered on the adapter reach the child click listener, so the device
        // picker, scan and photo-add buttons need these calls to work.
        warrantyItemAdapter.addChildClickViewIds(R.id.ivAddCircle)
        warrantyItemAdapter.addChildClickViewIds(R.id.ivAddScan)
        warrantyItemAdapter.addChildClickViewIds(R.id.ivWarrantyPicAdd)
        // Submission begins by uploading the proof photos; the form itself is sent only from
        // uploadImageList's completion, after every upload has finished.
        binding.btAddWarranty.setSafeListener {
            val proofItem =
                warrantyItemAdapter.data[WarrantyAddItemPosition.WarrantyAdd_PROOF.ordinal]
            uploadImageList(proofItem.pathList ?: arrayListOf())
        }

        getShowText(
            "warranty_register",
            binding.btAddWarranty.context
        )?.let {
            binding.btAddWarranty.text = it
        }
        initImageRecycleView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPageName(getPersonalCenterPage("WarrantyRegistrationInputPage"))
        setStatusBarDarkMode(false, Color.BLACK)
        // Restored before init so a camera result that arrives after recreation still has its
        // target URI.
        cameraUri = savedInstanceState?.getParcelable<Uri>("cameraUri")
        init()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("cameraUri", cameraUri)
    }

    /**
     * The photo strip starts with a single type-0 item, the add placeholder; type-1 items hold
     * chosen file paths, as built in toUploadWithPath.
     */
    fun initImageRecycleView() {
        warrantyPicEditAdapter = WarrantyPicEditAdapter()
        val gridLayoutManager = LinearLayoutManager(this)
        gridLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.recyclerViewAddImage.apply {
            layoutManager = gridLayoutManager
            adapter = warrantyPicEditAdapter
        }
        val picData = arrayListOf<UploadPicItemEntity>()
        picData.add(UploadPicItemEntity(0))
        warrantyPicEditAdapter.setNewInstance(picData)
        warrantyPicEditAdapter.addChildClickViewIds(R.id.ivWarrantyPicAdd)
        warrantyPicEditAdapter.addChildClickViewIds(R.id.ivDelete)

        // Shares onChildItemClick with the form adapter; here position is the photo index that
        // deletePicPath uses.
        warrantyPicEditAdapter.setListChildSafeListener { _, view, position ->
            onChildItemClick(position, view)
        }
    }


    /**
     * Handles child clicks from both adapters: the bound-device list, the camera-gated SN scanner,
     * the photo source dialog and photo deletion.
     */
    fun onChildItemClick(position: Int, view: View) {
        when (view.id) {
            R.id.ivAddCircle -> showBindDeviceDialog()
            R.id.ivAddScan -> {
                val permission = listOf<String>(
                    Manifest.permission.CAMERA
                ).toMutableList()

                requestScanPermission(this, permission, object : RequestCallback {
                    override fun onResult(
                        allGranted: Boolean,
                        grantedList: List<String?>,
                        deniedList: List<String?>
                    ) {
                        // The scanner opens only when camera permission is fully granted; its
                        // result returns through onActivityResult under REQUEST_SN_CODE.
                        if (allGranted) {
                            CommonRouterManger.getInstance()
                                .navigationActivity(
                                    "/module_equipment/DefinedActivity",
                                    this@WarrantyAddActivity,
                                    REQUEST_SN_CODE,
                                    "SCAN_SN" to true,
                                    "KEY_FirstPageName" to getPageViewName(
                                        "PersonalCenterPage",
                                        "WarrantyRegistrationInputPage",
                                        "SnScanningPage"
                                    )
                                )
                        }
                    }
                })
            }

            R.id.ivWarrantyPicAdd -> showPicDialog()
            R.id.ivDelete -> deletePicPath(position)
        }
    }

    /**
     * Removes the photo at the same index from the proof row's paths and from the strip, which
     * works because toUploadWithPath lists photos in path order with the placeholder last. If no
     * placeholder remains, one is appended: deleting one of four photos leaves three items and
     * brings the add slot back.
     */
    fun deletePicPath(position: Int) {
        val warrantyItem =
            warrantyItemAdapter.data[WarrantyAddItemPosition.WarrantyAdd_PROOF.ordinal]
        warrantyItem.pathList?.removeAt(position)
        warrantyItemAdapter.notifyDataSetChanged()

        warrantyPicEditAdapter.data.removeAt(position)
        var isAdd = true
        warrantyPicEditAdapter.data.forEach {
            if (it.itemType == 0) {
                isAdd = false
            }
        }
        if (isAdd) {
            val uploadPicItemEntity = UploadPicItemEntity(0)
            warrantyPicEditAdapter.data.add(uploadPicItemEntity)
        }
        warrantyPicEditAdapter.notifyDataSetChanged()
        checkInput()
    }

    /**
     * Lets the user pick a bound device; a choice with a non-null SN overwrites the SN row and
     * revalidates, while a null bean or SN changes nothing.
     */
    fun showBindDeviceDialog() {
        val drawerDialog = WarrantyDeviceDialog(this)
        drawerDialog.onclickListener = (object : WarrantyDeviceDialog.onClickListener {
            override fun onDeviceSelected(bean: BindDeviceResultBean?) {
                if (bean != null) {
                    val sn = bean.sn
                    sn?.let {
                        warrantyItemAdapter.data[WarrantyAddItemPosition.WarrantyAdd_SN.ordinal].content =
                            it
                        warrantyItemAdapter.notifyDataSetChanged()
                        checkInput()
                    }
                }
            }

        })

        showDragDialog(drawerDialog)
    }

    /**
     * position is the row index, so the row's enum value decides which picker opens; rows other
     * than region, channel and date do nothing on a row click.
     */
    fun onItemClick(position: Int, view: View) {
        val itemPosition =
            warrantyItemAdapter.data[position].warrantyAddItemPosition
        when (itemPosition) {
            WarrantyAddItemPosition.WarrantyAdd_REGION -> showRegionDialog(position)
            WarrantyAddItemPosition.WarrantyAdd_CHANNEL -> {
                showChannelDialog(position)
            }

            WarrantyAddItemPosition.WarrantyAdd_DATE -> showDateDialog(position)
            else -> {

            }
        }
        warrantyItemAdapter.notifyDataSetChanged()
    }

    /**
     * Uses the localized text for the channel's label key and falls back to its raw label.
     * addWarrantyInfo compares against this same text to map the chosen label back to the channel
     * type.
     */
    fun getChannelShowText(channelData: ChannelData): String {
        val keyCode = getLanguageKey(channelData.labelKey)
        info(TAG, "getChannelShowText: $keyCode")

        return getShowText(keyCode) ?: channelData.label!!
    }

    /**
     * If no channel list is available, the picker opens with an empty list.
     */
    fun showChannelDialog(position: Int) {
        val channelArray = getChannelArray()
        info(TAG, "showChannelDialog: ${channelArray}")
        val arrayListOf = arrayListOf<String>()
        channelArray?.forEach {
            arrayListOf.add(getChannelShowText(it))
        }
        showSelectedDialog(
            getShowText("warranty_detail_purchase_channel") ?: "购买渠道",
            arrayListOf, position
        )
    }


    /**
     * Opens a single-choice list with the row's current content preselected; a non-null choice is
     * written into the row at position and then revalidated. The computed index is only logged.
     */
    private fun showSelectedDialog(title: String, strList: java.util.ArrayList<String>, position: Int) {
        SoftInputUtils.hideSoftInput(this)
        val content = warrantyItemAdapter.data[position].content
        if (!TextUtils.isEmpty(content)) {
            val indexOf = strList.indexOf(content)
            info(TAG, "showSelectedDialog: $indexOf")
        }
        showSingleTextSelectedDialog(
            this,
            title,
            content,
            strList,
            object : CommonPickerListener {
                override fun onItemSelected(index: Int, item: String?) {
                    info(TAG, "onItemSelected: $item")
                    if (item != null) {
                        warrantyItemAdapter.data[position].content = item
                        warrantyItemAdapter.notifyDataSetChanged()
                        checkInput()
                    }
                }

                override fun onCancel() {
                }
            })
    }

    /**
     * Date picker limited to a fixed earliest day and today, defaulting to the date already in the
     * row or, if the row is empty, to today.
     */
    private fun showDateDialog(position: Int) {
        SoftInputUtils.hideSoftInput(this)

        // Calendar months are zero-based, so the month field set here is one less than the
        // calendar month it denotes.
        val fromCal = Calendar.getInstance()
        fromCal[Calendar.YEAR] = 2024
        fromCal[Calendar.MONTH] = 4
        fromCal[Calendar.DAY_OF_MONTH] = 8

        val toCal = Calendar.getInstance()
        // Assigning each field its own value leaves toCal at the current moment, so the latest
        // selectable day is today.
        toCal[Calendar.YEAR] = toCal[Calendar.YEAR]
        toCal[Calendar.MONTH] = toCal[Calendar.MONTH]
        toCal[Calendar.DAY_OF_MONTH] = toCal[Calendar.DAY_OF_MONTH]


        val defaultCal = Calendar.getInstance()

        // The same pattern parses the stored content and formats the confirmed date, so a value
        // written here parses back the next time the picker opens.
        val format = SimpleDateFormat("yyyy-MM-dd")
        var content = warrantyItemAdapter.data[position].content
        if (!TextUtils.isEmpty(content)) {
            defaultCal.setTime(format.parse(content))
        }
        val timePickerListener = object : TimePickerListener {
            override fun onTimeChanged(date: Date?) {
            }

            override fun onTimeConfirm(date: Date?, view: View?) {
                warrantyItemAdapter.data[position].content = format.format(date)
                warrantyItemAdapter.notifyDataSetChanged()
                checkInput()
            }

            override fun onCancel() {
            }
        }


        val datePicker = TimePickerPopup(this).isCenterLabel(true)
            .setLineSpace(3f)
            .isCyclic(false)
            .setDefaultDate(defaultCal)
            .setDateRange(fromCal, toCal)
            .setTimePickerListener(timePickerListener)
            .setFillCenterDividerType()
        datePicker.cancelString = getCancelText(this)
        datePicker.confirmString = getConfirmText(this)
        datePicker.setTitle(getShowText("warranty_detail_date") ?: "日期")
        setCenterColor(datePicker)
        datePicker.dividerColor = Color.TRANSPARENT
        showFocusDialog(datePicker)

    }

    /**
     * Shows the country names from getRegionList; the chosen name stays in the row and is turned
     * into a code only on submit.
     */
    private fun showRegionDialog(position: Int) {
        val regionList: ArrayList<String> = getRegionList()
        showSelectedDialog(getShowText("region_select_title") ?: "选择国家", regionList, position)
    }

    /**
     * Seven fallback labels, passed with their language keys and in the same order as the rows.
     * The contact row's key depends on the account type: an email address label for email accounts
     * and a phone label otherwise.
     */
    fun getAddTitle(): ArrayList<String>? {
        val warrantyData =
            arrayOf<String>(
                "SN",
                "购买渠道",
                "购买日期",
                "国家",
                "订单编号",
                "邮箱地址",
                "购买凭证"
            )
        val warrantyLanKey = arrayOf<String>(
            "warranty_detail_sn_code",
            "warranty_detail_purchase_channel",
            "warranty_detail_date",
            "warranty_detail_country",
            "warranty_detail_order_number",
            if (isEmailAccount()) "warranty_detail_email_address" else "setting_phone",
            "warranty_detail_proof"
        )
        return getArrayLanguage(
            this, warrantyData, warrantyLanKey
        )
    }

    /**
     * Builds one row per title and uses the title's index for both the enum value and the layout
     * type: index 0 gets type 0, indices 1 to 3 type 1, indices 4 and 5 type 2, the rest type 3.
     * The row index therefore equals the enum ordinal, which every data[...ordinal] lookup relies
     * on.
     */
    fun getAddArrays(): ArrayList<WarrantyAddShowItem> {
        val arrayList = arrayListOf<WarrantyAddShowItem>()

        val itemPositionList = enumValues<WarrantyAddItemPosition>()

        val addTitle = getAddTitle()
        addTitle?.forEach {
            val indexOf = addTitle.indexOf(it)
            val intArrayOf = when (indexOf) {
                0 -> {
                    0
                }

                2, 3, 1 -> {
                    1
                }

                4, 5 -> {
                    2
                }

                else -> 3
            }

            // Exactly one row is optional: index 2, the date title, for email accounts, and index
            // 3, the country title, otherwise. Every other row, including the proof photos, is
            // required.
            val necessaryArray = (if (isEmailAccount()) arrayOf(2) else arrayOf(3))
            var needFill = true
            if (necessaryArray.contains(indexOf)) {
                needFill = false
            }
            val warrantyAddShowItem = WarrantyAddShowItem(intArrayOf, itemPositionList[indexOf])
            warrantyAddShowItem.title = it
            warrantyAddShowItem.isNecessary = needFill
            arrayList.add(warrantyAddShowItem)
        }
        return arrayList
    }

    /**
     * Item 0 of the icon dialog opens the camera and any other item opens the gallery.
     */
    fun showPicDialog() {
        SoftInputUtils.hideSoftInput(this)
        val drawerDialog = IconDialog(this)
        drawerDialog.setOnclickListener(object : IconDialog.onClickListener {
            override fun onItemSelected(position: Int) {
                if (position == 0) {
                    preTakePhoto()
                } else {
                    preChoosePicture()
                }
            }

        })

        showDragDialog(drawerDialog)
    }

    /**
     * The output URI is created and stored before launching, so launcherCamera can read the photo
     * from cameraUri once the camera returns.
     */
    fun preTakePhoto() {
        preTakePhoto(this) { allGranted: Boolean, grantedList: List<String?>, deniedList: List<String?> ->
            if (allGranted) {
                val createImagePathUri = createImagePathUri(this, "RecordUpload")

                cameraUri = createImagePathUri
                openCameraImage(launcherCamera, createImagePathUri)
            }
        }
    }

    /**
     * Logs a "toPicture" event, then opens the gallery after storage permission. With two photos
     * plus the placeholder the strip holds three items, so 4 - (3 - 1) = 2 more can be picked.
     */
    private fun preChoosePicture() {
        pushEvent("toPicture")
        preChoosePicture(this) { allGranted: Boolean, grantedList: List<String?>, deniedList: List<String?> ->
            if (allGranted) {
                // up to four pictures; the list also holds the add placeholder
                toChoosePicture(
                    this,
                    4 - (warrantyPicEditAdapter.data.size - 1),
                    0,
                    REQUEST_CODE_Image
                )
            }
        }
    }

    /**
     * Allows at most size - startX images and a single media type; the selection and check
     * listeners do nothing, and the chosen paths come back through onActivityResult under
     * requestCode.
     */
    fun toChoosePicture(activity: AppCompatActivity, size: Int, startX: Int, requestCode: Int) {
        Matisse.from(activity)
            .choose(MimeType.ofImage(), false)
            .countable(true)
            .maxSelectable(size - startX)
            .addFilter(GifSizeFilter(10, 10, 50 * 1024 * 1024))
            .thumbnailScale(0.85f)
            .imageEngine(GlideEngine())
            .setOnSelectedListener { uriList, pathList ->
            }
            .showSingleMediaType(true)
            .originalEnable(true)
            .maxOriginalSize(10)
            .autoHideToolbarOnSingleTap(true)
            .setOnCheckedListener { isChecked ->
            }
            .forResult(
                requestCode
            )
    }


    /**
     * Handles gallery and scan results; any result that is not RESULT_OK is ignored. Matisse
     * returns the picked file paths, which are appended to the proof images.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_Image) {
                val pathResult = Matisse.obtainPathResult(data)
                toUploadWithPath(pathResult as ArrayList<String>)
            } else if (requestCode == REQUEST_SN_CODE) {
                val scanResult = data?.getStringExtra("scanResult")
                info(TAG, "onActivityResult: $data")
                scanResult?.let {
                    warrantyItemAdapter.data[WarrantyAddItemPosition.WarrantyAdd_SN.ordinal].content =
                        it
                    // checkSn only warns; a scanned value that fails the pattern still stays in
                    // the SN row.
                    checkSn(it)
                    warrantyItemAdapter.notifyDataSetChanged()
                    checkInput()
                }
            }

        }
    }

    /**
     * Matches the SN against the regular expression from the link config and shows a toast when it
     * doesn't match. An empty SN or a missing config skips the check, and the button state is not
     * touched.
     */
    fun checkSn(sn: String) {
        val queryLinkInfo = DbHelper.getInstance().linkConfigBean

        if (queryLinkInfo != null) {
            val snCheckRegular = queryLinkInfo.snCheckRegular
            if (!TextUtils.isEmpty(sn) && !Pattern.compile(snCheckRegular).matcher(sn)
                    .matches()
            ) {
                showCenterToast(getShowText("warranty_sn_empty") ?: "当前设备未查询到SN，请手动输入")
            }
        }
    }

    /**
     * Appends the new paths to the proof row's list, creating the list if absent, then rebuilds
     * the strip with one type-1 item per path plus the placeholder while there are fewer than
     * four. For example, three stored paths plus one new one give four items and no add slot.
     */
    fun toUploadWithPath(imageList: ArrayList<String>) {
        val list =
            warrantyItemAdapter.data[WarrantyAddItemPosition.WarrantyAdd_PROOF.ordinal].pathList
        val arrayList = if (!list.isNullOrEmpty()) {
            warrantyItemAdapter.data[WarrantyAddItemPosition.WarrantyAdd_PROOF.ordinal].pathList!!
        } else {
            ArrayList<String>()
        }
        arrayList.addAll(imageList)
        warrantyItemAdapter.data[WarrantyAddItemPosition.WarrantyAdd_PROOF.ordinal].pathList =
            arrayList

        val picData = arrayListOf<UploadPicItemEntity>()
        arrayList.forEach { s ->
            val uploadPicItemEntity = UploadPicItemEntity(1)
            uploadPicItemEntity.path = s
            picData.add(uploadPicItemEntity)

        }


        if (arrayList.size < 4) {
            picData.add(UploadPicItemEntity(0))
        }
        warrantyItemAdapter.notifyDataSetChanged()

        warrantyPicEditAdapter.setNewInstance(picData)
        warrantyPicEditAdapter.notifyDataSetChanged()

        checkInput()
    }


    /**
     * Reads every row, translates the channel label back to its type and the country name to its
     * area code, and sends the other rows as entered. The values collected by uploadImageList go
     * along with the stored login bean to launchWarrantyAdd.
     */
    fun addWarrantyInfo(imageList: ArrayList<String>) {
        var sn = warrantyItemAdapter.data[WarrantyAddItemPosition.WarrantyAdd_SN.ordinal].content
        var channel =
            warrantyItemAdapter.data[WarrantyAddItemPosition.WarrantyAdd_CHANNEL.ordinal].content
        val channelArray = getChannelArray()
        // If no channel's display text matches, channel keeps the displayed label.
        channelArray?.forEach {
            if (getChannelShowText(it) == channel) {
                channel = it.type!!
            }
        }

        val regionName = warrantyItemAdapter.data[WarrantyAddItemPosition.WarrantyAdd_REGION.ordinal].content
        // The region row may be empty for phone accounts; getRegionCode then yields null.
        val regionCode = getRegionCode(regionName)

        val orderNumber = warrantyItemAdapter.data[WarrantyAddItemPosition.WarrantyAdd_ORDERNUMBER.ordinal].content
        val contact = warrantyItemAdapter.data[WarrantyAddItemPosition.WarrantyAdd_CONTACT.ordinal].content
        val purchaseDate = warrantyItemAdapter.data[WarrantyAddItemPosition.WarrantyAdd_DATE.ordinal].content

        val loginResultBean =
            MMKV.defaultMMKV().decodeParcelable("KEY_LoginResult_Bean", UserTokenBean::class.java)
        lifecycleScope.launch(Dispatchers.Main) {
            launchWarrantyAdd(
                contact,
                regionCode,
                orderNumber,
                channel,
                imageList,
                sn,
                loginResultBean,
                purchaseDate,
                this@WarrantyAddActivity
            )
        }
    }

    /**
     * Shows the success toast, fetches the warranty list and stores any entries through the local
     * warranty dao. It then opens WarrantyListActivity with FLAG_ACTIVITY_CLEAR_TOP and finishes,
     * whether or not the query succeeded.
     */
    fun queryList(user: UserTokenBean?) {
        runOnUiThread {
            getShowText("warranty_register_success")?.let {
                showCenterToast(it)
            }
        }
        lifecycleScope.launch(Dispatchers.Main) {
            val baseRepository = BaseRepository()
            val executeHttp = baseRepository.executeHttp {
                queryWarrantyResult(user)
            }
            // Closes the progress dialog that uploadImageList opened.
            disMissProgressDialog()
            if (executeHttp != null) {
                if (executeHttp.isSuccess) {
                    val content1 = executeHttp.content
                    if (content1 != null) {
                        content1.warrantyList?.let {
                            DbHelper.getInstance().warrantyDao?.insertAll(it)
                        }
                    }
                }
            }
            val intent = Intent(this@WarrantyAddActivity, WarrantyListActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            finish()
        }
    }

    /**
     * For each required row, the proof row needs at least one path and every other row needs
     * non-empty content; optional rows never block. The result sets the register button's enabled
     * state, so it must run after every change.
     */
    fun checkInput() {
        var allRequiredFilled = true
        warrantyItemAdapter.data.forEach {
            if (it.isNecessary) {
                if (it.warrantyAddItemPosition == WarrantyAddItemPosition.WarrantyAdd_PROOF) {
                    info(TAG, "checkInput: ${it?.pathList}")

                    if (it.pathList.isNullOrEmpty()) {
                        allRequiredFilled = false
                    }
                } else if (TextUtils.isEmpty(it.content)) {
                    allRequiredFilled = false
                }
                info(TAG, "checkInput: ${it.title} ${it.content}")
            }
        }
        binding.btAddWarranty.isEnabled = allRequiredFilled
    }

    /**
     * Uploads all proof paths on the io scheduler and collects the emitted values on the main
     * thread; completion passes them to addWarrantyInfo, while an error only hides the progress
     * dialog. merge emits in the order uploads finish, so successPathList need not follow
     * imageList order, and an empty list completes at once.
     */
    fun uploadImageList(imageList: ArrayList<String>) {
        showProgressDialog("")

        val uploadList = arrayListOf<Observable<String>>()

        imageList.forEach {
            val time = System.currentTimeMillis()

            uploadList.add(getImageObservable(imageList.indexOf(it), time, it))

            // time is part of each upload key, so the 2 ms pause between paths keeps the
            // millisecond stamps, and thus the keys, apart.
            Thread.sleep(2)
        }
        val successPathList = arrayListOf<String>()
        Observable.merge(uploadList).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ t ->
                info(TAG, "upload: $t")
                successPathList.add(t)
            }, {
                info(TAG, "upload: error")
                disMissProgressDialog()
            }, {
                addWarrantyInfo(successPathList)
            })

    }

    /**
     * Wraps one upload. The emitter is given only to UploadSignListener, so this observable emits
     * and ends only through that listener.
     */
    fun getImageObservable(position: Int, time: Long, path: String): Observable<String> {
        return Observable.create<String>(
            io.reactivex.ObservableOnSubscribe { observableEmitter ->
                startUploadFileWith(time, path, "warranty/", ".jpg", observableEmitter, position)
            }).subscribeOn(Schedulers.io())
    }

    fun startUploadFileWith(
        time: Long,
        sourcePath: String,
        targetKey: String,
        fileTypeName: String,
        observableEmitter: ObservableEmitter<String>,
        position: Int
    ) {
        info(TAG, "startUploadFileWith: $sourcePath")
        val loginResultBean =
            MMKV.defaultMMKV().decodeParcelable("KEY_LoginResult_Bean", UserTokenBean::class.java)
        // Key is targetKey, user id, "_", time and suffix, such as "warranty/" + id + "_" + millis
        // + ".jpg"; with no stored login bean the id part becomes the text "null".
        val myPath = targetKey + loginResultBean?.userId.toString() + "_" + time + fileTypeName
        getUploadSignAddress(sourcePath, myPath, this, UploadSignListener(observableEmitter, myPath))
    }

}
