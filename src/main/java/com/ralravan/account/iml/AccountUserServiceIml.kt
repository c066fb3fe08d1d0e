/*
 * Saves a finished login and then refreshes the signed-in user and its members from the server.
 * finishLoginAccount calls saveLoginData first, which writes the user to the database and a token
 * bean plus last-login identifiers to MMKV. It then calls uploadUserInfo, which pre-downloads the
 * avatar, clears stored members and refetches them on a GlobalScope coroutine. Later,
 * queryUserInfo reads the token bean back to fetch the user and starts the medal service with the
 * context stored by init.
 */
package com.ralravan.account.iml

import android.content.Context
import android.text.TextUtils

import com.ralravan.common.service.AccountUserService
import com.ralravan.common.service.CommonRouteServiceManager
import com.ralravan.common.service.MedalQueryService
import com.alibaba.android.arouter.facade.annotation.Route
import com.zallelin.jclife.NetWork.BaseRepository
import com.zallelin.jclife.NetWork.RetrofitUtils
import com.tencent.mmkv.MMKV
import com.cynolix.smart.database.DbHelper
import com.cynolix.smart.entiy.LoginResult
import com.cynolix.smart.entiy.MemberArray
import com.cynolix.smart.entiy.User
import com.cynolix.smart.entiy.UserTokenBean
import com.cynolix.smart.mainPage.utils.SignPicListener
import com.cynolix.smart.mainPage.utils.preDownloadAvatar
import com.cynolix.smart.utils.info

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Route(path = "/module_account/AccountUserServiceIml", name = "AccountUserServiceIml")
class AccountUserServiceIml : AccountUserService {

    var mContext: Context? = null
        private set
    private val TAG = "AccountUserServiceIml"
    override fun finishLoginAccount(loginResult: LoginResult?, context: Context) {

       // A null result returns at once, so nothing is saved or uploaded.
       saveLoginData(loginResult ?: return)

        uploadUserInfo(loginResult, context)
    }


    override fun queryUserInfo() {
        // Yields null until saveLoginData has stored this key, and then the whole query is
        // skipped.
        MMKV.defaultMMKV().decodeParcelable("KEY_LoginResult_Bean", UserTokenBean::class.java)
            ?.let { userBean ->

                GlobalScope.launch(Dispatchers.Main) {
                    val result = BaseRepository().executeHttp {
                        RetrofitUtils.api.queryUserInfo(userBean);
                    }

                    if (result != null) {
                        if (result.code == 0) {
                            val user: User = result.content as User
                            // This is the same object inserted on the next line, so the stored row
                            // carries the local token.
                            user.token=userBean.token
                            DbHelper.instance.userDao?.insert(result.content as User)
                        }
                    }

                    info(TAG, "queryUserInfo: ")
                    // This runs even when the user query fails. mContext stays null if init was
                    // never called.
                    val medalService = CommonRouteServiceManager.provide(MedalQueryService::class.java)
                    medalService?.init(mContext)
                    //拉取勋章数据
                    medalService?.queryMedalData()
                }
            }
    }

    fun saveLoginData(loginResult: LoginResult) {
        val info = loginResult.thirdPartyInfoApp
        // The third-party name fills only an empty nickname.
        if (TextUtils.isEmpty(loginResult.user.nickname)) {
            loginResult.user.nickname = info?.name
        }
        // An empty avatar is not filled in; only the third-party icon URL is kept in MMKV.
        if (TextUtils.isEmpty(loginResult.user.avatar)) {
            info?.iconurl?.let { MMKV.defaultMMKV().encode("KEY_ThirdAuthIconUrl", it) }
        }
        //保存数据库
        DbHelper.instance.saveLoginUserData(loginResult)
        //MMKV保存登录缓存
        UserTokenBean(loginResult.token, loginResult.user.userId).let {
            MMKV.defaultMMKV().encode("KEY_LoginResult_Bean", it)
        }


        //保存最后一次登录的id
        MMKV.defaultMMKV().encode("KEY_LastLoginPhone", loginResult.user.phone)
        loginResult.user.email?.let {
            MMKV.defaultMMKV().encode("KEY_LastLoginEmail", it);
        }
        // A "+" is prefixed, so area code 86 is stored as "+86".
        loginResult.user.areaCode?.let {
            "+$it".let { areaCode ->
                MMKV.defaultMMKV().encode("KEY_LastLoginAreaCode", areaCode)
            }
        }

        info(TAG, "saveLoginData: ${loginResult.user.email}")
    }

    fun uploadUserInfo(loginResult: LoginResult, context: Context) {
        val user = loginResult.user
        if (user.avatar != null) {
            // Once the download finishes, the callback updates the user row.
            preDownloadAvatar(context, user, object : SignPicListener {
                override fun downLoadFinish() {
                    DbHelper.instance.userDao!!.update(user)
                }
            })
        }
        // The query body carries only the user id and the token.
        val queryUser = User(user.userId)
        queryUser.token = loginResult.token
        // Members are deleted before the coroutine launches, so the table holds only what the
        // server returns next.
        DbHelper.instance.userDao?.deleteAllMember()
        updateMemberInfo(queryUser, context)
    }


    fun updateMemberInfo(queryUser: User, context: Context) {
        // Errors are only logged. If the request fails, the deleted members stay gone.
        GlobalScope.launch(CoroutineExceptionHandler { _, e -> info(TAG, "updateMemberInfo: $e") }) {
            // this: CoroutineScope
            val execute = RetrofitUtils.api.queryMember(queryUser)
            val content = execute.content as MemberArray?
            content?.let { it ->
                it.memberArray?.forEach {
                    // Each member gets the logged-in user's token before it is inserted and its
                    // avatar is pre-downloaded.
                    it.token = (queryUser.token)
                    DbHelper.instance.userDao?.insert(it)
                    preDownloadAvatar(context, it, null)
                }
            }
        }

    }

    override fun init(mContext: Context?) {
        // This context is later passed to the medal service in queryUserInfo.
        this.mContext = mContext
    }

}
