/*
 * Resolves device pictures and loads feedback records. The picture lookups parse JSON from the
 * default MMKV store with Gson. They read either the PRODUCT catalogue for remote picture URLs or
 * the KEY_Link config, and return null when that entry is absent. Bundled drawables are found
 * through fixed product-key tables matched by index. The feedback query runs in the activity's
 * lifecycle scope, handles each page on the UI thread and caches the full list once all records
 * are loaded.
 */
package com.cynolix.smart.utils

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.zallelin.jclife.NetWork.BaseRepository
import com.zallelin.jclife.NetWork.RetrofitUtils
import com.tencent.mmkv.MMKV
import com.cynolix.smart.base.BaseActivity
import com.cynolix.smart.entiy.BindDeviceResultBean
import com.cynolix.smart.entiy.DeviceCategoryBean
import com.cynolix.smart.entiy.FeedBackQueryBean
import com.cynolix.smart.entiy.FeedBackRecord
import com.cynolix.smart.entiy.LinkConfigBean
import com.cynolix.smart.entiy.ProductType
import com.cynolix.smart.entiy.UserTokenBean
import com.cynolix.smart.entiy.toJson
import kotlinx.coroutines.launch
import java.util.Locale

private val TAG = "MMKVUtils"

/**
 * Returns the spuPic of a visible spuType entry whose spuCode equals spu; when several matching
 * entries have pictures, the last one wins.
 */
fun getDevicePicture(spu:String): String?{
    val mmkv = MMKV.defaultMMKV()
    val decodeString = mmkv.decodeString("PRODUCT")
    var devicePic:String? = null
    decodeString?.let {
        Gson().fromJson(decodeString,DeviceCategoryBean::class.java).run {
            this.spuType?.filter { it.appShowStatus==true }?.forEach {
                if(spu == it.spuCode){
                    var spuPic = it.spuPic
                    if (!TextUtils.isEmpty(spuPic)) {
                        devicePic=spuPic
                    }
                }
            }
        }
    }
    info(TAG,"getDevicePicture:spu $devicePic")

    return devicePic
}

/**
 * The assembled key takes precedence over the plain key. Every productType entry with that key is
 * gathered, and each of its multiColor items is compared to the bean's colour, with the last match
 * winning: two entries that both offer Black yield the second one's picLink.
 */
fun getDevicePicture(bindDeviceResultBean: BindDeviceResultBean): String?{
    val mmkv = MMKV.defaultMMKV()
    val decodeString = mmkv.decodeString("PRODUCT")
    val productKey = bindDeviceResultBean.assembleProductKey ?: bindDeviceResultBean.productKey
    var color = bindDeviceResultBean.color
    var devicePic:String? = null
    decodeString?.let {
        Gson().fromJson(decodeString,DeviceCategoryBean::class.java).run {
            var productTypeList:List<ProductType> = arrayListOf()
            this.productType?.forEach {
                if(productKey == it.getProductKey()) {
                    productTypeList = productTypeList + it
                }

            }
            // Hidden types are dropped only for plain keys; an assembled key may match entries
            // whose appShowStatus is not true.
            if(TextUtils.isEmpty(bindDeviceResultBean.assembleProductKey)){
                productTypeList = productTypeList.filter { it.getAppShowStatus() == true }
            }

            productTypeList.forEach {
                it.getMultiColor()?.forEach {
                    if(it.getColor()==color){
                        devicePic = it.getPicLink()
                    }
                }
            }

        }
    }
    info(TAG,"getDevicePictureWithColor:$productKey $color ${devicePic}")
    return devicePic
}
fun getDeviceCirclePic(): String? {
    val mmkv = MMKV.defaultMMKV()
    val string = mmkv.decodeString("KEY_Link")
    string?.let {
        return Gson().fromJson<LinkConfigBean>(string, LinkConfigBean::class.java).equipmentCircle
    }
    return null
}

