/*
 * Runs the feedback form: the user picks a device, one or more issue types, writes a description,
 * attaches up to three images or one video, optionally includes the app log, and enters a contact.
 * onCreate calls init, which fills the views and wires the adapters. It then preselects a device
 * if the intent carries one. Every edit that affects submission calls changeSumbitState to gate
 * the submit button. Submitting first uploads the media through MediaUploadManager, then builds a
 * FeedBackBean from the upload result and form state and hands it to FeedBackViewModel. The result
 * comes back through the getCodeData observer set up in init.
 */
package com.cynolix.smart.support

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import com.lxj.xpopupext.listener.CommonPickerListener
import com.permissionx.guolindev.callback.RequestCallback
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import com.wynsbin.vciv.SoftInputUtils
import com.cynolix.setting.R
import com.cynolix.setting.databinding.ActivityFeedBackBinding
import com.cynolix.smart.base.BaseActivity
import com.cynolix.smart.database.DbHelper
import com.cynolix.smart.entiy.BindDeviceResultBean
import com.cynolix.smart.entiy.DeviceCategoryBean
import com.cynolix.smart.entiy.FeedBackBean
import com.cynolix.smart.entiy.FeedBackMediaMultiItemEntity
import com.cynolix.smart.entiy.SpuType
import com.cynolix.smart.entiy.UserTokenBean
import com.cynolix.smart.entiy.gson
import com.cynolix.smart.feedback.FeedBackListActivity
import com.cynolix.smart.utils.GifSizeFilter
import com.cynolix.smart.utils.LoginEmailInputFilter
import com.cynolix.smart.utils.MediaUploadManager
import com.cynolix.smart.utils.MobileUtil
import com.cynolix.smart.utils.VideoSizeFilter
import com.cynolix.smart.view.IconDialog
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.filter.Filter
import com.zhihu.matisse.internal.utils.PathUtils
import java.util.ArrayList
import java.util.regex.Pattern
import com.cynolix.smart.utils.checkEmail
import com.cynolix.smart.utils.createImagePathUri
import com.cynolix.smart.utils.getArrayLanguage
import com.cynolix.smart.utils.getCancelText
import com.cynolix.smart.utils.getConfirmText
import com.cynolix.smart.utils.getDeviceShowName
import com.cynolix.smart.utils.getLanguageKey
import com.cynolix.smart.utils.getPageViewName
import com.cynolix.smart.utils.getPersonalCenterPage
import com.cynolix.smart.utils.getRootPath
import com.cynolix.smart.utils.getShowText
import com.cynolix.smart.utils.getUserDataMMkv
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.isEmailAccount
import com.cynolix.smart.utils.openCameraImage
import com.cynolix.smart.utils.pushEvent
import com.cynolix.smart.utils.requestScanPermission
import com.cynolix.smart.utils.setSafeListener
import com.cynolix.smart.utils.showMsgDialog
import com.cynolix.smart.utils.showSingleTextSelectedDialog

/**
 * The ARouter path lets other modules open this screen by route string instead of by class.
 */
@Route(path = "/module_setting/FeedBackActivity")
class FeedBackActivity : BaseActivity<ActivityFeedBackBinding>(ActivityFeedBackBinding::inflate) {
    private val TAG = "FeedBackActivity"


    /**
     * Request codes that tell onActivityResult whether a Matisse result holds images or a video.
     */
    private val REQUEST_CODE_Image = 23

    private val REQUEST_CODE_Video = 24
    /**
     * Created in onCreate before init runs; startUploadFile and its success callback both use it.
     */
    private lateinit var mediaUploadManager: MediaUploadManager

    private var equipmentTypeList = arrayOf("A+人体工学智能座椅", "M+人体工学智能座椅")

