/*
 * Syncs the user's bound devices from the server into the local database and the in-memory BLE
 * device map, then retries pending unbinds and, after a login, moves to the next screen.
 * downLoadDeviceInfo starts a main-dispatched coroutine that queries the server, rewrites the
 * bound-device table, drops devices missing from the reply and marks the newest binding as
 * current, then calls checkUnBindInfo and finally the caller's callback. checkUnBindInfo calls
 * unBindDevice for each stored pending unbind, and a handled unbind calls downLoadDeviceInfo again
 * with a null LoginResult and the context saved by init. sendFinishLoginAction posts a LOG_OUT
 * event and navigates, at most once every 3 seconds.
 */
package com.cynolix.equipment.iml

import android.content.Context
import android.text.TextUtils
import com.ralravan.common.router.CommonRouterManger
import com.ralravan.common.service.EquipmentService
import com.alibaba.android.arouter.facade.annotation.Route
import com.zallelin.jclife.NetWork.BaseRepository
import com.zallelin.jclife.NetWork.RetrofitUtils
import com.tencent.mmkv.MMKV
import com.cynolix.common.R
import com.cynolix.smart.app.CommonApp
import com.cynolix.smart.base.BaseActivity
import com.cynolix.smart.database.DbHelper
import com.cynolix.smart.entiy.LoginResult
import com.cynolix.smart.entiy.UnBindDeviceBean
import com.cynolix.smart.entiy.UserTokenBean
import com.cynolix.smart.utils.ActionData
import com.cynolix.smart.utils.BleDeviceOperation
import com.cynolix.smart.utils.RxBus
import com.cynolix.smart.utils.info
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Route(path = "/module_equipment/EquipmentServiceIml", name = "EquipmentServiceIml")
class EquipmentServiceIml : EquipmentService {
    private val TAG = "EquipmentServiceIml"
    /**
     * Time in milliseconds when sendFinishLoginAction last finished; it starts at 0, so the first
     * call is never throttled.
     */
    private var lastTime: Long = 0L

    override fun init(context: Context?) {
        this.context = context
    }

    override fun downLoadDeviceInfo(
        context: Context?,
        userResult: UserTokenBean,
        result: LoginResult?,
        method: () -> Unit
    ) {

        info(TAG, "downLoadDeviceInfo: ")
        val userTokenBean = UserTokenBean(userResult.token, userResult.userId)
        GlobalScope.launch(Dispatchers.Main) {
            val userBindListBeanNetResultData = BaseRepository().executeHttp {
                RetrofitUtils.getApi().userEquipmentQuery(userTokenBean)
            }
            val equipmentInfoDao = DbHelper.getInstance()?.bindEquipmentInfoDao
            // The table is wiped only when the reply has content, so a null or empty reply leaves
            // the stored devices as they were.
            if (userBindListBeanNetResultData?.content != null) {
                equipmentInfoDao?.deleteAllDevice()
            }
            if (userBindListBeanNetResultData != null) {
                val content = userBindListBeanNetResultData.content
                content?.let {
                    val equipmentArray = content.equipmentArray
                    val equipmentBindingHistoryArray = content.equipmentBindingHistoryArray

                    if (equipmentBindingHistoryArray != null) {
                        DbHelper.getInstance()?.equipmentBindingHistoryDao
                            ?.insert(equipmentBindingHistoryArray)
                    }

                    // A null or empty equipment list counts as no bound devices, so both the BLE
                    // map and the table are cleared.
                    if (equipmentArray.isNullOrEmpty()) {
                        BleDeviceOperation.getInstance().clearAllDevice()
                        equipmentInfoDao?.deleteAllDevice()
                    } else {
                        val deviceMap = BleDeviceOperation.getInstance().deviceMap
                        val macList = ArrayList<String>()
                        equipmentArray.forEach { equipmentBean ->
                            macList.add(equipmentBean.macAddress!!)
                            // Every entry is reset to false here so that only the one picked below
                            // is stored as current.
                            equipmentBean?.isCurrentDevice = false
                        }
                        // An explicit iterator allows removal while traversing; each connected MAC
                        // missing from the server list is disconnected, removed from the map and
                        // deleted from the table.
                        val iterator = deviceMap.iterator()
                        while (iterator.hasNext()) {
                            val next = iterator.next()
                            val mac = next.key
                            if (!macList.contains(mac)) {
                                BleDeviceOperation.getInstance().refreshDisconnect(mac)
                                iterator.remove()
                                equipmentInfoDao?.deleteDevice(mac)
                            }
                        }

                        // the most recently bound device becomes the current one
                        val nowEquipmentBean =
                            equipmentArray.sortedByDescending { it.bindTime }[0]
                        // With bindTime values 100, 300 and 200, the entry with 300 sorts first
                        // and is the only one stored with isCurrentDevice true.
                        nowEquipmentBean?.isCurrentDevice = true
                        DbHelper.getInstance()?.bindEquipmentInfoDao?.insert(equipmentArray)
                    }
                }
            }

            context?.let {
                result?.let {
                    // Navigation happens only with a context and a non-null result whose
                    // isChangeDc is false; re-downloads started by unBindDevice pass null and
                    // never navigate.
                    if (!result.isChangeDc) {
                        sendFinishLoginAction(context, result)//发送登出的广播
                    }
                }
            }
            // Pending unbinds are retried only after the device sync above, and the callback runs
            // after they are launched, not after they complete.
            checkUnBindInfo(userResult)
            method.invoke()
        }

    }

