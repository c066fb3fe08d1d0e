/*
 * Binds advertisement entries to banner pages. Each page shows the first file of its Ad, and a
 * click may push a tracking event and open a web page.
 */
package com.cynolix.smart.mainPage.devicePage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.cynolix.equipment.R
import com.cynolix.smart.WebViewActivity
import com.cynolix.smart.base.BaseActivity
import com.cynolix.smart.entiy.Ad
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.loadPic
import com.cynolix.smart.utils.pushEvent
import com.cynolix.smart.utils.setSafeListener
import com.youth.banner.adapter.BannerAdapter

class DeviceBannerFragmentAdapter(mDatas: List<Ad>) :
    BannerAdapter<Ad, DeviceBannerFragmentAdapter.BannerViewHolder>(mDatas) {

    private val TAG = "FeaturedFragmentAdapter"
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.device_banner_item, parent, false)
        return BannerViewHolder(view)
    }

    override fun onBindView(holder: BannerViewHolder?, data: Ad, position: Int, size: Int) {
        info(TAG, "onBindView:home $data")
        holder?.let {
            // The item context is cast to BaseActivity, so the adapter must run inside one, or
            // binding throws ClassCastException.
            val activity = holder.itemView.context as BaseActivity<*>
            val jumpType = data.jumpType
            val jumpValue = data.jumpValue
            // Listener and image are cleared first because holders are reused. An Ad without files
            // would otherwise keep the previous page's picture and click action.
            it.imageView.setOnClickListener(null)
            it.imageView.setImageDrawable(null)
            data.fileInfos?.getOrNull(0)?.let { fileInfo ->
                it.imageView.setSafeListener {
                    // A tag whose text contains T6 is sent as an event. Only jumpType URL opens
                    // WebViewActivity, which is passed jumpValue and a fixed title.
                    if (it.tag.toString().contains("T6")) {
                        it.context.pushEvent(it.tag.toString())
                    }
                    if (jumpType == "URL") {
                        activity.startActivity(
                            WebViewActivity::class.java, WebViewActivity.KEY_URL, arrayOf(
                                jumpValue as String, "示例旗舰店"
                            )
                        )
                    }
                }
                fileInfo.fullFilePath?.let { fullFilePath ->
                    // Cache key is the file path without its query string
                    val cacheKey = fullFilePath.split("?")[0]
                    info(TAG, "onBindView:cacheKey $cacheKey $fullFilePath")
                    loadPic(it.imageView, fullFilePath, cacheKey)
                }
            }
        }
    }

    inner class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView = view.findViewById<ImageView>(R.id.ivDeviceBanner)
    }
}
