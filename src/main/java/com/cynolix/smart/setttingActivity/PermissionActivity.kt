/*
 * Shows a fixed set of runtime permissions with each one's granted state. Tapping a row either
 * requests that permission or, if it is already granted, opens this app's system settings page.
 * setData builds the display rows and the permissions list in step, so a row position looks up the
 * same permission string in onItemClick. The list is rebuilt in onResume, after returning from
 * settings, and after a request in which all permissions were granted. init must run before
 * setData because it creates memberInfoAdapter, and onCreate calls it before the first onResume.
 */
package com.cynolix.smart.setttingActivity

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.common.permission.PermissionTipsDialog
import com.permissionx.guolindev.PermissionX
import com.cynolix.setting.R
import com.cynolix.setting.databinding.ActivityPermissonBinding
import com.cynolix.setting.databinding.LayoutTitleNorightBinding
import com.cynolix.smart.base.BaseActivity
import com.cynolix.smart.entiy.PermissionItemEntity
import com.cynolix.smart.permission.PermissionSettingAdapter
import com.cynolix.smart.permission.PermissionUtils
import com.cynolix.smart.utils.getPersonalSettingPage
import com.cynolix.smart.utils.getShowText
import com.cynolix.smart.utils.setListSafeListener
import com.cynolix.smart.utils.setSafeListener

class PermissionActivity : BaseActivity<ActivityPermissonBinding>(ActivityPermissonBinding::inflate) {
    lateinit var titleBind: LayoutTitleNorightBinding
    /**
     * Holds only the permissions that have a row, in row order, so an adapter position can index
     * it directly.
     */
    private var permissions: ArrayList<String> = ArrayList()
    private lateinit var memberInfoAdapter: PermissionSettingAdapter
    private val TAG = "PermissionActivity"

    // Refresh the permission states after returning from the system settings page
    private val forwardToSettingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            setData()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title views are bound from the activity's own root view, so the title layout must be
        // part of ActivityPermissonBinding's layout.
        titleBind = LayoutTitleNorightBinding.bind(
            binding.root)
        setPageName(getPersonalSettingPage("SystemPermissionsPage"))
        init()
    }


    override fun initLanguage() {
        super.initLanguage()
    }

    override fun onResume() {
        super.onResume()
        setData()
    }

    fun init() {
        val btTitle = titleBind.btTitle
        getShowText("setting_permissions_title", btTitle.context)?.let {
            btTitle.text = it
        }
        titleBind.ivCancel.setSafeListener {
            finish()
        }
        val linearLayoutManager = LinearLayoutManager(this)
        memberInfoAdapter = PermissionSettingAdapter()
        // Clicks on the state view inside a row are reported with that row's position, which
        // onItemClick uses as an index into permissions.
        memberInfoAdapter.addChildClickViewIds(R.id.tvPermissionGranted)
        memberInfoAdapter.setListSafeListener { adapter, view, position ->
            onItemClick(position)
        }
        binding.recyclerViewPermission.run {
            layoutManager = linearLayoutManager
            adapter = memberInfoAdapter
        }
    }

    /**
     * 获取权限列表，并设置其状态
     */
    fun setData() {
        permissions = ArrayList()
        // BLUETOOTH_SCAN exists only from Android 12 (API 31), so on older devices the list starts
        // with fine location.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions.add(Manifest.permission.BLUETOOTH_SCAN)
        }

        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
        permissions.add(Manifest.permission.CAMERA)
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        permissions.add(Manifest.permission.READ_PHONE_STATE)
        val permissionUtils = PermissionUtils()
        val permissionBeanList: MutableList<PermissionItemEntity> = ArrayList()
        val shownPermissions: ArrayList<String> = ArrayList()
        for (permission in permissions) {
            val permissionName = permissionUtils.getPermissionName(permission, this)
            // A permission with no display name gets no row and is left out of shownPermissions,
            // so the two lists stay aligned. For example, on API 31 with CAMERA skipped, row 2
            // maps to WRITE_EXTERNAL_STORAGE.
            if (TextUtils.isEmpty(permissionName)) continue
            val permissionContentDescription = permissionUtils.getPermissionContentDescription(permission, this)
            val isGranted: Boolean = PermissionX.isGranted(this, permission)
            // TextUtils.isEmpty returns true for null, so permissionName is non-null here.
            val permissionItemEntity = PermissionItemEntity(permissionName!!, permissionContentDescription)
            permissionItemEntity.isGranted = isGranted
            permissionBeanList.add(permissionItemEntity)
            shownPermissions.add(permission)
        }
        permissions = shownPermissions
        memberInfoAdapter.setNewInstance(permissionBeanList)
        memberInfoAdapter.notifyDataSetChanged()
    }

    fun onItemClick(position: Int) {
        val permission: String = permissions[position]
        // A granted permission cannot be withdrawn through a runtime request, so the settings page
        // is opened instead.
        if (!PermissionX.isGranted(this, permission)) {
            request(permission)
        } else {
            forwardToSettings()
        }
    }

    fun request(permissionName: String) {
        // When the permission can no longer be requested in-app, PermissionX calls
        // onForwardToSettings, which shows PermissionTipsDialog to send the user to settings.
        PermissionX.init(this).permissions(permissionName)
            .explainReasonBeforeRequest()
            .onForwardToSettings { scope, deniedList ->
                val dialog = PermissionTipsDialog(this@PermissionActivity, deniedList)
                dialog.setRequestType(1)
                scope.showForwardToSettingsDialog(dialog)
            }.request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    // Rows refresh here only when every requested permission was granted.
                    setData()
                }
            }
    }

    fun forwardToSettings() {
        val intent: Intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // The package URI makes the settings screen open on this app's details page.
        intent.setData(Uri.fromParts("package", getPackageName(), null))
        // Launching through the registered launcher makes its callback call setData when the user
        // comes back.
        forwardToSettingsLauncher.launch(intent)
    }
}