fun getLocalPic(bindDeviceResultBean: BindDeviceResultBean,context: Context): Int? {
    val productKey = bindDeviceResultBean.assembleProductKey

    val color = bindDeviceResultBean.color
    val idLocalProductKeyList = arrayOf("T4ThqWKIEuJ", "WFjbpC1jfNi", "JTKR8ieDvkQ")
    val idLocalPicList1 = arrayOf("prox5", "c300i", "c500i")
    val indexOf = idLocalProductKeyList.indexOf(productKey)

    if (color != null) {
        info(TAG,"getLocalPic: $color")

        if(indexOf!=-1){

            // Example: the second listed key with colour White builds c300i_white; Locale.ROOT
            // keeps the lowercasing independent of the device language.
            val localPicName: String = idLocalPicList1[indexOf]+"_"+color.lowercase(Locale.ROOT)
            val identifier = context.resources.getIdentifier(
                localPicName,
                "drawable",
                context.packageName
            )
            // getIdentifier gives 0 when no drawable has that name; that case, a null colour and
            // an unlisted key all fall through to the colourless lookup.
            if (identifier != 0) return identifier
        }

    }
    return getLocalPic(productKey,color,context)

}
/**
 * The key's index picks the drawable name, so both arrays must stay aligned. Returns null for an
 * empty key, an empty colour or an unlisted key, but 0 for a listed key whose drawable is missing.
 */
fun getLocalPic(productKey: String?,color: String?,context: Context): Int? {
    var devicePic:Int? = null

    val idLocalPicList = arrayOf("prox5","product_xd1_pro", "product_xd4s")
    if(TextUtils.isEmpty(productKey)||TextUtils.isEmpty(color)){
        return devicePic
    }
    val idLocalProductKeyList = arrayOf("T4ThqWKIEuJ", "T0k6JmcR8DF", "TU1lS6o7PLd")


    if (color != null) {
        info(TAG,"getLocalPic: $color")

        val indexOf = idLocalProductKeyList.indexOf(productKey)
        if(indexOf!=-1){

            val localPicName: String = idLocalPicList[indexOf]
            val identifier = context.resources.getIdentifier(
                localPicName,
                "drawable",
                context.packageName
            )
            devicePic = identifier
        }

    }

    return devicePic

}

/**
 * Loads feedback in pages of 20 with the stored token and user id, appending to feedbackList and
 * calling back with the growing list after each page; when no login bean is stored or executeHttp
 * yields null, the callback is never called.
 */
fun queryFeedBackList(
    context: BaseActivity<*>, currentPage: Int, feedbackList: ArrayList<FeedBackRecord> = arrayListOf(),
    callback: ((List<FeedBackRecord>) -> Unit)? = null
) {
    val mmkv = MMKV.defaultMMKV()
    val loginResult = mmkv.decodeParcelable("KEY_LoginResult_Bean", UserTokenBean::class.java)
    context.lifecycleScope.launch {

        loginResult?.run {
            val data = BaseRepository().executeHttp {
                RetrofitUtils.api.queryFeedBackList(FeedBackQueryBean(currentPage, 20, this.token, this.userId))
            }

            data?.run {
                if (data.isSuccess) {
                    val records = this.content!!.records
                    if (!records.isNullOrEmpty()) {
                        context.runOnUiThread {
                            feedbackList.addAll(records)
                            callback?.invoke(feedbackList)

                            // 已取完全部记录则缓存，否则继续请求下一页
                            if (this.content.totalRecords == feedbackList.size) {

                                getUserDataMMkv()?.encode("KEY_FEEDBACK_LIST", feedbackList.toJson())
                                return@runOnUiThread
                            }
                            // The recursive call reuses the same list and continues until the
                            // counts match or a page comes back empty or unsuccessful.
                            queryFeedBackList(context, currentPage + 1, feedbackList, callback)
                        }

                    } else {
                        context.runOnUiThread {
                            callback?.invoke(feedbackList)

                        }
                    }
                } else {
                    context.runOnUiThread {
                        callback?.invoke(feedbackList)

                    }
                }
            }
        }
    }
}
