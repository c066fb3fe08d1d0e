/*
 * Shows, downloads and uploads user avatar images through signed storage addresses. To show an
 * avatar, a local cache path is resolved. If that file exists, Glide draws it cropped to a circle.
 * Otherwise a signed download address is requested using the token and user id saved in MMKV, the
 * image is streamed to that path, and the listener redraws it. Uploads follow the same pattern: a
 * signed upload address is requested, then the file is sent to it, and
 * SignPicListener.downLoadFinish is reused as the completion callback. Coroutines fetch the
 * addresses, and RxJava carries the transfers.
 */
package com.cynolix.smart.mainPage.utils

import android.content.Context
import android.net.Uri
import android.util.Log
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.zallelin.jclife.NetWork.BaseRepository
import com.zallelin.jclife.NetWork.RetrofitUtils
import com.tencent.mmkv.MMKV
import com.cynolix.common.R
import com.cynolix.smart.base.BaseActivity
import com.cynolix.smart.entiy.GetSignAddress
import com.cynolix.smart.entiy.LoginResult
import com.cynolix.smart.entiy.User
import com.cynolix.smart.entiy.UserTokenBean
import com.cynolix.smart.utils.getMemberIconPath
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.writeToDisk
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody

private const val TAG = "UserAvatarUtils"

/**
 * If getMemberIconPath returns null, nothing happens and the image view keeps whatever it already
 * showed.
 */
fun showUserAvatar(context: Context, userInfo: User, imageView: ImageView) {
    getMemberIconPath(context, userInfo)?.run {
        val file = File(this)
        val fileDirName = file.name
        info(TAG, "showUserAvatar: $fileDirName")
        showIconTemp(context, file, userInfo, imageView)
    }

}

fun getAvatarSignAddress(tempFile: File, objectName: String, activity: AppCompatActivity, downloadListener: SignPicListener) {
    info(TAG, "getAvatarSignAddress: $objectName")
    // The saved login bean supplies the user id and token that authorise the signed-address
    // request.
    val loginToken = MMKV.defaultMMKV().decodeParcelable("KEY_LoginResult_Bean", UserTokenBean::class.java)
    val userId = loginToken?.userId
    val objectToken = loginToken?.token
    // Because the coroutine runs in the activity's lifecycleScope, it is tied to that activity's
    // lifecycle.
    activity.lifecycleScope.launch(Dispatchers.Default) {
        val netResultData = BaseRepository().executeHttp {
            RetrofitUtils.api.getDownloadSignedAddress(GetSignAddress(objectName, objectToken!!, userId!!))
        }
        // A download starts only for a non-null result with code 0. Any other result ends here,
        // and the listener is not called.
        if (netResultData != null && netResultData.code == 0) {
            downLoadSignPic((netResultData.content!! ).signedAddress, tempFile, downloadListener)
        }
    }
}

/**
 * The file is written in onNext. An error is only logged. The listener is notified in onComplete,
 * which RxJava does not call after an error, so a failed download leaves the listener silent.
 */
fun downLoadSignPic(iconUrl: String, file: File, listener: SignPicListener?) {
    info(TAG, "downLoadSignPic: $iconUrl ${file.absolutePath}")
    // Both the subscription and the observation use the IO scheduler, so writeToDisk and
    // downLoadFinish run off the main thread.
    val observable = RetrofitUtils.api.downloadPic(iconUrl)
        .observeOn(Schedulers.io())
        .subscribeOn(Schedulers.io())
    observable.subscribe({
            writeToDisk(file, it.byteStream())
        },{
            info(TAG, "downLoadSignPic: $it")
        },{
            listener?.downLoadFinish()
        })
}

private fun showIconTemp(context: Context, tempFile: File, user: User, imageView: ImageView) {
    if (tempFile.exists()) {
        // Glide shows the default icon if the cached file cannot be loaded.
        val any = Glide.with(context).load(Uri.fromFile(tempFile)).circleCrop()
        any.error(R.drawable.default_icon).into(imageView)
    } else {
        // The context is cast to AppCompatActivity, and the user's avatar field is the storage
        // object name that gets signed.
        getAvatarSignAddress(tempFile, user.avatar!!, context as AppCompatActivity, object : SignPicListener {
            override fun downLoadFinish() {
                // downLoadFinish arrives on an IO thread, so post moves the Glide call onto the
                // view's UI thread.
                imageView.post { Glide.with(imageView).load(tempFile).circleCrop().into(imageView) }
            }
        }, )
    }
}



