/*
 * Keeps one shared DbHelper that owns two Room databases: a language database opened by init and a
 * per-user database opened by initDb, which is named after the user id. init must run first,
 * because every loader and database builder dereferences mContext with !!. On a first launch, when
 * no language type list is stored in MMKV, bundled JSON assets are parsed into the language table
 * and into MMKV keys. The DAO getters return null while their database is closed.
 * saveLoginUserData switches to the logged-in user's database before it stores the user.
 */
package com.cynolix.smart.database

import android.content.Context
import android.text.TextUtils
import androidx.room.Room
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import com.umeng.message.api.UPushTagCallback
import com.umeng.message.common.inter.ITagManager
import com.umeng.message.PushAgent
import com.cynolix.smart.database.dao.BindEquipmentInfoDao
import com.cynolix.smart.database.dao.EquipmentBindingHistoryDao
import com.cynolix.smart.database.dao.HealthHistoryDao
import com.cynolix.smart.database.dao.LanguageDao
import com.cynolix.smart.database.dao.PushInfoDao
import com.cynolix.smart.database.dao.UnBindDeviceInfoDao
import com.cynolix.smart.database.dao.UserDao
import com.cynolix.smart.database.dao.WarrantyDao
import com.cynolix.smart.database.dao.WarrantyDetailDao
import com.cynolix.smart.entiy.CountryVersionBean
import com.cynolix.smart.entiy.LanguageBean
import com.cynolix.smart.entiy.LanguageVersionBean
import com.cynolix.smart.entiy.LinkConfigBean
import com.cynolix.smart.entiy.LoginResult
import com.cynolix.smart.entiy.User
import com.cynolix.smart.entiy.UserTokenBean
import com.cynolix.smart.entiy.gson
import com.cynolix.smart.entiy.toJson
import com.cynolix.smart.utils.readJson
import com.cynolix.smart.utils.info

class DbHelper {

    companion object {
        /**
         * The Holder object is initialised on first access, so the single DbHelper is created
         * lazily by the JVM's class initialisation.
         */
        val instance: DbHelper
            get() = Holder.instance
        /**
         * Gives Java callers a method named instance on the companion object.
         */
        @JvmName("instance") fun getInstance() = instance
    }

    private object Holder {
        val instance = DbHelper()
    }

    private var mContext: Context? = null
    private var mDatabase: AppDatabase? = null
    private var mLanguageDatabase: LanguageDatabase? = null
    /**
     * The user id whose database is open in mDatabase, or null when no per-user database is open.
     */
    private var currentUser: String? = null
    private val TAG = "DbHelper"
    fun loadDefaultLanguage() {
        // If readJson returns null, nothing is stored, so KEY_LanguageType stays empty and seeding
        // runs again on the next init.
        val json = readJson(context = mContext!!, fileName = "multi_lang_config_2.1.54.json")
        if (json != null) {
            info(TAG, "loadDefaultLanguage: ")
            var data: LanguageVersionBean? = gson(true).fromJson(
                json,
                object : TypeToken<LanguageVersionBean>() {}.type
            )
            if (data != null) {
                val listLang = data.langType
                val list = data.multiLangList
                // KEY_LanguageType is the key initLanguageDb checks to decide whether the assets
                // still need seeding.
                MMKV.defaultMMKV().encode("KEY_LanguageType", Gson().toJson(listLang))
                // Each language type's rows are looked up in multiLangList by langTypeKeyName; a
                // missing list or key throws through !!.
                for (langType in listLang!!) {
                    val key = langType.langTypeKeyName
                    val value = langType.sysAndroidName
                    val basicLang = list!![key]
                    val languageRows =
                        gson(true).fromJson<List<LanguageBean>>(
                            basicLang!!,
                            object : TypeToken<List<LanguageBean>>() {}.type
                        )
                    // Every row in this batch is tagged with the type's sysAndroidName as
                    // langCode, so rows from different language types can be told apart in the
                    // table.
                    languageRows.forEach {
                        it.langCode = value
                    }
                    info(TAG, "loadDefaultLanguage:" + languageRows + " ")
                    // languageDao is non-null here only because initLanguageDb builds the language
                    // database before it calls this loader.
                    languageDao?.insert(languageRows)
                }
            }
        }


    }

    fun loadDefaultConfig() {
        val json = readJson(context = mContext!!, fileName = "oss_global_config.json")
        if (json != null) {
            var data: LinkConfigBean? = gson(true).fromJson(
                json,
                object : TypeToken<LinkConfigBean>() {}.type
            )
            if (data != null) {
                // The parsed object is re-serialised with a plain Gson; linkConfigBean later reads
                // it back the same way.
                MMKV.defaultMMKV().encode("KEY_Link", Gson().toJson(data))
            }
        }
    }

    fun loadDefaultCountryList() {
        val json = readJson(context = mContext!!, fileName = "country_config_2.0.70.json")
        if (json != null) {
            var data: CountryVersionBean? = gson(true).fromJson(
                json,
                object : TypeToken<CountryVersionBean>() {}.type
            )
            if (data != null) {
                MMKV.defaultMMKV().encode("KEY_AreaList", data.toJson())
            }
        }
    }

    fun init(context: Context) {
        // Only the application context is kept, so no shorter-lived context stays referenced by
        // this long-lived object.
        mContext = context.applicationContext
        initLanguageDb()

    }

