/*
 * Binds the rows of the user-info edit list by view type. Type 0 shows the avatar, type 6 shows a
 * localized tips text, and every other type shows a title and its value. The avatar row uses a
 * bitmap set through updateIcon when there is one, and otherwise the main user's stored avatar
 * from the database.
 */
package com.cynolix.smart.userInfo

import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cynolix.account.R
import com.cynolix.common.R as CommonR
import com.cynolix.smart.database.DbHelper
import com.cynolix.smart.entiy.UserInfoMultiItemEntity
import com.cynolix.smart.mainPage.utils.showUserAvatar
import com.cynolix.smart.utils.getShowText
import com.cynolix.smart.utils.info

class UserInfoEditAdapter :
    BaseMultiItemQuickAdapter<UserInfoMultiItemEntity, BaseViewHolder>(null) {
    /**
     * These calls map each item type to its layout. The numbers in convert's when branches must
     * match these type numbers.
     */
    init {
        addItemType(0, R.layout.item_userinfo_icon)
        addItemType(6, R.layout.item_info_content)
        addItemType(1, R.layout.item_user_info)
    }

    private val TAG = "MemberInfoAdapter"
    private var iconUri: Uri? = null
    private var bitmapIcon: Bitmap? = null

    override fun convert(holder: BaseViewHolder, item: UserInfoMultiItemEntity) {
        when (holder.itemViewType) {
            0 -> {
                bindIcon(holder, item)
            }
            6 -> {
                bindTips(holder)
            }
            else -> {
                bindContent(holder, item)
            }
        }
    }

    private fun bindTips(holder: BaseViewHolder) {
        holder.getView<TextView>(R.id.tvUserInfoTips).run {
            getShowText("personal_info_tips", context)?.let {
                this.text = it
            }
        }
    }

    fun updateIcon(bitmapIcon: Bitmap) {
        this.bitmapIcon = bitmapIcon
        // This rebinds every row, not only the avatar row, so the new bitmap gets drawn.
        this.notifyDataSetChanged()
    }

    fun bindIcon(holder: BaseViewHolder, item: UserInfoMultiItemEntity) {
        val titleTv = holder.getView<TextView>(R.id.tvMemberTitle)
        val avatarIv = holder.getView<ImageView>(R.id.ivInfoIcon)
        titleTv.text = item.title
        info(
            TAG,
            "bindIcon: $iconUri $bitmapIcon"
        )
        val pickedIcon = bitmapIcon
        // A picked bitmap takes priority over the stored avatar and is cropped to a circle.
        if (pickedIcon != null) {
            Glide.with(avatarIv).load(pickedIcon).circleCrop().into(avatarIv)
            return
        }
        val mainUser = DbHelper.getInstance().mainUser
        // The !! throws if the database has no main user at bind time.
        showUserAvatar(context, mainUser!!, avatarIv)
    }

    fun bindContent(holder: BaseViewHolder, item: UserInfoMultiItemEntity) {
        val titleTv = holder.getView<TextView>(R.id.tvMemberTitle)
        val valueTv = holder.getView<TextView>(R.id.tvMemberValue)
        titleTv.text = item.title
        // The built-in text is used when no localized string exists for the key.
        val content = getShowText("setting_unset", context)?:"未设置"
        valueTv.text =
            if (!TextUtils.isEmpty(item.value)) item.value else content  //没有数据时显示“未设置”
        valueTv.setTextColor(
            ContextCompat.getColor(
                holder.itemView.context,
                if (TextUtils.isEmpty(item.value)) CommonR.color.fg_3 else CommonR.color.mainTextColor
            )
        )
    }
}