fun uploadPic(url: String, sourcePath: String, signPicListener: SignPicListener) {

    val file = File(sourcePath)
    // The whole file is sent as a single request body labelled multipart/form-data.
    val fileBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
    val observable = RetrofitUtils.api.uploadPic(url, fileBody)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    // Callbacks are observed on the main thread. Errors are passed to
    // BaseRepository.handlingExceptions, and the listener fires only on successful completion.
    observable.subscribe({
        info(TAG, "uploadPic: ")
    }, {
        info(TAG, "uploadPic:error $it")
        BaseRepository().handlingExceptions(it)
    }) {

        info(TAG, "uploadPic: finish")
        signPicListener.downLoadFinish()
    }
}

/**
 * Unlike getUploadSignAddress, this function takes the user id and token from the given
 * LoginResult rather than from MMKV.
 */
fun getThirdUploadSignAddress(loginResult: LoginResult, sourcePath: String,
                              objectName: String, activity: AppCompatActivity, signPicListener: SignPicListener) {
    val userId = loginResult.user!!.userId
    val objectToken = loginResult.token

    activity.lifecycleScope.launch(Dispatchers.IO) {
        val netResultData = BaseRepository().executeHttp {
            RetrofitUtils.api.getUploadSignedAddress(GetSignAddress(objectName, objectToken!!, userId))
        }
        if (netResultData != null && netResultData.code == 0) {
             uploadPic((netResultData.content!! ).signedAddress, sourcePath, signPicListener)
        }
    }
}

fun getUploadSignAddress(sourcePath: String, objectName: String, activity: BaseActivity<*>, signPicListener: SignPicListener) {
    val loginToken = MMKV.defaultMMKV().decodeParcelable("KEY_LoginResult_Bean", UserTokenBean::class.java)
    val userId = loginToken?.userId
    val objectToken = loginToken?.token
    info(TAG, "getUploadSignAddress: $sourcePath")
    activity.lifecycleScope.launch(Dispatchers.IO) {

        val netResultData = BaseRepository().executeHttp {
            RetrofitUtils.api.getUploadSignedAddress(GetSignAddress(objectName, objectToken!!, userId!!))
           }
        if (netResultData != null && netResultData.code == 0) {
            info(TAG, "getUploadSignAddress: ")
             uploadPic((netResultData.content!! ).signedAddress, sourcePath, signPicListener)
        } else {
            // Only a missing result triggers the network toast, and only while the activity is in
            // the foreground. A result with a non-zero code is just logged.
            if (netResultData == null) {
                activity.runOnUiThread {
                      if (activity.isForeground()){
                          // If getShowText has no text for the key, the built-in Chinese message
                          // is used instead.
                          activity.showTopToast(activity.getShowText( "common_net_error_tips")?:"网络不给力,请检查网络设置")
                      }
                }
            }

            Log.e(TAG, "获取上传签名地址失败: $netResultData", )
        }

    }
}

/**
 * This function does the same download as getAvatarSignAddress, but without an activity. It is
 * skipped when the cache path or the avatar name is null.
 */
fun preDownloadAvatar(context: Context, userInfo: User, listener: SignPicListener?) {

    getMemberIconPath(context, userInfo)?.run {
        val tempFile = File(this)
        userInfo.avatar?.also { objectName ->
            val loginToken = MMKV.defaultMMKV().decodeParcelable("KEY_LoginResult_Bean", UserTokenBean::class.java)
            val userId = loginToken?.userId
            val objectToken = loginToken?.token
            // GlobalScope is not tied to any screen, so the download continues after the caller is
            // gone. The file is fetched even if a cached copy already exists, and that copy is
            // overwritten.
            GlobalScope.launch(Dispatchers.IO) {
                val netResultData = BaseRepository().executeHttp {
                    RetrofitUtils.api.getDownloadSignedAddress(GetSignAddress(objectName, objectToken!!, userId!!))
                }
                if (netResultData != null && netResultData.code == 0) {
                    downLoadSignPic((netResultData.content!!).signedAddress, tempFile, listener)
                }
            }
        }
    }
}