    //所有的设备spu
    var equipmentTypes: List<SpuType>? = null
        private set
    /**
     * Reads the "PRODUCT" JSON from the default MMKV and keeps only SPU entries whose
     * appShowStatus is true. If the key is missing, parsing yields null, or spuType is null,
     * equipmentTypes stays null and showDeviceType will not open the picker.
     */
    fun initDeviceType() {
        val product = MMKV.defaultMMKV().decodeString("PRODUCT")
        if (product != null) {
            var bean = gson(true).fromJson<DeviceCategoryBean>(
                product,
                object : TypeToken<DeviceCategoryBean>() {}.type
            )
            if (bean != null) {
                bean.spuType?.let { spuType ->
                    equipmentTypes = spuType.filter { it.appShowStatus == true }
                }
            }
        }
    }

    private lateinit var feedBackMediaAdapter: MediaEditAdapter
    /**
     * Nullable because it is only built in initProblemRecyclerView; its selection drives
     * problemTypeList.
     */
    private var feedbackDataAdapter: FeedbackDataAdapter? = null

    /**
     * Device passed in as JSON through KEY_DEVICE, used only to preselect the device on open.
     */
    private var selectedDevice: BindDeviceResultBean? = null
    /**
     * Identifies a bound device; either this or spu must be set for the submit button to enable,
     * and it also selects which devices getFirmwareVersion reads.
     */
    var selectedId: Int? = null

    /**
     * Supplies the stored user record, performs the feedback request and exposes its result code
     * as LiveData.
     */
    val feedBackViewModel by viewModels<FeedBackViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the caller passes KEY_FirstPageName the page name is derived from it; otherwise the
        // personal-center page name is used.
        val pageViewName = intent?.getStringExtra("KEY_FirstPageName")?.let {
            getPageViewName(it, "FeedBackPage")
        }
        setPageName(pageViewName ?: getPersonalCenterPage("HelpAndFeedBackPage", "FeedBackPage"))
        info(TAG, "onCreate: $pageViewName $diyPageName")
        // Must exist before init, because init wires the submit button, whose handler uploads
        // through this manager.
        mediaUploadManager = MediaUploadManager(this)
        init()

