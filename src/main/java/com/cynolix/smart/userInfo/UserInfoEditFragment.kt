/*
 * Shows a user profile as a list of editable rows (avatar, nickname, gender, birthday, height,
 * weight, career) and sends each change to the server. The user arrives as JSON in the arguments
 * and updateUserInfo turns it into rows for UserInfoEditAdapter. Clicking a row opens a picker or
 * dialog, whose result changes both the in-memory User and that row, then calls
 * updateUserInfoToServer through EditUserInfoViewModel. For the main user, rows are rebuilt from
 * the database LiveData, and successful server replies are written back to the database. A new
 * avatar goes camera or album launcher, then crop activity, then onActivityResult, then
 * startUpload, which stores the new avatar path and saves the user again.
 */
package com.cynolix.smart.userInfo

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.lxj.xpopupext.listener.CommonPickerListener
import com.lxj.xpopupext.listener.TimePickerListener
import com.permissionx.guolindev.callback.RequestCallback
import com.tencent.mmkv.MMKV
import com.cynolix.account.R
import com.cynolix.account.databinding.FragmentUserInfoEditBinding
import com.cynolix.smart.base.BaseActivity
import com.cynolix.smart.base.BaseFragment
import com.cynolix.smart.database.DbHelper
import com.cynolix.smart.dialog.NickNameDialog
import com.cynolix.smart.entiy.User
import com.cynolix.smart.entiy.UserInfoMultiItemEntity
import com.cynolix.smart.entiy.UserTokenBean
import com.cynolix.smart.mainPage.utils.SignPicListener
import com.cynolix.smart.mainPage.utils.getUploadSignAddress
import com.cynolix.smart.utils.ActionData
import com.cynolix.smart.utils.BottomAnimator
import com.cynolix.smart.utils.LiveDataBus
import com.cynolix.smart.utils.ScreenUtils
import com.cynolix.smart.utils.createImagePathUri
import com.cynolix.smart.utils.getIconRootPath
import com.cynolix.smart.utils.getLanguageKey
import com.cynolix.smart.utils.getMemberIconPath
import com.cynolix.smart.utils.getSelectRegion
import com.cynolix.smart.utils.getShowHeightString
import com.cynolix.smart.utils.getShowText
import com.cynolix.smart.utils.getShowWeightString
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.isNightMode
import com.cynolix.smart.utils.openCameraImage
import com.cynolix.smart.utils.openLocalImage
import com.cynolix.smart.utils.requestScanPermission
import com.cynolix.smart.utils.showBirthdayPicker
import com.cynolix.smart.utils.showEnHeightPicker
import com.cynolix.smart.utils.showGenderPicker
import com.cynolix.smart.utils.showHeightPicker
import com.cynolix.smart.utils.showSingleTextSelectedDialog
import com.cynolix.smart.utils.showWeightPicker
import com.cynolix.smart.utils.startVib
import com.cynolix.smart.view.IconDialog
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.util.FileUtils
import java.io.File
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Holds the edited User and the numbers the pickers start from, so pickers open on the last chosen
 * value even before the server answers.
 */
