/*
 * Binds feedback media items into a multi-type list: type 0 is an image, 1 a video and 2 an empty
 * slot, all inflated from the same layout. convert chooses the binder by the holder's view type,
 * and any type other than 0 or 2 is bound as video. Images and empty slots load their path through
 * Glide with an error drawable. Videos first decode a thumbnail frame on the binding thread, then
 * hand the bitmap to Glide.
 */
package com.cynolix.smart.support

import android.media.MediaMetadataRetriever
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cynolix.setting.R
import com.cynolix.smart.entiy.FeedBackMediaMultiItemEntity

class MediaEditAdapter : BaseMultiItemQuickAdapter<FeedBackMediaMultiItemEntity, BaseViewHolder>() {
    // 0：图片，1：视频，2：空位
    init {
        addItemType(0, R.layout.item_feedback_media)
        addItemType(1, R.layout.item_feedback_media)
        addItemType(2, R.layout.item_feedback_media)
    }
    private val TAG = "MediaEditAdapter"
    var offsetPosition = 0
    override fun convert(holder: BaseViewHolder, item: FeedBackMediaMultiItemEntity) {
        when(holder.itemViewType){
            0 -> {
                bindImage(holder,item)
            }
            2 -> {
                bindEmpty(holder,item)
            }
            else -> {
                bindVideo(holder,item)
            }
        }
    }

    fun bindImage(holder: BaseViewHolder, item: FeedBackMediaMultiItemEntity){
        val mediaPath = item.mediaPath
        val ivMedia = holder.getView<ImageView>(R.id.ivFeedbackVideo)
        val ivDelete = holder.getView<ImageView>(R.id.ivDelete)
        // The delete icon shows only for a non-empty path; a null or empty path hides it and
        // leaves the error drawable.
        ivDelete.visibility = if(mediaPath?.isNotEmpty() == true){
            View.VISIBLE
        }else{
            View.GONE
        }
        Glide.with(holder.itemView.context).load(mediaPath).error(R.drawable.up_pho).into(ivMedia)
    }

    fun bindEmpty(holder: BaseViewHolder, item: FeedBackMediaMultiItemEntity){
        val mediaPath = item.mediaPath
        val ivMedia = holder.getView<ImageView>(R.id.ivFeedbackVideo)
        // Empty slots never show a delete icon, and a null or failing path shows the add icon.
        Glide.with(holder.itemView.context).load(mediaPath).error(R.drawable.baseline_add_24).into(ivMedia)
    }

    fun bindVideo(holder: BaseViewHolder, item: FeedBackMediaMultiItemEntity){
        val mediaPath = item.mediaPath
        val ivMedia = holder.getView<ImageView>(R.id.ivFeedbackVideo)
        val ivDelete = holder.getView<ImageView>(R.id.ivDelete)
        if (mediaPath?.isNotEmpty() == true) {
            ivDelete.visibility = View.VISIBLE
            // The retriever is released in finally even if setDataSource throws; that exception
            // then propagates out of convert. The frame is the sync frame nearest time 0. If no
            // frame is returned, Glide shows the video drawable.
            val retriever = MediaMetadataRetriever()
            val bitmap = try {
                retriever.setDataSource(mediaPath)
                retriever.getFrameAtTime(
                    0,
                    MediaMetadataRetriever.OPTION_CLOSEST_SYNC) // 取开头的关键帧作为预览图
            } finally {
                retriever.release()
            }
            Glide.with(ivMedia).load(bitmap).error(R.drawable.up_mov).into(ivMedia)
        }else{
            ivDelete.visibility = View.GONE
            Glide.with(ivMedia).load(mediaPath).error(R.drawable.up_mov).into(ivMedia)
        }
    }
}
