/*
 * Shows a rationale dialog that lists the permissions about to be requested, one row per
 * permission with a name, description and icon, and sizes itself to the number of rows. onCreate
 * turns each permission string into a row through PermissionUtils, drops repeated names and
 * applies the localized title and button labels. The parent RationaleDialog reads the confirm and
 * cancel views and the permission list back through the overrides. Calling setRequestType(1)
 * before the dialog is created switches the title and confirm label to the texts for permissions
 * that were already denied.
 */
package com.example.common.permission

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.permissionx.guolindev.dialog.RationaleDialog
import com.cynolix.common.databinding.DialogPermissionTipsBinding
import com.cynolix.smart.entiy.PermissionItemEntity
import com.cynolix.smart.permission.PermissionAdapter
import com.cynolix.smart.permission.PermissionUtils
import com.cynolix.smart.utils.ScreenUtils
import com.cynolix.smart.utils.getCancelText
import com.cynolix.smart.utils.getConfirmText
import com.cynolix.smart.utils.getShowText

class PermissionTipsDialog(context: Context, private val permissions: List<String>) : RationaleDialog(context) {
    /**
     * 0 keeps the request texts; 1 makes changeInfo apply the denied texts.
     */
    private var requestType = 0
    private val TAG = "PermissionTipsDialog"
    private var data: ArrayList<PermissionItemEntity> = ArrayList()
    /**
     * Assigned in onCreate, so the button overrides and changeInfo throw if they are used before
     * then.
     */
    lateinit var binding: DialogPermissionTipsBinding
    fun setRequestType(requestType: Int) {
        this.requestType = requestType
    }

    override fun onStart() {
        super.onStart()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogPermissionTipsBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        val layoutManager = LinearLayoutManager(context) //创建线性布局
        val permissionUtils = PermissionUtils()
        permissions.forEach {
            val name = permissionUtils.getPermissionName(it, context)
            val drawable = permissionUtils.getResId(it, context)
            // A permission with no readable name gets no row.
            if (!TextUtils.isEmpty(name)) {
                val des = permissionUtils.getPermissionContentDescription(it, context)
                val item = PermissionItemEntity(name!!, des)
                item.resId = drawable
                data.add(item)
            }
        }
        window!!.setBackgroundDrawable(null)
        val adapter: BaseQuickAdapter<PermissionItemEntity, BaseViewHolder> = PermissionAdapter()
        // Rows are made unique by name, keeping the first, so two permissions that share a name
        // show only once.
        adapter.setNewInstance(data.distinctBy { item -> item.name } as MutableList<PermissionItemEntity>)
        // Height in dp: more than four rows is fixed at 500; otherwise it is 100 per row plus 130,
        // so two rows give 330.
        var dialogHeight: Int = if (adapter.data.size > 4) {
            500
        } else {
            adapter.data.size * 100 + 130
        }

        Log.i(TAG, "onCreate: ${dialogHeight}")
        val dialogWindow = window!!.attributes
        dialogWindow.height = ScreenUtils.dip2px(context, dialogHeight.toFloat())
        // The width is the screen width less 64 dp of margin.
        dialogWindow.width = ScreenUtils.getScreenWidth(context) - ScreenUtils.dip2px(context, 64f)
        binding.recyclerViewDisMember.layoutManager = layoutManager //将创建的布局设置给RecyclerView
        binding.recyclerViewDisMember.adapter = adapter
        binding.tvCancel.text = getCancelText(context)
        binding.tvConfirm.text = getConfirmText(context)

        // The title is replaced only when a text is found; otherwise the layout's own text stays.
        getShowText("permission_request_title", binding.tvTitle.context)?.apply {
            binding.tvTitle.text = this
        }
        // Needs binding, so it runs only after inflation, and last, so the denied texts replace
        // the request texts. setRequestType must already have been called for them to apply here.
        changeInfo()
    }

    /**
     * Can also be called after creation to switch an open dialog to the denied texts; each text
     * falls back to a built-in one when none is found.
     */
    fun changeInfo() {
        if (requestType == 1) {
            binding.tvTitle.text = getShowText("permission_denied_title", context)
                ?: "您需要去应用程序设置当中手动开启权限"
            binding.tvConfirm.text = getShowText("permission_denied_confirm", context) ?: "我已明白"
        }
    }

    override fun getPositiveButton(): View {
        return binding.tvConfirm
    }

    override fun getNegativeButton(): View {
        return binding.tvCancel
    }

    override fun getPermissionsToRequest(): MutableList<String> {
        // Returns a new list, so changes made by the caller leave the constructor list untouched.
        return permissions.toMutableList()
    }

    companion object
}