class UserInfoEditFragment :
    BaseFragment<FragmentUserInfoEditBinding>(FragmentUserInfoEditBinding::inflate) {
    /**
     * Scoped to this fragment, so its codeData observer in init only receives replies to updates
     * sent from this screen.
     */
    val editUserInfoViewModel: EditUserInfoViewModel by viewModels()

    private val TAG = "UserInfoEditFragment"
    private var iconUri: Uri? = null
    private var userInfo: User? = null
    private var isShowIcon: Boolean = false
    /**
     * Height in whole centimetres, the unit written to User.stature; 0 means unset and shows an
     * empty height row.
     */
    private var userHeight: Int = 0
    /**
     * Weight in kilograms; User.weight stores ten times this as an Int, so 655 there is 65.5 here.
     */
    private var userWeight = 0f
    private var birthdayDate: Date? = null
    private var editInfoType = 0 //1 姓名 2性别 3生日 4 身高 5体重 7 职业
    private lateinit var memberInfoAdapter: UserInfoEditAdapter
    /**
     * Avatar file name without the "avatar/" prefix; startUpload uses it as the object name, so it
     * must be set before a crop result arrives.
     */
    private var avatarName: String? = null

    /**
     * Target of the camera capture, created in toCamera and read back as the crop source in
     * launcherCamera.
     */
    var cameraUri: Uri? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    @SuppressLint("SetTextI18n")
    fun init() {
        val mmkv = MMKV.defaultMMKV()
        // A missing login bean only fails later, when a successful reply dereferences its token
        // with !!.
        val loginBean = mmkv.decodeParcelable("KEY_LoginResult_Bean", UserTokenBean::class.java)

        memberInfoAdapter = UserInfoEditAdapter()
        // "param1" is the key newInstance writes the Gson JSON under.
        arguments?.let {
            val userJson = it.getString("param1")
            userJson?.let { json ->
                userInfo = Gson().fromJson(json, User::class.java)
            }

        }
        userInfo?.let {
            // Only the main user gets the database and server observers wired up below.
            isShowIcon = it.isMain!!
        }
        val linearLayoutManager = LinearLayoutManager(requireContext())
        val arrayList = arrayListOf<UserInfoMultiItemEntity>()
        if (isShowIcon) {
            arrayList.add(
                UserInfoMultiItemEntity(
                    resources.getString(R.string.userIcon),
                    "",
                    0,
                    0
                )
            )
            // Localised error text with a built-in fallback, shared by the error bus observer and
            // failed server replies.
            val showText =
                getShowText("user_edit_failed")
            val errorTitle = showText ?: "用户信息修改失败"
            // Each emission replaces userInfo and rebuilds every row, so a successful insert below
            // refreshes the screen through this observer.
            val userLive: LiveData<User>? = DbHelper.getInstance().userDao?.loadMainUser()
            userLive?.observe(viewLifecycleOwner) {
                userInfo = it
                updateUserInfo(it)
            }
            // Any ERROR event shows the toast and redraws from the last database value, dropping
            // edits that were only shown locally; the database must have emitted at least once or
            // value!! throws.
            LiveDataBus.get().with("ERROR", ActionData::class.java).observe(viewLifecycleOwner) {
                (requireActivity() as BaseActivity<*>).showCenterToast(errorTitle)
                updateUserInfo(userLive?.value!!)
            }
            // Code 0 means the server accepted the update: the returned User gets the login token
            // and is inserted, which makes loadMainUser emit again. Any other code reverts the
            // rows to the database copy.
            editUserInfoViewModel.codeData.observe(viewLifecycleOwner) {
                if (it.code == 0) {
                    (it.content as User).token = loginBean?.token!!
                    DbHelper.getInstance().userDao?.insert(it.content as User)
                } else {
                    (requireActivity() as BaseActivity<*>).showCenterToast(errorTitle)
                    updateUserInfo(userLive?.value!!)
                }
            }
        } else {
            // Non-main users are drawn once from the argument; nothing refreshes them from the
            // database afterwards.
            userInfo?.let { updateUserInfo(it) }
        }
        // Routing uses the row's infoType, not its position, because the spacer at index 2 shifts
        // positions from gender onward.
        memberInfoAdapter.setOnItemClickListener { adapter, view, position ->
            val infoType = memberInfoAdapter.data[position].infoType
            editInfoType = infoType

            when (infoType) {
                0 -> showIconDialog()
                1 -> showNickName()
                2 -> showGender()
                3 -> showBirthdayDialog()
                4 -> showHeightDialog()
                5 -> showWeightDialog()
                // Type 6 is the spacer row, which has no action.
                6 -> {}
                7 -> showCareerDialog(memberInfoAdapter.data[position].value)
                else -> showGender()
            }
        }

        binding.recyclerViewMemberEdit.addItemDecoration(UserInfoItemDecoration(requireContext()))
        binding.recyclerViewMemberEdit.layoutManager = linearLayoutManager
        binding.recyclerViewMemberEdit.adapter = memberInfoAdapter
    }

    /**
     * Builds localised career labels from the cached link config, in config order; with no config
     * the picker opens with an empty list.
     */
    fun showCareerDialog(value: String) {
        val arrayList = arrayListOf<String>()
        val linkConfigBean = DbHelper.getInstance().linkConfigBean
        info(TAG, "showCareerDialog: ${linkConfigBean}")
        linkConfigBean?.let {
            it.career?.forEach { careerBean ->
                info(TAG, "showCareerDialog: ${careerBean.label} ${careerBean.labelKey}")
                // A missing translation falls back to the config label, and a null label to "".
                arrayList.add(getShowText(getLanguageKey(careerBean.labelKey)) ?: careerBean.label.orEmpty())
            }
        }
        showSingleTextSelectedDialog(
            requireContext(),
            getShowText("personal_career") ?: "职业",
            value,
            arrayList,
            object : CommonPickerListener {
                override fun onItemSelected(position: Int, label: String?) {
                    info(TAG, "onItemSelected: $label")
                    label?.let {
                        val multiItemEntity =
                            memberInfoAdapter.data[7]
                        multiItemEntity.value = label
                        memberInfoAdapter.notifyDataSetChanged()
                        // The shown label is mapped back to the career type; with no match the
                        // stored career becomes "".
                        getUserInfo()?.career = getCareerType(label)
                        updateUserInfoToServer()
                    }
                }

                override fun onCancel() {

                }
            })
    }


    /**
     * Content rows pass 1 as the last constructor argument; updateUserInfo uses 0 for the avatar
     * row and 6 for the spacer.
     */
    fun getContentItem(title: String?, value: String, type: Int): UserInfoMultiItemEntity {
        return UserInfoMultiItemEntity(title, value.ifEmpty { "" }, type, 1)
    }

    /**
     * Records the name in avatarName so the later upload uses the same file name, and creates an
     * empty file under the icon root so the crop has a destination.
     */
    fun getAvatarUri(fileName: String): Uri {
        avatarName = fileName
        val iconRootPath = getIconRootPath(requireContext())
        val file = File(iconRootPath, fileName)
        if (!file.exists()) {
            file.createNewFile()
        }
        return Uri.fromFile(file)
    }

    /**
     * Rebuilds the whole row list from userBean. The row order fixes the indices that
     * getDataPosition and showCareerDialog rely on.
     */
    private fun updateUserInfo(userBean: User) {
        val userId = userBean.userId
        val iconRootPath = getIconRootPath(requireContext())
        userBean.avatar?.let {
            // Keeps the part after the first "/", so "avatar/7_123.jpg" gives "7_123.jpg"; an
            // avatar with no "/" makes index 1 out of range.
            avatarName = it.split("/")[1]
        }
        // This path is only logged here.
        val memberIconPath = getMemberIconPath(requireContext(), userBean)
        info(TAG, "updateUserInfo: $memberIconPath")
        val userNameTitle = getShowText("personal_nickname")
        val iconTitle = getShowText("personal_avatar")
        val genderTitle = getShowText("personal_gender")
        val birthdayTitle = getShowText("personal_birthday")
        val heightTitle = getShowText("personal_stature")
        val weightTitle = getShowText("personal_weight")
        val male = getShowText("personal_gender_male")
        val female = getShowText("personal_gender_female")
        val arrList = arrayListOf<UserInfoMultiItemEntity>()
        arrList.add(UserInfoMultiItemEntity(iconTitle, "", 0, 0))
        val nickName = getContentItem(
            userNameTitle, userBean.nickname ?: ""
            , 1
        )
        // The spacer at index 2 is why getDataPosition adds 1 for types 2 and above.
        val empty = UserInfoMultiItemEntity("title", "showValue", 6, 6)
        arrList.add(nickName)
        arrList.add(empty)

        // Gender 1 is male and 2 is female; any other value, null included, shows an empty row.
        val genderString: String = when (userBean.gender) {
            1 -> male ?: getString(R.string.genderMale)
            2 -> female ?: getString(R.string.genderFemale)
            else -> {
                ""
            }
        }
        arrList.add(getContentItem(genderTitle, genderString, 2))
        val birthdayString = if (userBean.birthday.isNullOrEmpty()) "" else
            userBean.birthday
        // Parses the same "yyyy-MM-dd" format showBirthdayDialog writes, so the picker opens on
        // the saved date; other formats make parse throw.
        if (!birthdayString.isNullOrEmpty()) {
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            birthdayDate = sdf.parse(birthdayString)
        }
        arrList.add(getContentItem(birthdayTitle, birthdayString.toString(), 3))
        // A null stature keeps the height already held, so a reply without it does not clear the
        // row.
        userBean.stature?.let { userHeight = it }
        val showHeight = if (userHeight == 0) "" else getShowHeightString(
            userHeight,
            requireContext()
        )
        val heightString = if (showHeight.toString().isNullOrEmpty()) "" else showHeight.toString()
        arrList.add(getContentItem(heightTitle, heightString, 4))
        userBean.weight?.let {
            // 655 stored becomes 65.5 kg; a null weight leaves userWeight as it was.
            userWeight = it / 10F
        }
        // A zero weight shows an empty row instead of "0".
        val weightString = if (userWeight == 0.0f) "" else {
            getShowUserWeight(userBean)
        }
        arrList.add(getContentItem(weightTitle, weightString, 5))
        arrList.add(
            getContentItem(
                getShowText("personal_career") ?: "职业",
                userBean.career?.let { getCareerString(it) } ?: "",
                7
            )
        )
        // setNewInstance replaces the adapter's list, so old rows, avatar included, are rebuilt.
        memberInfoAdapter.setNewInstance(arrList)
        memberInfoAdapter.notifyDataSetChanged()
        checkSaveState()
    }

    /**
     * Picks the number to show by unit setting: when KEY_UNIT_MEASURE is 1 it uses weightKg,
     * otherwise weight / 10. Either falls back to userWeight when its field is null, so weight 655
     * shows 65.5 formatted by getShowWeightString.
     */
    fun getShowUserWeight(userInfo: User?): String {
        userInfo?.let {
            val dataWeight = if (it.weight != null) it.weight?.toInt()
                ?.div(10F)!! else userWeight
            val kgWeight = userInfo.weightKg ?: userWeight
            val unitMeasure = MMKV.defaultMMKV().decodeInt("KEY_UNIT_MEASURE", 0)

            return getShowWeightString(if (unitMeasure == 1) kgWeight else dataWeight, requireContext())
        }
        return ""
    }

    /**
     * Makes the same unit choice as getShowUserWeight but returns the bare number, such as "65.5",
     * for the weight picker's start value.
     */
    fun getShowUserWeightValue(userInfo: User?): String {
        userInfo?.let {
            val dataWeight = if (it.weight != null) it.weight?.toInt()
                ?.div(10F)!! else userWeight
            val kgWeight = userInfo.weightKg ?: userWeight
            val unitMeasure = MMKV.defaultMMKV().decodeInt("KEY_UNIT_MEASURE", 0)
            return (if (unitMeasure == 1) kgWeight else dataWeight).toString()
        }
        return ""
    }

    /**
     * Maps a stored career type to its localised label; returns "" when the config is missing or
     * no entry has that type.
     */
    fun getCareerString(careerString: String): String {
        val linkConfigBean = DbHelper.getInstance().linkConfigBean
        linkConfigBean?.let { localLink ->
            localLink.career?.forEach {
                val labelKey = getLanguageKey(it.labelKey)
                if (it.type == careerString) {
                    return (getShowText(labelKey, requireContext()) ?: it.label.orEmpty())
                }
            }
        }
        return ""
    }

    /**
     * Reverse of getCareerString: the first entry whose shown label equals careerString wins, so
     * two careers with the same label resolve to the earlier one.
     */
    fun getCareerType(careerString: String): String {
        val linkConfigBean = DbHelper.getInstance().linkConfigBean
        linkConfigBean?.let { localLink ->
            localLink.career?.forEach {
                val labelKey = getLanguageKey(it.labelKey)
                if ((getShowText(labelKey) ?: it.label.orEmpty()) == careerString) {
                    return it.type.orEmpty()
                }
            }
        }
        return ""
    }

    /**
     * The picker is zero-based while User.gender is one-based, so gender 2 opens at index 1; a
     * null gender opens at 0.
     */
    private fun showGender() {
        var gender = 0
        userInfo?.let {
            if (it.gender != null) {
                gender = it.gender!! - 1
            }
        }
        showGenderPicker(requireContext(), gender, object : CommonPickerListener {
            override fun onItemSelected(position: Int, label: String?) {
                val infoMultiItemEntity =
                    memberInfoAdapter.data[getDataPosition(2)]
                var showText: String?
                if (position == 0) {
                    info(TAG, "showGender: ${getShowText("personal_gender_male")}")
                    showText = getShowText("personal_gender_male") ?: getString(R.string.genderMale)
                } else {
                    info(TAG, "showGender: ${getShowText("personal_gender_female")}")
                    showText =
                        getShowText("personal_gender_female") ?: getString(R.string.genderFemale)
                }
                infoMultiItemEntity.value = showText
                // Stores position + 1, so picker index 0 saves gender 1 and index 1 saves gender
                // 2.
                getUserInfo()?.gender = position + 1
                updateUserInfoToServer()
                memberInfoAdapter.notifyDataSetChanged()
            }

            override fun onCancel() {

            }
        })
    }

    /**
     * Nickname is type 1, which sits before the spacer, so its index is also 1.
     */
    fun showNickName() {
        val dataPosition = getDataPosition(1)
        showNickNameDialog(
            requireContext(),
            memberInfoAdapter.data[dataPosition].value,
            object : NickNameDialog.onClickListener {
                override fun onConfirmClick(info: String) {
                    // An empty entry changes nothing and is not sent, but checkSaveState still
                    // runs.
                    if (info.isNotEmpty()) {
                        getUserInfo()?.nickname = info
                        memberInfoAdapter.data[dataPosition].value =
                            info
                        memberInfoAdapter.notifyDataSetChanged()
                        updateUserInfoToServer()
                    }
                    checkSaveState()
                }

                override fun onCancelClick() {

                }
            })
    }

    /**
     * Vibrates, then opens the nickname dialog with the keyboard raised and an 8 dp corner radius;
     * the night-mode flag is passed to isViewMode.
     */
    fun showNickNameDialog(
        context: Context,
        name: String,
        onclickListener: NickNameDialog.onClickListener
    ) {
        val dialog = NickNameDialog(context)
        dialog.onclickListener = onclickListener
        dialog.name = name
        startVib(context)
        val isNightMode = isNightMode(context)
        XPopup.Builder(context)
            .autoOpenSoftInput(true)
            .isViewMode(isNightMode)
            .borderRadius(ScreenUtils.dip2px(context, 8F).toFloat())
            .customAnimator(BottomAnimator())
            .isDestroyOnDismiss(true)
            .asCustom(dialog)
            .show()
    }


    fun setBirthdayDate(date: Date?) {
        this.birthdayDate = date
    }

    fun getUserHeight(): Int {
        return userHeight
    }

    fun setUserHeight(height: Int) {
        this.userHeight = height
    }


    /**
     * The birthday row is at index 4; the picker opens on birthdayDate, which updateUserInfo
     * filled from the saved birthday.
     */
    fun showBirthdayDialog() {
        val dataPosition = getDataPosition(3)
        showBirthdayPicker(birthdayDate, requireContext(), object : TimePickerListener {
            override fun onTimeConfirm(date: Date?, v: View?) {
                setBirthdayDate(date)
                // Uses the same "yyyy-MM-dd" pattern updateUserInfo parses, so a saved date reads
                // back cleanly.
                val birthdayDate = SimpleDateFormat("yyyy-MM-dd").format(date)
                val multiItemEntity =
                    memberInfoAdapter.data[dataPosition]
                multiItemEntity.value = birthdayDate
                memberInfoAdapter.notifyDataSetChanged()
                getUserInfo()?.birthday = birthdayDate
                updateUserInfoToServer()
                checkSaveState()
            }

            override fun onTimeChanged(date: Date?) {

            }
        })
    }

    /**
     * With KEY_UNIT_MEASURE 1 the imperial picker is used and its result is converted to
     * centimetres; otherwise the picker label is already centimetres.
     */
    fun showHeightDialog() {
        val dataPosition = getDataPosition(4)
        if (MMKV.defaultMMKV().decodeInt("KEY_UNIT_MEASURE", 0) == 1) {
            showEnHeightPicker(
                requireContext(),
                getShowHeightString(userHeight, requireContext()),
                null
            ) { foot, inch ->
                // 英尺、英寸换算为厘米
                val floatHeight =
                    foot!!.toInt().times(30.48F).plus(inch!!.toInt().times(2.54F))
                // Going through the float's decimal string rounds the digits as printed: 5 ft 9 in
                // is 152.4 + 22.86 = 175.26, which rounds to 175.
                val value = BigDecimal(floatHeight.toString())
                // After scale 0 the value is whole, so intValueExact cannot fail on a fraction.
                val height = value.setScale(0, BigDecimal.ROUND_HALF_UP).intValueExact()

                userHeight = height

                info(
                    TAG,
                    "showHeightDialog: $height ${
                        foot.toInt().times(30.48F).plus(inch.toInt().times(2.54F))
                    } ${height.toInt()}"
                )
                val key = getShowText("common_unit_foot", requireContext())
                val key2 = getShowText("common_unit_inch", requireContext())
                // The imperial row shows the picker's own feet and inches, not a value rebuilt
                // from the rounded centimetres.
                val message = "${foot} $key ${inch} $key2"
                updateUserHeight(dataPosition, message)
            }
        } else
            showHeightPicker(
                requireContext(),
                this.userHeight.toString(),
                null,
                object : CommonPickerListener {
                    override fun onItemSelected(position: Int, label: String?) {
                        // The metric label must be an integer string, or toInt throws.
                        setUserHeight(label!!.toInt())
                        val message = getShowHeightString(getUserHeight(), requireContext())
                        updateUserHeight(dataPosition, message)
                    }

                    override fun onCancel() {

                    }
                })


    }

    /**
     * Both pickers set userHeight before calling this, because stature is read from getUserHeight
     * here, not from the height text.
     */
    fun updateUserHeight(dataPosition: Int, height: String) {
        val multiItemEntity = memberInfoAdapter.data[dataPosition]
        multiItemEntity.value = height
        memberInfoAdapter.notifyDataSetChanged()
        userInfo?.stature = getUserHeight()
        updateUserInfoToServer()
        checkSaveState()
    }

    /**
     * Weight is type 5 at row index 6; the picker opens on getShowUserWeightValue, so in imperial
     * mode it starts from weightKg.
     */
    fun showWeightDialog() {
        val dataPosition = getDataPosition(5)


        showWeightPicker(requireContext(), getShowUserWeightValue(userInfo), null) { integer, decimal ->
            // 英制单位下将磅换算为千克保存
            val message = if (MMKV.defaultMMKV()
                    .decodeInt("KEY_UNIT_MEASURE", 0) == 1
            ) {
                // The picker's two parts are added and taken as pounds: 150 lb times 0.45359 is
                // about 68.04 kg, which becomes userWeight and weightKg.
                val amount = ((integer + decimal).toFloat() * (0.45359F))
                val bigDecimal = BigDecimal(amount.toDouble())
                info(TAG, "showWeightDialog: ${(integer + decimal).toFloat() * (0.45359F)}")
                userWeight = amount
                userInfo?.weightKg = userWeight
                val showWeight = getShowWeightString(bigDecimal.toFloat(), requireContext())
                info(TAG, "showWeightDialog:show ${integer + decimal} $showWeight $userWeight")
                showWeight
            } else {
                userWeight = (integer + decimal).toFloat()
                userInfo?.weightKg = userWeight
                getShowWeightString(userWeight, requireContext())
            }


            info(TAG, "showWeightDialog: $message")
            val multiItemEntity =
                memberInfoAdapter.data[dataPosition]

            multiItemEntity.value = message
            memberInfoAdapter.notifyDataSetChanged()
            // Truncates to tenths of a kilogram: 68.0385 kg is stored as 680, and 65.5 kg as 655.
            userInfo?.weight = (userWeight * 10).toInt()
            updateUserInfoToServer()
            checkSaveState()

        }
    }

    @SuppressLint("UseRequireInsteadOfGet", "Assert")
    fun showIconDialog() {
        // Option 0 opens the camera; any other option opens the album.
        val dialog = IconDialog(requireContext())
        dialog.setOnclickListener(object : IconDialog.onClickListener {
            override fun onItemSelected(position: Int) {
                if (position == 0) {
                    toCamera()
                } else {
                    toAlbum()
                }
            }
        })

        XPopup.Builder(requireContext())
            .isViewMode(true)
            .isDestroyOnDismiss(true)
            .asCustom(dialog).show().apply {
                startVib(requireContext())
                show()
            }

    }

    /**
     * Asks for camera permission first; only when every requested permission is granted is a
     * capture URI made and the camera launched, otherwise nothing happens.
     */
    fun toCamera() {
        val arrayListOf = arrayListOf<String>(Manifest.permission.CAMERA)
        requestScanPermission(
            requireActivity(), arrayListOf,
            object : RequestCallback {
                override fun onResult(
                    allGranted: Boolean,
                    grantedList: MutableList<String>,
                    deniedList: MutableList<String>,
                ) {
                    if (allGranted) {
                        cameraUri = createImagePathUri(requireContext(), "head")
                        openCameraImage(launcherCamera, cameraUri)
                    }
                }
            }
        )
    }


    fun toAlbum() {
        openLocalImage(launcherAlbum as ActivityResultLauncher<Intent?>, requireContext())
    }

    /**
     * Starts CustomCorpActivity with UCrop extras for a 1:1 JPEG, at most 128 by 128, under a
     * circular mask. It uses startActivityForResult with UCrop.REQUEST_CROP, so the result arrives
     * in onActivityResult, not in a launcher.
     */
    fun cropImage(sourceUri: Uri?, destinationUri: Uri?) {
        val options: UCrop.Options = UCrop.Options()
        options.setCircleDimmedLayer(true)
        //设置压缩后的图片格式
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
        //隐藏底部控制栏
        options.setHideBottomControls(true)
        options.setStatusBarColor(Color.WHITE)
        val intent = Intent()
        val bundle = Bundle()
        //添加输入图片和输出图片
        bundle.putParcelable(
            UCrop.EXTRA_INPUT_URI,
            sourceUri
        )
        bundle.putParcelable(
            UCrop.EXTRA_OUTPUT_URI,
            destinationUri
        )
        bundle.putAll(options.optionBundle)
        bundle.putFloat(
            UCrop.EXTRA_ASPECT_RATIO_X,
            1f
        )
        bundle.putFloat(
            UCrop.EXTRA_ASPECT_RATIO_Y,
            1f
        )
        bundle.putInt(UCrop.EXTRA_MAX_SIZE_X, 128)
        bundle.putInt(
            UCrop.EXTRA_MAX_SIZE_Y,
            128
        )
        intent.setClass(
            requireContext(),
            CustomCorpActivity::class.java
        )

        //跳转到CustomCorpActivity进行裁剪处理
        intent.putExtras(bundle)
        startActivityForResult(intent, UCrop.REQUEST_CROP, bundle)
    }


    /**
     * Registered in a property initializer because registerForActivityResult must run before the
     * fragment is started. On success it crops the photo at cameraUri into a new
     * "<userId>_<millis>.jpg" avatar file.
     */
    val launcherCamera: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        when (it.resultCode) {
            Activity.RESULT_OK -> {
                //获取拍照照片
                //在这裁剪图片 返回uri
                iconUri = getAvatarUri("${userInfo?.userId}_${System.currentTimeMillis()}.jpg")
                cropImage(cameraUri, iconUri)
                Log.i(TAG, "ok: ")

            }

            else -> {

            }
        }

    }

    /**
     * Same as launcherCamera, but the crop source is the image URI returned in the result intent.
     */
    private val launcherAlbum: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            when (it.resultCode) {
                Activity.RESULT_OK -> {
                    //获取相册的结果
                    Log.i(
                        TAG, "ok: "
                    )
                    iconUri = getAvatarUri("${userInfo?.userId}_${System.currentTimeMillis()}.jpg")
                    cropImage(it.data?.data, iconUri)
                }

                else -> {

                }
            }
        }


    /**
     * Only a successful crop continues: it uploads the crop output under avatarName with the
     * logged-in user's id and token, all of which must be present or the !! throws.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.i(TAG, "onActivityResult: ")
        when (requestCode) {
            UCrop.REQUEST_CROP -> {
                if (resultCode == Activity.RESULT_OK) {
                    val input = MMKV.defaultMMKV()
                    val loginBean =
                        input.decodeParcelable("KEY_LoginResult_Bean", UserTokenBean::class.java)
                    startUpload(
                        requireContext(),
                        loginBean?.userId!!,
                        loginBean?.token!!,
                        UCrop.getOutput(data!!)!!,
                        avatarName!!
                    )
                }
            }
        }
    }

    //从uri读取头像图片
    @SuppressLint("UseRequireInsteadOfGet")
    fun findHeadBitmap(context: Context, uri: Uri?): Bitmap? {
        // Returns null for a null URI or when the resolver gives no stream; use closes the stream
        // after decoding.
        if (uri == null) return null
        val inputStream = context.contentResolver.openInputStream(uri)
        return inputStream?.use { BitmapFactory.decodeStream(it) }
    }

    /**
     * Sends the current userInfo with the login token attached; does nothing while userInfo is
     * null.
     */
    fun updateUserInfoToServer() {
        val mmkv = MMKV.defaultMMKV()
        val userTokenBean = mmkv.decodeParcelable("KEY_LoginResult_Bean", UserTokenBean::class.java)
        val userBean = userInfo //如果是主成员id 需要为 主user主键id 非主成员 需要对应的id
        userBean?.let {
            // The main member uses its own userId as memberId, while other members use their
            // mainUserId.
            it.memberId = if (it.isMain == true) it.userId else it.mainUserId
            it.token = userTokenBean?.token
            editUserInfoViewModel.updateUserInfoToServer(it)
        }
    }

    /**
     * Uploads the cropped avatar, then saves the new avatar path to the profile.
     */
    fun startUpload(
        context: Context,
        userId: Int,
        token: String,
        resultUri: Uri,
        picturePath: String,
    ) {
        val uri = getSelectRegion(context)

        val basicBacket = uri?.bucketName
        // Decodes the bitmap before showing progress, so an unreadable crop returns without
        // leaving a progress dialog open.
        val bmHead = findHeadBitmap(requireContext(), resultUri) ?: return
        showProgressDialog("")
        //获取完整路径
        val path = FileUtils.getPath(requireContext(), resultUri)
        // The upload key is "avatar/<picturePath>", the same string then saved as User.avatar,
        // which updateUserInfo later splits back into avatarName.
        getUploadSignAddress(
            path!!, "avatar/$picturePath",
            requireActivity() as BaseActivity<*>,
            object : SignPicListener {
                override fun downLoadFinish() {
                    // The avatar field is set before posting to the main thread, so the
                    // updateUserInfoToServer call below sends the new path.
                    getUserInfo()?.avatar = "avatar/$picturePath"

                    //               更新用户
                    requireActivity().runOnUiThread {
                        (activity as BaseActivity<*>).showTopToast(
                            getShowText(
                                "personal_avatar_update_success"
                            ) ?: "头像修改成功"
                        )
                        disMissProgressDialog()

                        // Shows the decoded bitmap at once instead of waiting for the database
                        // refresh.
                        memberInfoAdapter.updateIcon(bmHead)
                        updateUserInfoToServer()

                        // Dismisses the dialog a second time after 200 ms.
                        binding.recyclerViewMemberEdit.postDelayed({
                            disMissProgressDialog()
                        }, 200L)
                    }
                }
            }
        )
    }

    fun checkSaveState() {
    }

    /**
     * Turns an infoType into a list index past the spacer at index 2: 0 and 1 are unchanged, 2
     * becomes 3 and 5 becomes 6.
     */
    fun getDataPosition(position: Int): Int {
        return if (position >= 2) position + 1 else position
    }

    fun getUserInfo(): User? {
        return userInfo
    }


    companion object {
        /**
         * Stores the user as Gson JSON under "param1", which init reads back; a null user gives
         * JSON null, so userInfo stays null and no rows are drawn.
         */
        fun newInstance(user: User?): UserInfoEditFragment {
            return UserInfoEditFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", Gson().toJson(user))
                }
            }
        }
    }
}
