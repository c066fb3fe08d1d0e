/*
 * Shows the user's system, device and e-mail push switches and keeps them in sync with the server.
 * onViewCreated creates the view model and then runs initListener and init. init fills the three
 * checkboxes from the main user record and sends that state at once. Every checkbox change sends
 * the full current state through updatePushSetting. When the view model reports success, the
 * observer writes the switches back to the user record and MMKV. It then adds or removes the
 * "NoSystemNotifyMsg" push tag.
 */
package com.cynolix.smart.notifyInfo.PushSetting

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.tencent.mmkv.MMKV
import com.umeng.message.PushAgent
import com.umeng.message.api.UPushTagCallback
import com.umeng.message.common.inter.ITagManager
import com.cynolix.common.databinding.LayoutTitleBinding
import com.cynolix.setting.databinding.FragmentPushsettingBinding
import com.cynolix.smart.base.BaseFragment
import com.cynolix.smart.database.DbHelper
import com.cynolix.smart.entiy.MsgSettingUpdate
import com.cynolix.smart.entiy.User
import com.cynolix.smart.entiy.UserTokenBean
import com.cynolix.smart.utils.getShowText
import com.cynolix.smart.utils.isEmailAccount
import com.cynolix.smart.utils.pushEvent
import com.cynolix.smart.utils.setSafeListener
import com.cynolix.smart.utils.startVib

/**
 * Settings screen for system, device and e-mail push notifications.
 */