    fun initLanguageDb() {
        // allowMainThreadQueries lets DAO calls run on the UI thread without Room rejecting them.
        mLanguageDatabase =
            Room.databaseBuilder(mContext!!, LanguageDatabase::class.java, "jalralorLanguage.db")
                .allowMainThreadQueries().build()
        // First launch: seed language, link config and country list from bundled assets
        if (TextUtils.isEmpty(MMKV.defaultMMKV().decodeString("KEY_LanguageType", null))) {
            loadDefaultLanguage()
            loadDefaultConfig()
            loadDefaultCountryList()
        }
    }

    /**
     * Calling this with the open user is a no-op; another user closes the old database first, and
     * for example user "42" opens em_42.db.
     */
    fun initDb(user: String) {
        currentUser?.let {
            if (TextUtils.equals(it, user)) return
            closeDb()
        }
        info(TAG, "initDb: " + user)
        currentUser = user
        val dbName = String.format("em_%1\$s.db", user)
        mDatabase =
            Room.databaseBuilder(mContext!!, AppDatabase::class.java, dbName).allowMainThreadQueries()
                .build()
    }

    /**
     * Clearing currentUser forces the next initDb call to reopen a database, even for the same
     * user.
     */
    fun closeDb() {
        if (mDatabase != null) {
            mDatabase!!.close()
            mDatabase = null
        }
        currentUser = null
    }

    /**
     * Throws NullPointerException before initDb has run or after closeDb.
     */
    fun getDataBase(): AppDatabase {
        return mDatabase!!
    }

    /**
     * When no per-user database is open this is null, and callers' ?. calls do nothing.
     */
    val userDao: UserDao? get() {
        return mDatabase?.userDao()

    }

    val healthHistoryDao: HealthHistoryDao? get() {
        return mDatabase?.healthHistoryDao()

    }

    val unBindDeviceInfoDao: UnBindDeviceInfoDao? get() {
        return mDatabase?.unBindDeviceInfoDao()
    }

    val warrantyDao: WarrantyDao? get() {
        return mDatabase?.warrantyDao()

    }

    val warrantyDetailDao: WarrantyDetailDao? get() {
        return mDatabase?.warrantyDetailDao()

    }

    /**
     * Comes from the language database, so it works whether or not a user database is open.
     */
    val languageDao: LanguageDao? get() {
        return mLanguageDatabase?.languageDao()

    }

    val pushInfoDao: PushInfoDao? get() {
        return mDatabase?.pushInfoDao()

    }

    val bindEquipmentInfoDao: BindEquipmentInfoDao? get() {
        return mDatabase?.bindEquipmentInfoDao()

    }

    val equipmentBindingHistoryDao: EquipmentBindingHistoryDao? get() {
        return mDatabase?.equipmentBindingHistoryDao()

    }

    /**
     * The user's database is opened before the insert, and the login token is copied onto the
     * stored user record.
     */
    fun saveLoginUserData(loginResult: LoginResult) {
        initDb(loginResult.user!!.userId.toString())
        loginResult.user!!.token = loginResult.token
        userDao?.insert(loginResult.user!!)
    }


    /**
     * Reads the saved login bean. The current id stored in MMKV defaults to the bean's userId; if
     * no user matches, it falls back to the main user. It then fills in the token and sets
     * memberId to the userId.
     */
    fun getCurrentUser(): User? {
        val loginToken = MMKV.defaultMMKV()
            .decodeParcelable<UserTokenBean>("KEY_LoginResult_Bean", UserTokenBean::class.java)
        var user: User? = null
        loginToken?.let {
            val userId = it.userId
            // For example, with a token userId of 7 and no stored current id, user 7 is looked up.
            val currentId = MMKV.defaultMMKV().decodeInt("KEY_Current_USERID", userId)
            user = userDao?.getUser(currentId)
        }

        if (user == null) {
            user = userDao?.getMainUser()
        }

        user?.let {
            loginToken?.let {
                user!!.token = it.token
            }
            user!!.memberId = user!!.userId
        }
        return user
    }

    /**
     * Copies the token from the saved login bean only when the main user's record has none.
     */
    val mainUser: User? get() {
        var loginToken = MMKV.defaultMMKV()
            .decodeParcelable<UserTokenBean>("KEY_LoginResult_Bean", UserTokenBean::class.java)

        var user = userDao?.getMainUser()

        if (user != null && user.token == null && loginToken != null) {
            user.token = loginToken.token
        }

        return user
    }

    val linkConfigBean: LinkConfigBean? get() {
        val json = MMKV.defaultMMKV().decodeString("KEY_Link")
        var beanData: LinkConfigBean? = null
        json?.let {
            // Malformed stored JSON yields null instead of throwing.
            beanData = kotlin.runCatching {
                Gson().fromJson(it, LinkConfigBean::class.java)
            }.getOrNull()
        }
        return beanData
    }

    /**
     * Adds the fixed push tag; the callback ignores the result.
     */
    fun addNoSystemNotifyMsg(context: Context) {
        PushAgent.getInstance(context).tagManager.addTags(object : UPushTagCallback<ITagManager.Result?> {
            override fun onMessage(isSuccess: Boolean, result: ITagManager.Result?) {

            }
        }, "NoSystemNotifyMsg")

    }

    /**
     * Removes the tag that addNoSystemNotifyMsg adds; the result is ignored here too.
     */
    fun deleteNoSystemNotifyMsg(context: Context) {
        PushAgent.getInstance(context).tagManager.deleteTags(object : UPushTagCallback<ITagManager.Result?> {
            override fun onMessage(isSuccess: Boolean, result: ITagManager.Result?) {

            }
        }, "NoSystemNotifyMsg")
    }
}
