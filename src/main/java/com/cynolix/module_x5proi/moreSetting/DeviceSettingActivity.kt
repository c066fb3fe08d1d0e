/*
 * Shows the settings screen for one bound device: it loads the device record from the intent and
 * the local database, builds a fixed ten-row list, and sends each row tap to a screen, a dialog or
 * a Bluetooth write. Device frames arrive through the showNotifyData and showOtaData overrides,
 * and connection changes arrive on the LiveDataBus; each of these edits rows in the adapter in
 * place and redraws it. Rows are addressed by fixed index (1 and 2 for the custom modes, 6 for the
 * name, 7 for firmware), so getSettingData, onItemClick and the updaters must agree on that order.
 * Setup order matters: initDeviceInfo sets bindDeviceResultBean and creates the adapter before
 * init attaches listeners, and most methods then read bindDeviceResultBean with !!.
 */
package com.cynolix.module_x5proi.moreSetting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zallelin.jclife.NetWork.BaseRepository
import com.zallelin.jclife.NetWork.RetrofitUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopupext.listener.CommonPickerListener
import com.polidea.rxandroidble2.RxBleConnection.RxBleConnectionState
import com.tencent.mmkv.MMKV
import com.cynolix.devicex5proi.databinding.ActivityDeviceSettingBinding
import com.cynolix.equipment.R
import com.cynolix.module_x5proi.MassageSettingActivity
import com.cynolix.module_x5proi.deviceOta.X5proiOtaActivity
import com.cynolix.module_x5proi.getDefaultModeData
import com.cynolix.module_x5proi.getModeDataString
import com.cynolix.smart.base.BaseActivity
import com.cynolix.smart.ble.C300SIID
import com.cynolix.smart.ble.C300iDataSend
import com.cynolix.smart.ble.getButtonSoundLevel
import com.cynolix.smart.ble.getFirmareVersion
import com.cynolix.smart.ble.setButtonSoundLevel
import com.cynolix.smart.database.DbHelper
import com.cynolix.smart.deviceManager.DeviceInfoActivity
import com.cynolix.smart.deviceManager.MoreSettingItemDecoration
import com.cynolix.smart.dmDialog.C300IResetDialog
import com.cynolix.smart.entiy.AppVersionResult
import com.cynolix.smart.entiy.BindDeviceResultBean
import com.cynolix.smart.entiy.C300_NOTIFY_DATA
import com.cynolix.smart.entiy.DeviceConnectAction
import com.cynolix.smart.entiy.MoreSettingBean
import com.cynolix.smart.entiy.UpdateDeviceBean
import com.cynolix.smart.entiy.UserTokenBean
import com.cynolix.smart.entiy.gson
import com.cynolix.smart.entiy.toJson
import com.cynolix.smart.utils.BleDeviceOperation
import com.cynolix.smart.utils.LiveDataBus
import com.cynolix.smart.utils.ScreenUtils
import com.cynolix.smart.utils.getDeviceShowName
import com.cynolix.smart.utils.getDeviceControlTagWithSpuName
import com.cynolix.smart.utils.getShowText
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.pushEvent
import com.cynolix.smart.utils.showDragDialog
import com.cynolix.smart.utils.showSoundSettingPicker
import com.cynolix.smart.utils.toHex
import com.cynolix.smart.utils.checkBleState
import com.cynolix.smart.utils.unBindDeviceToService
import com.cynolix.smart.view.DeviceNameDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DeviceSettingActivity : BaseActivity<ActivityDeviceSettingBinding>({ActivityDeviceSettingBinding.inflate(it)}) {
    // Created in initDeviceInfo rather than at declaration, because its rows need
    // bindDeviceResultBean; every row update below indexes into its data list.
    private lateinit var moreSettingAdapter: C300SettingAdapter;
    var bindDeviceResultBean: BindDeviceResultBean? = null;
    // Last connection state string passed to the adapter; it is null until the first call to
    // showConnectionStateView, so that first call is never skipped.
    private var lastState: String? = null;
    // The two custom mode slots; a slot's index here picks its default name, so 19 maps to the
    // first default and 20 to the second.
    private var modePositions = arrayOf(19, 20)

    // Returns the title for a custom mode slot. It starts from the slot's default localized name
    // and replaces it with the name in the stored mode JSON when that JSON exists and parses to a
    // non-null bean. For example, slot 20 with nothing stored gives index 1, the second default
    // name; with stored JSON, the stored name wins.
    fun getMassageName(modePoint: Int): String {
        var modeDataString = getModeDataString(bindDeviceResultBean!!.macAddress, modePoint);
        val showText = getShowText("device_x5proi_mode_diy1");
        val modeName = showText ?: "自定义一";
        val showText1 = getShowText("device_x5proi_mode_diy2");
        var name = arrayOf(modeName, showText1 ?: "自定义二")[modePositions.indexOf(modePoint)]
        if (modeDataString != null) {
            var mDataBean: X5PROModeDataBean? =
                gson(true).fromJson(modeDataString, object : TypeToken<X5PROModeDataBean?>() {}.type);
            mDataBean?.let {
                name = mDataBean.name
            }

        }
        return name;
    }

    // Runs whenever the mode editor closes, whatever its result code, and re-reads both custom
    // names so rows 1 and 2 show any rename made there.
    private val modeSettingLanuch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        moreSettingAdapter.data[1].title = getMassageName(19)
        moreSettingAdapter.data[2].title = getMassageName(20)
        moreSettingAdapter.notifyDataSetChanged()
    }
    // After the firmware update screen closes, sends the version query to the device again.
    private val lanucherOta = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        getDeviceVersion();

    }

    // initDeviceInfo must come first, because it sets bindDeviceResultBean and creates the adapter
    // that init attaches to the list.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDeviceInfo();
        init()

    }

    // Shows the current connection state, then keeps it current from the LiveDataBus. The starting
    // state is DISCONNECTED unless BleDeviceOperation already holds a device for this MAC, in
    // which case that device's own state is used. Each later bus event re-reads the state by MAC
    // and ignores the event payload.
    fun listenerDeviceState() {
        //监听蓝牙连接状态
        val macMap = BleDeviceOperation.getInstance().deviceMap;
        val mac = bindDeviceResultBean!!.macAddress;
        toCheckDeviceBindState(mac);
        var state: RxBleConnectionState? = RxBleConnectionState.DISCONNECTED;

        macMap?.let {
            val x5ProiDevice = macMap[mac]
            x5ProiDevice?.let {
                state = it.bleDevice!!.connectionState
            }
        }
        // Sends the firmware version query as the screen opens, before the connection state is
        // drawn.
        getDeviceVersion();
        showConnectionStateView(state.toString());
        LiveDataBus.get().with("Notify_ConnectedState", DeviceConnectAction::class.java).observe(this) {
            state = BleDeviceOperation.getInstance().deviceState(bindDeviceResultBean?.macAddress)
            showConnectionStateView(state.toString());

        }

    }

    // Sets the title and wires the list and the close button; each click handler keeps its own
    // last-click time, so rapid repeats are dropped.
    fun init() {
        binding.tvTitle.apply {
            var text = getShowText("device_more_setting", context);
            text?.let {
                setText(it);
            }
        }

        val anthorLayoutManager = LinearLayoutManager(this);
        anthorLayoutManager.orientation = LinearLayoutManager.VERTICAL;
        var lastItemClick = 0L;
        // ignore repeated clicks within 300 ms
        moreSettingAdapter.setOnItemClickListener { adapter, view, position ->
            var gap = System.currentTimeMillis() - lastItemClick;
            info("setListSafeListener", "setListSafeListener: $gap");
            // A negative gap, as when the system clock moves back, is set to the limit itself,
            // which is not below it, so the tap is accepted.
            if (gap < 0) {
                gap = 300;
            }
            var maxGap = 300;

            // Worked case: a tap at 1000 ms and another at 1200 ms give a gap of 200, which is
            // under 300, so the second tap is dropped and lastItemClick does not move. A third tap
            // at 1350 ms has a gap of 350 and goes through. The first tap always passes because
            // lastItemClick starts at 0.
            if (gap < maxGap) {
                return@setOnItemClickListener;
            }
            lastItemClick = System.currentTimeMillis();
            // A tapped view with a tag reports that tag through pushEvent before the tap is
            // handled.
            view.tag?.let {
                pushEvent(view.context, it.toString());
            }
            onItemClick(position);
        }
        binding.recyclerViewMoreSetting.addItemDecoration(MoreSettingItemDecoration(this))
        binding.recyclerViewMoreSetting.apply {
            layoutManager = anthorLayoutManager;
            adapter = moreSettingAdapter

        }
        var lastCancelClick = 0L;
        // ignore repeated clicks within 400 ms
        binding.ivCancel.setOnClickListener {
            // Same scheme as the list taps, with a 400 ms window and 400 as the fallback for a
            // negative gap.
            var gap = System.currentTimeMillis() - lastCancelClick;
            info("FragmentUtils", "setSafeListener:gapss " + gap + " " + 400);
            if (gap < 0) {
                gap = 400;
            }
            if (gap < 400) {
                return@setOnClickListener;
            }
            lastCancelClick = System.currentTimeMillis();
            // Only tags containing T6 are reported before the screen closes.
            if (it.tag != null && it.tag.toString().contains("T6")) {
                pushEvent(it.context, it.tag.toString());
            }
            finish();

        }

    }

    private val TAG = "DeviceSettingActivity";

    // Builds the firmware version frame and writes it to the bound device by MAC;
    // bindDeviceResultBean must already be set.
    fun getDeviceVersion() {
        var bytes = getFirmareVersion();
        sendDataToDevice(bytes, bindDeviceResultBean!!.macAddress);

    }

    override
    // Row 7 is the firmware update row. When an update exists, the row becomes tappable and its
    // hint is cleared; otherwise the row is disabled and shows the already-latest text.
    fun showOtaData(bean: AppVersionResult) {
        disMissProgressDialog();

        val hasNewVersion = bean.isNeedUpdate
        var hint = getShowText("me_about_last_version_already")
        if (hint == null) {
            hint = "已是最新版本"
        }
        if (hasNewVersion) {
            hint = ""
        }

        moreSettingAdapter.data[7].isEnable = hasNewVersion
        moreSettingAdapter.data[7].data = hint


        moreSettingAdapter.notifyDataSetChanged()

    }

    // Nothing happens when data is null, and PIIDs other than 3 are ignored.
    fun showDeviceInfo(notifyData: C300_NOTIFY_DATA) {

        // A PIID of 3 only closes the progress dialog and logs.
        val piid = notifyData.PIID
        val data = notifyData.data
        data?.let {
            when (piid) {
                3 -> {
                    disMissProgressDialog();
                    info(TAG, "showDeviceInfo: $it");
                }

            }
        }
    }

    // Skips the redraw when the state string equals the previous one, so repeated bus events for
    // the same state cost nothing. The adapter receives the raw state string.
    private fun showConnectionStateView(data: String) {
        if (lastState != null) {
            if (data == lastState) {
                return;
            }
        }
        this.lastState = data;
        val isConnected = data == RxBleConnectionState.CONNECTED.toString()

        moreSettingAdapter.setState(data);
        moreSettingAdapter.notifyDataSetChanged();

    }

    // Reads the device JSON from the KEY_DEVICE extra. When the extra is missing or empty, the
    // method returns before the bean, the adapter or the listeners are set up.
    fun initDeviceInfo() {
        val stringExtra = getIntent().getStringExtra("KEY_DEVICE");

        if (stringExtra == null || stringExtra.isEmpty()) {
            return;
        }
        val bean = Gson().fromJson(stringExtra, BindDeviceResultBean::class.java)
        val daoMaster = DbHelper.getInstance().bindEquipmentInfoDao;

        // The record is re-read from the database by equipmentId, so the stored row is used rather
        // than the intent copy. If no row is found, the intent copy is used.
        bindDeviceResultBean = daoMaster?.queryDevice(bean.equipmentId) ?: bean
        // Built only after bindDeviceResultBean is set, since getSettingData reads the MAC and the
        // display name from it.
        moreSettingAdapter = C300SettingAdapter(getSettingData());
        initC300DeviceListener(bindDeviceResultBean?.macAddress)
        listenerDeviceState();
    }

    // Builds the ten rows in a fixed order. Each label comes from getShowText, with a fixed
    // fallback text when no localized text is found; rows 1 and 2 take the custom mode names from
    // getMassageName.
    fun getSettingData(): ArrayList<MoreSettingBean> {
        val listData = ArrayList<MoreSettingBean>();
        val moreSetting = resources.getStringArray(R.array.moreSettingArray);
        val moreSettingArray = ArrayList<String>();
        var showText = getShowText("devcie_mode_setting_title");
        moreSettingArray.add(showText ?: "模式设置");
        moreSettingArray.add(getMassageName(19));
        moreSettingArray.add(getMassageName(20));
        showText = getShowText("permission_name_phone");
        moreSettingArray.add(showText ?: "设备信息");

        showText = getShowText("device_c300i_key_tone");

        moreSettingArray.add(showText ?: "按键音");
        showText = getShowText("device_device_detail");

        moreSettingArray.add(showText ?: "设备详情");
        showText = getShowText("device_device_name");

        moreSettingArray.add(showText ?: "设备名");
        showText = getShowText("device_firmware_update");
        moreSettingArray.add(showText ?: "固件更新");
        showText = getShowText("device_x5proi_resetfactory");
        moreSettingArray.add(showText ?: "恢复出厂设置");
        showText = getShowText("device_unbind");

        moreSettingArray.add(showText ?: "解绑设备");
        // The type for each row is 3 for rows 0 and 3, 1 for the last row (9), 2 for row 7 and 0
        // for the rest; the when checks its branches in order, so rows 0 and 3 match first. Only
        // row 6 carries data, the device's current display name.
        for (index in 0..moreSettingArray.size - 1) {
            var type: Int = 0;
            when (index) {
                0, 3 -> type = 3;
                moreSettingArray.size - 1 -> type = 1;
                7 -> type = 2;
            }
            val moreSettingBean: MoreSettingBean = MoreSettingBean(type, moreSettingArray[index])
            if (index == 6) {
                moreSettingBean.data = getDeviceShowName(bindDeviceResultBean!!, this@DeviceSettingActivity)
            }
            listData.add(moreSettingBean);
        }

        return listData;
    }


    // Opens the picker at the given level. On a choice, the frames from
    // setButtonSoundLevel(position) and getButtonSoundLevel() are joined by sendData, in that
    // order, and written in one writeLongData call. If no device is held for the MAC, nothing is
    // written; cancel does nothing.
    fun showSoundSettingPicker(context: Context, selectLevel: Int) {
        showSoundSettingPicker(context, selectLevel, object : CommonPickerListener {
            override fun onItemSelected(position: Int, text: String?) {
                var byteArrayList = ArrayList<ByteArray>();
                byteArrayList.add(setButtonSoundLevel(position));
                byteArrayList.add(getButtonSoundLevel());
                var cynolixDevice =
                    BleDeviceOperation.getInstance().getCynolixDevice(bindDeviceResultBean!!.macAddress);
                cynolixDevice?.writeLongData(C300iDataSend.getInstance().sendData(byteArrayList))
            }

            override fun onCancel() {
            }

        })
    }


    // For funCode 6, bytes 3, 4 and 5 of the frame are read as a status, a SIID and a PIID, so the
    // array must hold at least six bytes. A status of 0 together with the device info SIID and
    // PIID 1 starts unbinding. Other frames with the device info SIID go to showDeviceInfo.
    override fun showNotifyData(data: C300_NOTIFY_DATA) {
        if (data.funCode == 6) {
            val dataValueArray = data.dataValueArray
            if (dataValueArray != null) {
                val b = dataValueArray[3]
                val siid = ScreenUtils.getValue(dataValueArray[4], 0)
                val piid = ScreenUtils.getValue(dataValueArray[5], 0)
                info(
                    TAG,
                    "showNotifyData: " + siid + " " + piid + " " + toHex(dataValueArray)
                );
                if (b.toInt() == 0 && siid == C300SIID.SIID_DEVICE_INFO.siidValue && piid == 1) {//恢复出厂成功
                    info(TAG, "showNotifyData: 恢复出厂成功");
                    unBindDevice();
                }
            }

        } else if (data.SIID == C300SIID.SIID_DEVICE_INFO.siidValue) {
            showDeviceInfo(data);
        }
        info(TAG, "showNotifyData: " + data.funCode + " ");
    }


    // Positions follow the row order from getSettingData. Rows 0 and 3 do nothing, and the last
    // row (9) runs checkBleState with the bound device.
    fun onItemClick(position: Int) {
        when (position) {

            0 -> {
            }
            1 -> {
                toModeSettingActivity(19);
            }
            2 -> {
                toModeSettingActivity(20);
            }
            4 -> {
                showSoundSettingPicker(
                    this, BleDeviceOperation.getInstance()
                        .getCynolixDevice(bindDeviceResultBean?.macAddress)?.soundLevel ?: 0
                )
            }

            5 -> {

                toDeviceInfo();
            }

            6 -> {
                showEditDeviceNameDialog(bindDeviceResultBean!!);
            }
            7 -> {
                var intent = Intent(this, X5proiOtaActivity::class.java);
                // Forwards the original intent JSON, not the database record loaded in
                // initDeviceInfo.
                intent.putExtra("KEY_DEVICE", getIntent().getStringExtra("KEY_DEVICE"));
                lanucherOta.launch(intent);
            }
            8 -> {
                showResetDialog();
            }
            moreSettingAdapter.data.size - 1 -> {
                checkBleState(this, bindDeviceResultBean);
            }

        }

    }


    // When no data is stored for the slot, a default mode is built, given the slot's default name,
    // its position and the MAC, and serialized, so the editor always receives JSON. Slot 19 gets
    // the first default name and any other slot gets the second.
    fun toModeSettingActivity(modePosition: Int) {
        var dataString = getModeDataString(bindDeviceResultBean!!.macAddress, modePosition);
        if (TextUtils.isEmpty(dataString)) {
            var modeData = getDefaultModeData(modePosition);
            var showText = getShowText("device_x5proi_mode_diy1");
            val name2 = showText ?: "自定义一";
            showText = getShowText("device_x5proi_mode_diy2");
            modeData.name = if (modePosition == 19) name2 else showText ?: "自定义二";
            modeData.modePosition = modePosition;
            modeData.macAddress = bindDeviceResultBean!!.macAddress;
            dataString = modeData.toJson();
        }
        var intent = Intent(this, MassageSettingActivity::class.java);
        intent.putExtra("KEY_MODE_DATA", dataString);
        modeSettingLanuch.launch(intent)
    }

    // Does nothing when no device is loaded.
    fun unBindDevice() {
        bindDeviceResultBean?.let {
            unBindDeviceToService(this, it, false)

        }
    }

    // The reset dialog receives the MAC of the bound device, which may be null.
    fun showResetDialog() {
        var resetDialog = C300IResetDialog(this);
        resetDialog.macAddress = bindDeviceResultBean?.macAddress;
        showDragDialog(resetDialog)

    }

    // Passes the database-backed bean, serialized to JSON, under the same KEY_DEVICE extra this
    // screen reads.
    fun toDeviceInfo() {

        val json = Gson().toJson(bindDeviceResultBean);
        startActivity(DeviceInfoActivity::class.java, "KEY_DEVICE", json);
    }

    // Returns an empty string when no device is loaded; otherwise returns the tag built from the
    // device's spu and the event name.
    fun getTag(eventName: String): String {
        var tag = "";
        bindDeviceResultBean?.let {
            tag = getDeviceControlTagWithSpuName(it.spu, eventName);
        }
        return tag;
    }

    // On confirm, empty input is ignored. Otherwise the bean and row 6 are renamed at once, before
    // the server answers, and the update is sent with the token and user id from the login bean
    // stored in MMKV. The name field is prefilled from the database record found by MAC.
    fun showEditDeviceNameDialog(bindDeviceInfo: BindDeviceResultBean) {

        val loginResult: UserTokenBean? = MMKV.defaultMMKV()
            .decodeParcelable("KEY_LoginResult_Bean", UserTokenBean::class.java);

        val deviceName: DeviceNameDialog = DeviceNameDialog(this);
        bindDeviceResultBean?.macAddress?.let {
            deviceName.macAddress = it;
        }
        deviceName.setOnclickListener(object : DeviceNameDialog.onClickListener {
            override fun onConfirmClick(data: String) {
                if (data.isEmpty()) {
                    return;
                }
                pushEvent(this@DeviceSettingActivity, getTag("DeviceNameConfirmClick"));
                bindDeviceInfo.name = data;
                moreSettingAdapter.data[6].data = data;
                moreSettingAdapter.notifyDataSetChanged();
                val updateDeviceBean = UpdateDeviceBean(
                    bindDeviceInfo.equipmentId, data, loginResult!!.token,
                    loginResult.userId
                );
                updateDeviceBean.nameV2 = data;
                updateDeviceName(updateDeviceBean);

            }

            override fun onCancelClick() {
                pushEvent(this@DeviceSettingActivity, getTag("DeviceNameCancelClick"));

            }

        });
        var showDeviceName: BindDeviceResultBean? = null;
        bindDeviceInfo.macAddress?.let {

            val daoMaster = DbHelper.getInstance().bindEquipmentInfoDao;
            showDeviceName = daoMaster?.queryDevice(it)
            showDeviceName?.let {
                deviceName.name = getDeviceShowName(showDeviceName!!, this);
                info(
                    TAG,
                    "showEditDeviceNameDialog: " + deviceName.name + " " + (deviceName.name?.length ?: null)
                );
            }
        }
        XPopup.Builder(this).autoOpenSoftInput(true)
            .isViewMode(true)
            .isDestroyOnDismiss(true)
            .asCustom(deviceName)
            .show().show();
    }

    // Reverses the early rename made in showEditDeviceNameDialog. The database still holds the old
    // record, because only a successful update writes it, so its name is copied back to the bean
    // and to row 6. Returns without any change when there is no equipment id or no stored row.
    private fun restoreDeviceName() {
        val equipmentId = bindDeviceResultBean?.equipmentId ?: return
        val stored = DbHelper.getInstance().bindEquipmentInfoDao?.queryDevice(equipmentId) ?: return
        bindDeviceResultBean?.name = stored.name
        moreSettingAdapter.data[6].data = getDeviceShowName(stored, this@DeviceSettingActivity)
        moreSettingAdapter.notifyDataSetChanged()
    }

    fun updateDeviceName(bean: UpdateDeviceBean) {

        // Runs on the main thread, so the result can update the adapter directly.
        GlobalScope.launch(Dispatchers.Main) {
            var executeHttp =
                BaseRepository().executeHttp { RetrofitUtils.getApi().updateEquipment(bean) };
            // A code of 0 counts as success: the returned record takes the current-device flag of
            // the local bean and is written to the database. A non-zero code or a null result
            // restores the old name.
            executeHttp?.let { result ->
                if (result.code == 0) {
                    bindDeviceResultBean?.let {
                        if (bindDeviceResultBean!!.isCurrentDevice) {
                            result.content!!.isCurrentDevice = true;

                        }

                    }
                    DbHelper.getInstance().bindEquipmentInfoDao?.updateDevice(result.content!!)
                } else {
                    restoreDeviceName()
                }
            } ?: restoreDeviceName()


        }
    }


}