    /**
     * Set by init and passed to the re-downloads that unBindDevice triggers.
     */
    var context: Context? = null
        private set

    fun checkUnBindInfo(userResult: UserTokenBean) {
        info(TAG, "checkUnBindInfo: ")
        val deviceInfoDao = DbHelper.getInstance()?.unBindDeviceInfoDao
        val unBindInfoList = deviceInfoDao?.loadAllUnBindInfo()
        unBindInfoList?.let {
            if (!it.isNullOrEmpty()) {
                for (unBindInfo in it) {
                    info(TAG, "checkUnBindInfo:id ${unBindInfo.equipmentId}")
                    unBindDevice(unBindInfo.equipmentId, userResult)
                }
            }
        }
    }

    fun unBindDevice(equipmentId: Int, userResult: UserTokenBean) {
        // The token and user id sent come from the login bean stored in MMKV; userResult is only
        // passed on to the following re-download.
        val loginBean = MMKV.defaultMMKV()?.decodeParcelable(
            "KEY_LoginResult_Bean", UserTokenBean::class.java
        )
        GlobalScope.launch(Dispatchers.Main) {
            val baseNetResultData = BaseRepository().executeHttp {
                val unBindDeviceBean = UnBindDeviceBean(
                    equipmentId, true, loginBean!!.token!!, loginBean.userId
                )
                unBindDeviceBean.pull = false
                RetrofitUtils.getApi().unBindEquipment(unBindDeviceBean)
            }
            if (baseNetResultData != null) {
                // Codes 0 and 20033 are handled the same way: the pending record is deleted and
                // the device list is synced again.
                if (baseNetResultData.code == 0) {
                    DbHelper.getInstance()?.unBindDeviceInfoDao?.deleteUnBindInfo(equipmentId)
                    downLoadDeviceInfo(context, userResult, null) {

                    }
                } else if (baseNetResultData.code == 20033) {
                    DbHelper.getInstance()?.unBindDeviceInfoDao?.deleteUnBindInfo(equipmentId)
                    downLoadDeviceInfo(context, userResult, null) {

                    }
                } else {
                    // Any other code leaves the pending record, so a later checkUnBindInfo sends
                    // it again.
                    baseNetResultData.code
                }
            }
        }
    }

    //发送登出的广播
    fun sendFinishLoginAction(
        context: Context,
        loginResult: LoginResult
    ) {
        info(TAG, "sendFinishLoginAction: ")
        val currentTimeMillis = System.currentTimeMillis()
        // With lastTime at 10,000 and now at 12,500 the gap is 2,500 ms, so the call returns
        // without posting or navigating.
        if (currentTimeMillis - lastTime < 3000) {
            return
        }
        val logOutEvent = ActionData()
        logOutEvent.action = "LOG_OUT"
        RxBus.getInstance().post(logOutEvent)

        // The context must be a BaseActivity, or this cast throws ClassCastException.
        val activity = context as BaseActivity<*>
        activity.disMissProgressDialog()

        var activityCode = CommonApp.intance.activityCode

        // A null or empty stored route falls back to the equipment show screen.
        if (TextUtils.isEmpty(activityCode)){
            activityCode = "/module_equipment/EquipmentShowActivity"
        }

        val commonRouterManger = CommonRouterManger.getInstance()
        commonRouterManger.navigationActivity(activityCode!!)
        activity.overridePendingTransition(
            R.anim.zoomin, R.anim.fade_out
        )
        // The throttle window is measured from the end of the last successful call, not from its
        // start.
        lastTime = System.currentTimeMillis()
    }

}
