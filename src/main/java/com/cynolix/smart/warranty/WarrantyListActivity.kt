/*
 * Shows the signed-in user's warranty list: onCreate registers an observer on the view model's
 * list data, then init asks the view model for the server list and immediately fills the
 * RecyclerView from the locally cached warranties. When the server reply has code 0, its
 * warranties are written to the database and passed through updateList, the same path the cached
 * list takes. An empty or null list clears the cache and opens the add screen, at most once per
 * activity instance. Tapping a row opens the detail screen with that warranty serialized to JSON.
 */
package com.cynolix.smart.warranty

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.mmkv.MMKV
import com.cynolix.setting.databinding.ActivityWarrantyListBinding
import com.cynolix.smart.base.BaseActivity
import com.cynolix.smart.database.DbHelper
import com.cynolix.smart.entiy.UserTokenBean
import com.cynolix.smart.entiy.Warranty
import com.cynolix.smart.entiy.toJson
import com.cynolix.smart.utils.getPersonalCenterPage
import com.cynolix.smart.utils.getShowText
import com.cynolix.smart.utils.setListSafeListener
import com.cynolix.smart.utils.setSafeListener

class WarrantyListActivity : BaseActivity<ActivityWarrantyListBinding>(ActivityWarrantyListBinding::inflate) {

    val warrantyListViewModel: WarrantyListViewModel by viewModels()
    private lateinit var warrantyListItemAdapter: WarrantyListItemAdapter
    /**
     * Set the first time updateList opens the add screen, so an empty cache followed by an empty
     * server reply opens it only once; a recreated activity starts again at false.
     */
    private var addScreenOpened = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPageName(getPersonalCenterPage("WarrantyRegistrationListPage"))
        listener()
        init()
    }


    fun listener() {
        warrantyListViewModel.warrantyListData.observe(this){
            // Any reply whose code is not 0 is ignored and leaves the list as it is.
            if(it.code==0){
                it.content?.let{content->
                    content.warrantyList?.let{list->
                        DbHelper.getInstance().warrantyDao?.insertAll(list)
                    }
                    updateList(content.warrantyList)
                }
            }
        }
    }

    fun init() {
        val userTokenBean = MMKV.defaultMMKV()
            .decodeParcelable("KEY_LoginResult_Bean", UserTokenBean::class.java)
        // Requires a login bean saved under this key; the !! throws if none was stored.
        warrantyListViewModel.queryWarrantyList(userTokenBean!!)
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        warrantyListItemAdapter = WarrantyListItemAdapter()
        binding.recyclerViewWarranty.layoutManager = layoutManager
        binding.recyclerViewWarranty.adapter = warrantyListItemAdapter
        val divider = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        val drawable = ColorDrawable(Color.parseColor("#0affffff"))
        divider.setDrawable(drawable)
        binding.recyclerViewWarranty.addItemDecoration(divider)
        binding.btAddWarranty.setSafeListener {
            startActivity(WarrantyAddActivity::class.java)
        }
        binding.ivCancel.setSafeListener {
            finish()
        }
        binding.btAddWarranty.getShowText (binding.btAddWarranty.context,"warranty_register")
        binding.tvTitle.getShowText (binding.tvTitle.context,"warranty_title")
        warrantyListItemAdapter.setListSafeListener {adapter, view, position ->
            onItemClick(position)
        }
        // The cached rows are shown without waiting for the server; an empty cache already opens
        // the add screen here.
        val warrantyList = DbHelper.getInstance().warrantyDao?.loadAllWarranty()
        updateList(warrantyList)
    }

    // With no warranties, the local cache is cleared and the add screen is opened once
    fun updateList(warrantyList: List<Warranty>?) {
        if (warrantyList.isNullOrEmpty()) {
            DbHelper.getInstance().warrantyDao?.deleteAll()
            if (!addScreenOpened) {
                addScreenOpened = true
                startActivity(WarrantyAddActivity::class.java)
            }
        } else{
            warrantyList.let {
                // The list is cast and handed to the adapter as its data, replacing the previous
                // rows.
                warrantyListItemAdapter.setNewInstance(it as MutableList<Warranty>)
                warrantyListItemAdapter.notifyDataSetChanged()
            }
        }
    }

    fun onItemClick(position: Int) {
        // The position comes from the click callback and indexes the adapter's current data.
        val item = warrantyListItemAdapter.data[position]
        // Rows without a warrantyId do nothing; otherwise the whole item, not just its id, is sent
        // as JSON under the "WarrantyId" key.
        item.warrantyId?.let { startActivity(WarrantyDetailActivity::class.java, "WarrantyId", item.toJson() )}
    }

}