        // Handled after init because showSelectedDeviceInfo writes to views and calls
        // changeSumbitState, which reads the content field and problem list that init prepares.
        intent?.getStringExtra("KEY_DEVICE")?.let {
            selectedDevice = gson(true).fromJson<BindDeviceResultBean>(
                it,
                object : TypeToken<BindDeviceResultBean>() {}.type
            )
            if (selectedDevice != null) {
                showSelectedDeviceInfo(selectedDevice!!)
            }
        }
    }


    /**
     * SPU code of a product type picked from the fallback list when no devices are bound; an empty
     * string means none was picked and it is sent as null.
     */
    var spu: String = ""
    fun initProblemRecyclerView() {
        // 初始化 RecyclerView

        var problemLayoutManager =
            GridLayoutManager(this, 3)
        feedbackDataAdapter = FeedbackDataAdapter()
        val issueLabels = resources.getStringArray(R.array.feedBack_issues)

        // Drops the third label so the grid shows one fewer issue than the resource array holds.
        val itemData = issueLabels.mapIndexed { index, s ->
            if (index == 2)
                null
            else
                s
        }.filterNotNull().toTypedArray()

        // The same index is dropped from the keys so labels and keys stay aligned position by
        // position when getArrayLanguage pairs them.
        val issueKeys = resources.getStringArray(R.array.feedBack_issues_keys)
        val nameData = issueKeys.mapIndexed { index, s ->
            if (index == 2)
                null
            else
                s
        }.filterNotNull().toTypedArray()

        feedbackDataAdapter?.setNewInstance(
            getArrayLanguage(
                this,
                itemData, nameData
            )
        )

        feedbackDataAdapter?.addChildClickViewIds(R.id.btFeedBackName)
        // On each tap the adapter updates its selected positions, and problemTypeList is then
        // rebuilt from them.
        feedbackDataAdapter?.setOnItemChildClickListener { _, _, position ->
            Log.i(TAG, "initRecyclerView: ")
            feedbackDataAdapter?.addPosition(position)
            val selectedPositionList = feedbackDataAdapter!!.selectedPositionList
            // Cleared first so the list mirrors the adapter's current selection rather than
            // accumulating taps.
            problemTypeList.clear()
            selectedPositionList.map {
                var index = it.toInt()
                // Grid positions map through problemTypeArray, so positions 0, 1, 2, 3, 4 become
                // codes 1, 2, 4, 5, 6; the code 3 is never sent.
                problemTypeList.add(problemTypeArray[index])
            }
            changeSumbitState()
        }
        binding.recyclerViewFeedBack.adapter = feedbackDataAdapter
        binding.recyclerViewFeedBack.layoutManager = problemLayoutManager
    }

    /**
     * Issue codes indexed by grid position after the third resource entry is removed; its length
     * matches the five remaining entries.
     */
    private val problemTypeArray = arrayOf(1, 2, 4, 5, 6)
    private var logAddress = ""

    @SuppressLint("CutPasteId")
    fun init() {
        // Prefills the contact field from the first stored user record, using the email for email
        // accounts and the phone otherwise; a null value leaves the field empty.
        feedBackViewModel.getUserInfo()?.let {
            val user = it[0]
            val contact =
                if (isEmailAccount()) {
                    user.email
                } else {
                    user.phone
                }
            if (contact != null) {
                binding.editTextUserPhone.setText(contact)
            }
        }

        binding.ivCancel.setSafeListener {
            showExitDialog()
        }
        binding.tvFeedBackSumbit.setSafeListener {
            toSumbitFeedBack()
        }

        // Receives the submit result; the progress dialog is dismissed for any code, but only code
        // 0 shows the success toast and closes the screen.
        feedBackViewModel.getCodeData().observe(this) {
            disMissProgressDialog()
            if (it.code == 0) {
                val tips = getShowText("feedback_success_tips") ?: getString(
                    R.string.feedBack_success_tips
                )
                showTopToast(tips)
                // The two-second delay leaves the success toast visible before the screen
                // finishes.
                binding.editFeedBackContent.postDelayed(
                    {
                        val userDataMMkv = getUserDataMMkv()
                        // Opens the feedback list only when the user MMKV has nothing under
                        // KEY_FEEDBACK_LIST. If the user MMKV itself is null, only the result is
                        // set and the screen finishes.
                        if (userDataMMkv != null && userDataMMkv.decodeString("KEY_FEEDBACK_LIST")
                                .isNullOrEmpty()
                        ) {
                            startActivity(FeedBackListActivity::class.java)
                        }
                        setResult(RESULT_OK)
                        finish()
                    }, 2000
                )
            }
        }
        // The hint key follows the account type, so email users are prompted for an email and
        // others for a phone number.
        getShowText(
            if (isEmailAccount()) "common_input_email" else "login_placeholder_phone",
            binding.editTextUserPhone.context
        )?.let {
            binding.editTextUserPhone.hint = it
        }
        // The button only reacts when equipmentTypes is non-empty; see showDeviceType.
        binding.btFeedBackDeviceType.setSafeListener {
            showDeviceType()
        }
        // initMediaRecyclerView must run before any camera or picker result, because
        // updateMediaList writes to the lateinit feedBackMediaAdapter.
        initContentEdit()
        initDeviceType()
        initMediaRecyclerView()
        initProblemRecyclerView()
    }

    /**
     * Replaces each label with its language-pack text when getShowText returns one; otherwise the
     * layout text stays.
     */
    override fun initLanguage() {
        super.initLanguage()

        getShowText("feedback_feedback", binding.tvTitle.context)?.let {
            binding.tvTitle.text = it
        }

        getShowText("feedback_selected_device", binding.btFeedBackDeviceType.context)?.let {
            binding.btFeedBackDeviceType.text = it
        }

        getShowText("feedback_question_type", binding.tvFeedbackListTitle.context)?.let {
            binding.tvFeedbackListTitle.text = it
        }

        getShowText("feedback_content", binding.tvContentTitle.context)?.let {
            binding.tvContentTitle.text = it
        }

        getShowText("feedback_content_tips", binding.editFeedBackContent.context)?.let {
            binding.editFeedBackContent.hint = it
        }

        getShowText("feedback_log", binding.tvLog.context)?.let {
            binding.tvLog.text = it
        }
        getShowText("feedback_log_app", binding.checkboxApplog.context)?.let {
            binding.checkboxApplog.text = it
        }
        getShowText("feedback_submit", binding.tvFeedBackSumbit.context)?.let {
            binding.tvFeedBackSumbit.text = it
        }
        getShowText(
            if (isEmailAccount()) "common_email_hint" else "login_placeholder_phone",
            binding.editTextUserPhone.context
        )?.let {
            binding.editTextUserPhone.hint = it
        }
        getShowText("feedback_account", binding.tvFeedbackAccountTitle.context)?.let {
            binding.tvFeedbackAccountTitle.text = it
        }
    }

    /**
     * selectedId is only set when a display name is found for the device, so an unnamed device
     * leaves the selection unchanged.
     */
    fun showSelectedDeviceInfo(bindDeviceResultBean: BindDeviceResultBean) {

        getDeviceShowName(bindDeviceResultBean, this)?.let {
            binding.tvSelectedName.text = it
            selectedId = bindDeviceResultBean.equipmentId
        }
        changeSumbitState()
    }

    /**
     * Registered in a property initializer so the launcher exists before the activity starts, as
     * the result API requires. The callback reads cameraUri, which toCamera sets just before
     * launching.
     */
    val launcherCamera =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                // Turns the content URI that toCamera created into a file path for imageList and
                // the uploader.
                val fileName =
                    PathUtils.getPath(this, cameraUri)!!
                imageList.add(fileName)
                updateMediaList()
                Log.i(TAG, "ok: " + fileName)
            }
        }

    /**
     * On API 33 and above it asks for the media-read permissions, below that for external storage.
     * The picker opens only if every permission is granted; a denial does nothing.
     */
    private fun preChoosePicture() {
        pushEvent(this, "toPicture")
        // 如果已获取权限直接调用相册对话框
        requestScanPermission(
            this, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                listOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO
                )
            } else {
                listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            },
            object : RequestCallback {
                override fun onResult(
                    allGranted: Boolean,
                    grantedList: MutableList<String>,
                    deniedList: MutableList<String>
                ) {
                    if (allGranted) {
                        toChoosePicture()
                    }
                }
            })

    }

    /**
     * Uses the same permission set as preChoosePicture but opens the single-video picker.
     */
    fun preChooseVideo() {
        requestScanPermission(
            this, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                listOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO
                )
            } else {
                listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            },
            object : RequestCallback {
                override fun onResult(
                    allGranted: Boolean,
                    grantedList: MutableList<String>,
                    deniedList: MutableList<String>
                ) {
                    if (allGranted) {
                        toChooseVideo()
                    }
                }
            })
    }

    /**
     * Selects at most one video through Matisse, filtered by VideoSizeFilter. The path arrives in
     * onActivityResult under REQUEST_CODE_Video.
     */
    fun toChooseVideo() {
        Matisse.from(this)
            .choose(MimeType.ofVideo(), false)
            .countable(true)
            .maxSelectable(1)
            .addFilter(VideoSizeFilter(120 * 1000))
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .thumbnailScale(0.85f)
            .imageEngine(GlideEngine())
            .showSingleMediaType(true)
            .originalEnable(true)
            .maxOriginalSize(10)
            .autoHideToolbarOnSingleTap(true)
            .forResult(REQUEST_CODE_Video)
    }

    fun toChoosePicture() {
        // Caps the picker at the remaining image slots; with one image already attached, at most
        // two more can be chosen.
        val maxSelectable = 3 - imageList.size
        Matisse.from(this)
            .choose(MimeType.ofImage(), false)
            .countable(true)
            .maxSelectable(maxSelectable)
            .addFilter(GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
            .thumbnailScale(0.85f)
            .imageEngine(GlideEngine())
            .setOnSelectedListener { uriList, pathList -> }
            .showSingleMediaType(true)
            .originalEnable(true)
            .maxOriginalSize(10)
            .autoHideToolbarOnSingleTap(true)
            .setOnCheckedListener { isChecked -> }
            .forResult(REQUEST_CODE_Image)
    }

    /**
     * Results that are not RESULT_OK, such as a cancelled picker, leave the media lists untouched.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_Image) {
                // New image paths are appended to imageList.
                imageList.addAll(Matisse.obtainPathResult(data) as ArrayList<String>)
                updateMediaList()
            } else if (requestCode == REQUEST_CODE_Video) {
                // The first returned path replaces any earlier videoPath.
                videoPath = Matisse.obtainPathResult(data)[0]
                updateMediaList()
            }
        }
    }

    fun initMediaRecyclerView() {
        feedBackMediaAdapter = MediaEditAdapter()
        // Taps on an item that already has a path are ignored. The last item is always the video
        // slot, and any other empty item is the image add button.
        feedBackMediaAdapter.setOnItemClickListener { adapter, view, position ->
            val data = feedBackMediaAdapter.data
            var itemData = data[position] as FeedBackMediaMultiItemEntity
            var path = itemData.mediaPath
            //软键盘的隐藏和显示
            SoftInputUtils.hideSoftInput(this)
            // Hides the keyboard first so the chooser dialog is not covered by it.
            when {
                !path.isNullOrEmpty() -> {// 已有媒体，不处理
                }

                // updateMediaList always appends the video entry last, so the last position is the
                // video slot.
                position == data.size - 1 -> {// 视频
                    preChooseVideo()
                    MobclickAgent.onEvent(this, "ChooseVideo")
                }

                else -> {
                    showIconDialog()
                    MobclickAgent.onEvent(this, "ChoosePicture")
                }
            }
        }

        var mediaLayoutManager =
            LinearLayoutManager(this)
        mediaLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.recyclerViewMediaEdit.layoutManager = mediaLayoutManager
        feedBackMediaAdapter.addChildClickViewIds(R.id.ivDelete)
        // Delete taps must map adapter positions back to imageList indexes, because the image add
        // button may sit in front of the images.
        feedBackMediaAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (position != feedBackMediaAdapter.data.size - 1) {
                // With three images there is no add button, so the position equals the index.
                // Otherwise index 0 is the add button: for data [add, img0, img1, video], deleting
                // position 2 removes imageList[1].
                if (imageList.size == 3) {
                    imageList.removeAt(position)
                } else {
                    imageList.removeAt(position - 1)
                }
            } else {
                // The last position is the video slot, so clearing videoPath removes the video.
                videoPath = ""
            }
            updateMediaList()
        }
        binding.recyclerViewMediaEdit.adapter = feedBackMediaAdapter

        // Builds the initial list: one empty image slot plus the video slot.
        updateMediaList()
    }

    fun initContentEdit() {
        //可输入特殊字符，最多输入500字，标题显示已输入字数/500
        val emojiFilter = InputFilter() { source, start, end, dest, dstart, dend ->
            val sourceText = source?.length
            Log.i(TAG, "filter: ${dstart} ${dend}")
            // Empty input such as a deletion passes unchanged; returning null keeps text and
            // returning "" drops the inserted text.
            if (sourceText == 0) {
                null
            } else {
                // The whole inserted text must consist only of a Han ideograph range, letters,
                // digits, underscore, Unicode punctuation and the listed symbols to match.
                var regex = "^[\u4e00-\u9fa5A-Za-z0-9_{[\\p{P}]}～、\$+=^`~¥<>\$~\\|}]+\$"
                var flag = Pattern.matches(regex, source.toString())
                // Text that fails the regex is still kept when its first character is a letter or
                // digit, so only the first character is tested in that case.
                if (Character.isLetterOrDigit(source!![start]) || flag)
                    null
                else ""
            }
        }

        // Every change re-checks the submit state and refreshes the count shown in the content
        // title.
        binding.editFeedBackContent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                Log.i(TAG, "onTextChanged: ${charSequence?.length} ${start}")
                changeSumbitState()
                charSequence?.let {
                    showTextCount(charSequence.length)
                }
            }
        })
        // Email accounts get the email keyboard variant and the email input filter; phone accounts
        // keep the layout's settings.
        if (isEmailAccount()) {

            binding.editTextUserPhone.inputType =
                InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            binding.editTextUserPhone.filters = arrayOf(LoginEmailInputFilter())
        }
        // The character filter runs before the 500-character length limit.
        binding.editFeedBackContent.filters = arrayOf(
            emojiFilter,
            InputFilter.LengthFilter(500)
        )
        // Shows "0/500" before the user types anything.
        showTextCount(0)
    }

    /**
     * The language-pack title marks its required star with "*", and the count is inserted before
     * it: "Content*" with 12 characters becomes "Content(12/500)*". Nothing changes if the text is
     * missing.
     */
    fun showTextCount(size: Int) {
        var text = getShowText("feedback_content")
        text?.let {
            binding.tvContentTitle.text = text.replace("*", "(${size}/500)*")
        }
    }

    /**
     * Lists bound devices from the database when any exist; otherwise it lists product types from
     * equipmentTypes. The chosen entry sets selectedId or spu respectively.
     */
    fun showDeviceListDialog() {
        val spuNameText = binding.btFeedBackDeviceType.text
        // Loaded once per dialog so the selection callback indexes the same list that was shown.
        var bindDeviceInfos =
            DbHelper.getInstance().bindEquipmentInfoDao?.loadAllBindDevices()
        var equipmentTypeList = arrayListOf<String>()
        // Indexes into bindDeviceInfos of the devices shown in the picker, in picker order.
        val shownIndexes = arrayListOf<Int>()
        //  显示语言包配置名称
        if (!bindDeviceInfos.isNullOrEmpty()) {
            // Devices without a display name are skipped, so shownIndexes maps picker positions
            // back to devices: for devices [A, unnamed, C] the picker shows [A, C] with indexes
            // [0, 2], and picking position 1 selects device 2.
            bindDeviceInfos.forEachIndexed { index, device ->
                getDeviceShowName(
                    device, this
                )?.let { it1 ->
                    equipmentTypeList.add(it1)
                    shownIndexes.add(index)
                }
            }
        } else {//获得语言包中的设备名称
            // This list keeps one entry per SPU, using a fallback name when no text is found, so
            // picker positions match equipmentTypes positions.
            equipmentTypes?.map {
                equipmentTypeList.add(
                    getShowText(getLanguageKey(it.spuKey), this) ?: "X5Proi智能电竞椅"
                )
            }
        }
        // The "*" marker is stripped from the title, and the button's current text is passed as
        // the initial selection.
        showSingleTextSelectedDialog(
            this,
            (getShowText("feedback_choose_device_title") ?: "选择设备").replace("*", ""),
            spuNameText?.toString() ?: "",
            equipmentTypeList,
            object : CommonPickerListener {
                override fun onItemSelected(position: Int, text: String?) {
                    info(TAG, "onItemSelected: ${text}")

                    text?.let {
                        binding.tvSelectedName.text = text
                        // The branch repeats the one used to build the list, so the position is
                        // read against the same source.
                        if (bindDeviceInfos.isNullOrEmpty()) {
                            equipmentTypes?.get(position)?.spuCode?.let {
                                spu = it
                            }
                        } else {
                            selectedId = bindDeviceInfos?.get(shownIndexes[position])?.equipmentId
                        }
                        changeSumbitState()
                    }
                }

                override fun onCancel() {
                }
            })
    }

    /**
     * The picker opens only when equipmentTypes is non-empty, even though the dialog itself may
     * list bound devices instead.
     */
    private fun showDeviceType() {
        if (!equipmentTypes.isNullOrEmpty()) {
            showDeviceListDialog()
        }
    }

    /**
     * Validates the contact, uploads media and optional logs, and only after a successful upload
     * builds and submits the feedback.
     */
    fun startUploadFile() {
        var contact = binding.editTextUserPhone.text.toString()
        var checkRight =
            if (isEmailAccount()) {
                contact.checkEmail()
            } else
                MobileUtil.checkPhone(contact)

        // An invalid contact shows a format-error toast, and nothing is uploaded.
        if (!checkRight) {
            val tips = getShowText(
                if (isEmailAccount())
                    "login_email_format_error"
                else "login_phone_format_error"
            ) ?: getString(
                R.string.phone_not_valied
            )
            showTopToast(tips)
            return
        }
        showProgressDialog("")
        val checked = binding.checkboxApplog.isChecked

        // Ticking the checkbox adds the app's log directory under its root path to the upload.
        var logpath = if (checked) {
            getRootPath(this) + "/log"
        } else null
        // An empty videoPath is passed as null so the uploader skips the video.
        mediaUploadManager.uploadMedia(
            imageList,
            if (TextUtils.isEmpty(videoPath)) null else videoPath,
            logpath,
            object : MediaUploadManager.UploadCallback {
                override fun onProgress(progress: Float) {
                    Log.i(TAG, "Upload progress: $progress")
                }

                override fun onSuccess(result: MediaUploadManager.UploadResult) {
                    // Missing login data falls back to user id 0 and an empty token.
                    val tokenBean = MMKV.defaultMMKV()
                        .decodeParcelable("KEY_LoginResult_Bean", UserTokenBean::class.java)
                    // The contact goes into the phone or the email slot according to the account
                    // type, and the other slot is null.
                    val feedbackData = mediaUploadManager.createFeedbackBean(
                        tokenBean?.userId ?: 0,
                        tokenBean?.token ?: "",
                        binding.editFeedBackContent.text.toString(),
                        problemTypeList,
                        //当相关设备选择不是直连设备  则spu有内容
                        if (TextUtils.isEmpty(spu)) null else spu,
                        selectedId,
                        if (isEmailAccount()) null else contact,
                        if (isEmailAccount()) contact else null,
                        result
                    )
                    // Attaches the firmware of the selected device when one is known.
                    getFirmwareVersion()?.let {
                        feedbackData.firmwareVersion = it
                    }
                    sumbitFeedBack(feedbackData)
                }

                // The progress dialog is closed and a retry message is shown; the form keeps its
                // contents.
                override fun onError(error: Throwable) {
                    disMissProgressDialog()
                    showTopToast(getShowText("feedback_upload_failed") ?: "上传失败，请重试")
                    Log.e(TAG, "Upload error: ${error.message}")
                }
            })
    }

    internal fun toSumbitFeedBack() {
        startUploadFile()
    }

    /**
     * Issue codes from problemTypeArray for the current grid selection.
     */
    var problemTypeList = ArrayList<Int>()
    /**
     * Empty string means no video; it is the only value the video slot checks.
     */
    var videoPath: String = ""

    /**
     * Paths of attached images, at most three, as enforced by the picker limit and
     * updateMediaList.
     */
    var imageList = arrayListOf<String>()

    /**
     * Joins deviceVersion of every bound device whose equipmentId equals selectedId, skipping
     * empty versions: versions "1.0" and "2.0" give "1.0/2.0". It returns null when none match.
     */
    fun getFirmwareVersion(): String? {
        var result: String? = null
        DbHelper.getInstance().bindEquipmentInfoDao?.loadAllBindDevices()?.filter { device ->
            device.equipmentId == selectedId
        }?.forEach { deviceItem ->
            if (!TextUtils.isEmpty(deviceItem.deviceVersion)) {
                if (TextUtils.isEmpty(result)) {
                    result = deviceItem.deviceVersion
                } else {
                    result += "/" + deviceItem.deviceVersion
                }
            }
        }
        return result
    }

    /**
     * Enabled only when the content is non-empty, a device is chosen (spu or selectedId), and at
     * least one issue type is selected.
     */
    fun changeSumbitState() {
        // 问题描述、设备、问题分类均有内容时才能提交
        binding.tvFeedBackSumbit.isEnabled =
            !(TextUtils.isEmpty(binding.editFeedBackContent.text.toString()) || (TextUtils.isEmpty(
                spu
            ) && selectedId == null) || problemTypeList.isEmpty())
    }


    /**
     * An empty description exits at once; otherwise a confirm dialog asks first and finishes only
     * on confirm.
     */
    fun showExitDialog() {

        if (TextUtils.isEmpty(binding.editFeedBackContent.text.toString()))
            finish()
        else {
            showMsgDialog(
                this,
                getShowText("feed_back_exit_warning")
                    ?: getString(R.string.feedBack_exist_tips),
                getCancelText(this),
                getConfirmText(this)
            ) {
                finish()
            }
        }
    }

    var cameraUri: Uri? = null

    /**
     * The back key is routed to showExitDialog without the default handling, so unsaved text is
     * not lost silently.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //屏蔽返回键
            showExitDialog()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    //刷新图片和视频列表及数量提示
    fun updateMediaList() {
        // Rebuilds the whole media list from imageList and videoPath, so callers only change those
        // two fields and then call this.
        val data = ArrayList<FeedBackMediaMultiItemEntity>()

        // Zero images gives an empty image slot; one or two give an add button first; three give
        // the images alone. offsetPosition is 1 only in that last case.
        when (imageList.size) {
            0 -> {
                feedBackMediaAdapter.offsetPosition = 0
                data.add(FeedBackMediaMultiItemEntity("", 0))
            }

            3 -> {
                feedBackMediaAdapter.offsetPosition = 1
                imageList.map {
                    data.add(FeedBackMediaMultiItemEntity(it, 0))
                }
            }

            else -> {
                // Type 2 marks the add button ahead of the existing images.
                feedBackMediaAdapter.offsetPosition = 0
                data.add(FeedBackMediaMultiItemEntity("", 2))
                imageList.map {
                    data.add(FeedBackMediaMultiItemEntity(it, 0))
                }
            }
        }
        // The video slot is always last, and its path is empty when no video is attached.
        data.add(FeedBackMediaMultiItemEntity(videoPath, 1))
        // The first "{$}" in the template becomes the image count and the second becomes 0 or 1
        // for the video; two images plus a video give "2" and "1".
        val mediaText = getShowText(
            "feedback_media"
        )?.replaceFirst("{$}", "${imageList.size}")
            ?.replaceFirst("{$}", "${if (TextUtils.isEmpty(videoPath)) 0 else 1}")

        // Fallback text used when the language pack has no template. 1 minus (1 if no video else
        // 0) yields 1 only when a video is attached.
        binding.tvMediaCount.text =
            "上传图片（${imageList.size}/3）或视频（${1 - (if (TextUtils.isEmpty(videoPath)) 1 else 0)}/1）"
        mediaText?.let { binding.tvMediaCount.text = it }
        // Replaces the adapter data with the rebuilt list and redraws it.
        feedBackMediaAdapter.setNewInstance(data)
        feedBackMediaAdapter.notifyDataSetChanged()
    }

    /**
     * The response arrives through the getCodeData observer registered in init.
     */
    fun sumbitFeedBack(feedBackBean: FeedBackBean) {
        feedBackViewModel.feedBack(feedBackBean)
    }

    /**
     * Requests the camera permission and opens the camera only if it is granted.
     */
    fun toCamera() {
        pushEvent(this, "toCamera")
        var permissions = ArrayList<String>()
        permissions.add(Manifest.permission.CAMERA)
        requestScanPermission(
            this, permissions,
            object : RequestCallback {
                override fun onResult(
                    allGranted: Boolean,
                    grantedList: MutableList<String>,
                    deniedList: MutableList<String>
                ) {
                    if (allGranted) {
                        // A fresh URI per capture is stored in cameraUri so launcherCamera can
                        // read the same file when the result returns.
                        cameraUri =
                            createImagePathUri(this@FeedBackActivity, "feedback")
                        openCameraImage(launcherCamera, cameraUri)
                    }
                }
            })
    }

    /**
     * Position 0 of the icon dialog opens the camera; any other position opens the gallery flow.
     */
    fun showIconDialog() {
        val iconDialog = IconDialog(this)
        iconDialog.setOnclickListener(object : IconDialog.onClickListener {
            override fun onItemSelected(position: Int) {
                if (position == 0) {
                    toCamera()
                } else {
                    preChoosePicture()
                }
            }

        })
        // Shows the icon dialog as an XPopup custom view that is destroyed when dismissed.
        XPopup.Builder(this).isViewMode(true)
            .isDestroyOnDismiss(true)
            .asCustom(iconDialog).show().show()
    }
}
