/*
 * Binds the rows of a feedback conversation list, using one of three layouts per item type: text
 * bubble, picture or video. convert picks the binder by itemType, and each binder first runs
 * showFeedTime to fill the date and time from createTime. Text rows switch between two sets of
 * views depending on whether userType is "CUSTOMER". Problem-type labels built from
 * problemTypeMultiList, showProArray and problemType appear only on the first non-customer row.
 * Pictures load through Glide with a cache key that ignores the query string. Each video bind
 * creates a paused ExoPlayer, which is released on rebind and in onViewRecycled.
 */
package com.cynolix.smart.feedback

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.flexbox.FlexboxLayout
import com.cynolix.common.R as CommonR
import com.cynolix.setting.R
import com.cynolix.smart.entiy.FeedbackDetailContent
import com.cynolix.smart.utils.ScreenUtils
import com.cynolix.smart.utils.getUtcTimeString
import com.cynolix.smart.utils.info

class FeedBackDetailItemAdapter :
    BaseMultiItemQuickAdapter<FeedbackDetailContent, BaseViewHolder>(null) {

    private val TAG = "FeedBackDetailItemAdapt"
    /**
     * Holds 1-based problem-type codes. When it is non-empty, text rows draw them as chips in the
     * flexbox instead of filling tvFeedbackType.
     */
    var problemTypeMultiList: ArrayList<Int>? = null
    /**
     * Holds labels indexed by code minus one, so code 1 reads index 0.
     */
    var showProArray: ArrayList<String>? =null
    /**
     * Single code used only when problemTypeMultiList is null or empty; the default of 1 selects
     * showProArray[0].
     */
    var problemType = 0x01

    init {
        // 0: 文本, 1: 图片, 2: 视频
        addItemType(0, R.layout.feedback_detail_text)
        addItemType(1, R.layout.feedback_detail_picture)
        addItemType(2, R.layout.feedback_detail_video)
    }
    override fun convert(holder: BaseViewHolder, item: FeedbackDetailContent) {
        when (item.itemType) {
            0 -> {
                //文本气泡
                bindText(holder, item)
            }

            1 -> {
                bindPic(holder, item)
            }

            2 -> {
                bindVideo(holder, item)
            }
        }
    }

    fun bindText(holder: BaseViewHolder, item: FeedbackDetailContent) {
       info(TAG, "bindText: $problemTypeMultiList")
        showFeedTime(holder, item)
        val ivFeedBackServer = holder.getView<TextView>(R.id.tvFeedbackTitle)
        val detailFlexboxLayout=holder.getView<FlexboxLayout>(R.id.detailFlexboxLayout)
        val tvFeedbackContent = holder.getView<TextView>(R.id.tvFeedbackContent)
        val tvServiceFeedbackDate = holder.getView<TextView>(R.id.tvServiceFeedbackDate)
        val ivIconService = holder.getView<ImageFilterView>(R.id.ivIconService)
        val tvFeedbackDate = holder.getView<TextView>(R.id.tvFeedbackDate)
        val tvFeedbackTime = holder.getView<TextView>(R.id.tvFeedbackTime)
        val tvFeedbackCustomContent= holder.getView<TextView>(R.id.tvFeedbackCustomContent)
        val tvFeedbackType= holder.getView<TextView>(R.id.tvFeedbackType)
        // post waits until tvFeedbackTime has been laid out, so its right edge is a real pixel
        // value; before layout it is 0, which addTextView replaces with a fixed 140dp margin.
        if (!problemTypeMultiList.isNullOrEmpty()){
            tvFeedbackTime.post({
                info(TAG,"bindText: ${tvFeedbackTime.left} ${tvFeedbackTime.right}")
                // Only the first row, when it is not from the customer, gets visible chips; every
                // other row takes the single path, which adds one label but leaves the flexbox
                // INVISIBLE so it still takes up space.
                if (holder.layoutPosition==0 && item.userType!="CUSTOMER"){
                    addTextView(detailFlexboxLayout,problemTypeMultiList,false,tvFeedbackTime.right)
                }else{
                    addTextView(detailFlexboxLayout,problemTypeMultiList,true,tvFeedbackTime.right)
                }
                tvFeedbackType.visibility=View.GONE
            })

        }else{
            // For example, problemType 3 reads showProArray[2]; a null array or an index out of
            // range leaves the previous text in place.
            showProArray?.getOrNull(problemType-1)?.let {
                tvFeedbackType.text=it
            }
            // The cast requires tvFeedbackContent to sit in a RelativeLayout; its top margin is
            // set to 32dp on this path.
            val layoutParam=tvFeedbackContent.layoutParams as RelativeLayout.LayoutParams
            layoutParam.topMargin= ScreenUtils.dip2px(context, 32f)
            tvFeedbackContent.layoutParams=layoutParam
            tvFeedbackType.visibility=if (holder.layoutPosition==0 && item.userType!="CUSTOMER") View.VISIBLE else View.GONE
        }
        // CUSTOMER rows show the title, icon, service date and custom content, and other rows show
        // content, date and time; for text rows this overrides the isShowTime visibility set by
        // showFeedTime.
        ivFeedBackServer.visibility = if (item.userType == "CUSTOMER") View.VISIBLE else View.GONE
        ivIconService.visibility = if (item.userType == "CUSTOMER") View.VISIBLE else View.GONE
        tvServiceFeedbackDate.visibility = if (item.userType == "CUSTOMER") View.VISIBLE else View.GONE
        tvFeedbackCustomContent.visibility = if (item.userType == "CUSTOMER") View.VISIBLE else View.GONE
        tvFeedbackContent.visibility = if (item.userType != "CUSTOMER") View.VISIBLE else View.GONE
        tvFeedbackDate.visibility = if (item.userType != "CUSTOMER") View.VISIBLE else View.GONE
        tvFeedbackTime.visibility = if (item.userType != "CUSTOMER") View.VISIBLE else View.GONE
        item.createTime?.let {
            val utcTimeString = getUtcTimeString(it.toLong())
            tvServiceFeedbackDate.text=utcTimeString
        }
        item.userName?.let {
            ivFeedBackServer.text=it
        }
        item.content?.let {
            tvFeedbackContent.text=it
            tvFeedbackCustomContent.text=it
        }
    }
    fun addTextView(detailFlexboxLayout: FlexboxLayout,problemTypeMultiList:ArrayList<Int>?,single:Boolean,timeRight:Int){
        val context=context
        // A timeRight of 0 means the time view had no layout yet. Otherwise, with timeRight 300px
        // at density 2, marginLeft is 300 + 12 = 312px.
        val marginLeft=if (timeRight==0){
            ScreenUtils.dip2px(context, 140f)
        }else{
            timeRight+ScreenUtils.dip2px(context, 6f)
        }
        val paddingHorizontal = ScreenUtils.dip2px(context, 12f)
        val paddingVertical = ScreenUtils.dip2px(context, 4f)
        // Recycled rows still hold the chips of their earlier bind, so they are cleared before
        // adding new ones.
        detailFlexboxLayout.removeAllViews()
        if (single){
            val params = FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT)
            // This path always shows showProArray[0], whatever the list holds.
            val data = showProArray?.getOrNull(0)
            val textView = TextView(context)
            textView.setBackgroundResource(CommonR.drawable.health_plan_corner_left)
            textView.textSize = 10f
            textView.setTextColor(Color.parseColor("#96ffffff"))
            textView.setPadding(paddingHorizontal,paddingVertical,paddingHorizontal,paddingVertical)
            textView.text = data
            params.setMargins(0, ScreenUtils.dip2px(context, 8f),ScreenUtils.dip2px(context, 12f),0)
            textView.layoutParams = params
            detailFlexboxLayout.addView(textView)
            detailFlexboxLayout.visibility=View.INVISIBLE
        }else{
            detailFlexboxLayout.visibility=View.VISIBLE
            // Code i is labelled by showProArray[i-1]; for example, [2, 5] gives the labels at
            // indices 1 and 4. Only the first chip gets marginLeft, so the row starts right of the
            // time, and the flexbox places the remaining chips after it.
            problemTypeMultiList?.forEachIndexed { index, i ->
                val params = FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT)
                val textView = TextView(context)
                textView.setBackgroundResource(CommonR.drawable.health_plan_corner_left)
                textView.textSize = 10f
                textView.setTextColor(Color.parseColor("#96ffffff"))
                textView.setPadding(paddingHorizontal,paddingVertical,paddingHorizontal,paddingVertical)
                val data = showProArray?.getOrNull(i-1)
                textView.text = data
                info(TAG,"addTextView: ${index}")
                params.setMargins(if (index==0) marginLeft else 0, ScreenUtils.dip2px(context, 8f),ScreenUtils.dip2px(context, 12f),0)
                textView.layoutParams = params
                detailFlexboxLayout.addView(textView)
            }
        }
    }
    /**
     * Text is cleared first, so a recycled row whose item has no createTime shows no stale date or
     * time.
     */
    fun showFeedTime(holder: BaseViewHolder, item: FeedbackDetailContent) {
        val tvFeedbackDate = holder.getView<TextView>(R.id.tvFeedbackDate)
        val tvFeedbackTime = holder.getView<TextView>(R.id.tvFeedbackTime)
        tvFeedbackDate.text=""
        tvFeedbackTime.text=""
        tvFeedbackDate.visibility = if (item.isShowTime) View.VISIBLE else View.GONE
        tvFeedbackTime.visibility = if (item.isShowTime) View.VISIBLE else View.GONE
        item.createTime?.let {
            // The formatted string must contain a space: the part before it becomes the date and
            // the part after it the time.
            val utcTimeString = getUtcTimeString(it.toLong()).split(" ")
            tvFeedbackDate.text = utcTimeString[0]
            tvFeedbackTime.text = utcTimeString[1]
        }

    }

    fun bindPic(holder: BaseViewHolder, item: FeedbackDetailContent) {
        showFeedTime(holder, item)
        val ivFeedBack = holder.getView<View>(R.id.ivFeedBack)
        item.content?.let {content ->
            //设置圆角
            val options = RequestOptions()
                .placeholder((ivFeedBack as ImageView).drawable)
                .transform(CenterCrop(), RoundedCorners(ScreenUtils.dip2px(context, 8F)))
            info(TAG, "bindPic: ${item.content}")
            // MyGlideUrl makes URLs that differ only in their query share one cache entry.
            Glide.with(ivFeedBack)
                .load(MyGlideUrl(content))
                .apply(options)
                .into(ivFeedBack)
        }
    }

    fun bindVideo(helper: BaseViewHolder, item: FeedbackDetailContent) {
        showFeedTime(helper, item)
        val ivFeedBackVideo =
            helper.getView<View>(R.id.ivFeedBackVideo) as ImageView
        item.content?.let { videoUrl ->
            info(TAG,"bindVideo: $videoUrl")
            loadVideoThumbnailWithExoPlayer(helper,videoUrl,ivFeedBackVideo)
        }
    }

    /**
     * Builds a new player on every bind, reading through the caching factory from
     * VideoPlayActivity. The player is prepared but not started, and the controller is hidden, so
     * the row shows the player view without playback controls.
     */
    private fun loadVideoThumbnailWithExoPlayer(helper: BaseViewHolder,videoUrl: String,ivFeedBackVideo: ImageView){
        var playerView=helper.getView<PlayerView>(R.id.feedBackPlayView)
        val androidContext = helper.itemView.context
        val exoPlayer = SimpleExoPlayer.Builder(androidContext).build()
        val mediaItem = MediaItem.Builder()
            .setUri(videoUrl)
            .build()
        val factory = VideoPlayActivity.MediaCacheFactory.getCacheFactory(androidContext)
        val mediaSource = ProgressiveMediaSource.Factory(factory).createMediaSource(mediaItem)
        // A rebound row still holds the player of its earlier bind.
        playerView.player?.release()
        playerView.player = exoPlayer
        exoPlayer.setMediaItem(mediaItem)
        exoPlayer.playWhenReady = false // 预加载时不需要立即播放
        exoPlayer.prepare(mediaSource) // 准备播放器
        playerView.useController = false
    }

    /**
     * Cache key for Glide that keeps the network URL as given but keys the cache on its part
     * before "?".
     */
    class MyGlideUrl(private val url: String) : GlideUrl(url) {
        private val TAG = "FeedBackDetailItemAdapt"
        override fun getCacheKey(): String {
            // 获取具体缓存键
            val feedCacheKey = getFeedCacheKey(url)
            info(TAG,"getCacheKey: $feedCacheKey")
            return feedCacheKey
        }

        /**
         * For example, "a.jpg?sig=1" gives "a.jpg". A URI without "?" splits into one part and is
         * returned unchanged.
         */
        fun getFeedCacheKey(uri: String): String {
            val split = uri.split("?")
            if (split.size > 1) return split[0]
            return uri
        }
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        // Only type 2 rows have feedBackPlayView. Their player is released here when the row is
        // recycled, which the list's layout manager also does when the screen goes.
        if (holder.itemViewType == 2) {
            val playerView = holder.getView<PlayerView>(R.id.feedBackPlayView)
            if (playerView != null) {
                val player = playerView.player
                if (player != null) {
                    player.release()
                }
            }
        }
        info(TAG,"onViewRecycled: ")
    }

}
