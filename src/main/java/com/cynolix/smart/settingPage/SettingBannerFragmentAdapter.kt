/*
 * Adapts a list of Ad items to a banner, one image per ad, using the device_banner_item layout.
 * Because holders are reused, each bind first clears the image and the click listener. It then
 * works only from the ad's first file info. If one exists, it attaches a click handler that
 * branches on the ad's jump fields and loads the picture from fullFilePath.
 */
package com.cynolix.smart.settingPage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.cynolix.setting.R
import com.cynolix.smart.entiy.Ad
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.loadPic
import com.cynolix.smart.utils.setSafeListener
import com.youth.banner.adapter.BannerAdapter

class SettingBannerFragmentAdapter(mDatas: List<Ad>): BannerAdapter<Ad, SettingBannerFragmentAdapter.BannerViewHolder>(mDatas) {
    private val TAG ="FeaturedFragmentAdapter"
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.device_banner_item, parent, false)
        return BannerViewHolder(inflate)
    }

    inner class BannerViewHolder(view:View): RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.ivDeviceBanner)
    }

    override fun onBindView(
        holder: BannerViewHolder?,
        data: Ad,
        position: Int,
        size: Int,
    ) {
        info(TAG,"onBindView:home ${data}")
        // A null holder skips binding entirely.
        holder?.apply {
            data.apply {
                // Copied into locals so the click lambda uses the values read at bind time.
                val jumpType = jumpType
                val jumpValue = jumpValue
                // Without this reset, an ad lacking file info would keep the previous ad's picture
                // and click action.
                imageView.setImageDrawable(null)
                imageView.setOnClickListener(null)
                // A null or empty fileInfos leaves the item blank with no listener.
                data.fileInfos?.getOrNull(0)?.apply {
                    imageView.setSafeListener {
                        when(jumpType){
                            "URL" -> {
                                jumpValue?.let {
                                    when {
                                        // These are substring checks tried in order, so a value
                                        // containing both "tmall" and "jd" takes the first branch.
                                        it.contains("tmall") -> {

                                        }
                                        it.contains("jd") -> {

                                        }
                                        else -> {

                                        }
                                    }
                                }
                            }
                        }
                    }
                    fullFilePath?.let {
                        // Keeps the part before the first '?', so "a/b.png?x=1" gives "a/b.png". A
                        // path without '?' is kept whole, and the full string still goes to
                        // loadPic.
                        val split = it.split("?")
                        val fileExt = split[0]
                        loadPic(imageView,it,fileExt)
                    }
                }
            }


        }
    }
}
