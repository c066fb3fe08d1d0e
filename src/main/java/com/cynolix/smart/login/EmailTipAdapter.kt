package com.cynolix.smart.login

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cynolix.account.R

class EmailTipAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.email_tip_item) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tvEmailName, item)
    }
}

fun EmailTipAdapter.getData() = data