class PushSettingFragment :
    BaseFragment<FragmentPushsettingBinding>(FragmentPushsettingBinding::inflate) {


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    /**
     * Assigned in onViewCreated before any other member reads it. Reading it earlier throws an
     * uninitialized-property exception.
     */
    private lateinit var viewModel: PushSettingViewModel

    companion object {
        fun newInstance() =
            PushSettingFragment()
    }

    lateinit var viewMergeBinding: LayoutTitleBinding
    private val TAG = "PushSettingFragment"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must stay ahead of initListener and init, because both of them use viewModel.
        viewModel = ViewModelProvider(this).get(PushSettingViewModel::class.java)
        initListener()
        init()
    }


    fun init() {
        viewMergeBinding = LayoutTitleBinding.bind(binding.root)
        // If there is no main user, the checkboxes keep their layout defaults and no update is
        // sent. The title, text and listeners below are still set up.
        val user: User? = DbHelper.instance.userDao?.getMainUser();
        if (user != null) {
            val equipmentMsgPushSwitchOn = user.isEquipmentMsgPushSwitchOn
            val systemNotifyMsgPushSwitchOn = user.isSystemNotifyMsgPushSwitchOn
            // The locally stored e-mail subscription state takes precedence
            val emailMsgPushSwitchOn = if (MMKV.defaultMMKV().containsKey("Email_SUb"))
                // The value in "Email_SUb" is written by the success observer. So after the first
                // successful save, it overrides the user record's e-mail field.
                MMKV.defaultMMKV().decodeBool("Email_SUb") else user.isEmailMsgPushSwitchOn


            // The `!!` throws if a stored switch is null. The checked-change listeners are
            // attached further down, so setting isChecked here does not trigger an extra update.
            binding.checkboxSysNotify.isChecked = systemNotifyMsgPushSwitchOn!!
            binding.checkboxDeviceNotify.isChecked = equipmentMsgPushSwitchOn!!
            binding.checkboxEmail.isChecked = emailMsgPushSwitchOn!!

            // Sends the loaded state to the server each time the view is created, even when
            // nothing has changed.
            updatePushSetting(emailMsgPushSwitchOn)
        }
        viewMergeBinding.apply {
            (tvHistoryTitle.getShowText("msg_push_set", tvHistoryTitle.context))?.run {
                tvHistoryTitle.text = this
            }
            (btMemberSave.setVisibility(View.GONE))


            // If the clicked view's tag contains "T6", the tag text is reported as an event before
            // the activity finishes.
            ivCancel.setSafeListener {
                if (it.tag?.toString()?.contains("T6") == true)
                    it.context.pushEvent(it.tag.toString())
                requireActivity().finish()
            }

            // Each of the three listeners ignores its own isChecked value. It resends all
            // switches, reading the e-mail switch from its checkbox and the other two inside
            // updatePushSetting.
            binding.checkboxSysNotify.apply {
                setOnCheckedChangeListener { buttonView, isChecked ->
                    requireContext().startVib()
                    updatePushSetting(binding.checkboxEmail.isChecked)
                }
            }

            binding.checkboxDeviceNotify.apply {
                setOnCheckedChangeListener { buttonView, isChecked ->
                    requireContext().startVib()
                    updatePushSetting(binding.checkboxEmail.isChecked)
                }
            }
            binding.checkboxEmail.apply {
                setOnCheckedChangeListener { buttonView, isChecked ->
                    requireContext().startVib()
                    updatePushSetting(binding.checkboxEmail.isChecked)
                }
            }

            (binding.tvDeviceMsg.getShowText("msg_device_msg", binding.tvDeviceMsg.context))?.run {
                binding.tvDeviceMsg.text = this
            }
            (binding.tvPushMsg.getShowText("msg_push_msg", binding.tvPushMsg.context))?.run {
                binding.tvPushMsg.text = this
            }
            (binding.tvPushMsgSub.getShowText("msg_push_sys_tips", binding.tvPushMsgSub.context))?.run {
                binding.tvPushMsgSub.text = this
            }
            (binding.tvDeviceMsgSub.getShowText("msg_push_device_tips", binding.tvDeviceMsgSub.context))?.run {
                binding.tvDeviceMsgSub.text = this
            }
            (binding.tvPushEmail.getShowText("msg_email", binding.tvPushEmail.context))?.run {
                binding.tvPushEmail.text = this
            }
            (binding.tvPushEmailSub.getShowText("msg_email_tips", binding.tvPushEmailSub.context))?.run {
                binding.tvPushEmailSub.text = this
            }

            // The e-mail row is shown only for e-mail accounts. Its checkbox value is still
            // included in every update.
            binding.rlPushEmail.setVisibility(if (isEmailAccount()) View.VISIBLE else View.GONE);
        }
    }

    fun initListener() {
        // Only a successful result is stored. On failure the checkboxes keep the new values, while
        // the database and MMKV keep the old ones.
        viewModel.devicePushDataObservable.observe(viewLifecycleOwner) { enableDevicePush ->
            if (enableDevicePush.isSuccess) {
                val user = DbHelper.instance.userDao?.getMainUser()
                val deviceNotiSwitch = binding.checkboxDeviceNotify.isChecked
                val sysNotiSwitch = binding.checkboxSysNotify.isChecked
                val emailSwitch = binding.checkboxEmail.isChecked
                // The `!!` throws if no main user exists when a success result arrives.
                user!!.isSystemNotifyMsgPushSwitchOn = sysNotiSwitch
                user.isEquipmentMsgPushSwitchOn = deviceNotiSwitch
                user.isEmailMsgPushSwitchOn = emailSwitch

                MMKV.defaultMMKV().encode("Email_SUb", emailSwitch)
                DbHelper.instance.userDao?.update(user)
                // System notifications on deletes the "NoSystemNotifyMsg" tag, and off adds it.
                if (sysNotiSwitch) {
                    deleteNoSystemNotifyMsg()
                } else {
                    addNoSystemNotifyMsg()
                }
            }
        }
    }

    /**
     * Adds the tag through the Umeng push agent's tag manager. The callback only logs, so success
     * or failure is not checked.
     */
    fun addNoSystemNotifyMsg() {
        val mPushAgent: PushAgent = PushAgent.getInstance(requireContext())
        mPushAgent.tagManager.addTags(object : UPushTagCallback<ITagManager.Result?> {
            override fun onMessage(isSuccess: Boolean, result: ITagManager.Result?) {
                Log.i(TAG, "onMessage: ")
            }
        }, "NoSystemNotifyMsg")
    }

    /**
     * Deletes the tag through the Umeng tag manager. As in addNoSystemNotifyMsg, the callback
     * result is only logged.
     */
    fun deleteNoSystemNotifyMsg() {
        val mPushAgent: PushAgent = PushAgent.getInstance(requireContext())
        mPushAgent.tagManager.deleteTags(object : UPushTagCallback<ITagManager.Result?> {
            override fun onMessage(isSuccess: Boolean, result: ITagManager.Result?) {
                Log.i(TAG, "onMessage: ")
            }
        }, "NoSystemNotifyMsg")
    }

    /**
     * The device and system switches are read from the checkboxes, and only the e-mail switch
     * comes from the argument. If MMKV holds no "KEY_LoginResult_Bean" parcel, nothing is sent.
     * The stored userId is converted to Long for the request.
     */
    fun updatePushSetting(isEmailSwitchOn: Boolean) {
        val deviceNotiSwitch = binding.checkboxDeviceNotify.isChecked
        val sysNotiSwitch = binding.checkboxSysNotify.isChecked
        MMKV.defaultMMKV().decodeParcelable("KEY_LoginResult_Bean", UserTokenBean::class.java)?.let {
            var msgSettingUpdate = MsgSettingUpdate(
                deviceNotiSwitch,
                sysNotiSwitch,
                it.token,
                it.userId.toLong(),
            )
            msgSettingUpdate.isEmailMsgPushSwitchOn = isEmailSwitchOn
            viewModel.enableDevicePush(msgSettingUpdate)
        }

    }


}
