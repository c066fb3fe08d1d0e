/*
 * Shows one of two categories of push messages, taken from a view model shared with the host
 * activity and lets the user open or delete them. init reads the category from the arguments,
 * wires the list adapter and its click handling, then calls listenerData to observe the view
 * model. Each emission of the local list is filtered, sorted and shown, with an empty layout when
 * nothing is left. Deleting stores the item in updatePushInfoData and sends an update; the
 * update-result observer writes that same item back to local data.
 */
package com.cynolix.smart.notifyInfo.PushInfo

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.cynolix.setting.R
import com.cynolix.setting.databinding.FragmentPushDeviceBinding
import com.cynolix.smart.WebViewActivity
import com.cynolix.smart.base.BaseFragment
import com.cynolix.smart.entiy.NetResultData
import com.cynolix.smart.entiy.PushInfoData
import com.cynolix.smart.utils.getCancelText
import com.cynolix.smart.utils.getConfirmText
import com.cynolix.smart.utils.getPersonalCenterPage
import com.cynolix.smart.utils.getShowText
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.showMsgDialog

class PushInfoListFragment :
    BaseFragment<FragmentPushDeviceBinding>(FragmentPushDeviceBinding::inflate) {
    lateinit var pushInfoDataAdapter: PushInfoDataAdapter
    /**
     * Scoped to the activity, so every instance of this fragment in that activity reads and writes
     * the same data.
     */
    val pushInfoViewModel: PushInfoViewModel by activityViewModels()
    /**
     * A value of 0 selects messages with msgType 1..3 and the device page name; any other value
     * selects every other msgType and the notice page name.
     */
    private var infoType: Int = 0

    private val TAG = "PushInfoFragment"

    companion object {
        /**
         * init reads KEY_INFO_TYPE through requireArguments, which throws if the fragment was
         * created without arguments, so instances should come from here.
         */
        fun newInstance(infoType: Int): PushInfoListFragment {
            val fragment = PushInfoListFragment()
            val args = Bundle()
            args.putInt("KEY_INFO_TYPE", infoType)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * Set only when a deletion is confirmed; the pushUpdateObservable observer applies it to local
     * data after a result with code 0.
     */
    private var updatePushInfoData: PushInfoData? = null
    fun init() {
        infoType = requireArguments().getInt("KEY_INFO_TYPE")
        setPageName(
            getPersonalCenterPage(
                if (infoType == 0) "MessageCenterDevicePage" else "MessageCenterNoticePage"
            )
        )
        val layoutManager = LinearLayoutManager(requireContext())
        layoutManager.orientation = RecyclerView.VERTICAL
        pushInfoDataAdapter = PushInfoDataAdapter()
        pushInfoDataAdapter.addChildClickViewIds(R.id.btPushDelete)
        // Both ids reach the child click listener below; any id other than btPushDelete is handled
        // as opening the row.
        pushInfoDataAdapter.addChildClickViewIds(R.id.rlPushInfo)
        pushInfoDataAdapter.setOnItemClickListener { adapter, view, position ->
        }
        pushInfoDataAdapter.setOnItemChildClickListener { adapter, view, position ->
            val viewId = view.id
            if (viewId == R.id.btPushDelete) {
                showDeletePushDialog(position)
            } else {
                val pushInfoData: PushInfoData = adapter.data[position] as PushInfoData
                val isLink = pushInfoData.isLink
                val isLinkExternal = pushInfoData.isLinkExternal
                // For links, the item is marked read, sent to the server and written locally at
                // once, without waiting for the update result.
                if (isLink) {
                    val url: String? = pushInfoData.link
                    if (isLinkExternal) {
                        val uri = Uri.parse(url)
                        startActivity(Intent(Intent.ACTION_VIEW, uri))
                    } else {
                        toWebView(url, pushInfoData.title)
                    }
                    pushInfoData.isRead = true
                    updatePushInfo(pushInfoData)
                    pushInfoViewModel.updateLocalData(pushInfoData)
                } else {
                    // The detail screen gets the whole item serialized by Gson, as one JSON string
                    // under KEY_PUSH_DETAIL.
                    val json = Gson().toJson(pushInfoData)
                    startActivity(PushInfoDetailActivity::class.java, PushInfoDetailActivity.KEY_PUSH_DETAIL, json)
                }
            }
        }
        binding.recyclerViewPushInfo.layoutManager = layoutManager
        binding.recyclerViewPushInfo.adapter = pushInfoDataAdapter
        listenerData()
    }

    fun setEmptyView() {
        pushInfoDataAdapter.data.clear()
        pushInfoDataAdapter.setList(null)
        // The empty message text is set only when getShowText returns non-null; otherwise the
        // layout's own text remains.
        pushInfoDataAdapter.setEmptyView(R.layout.item_push_empty)
        val tvEmptyMsg = pushInfoDataAdapter.emptyLayout?.findViewById<TextView>(R.id.tvEmptyMsg)
        if (tvEmptyMsg != null) {
            getShowText("msg_empty_msg", tvEmptyMsg.context)
                ?.let { tvEmptyMsg.text = it }
        }
    }

    fun toWebView(url: String?, title: String) {
        val intent = Intent(requireContext(), WebViewActivity::class.java)
        // With a null url nothing is started; otherwise the extra is an array holding the url,
        // then the title.
        if (url != null) {
            intent.putExtra(WebViewActivity.KEY_URL, arrayOf(url, title))
            requireActivity().startActivity(intent)
        }
    }

    /**
     * Cancelling calls closeItem on the row; confirming marks it user-deleted and sends the
     * update. The row is not removed here: it drops out when the local list is next emitted,
     * because the filter skips items marked deleted.
     */
    fun showDeletePushDialog(position: Int) {
        showMsgDialog(
            requireContext(),
            getShowText("msg_delete_warning") ?: "删除后不可恢复，确定删除消息记录?",
            getCancelText(requireContext()),
            getConfirmText(requireContext()), {
                pushInfoDataAdapter.closeItem(position)
            }) {
            updatePushInfoData = pushInfoDataAdapter.data[position] as PushInfoData?
            updatePushInfoData?.isUserDeleted = true
            updatePushInfoData?.let { updatePushInfo(it) }
        }
    }


    fun listenerData() {
        pushInfoViewModel.localPushInfoObservable
            .observe(viewLifecycleOwner) { pushInfoDataList ->
                // Type 0 lists msgType 1..3, the other type lists everything else
                val visibleInfos = mutableListOf<PushInfoData>()
                // For example, msgType 2 appears only in type 0, while msgType 0 or 4 appears only
                // in the other type; items marked deleted appear in neither.
                for (pushInfo in pushInfoDataList) {
                    if (infoType == 0) {
                        if (pushInfo.msgType in 1..3 && !pushInfo.isUserDeleted) {
                            visibleInfos.add(pushInfo)
                        }
                    } else {
                        if (pushInfo.msgType !in 1..3 && !pushInfo.isUserDeleted) {
                            visibleInfos.add(pushInfo)
                        }
                    }
                }
                // The adapter now uses this list as its data, so sorting adapter.data in place
                // orders what is shown, and notifyDataSetChanged at the end redraws after the
                // sort.
                pushInfoDataAdapter.setNewInstance(visibleInfos);
                val pushInfos = pushInfoDataAdapter.data
                if (pushInfos.size > 1) {
                    // Newest first: msgTime 300 is placed above 100.
                    pushInfos.sortByDescending {
                        it.msgTime
                    }
                }
                pushInfoDataAdapter.data.forEach {
                    info(TAG, "listenerData: pushinfos ${it.msgTime} ${it.isRead}")
                }
                if (pushInfoDataAdapter.data.isEmpty()) {
                    setEmptyView();
                }
                pushInfoDataAdapter.notifyDataSetChanged()
            }

        pushInfoViewModel.pushUpdateObservable
            .observe(viewLifecycleOwner) { netResultData: NetResultData<*> ->
                if (netResultData.code == 0) {
                    updatePushInfoData?.let { pushInfoViewModel.updateLocalData(it) }
                }
            }
    }

    /**
     * The server result comes back through pushUpdateObservable, not as a return value.
     */
    fun updatePushInfo(pushInfoData: PushInfoData) {
        pushInfoViewModel.updatePushInfo(pushInfoData)
    }
}
