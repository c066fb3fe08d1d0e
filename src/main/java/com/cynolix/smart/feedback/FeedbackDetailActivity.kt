/*
 * Shows one feedback thread as a grid of text, picture and video rows, and lets the user close it
 * or post a reply with up to three pictures and one video. onCreate runs init, which builds the
 * adapter and layout; initFeedBackData then parses the record from the intent, and
 * queryFeedBackDetail loads the rows. Pressing continue adds a footer form. Picked media go into
 * imageList and videoPath, and updateMediaList rebuilds the media strip from them. Submitting
 * uploads the media through MediaUploadManager, turns the upload result into a reply with
 * getFeedbackBean, posts it, then removes the footer and reloads the thread.
 */
package com.cynolix.smart.feedback

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.google.gson.reflect.TypeToken
import com.zallelin.jclife.NetWork.BaseRepository
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.permissionx.guolindev.callback.RequestCallback
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import com.wynsbin.vciv.SoftInputUtils
import com.cynolix.setting.R
import com.cynolix.setting.databinding.ActivityFeedbackDetailBinding
import com.cynolix.smart.base.BaseActivity
import com.cynolix.smart.database.DbHelper
import com.cynolix.smart.entiy.FeedBackDetailItemBean
import com.cynolix.smart.entiy.FeedBackElementType
import com.cynolix.smart.entiy.FeedBackMediaMultiItemEntity
import com.cynolix.smart.entiy.FeedBackRecord
import com.cynolix.smart.entiy.FeedBackReplyBean
import com.cynolix.smart.entiy.FeedbackDetailContent
import com.cynolix.smart.entiy.ReplyContent
import com.cynolix.smart.entiy.UserTokenBean
import com.cynolix.smart.entiy.gson
import com.cynolix.smart.support.MediaEditAdapter
import com.cynolix.smart.utils.GifSizeFilter
import com.cynolix.smart.utils.MediaUploadManager
import com.cynolix.smart.utils.VideoSizeFilter
import com.cynolix.smart.utils.createImagePathUri
import com.cynolix.smart.utils.getArrayLanguage
import com.cynolix.smart.utils.getShowText
import com.cynolix.smart.utils.openCameraImage
import com.cynolix.smart.utils.pushEvent
import com.cynolix.smart.utils.requestScanPermission
import com.cynolix.smart.utils.setListChildSafeListener
import com.cynolix.smart.utils.setListSafeListener
import com.cynolix.smart.utils.setSafeListener
import com.cynolix.smart.view.IconDialog
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.filter.Filter
import com.zhihu.matisse.internal.utils.PathUtils
import kotlinx.coroutines.launch

class FeedbackDetailActivity :
    BaseActivity<ActivityFeedbackDetailBinding>(ActivityFeedbackDetailBinding::inflate) {

    /**
     * Request codes that onActivityResult matches against the Matisse picker results: one for
     * pictures and one for the single video.
     */
    private val REQUEST_CODE_Image = 23
    /**
     * mediaUploadManager is only created in init, so no upload may start before onCreate has run.
     */
    private val REQUEST_CODE_Video = 24;private val TAG = "FeedbackDetailActivity";private lateinit var mediaUploadManager: MediaUploadManager
    lateinit var feedBackDetailItemAdapter: FeedBackDetailItemAdapter
    private lateinit var feedBackMediaAdapter: MediaEditAdapter
    /**
     * Local paths of picked pictures, at most three. toChoosePicture limits each pick to the slots
     * left, and the add slot disappears once three are held.
     */
    val imageList = ArrayList<String>()
    /**
     * toCamera sets this just before the camera opens, and launcherCamera's result reads it back,
     * so both must see the same Uri.
     */
    var cameraUri: Uri? = null
    /**
     * Defaults to 0 when the record carries no id; every detail query and every reply item uses
     * it.
     */
    var feedbackId: Int = 0
        private set
    private lateinit var feedBackBean: FeedBackRecord
    /**
     * Registered while the activity is being constructed, since the Activity Result API requires
     * registration before the activity starts. A cancelled capture leaves imageList unchanged.
     */
    val launcherCamera = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == AppCompatActivity.RESULT_OK) {
            val imagePath = PathUtils.getPath(this, cameraUri)!!
            imageList.add(imagePath)
            this.updateMediaList()
            Log.i(TAG, "ok: " + imagePath)
        }
    }
    /**
     * Local path of the one chosen video. An empty string means none, and replyFeedBack passes
     * null in that case.
     */
    var videoPath = ""
   
    /**
     * Builds the screen once from onCreate: localized labels, click handlers, the detail adapter
     * with its two-column grid and time headers, then the data load. The adapter must exist before
     * initFeedBackData runs, because that method writes problemType into it.
     */
    fun init() {
        mediaUploadManager = MediaUploadManager(this)

        // Built from two parallel string arrays, names and keys, and handed to the adapter as
        // showProArray.
        val feedBackIssues = this.getArrayLanguage(
            file = this.resources.getStringArray(R.array.feedBack_issues),
            pValues = this.resources.getStringArray(R.array.feedBack_issues_keys)
        )

        // Each label is replaced only when getShowText finds a text for its key; otherwise the
        // layout's own text stays.
        this.binding.btnDetailFeed.getShowText( "feedback_detail_continue")?.let { it1 -> this.binding.btnDetailFeed.text = it1 }

        this.binding.btnDetailClose.getShowText( "feedback_detail_to_close")?.let { it1 -> this.binding.btnDetailClose.text = it1 }

        this.binding.tvTitle.getShowText( "feedback_detail_title")?.let { it1 -> this.binding.tvTitle.text = it1 }

        this.binding.btnDetailClosed.getShowText( "feedback_detail_closed")?.let { it1 -> this.binding.btnDetailClosed.text = it1 }

        binding.ivCancel.setSafeListener { finish() }
        binding.btnDetailFeed.setSafeListener { showFeedBackView() }
        binding.btnDetailClose.setSafeListener { closeFeedBack() }
        
        feedBackDetailItemAdapter = FeedBackDetailItemAdapter().apply {
            this.showProArray = feedBackIssues
        }

        feedBackDetailItemAdapter.setListSafeListener { adapter, view, position ->
            onItemClick(position)
        }

        // Only taps on ivFeedBack reach the child listener, which opens the picture viewer for
        // that row.
        feedBackDetailItemAdapter.addChildClickViewIds(R.id.ivFeedBack)
        feedBackDetailItemAdapter.setListChildSafeListener{
                adapter, view, position ->
            toPic(view as ImageView, position)
        }


        // Rows of itemType 0 take both columns and any other type takes one, so two such rows sit
        // side by side. Positions outside data, such as the footer, always take the full width.
        var spanCount = 2
        val layoutManager = GridLayoutManager(this, spanCount).apply {
            // Rows are recycled when the list leaves the window, so video rows release their players.
            recycleChildrenOnDetach = true
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // 根据 itemViewType 设置不同的列数
                    return if (position < feedBackDetailItemAdapter.data.size &&  position >= 0) {
                        if (feedBackDetailItemAdapter.data[position].itemType == 0) {
                            spanCount // 两列
                        } else {
                            1 // 列数
                        }
                    } else {
                        spanCount
                    }
                }
            }
        }

        binding.recyclerViewFeedDetail.apply {
            adapter = feedBackDetailItemAdapter
            this.layoutManager = layoutManager
        }

        // 设置吸顶效果
        val stickyHeaderDecoration = object : FeedBackDetailItemDecoration(this) {
            // Rows are grouped under one sticky header per whole second of createTime: rows at
            // 5200 ms and 5900 ms both give "5". Rows without a time, and positions outside data,
            // give an empty name.
            override fun getStickyHeaderName(position: Int): String {
                if(position < feedBackDetailItemAdapter.data.size && position >= 0){
                    return feedBackDetailItemAdapter.data[position].createTime?.let { (it / 1000).toString() } ?: ""
                }else{
                    return ""
                }
            }
        }

        binding.recyclerViewFeedDetail.addItemDecoration(stickyHeaderDecoration)

        // Runs last, so the adapter and the decoration are in place before any rows arrive.
        initFeedBackData()
    }

    

   

    /**
     * Adds the reply form as the adapter's footer. Each call inflates and attaches a new footer,
     * so callers show it only while llFeedBackOp is hidden. sumbitFeedBack removes it again after
     * a successful post.
     */
    fun initFeedBackSub(){
        val footer = LayoutInflater.from(this)
            .inflate(R.layout.layout_feedback_content, null)
        feedBackDetailItemAdapter.addFooterView(footer)
        val llm = LinearLayoutManager(this)
        llm.orientation = LinearLayoutManager.HORIZONTAL

        val recyclerViewMediaEdit = footer.findViewById<RecyclerView>(R.id.recyclerViewMediaEdit)

        val editFeedBackContent = footer.findViewById<EditText>(R.id.editFeedBackContent)
        val tvContentTitle = footer.findViewById<TextView>(R.id.tvContentTitle)

        val tvFeedBackSumbit = footer.findViewById<TextView>(R.id.tvFeedBackSumbit)
        tvFeedBackSumbit.setSafeListener {
            // Blank or whitespace-only text is refused with a toast, and only the trimmed text is
            // sent.
            if (editFeedBackContent.text!!.trim().isNotEmpty()){
                replyFeedBack(editFeedBackContent.text.trim().toString())
            }else{
                showTopToast(this.getShowText( "feedback_content_tips")
                    ?: "Please enter feedback content")
            }
        }

        editFeedBackContent.getShowText( "feedback_content_tips")?.let { it1 -> editFeedBackContent.hint = it1 }

        tvFeedBackSumbit.getShowText( "feedback_submit")?.let { it1 -> tvFeedBackSumbit.text = it1 }

        tvContentTitle.getShowText( "feedback_content")?.let { it1 -> tvContentTitle.text = it1 }

        // Keeps the submit button enabled only while the trimmed text is non-empty, and refreshes
        // the count in the title on every change.
        editFeedBackContent.addTextChangedListener(onTextChanged = { charSequence, start, before, count ->
            val length = charSequence?.trim()?.length ?: 0
            tvFeedBackSumbit.isEnabled = length > 0
            showTextCount(tvContentTitle, length)
        })

        recyclerViewMediaEdit.layoutManager = llm
        

        feedBackMediaAdapter = MediaEditAdapter().apply{
            this.setListSafeListener { adapter, view, position ->  
                onMediaClick(position)
            }
        }

        feedBackMediaAdapter.addChildClickViewIds(R.id.ivDelete)

        // Maps a delete tap back to imageList. The last row is always the video slot, so deleting
        // it clears videoPath. With fewer than three pictures the first row is the add slot, so
        // the index shifts by one. For example, with two pictures the rows are add, picture 0,
        // picture 1, video, and a delete on row 2 removes imageList[1]. With three pictures there
        // is no add slot, and rows match indexes.
        feedBackMediaAdapter.setOnItemChildClickListener(object : OnItemChildClickListener{
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if(position!= feedBackMediaAdapter.data.size - 1){
                    var cur : Int
                    if(imageList.size==3){
                        cur = position
                    }else{
                        cur = position-1
                    }
                    imageList.removeAt(cur) 
                }else{
                    videoPath = ""
                }
                updateMediaList()
            }
        })

        recyclerViewMediaEdit.adapter = feedBackMediaAdapter
        // The form starts empty each time it opens, dropping any media picked in an earlier form
        // that was never sent.
        imageList.clear()
        videoPath = ""
        showTextCount(tvContentTitle,0)
        this.updateMediaList()
    }

    /**
     * Reads the stored login bean, which may be null, and hands it to closeFeedBackRequest on the
     * lifecycle scope. The request is cancelled if the activity is destroyed first.
     */
    fun closeFeedBack(){
        val bean:UserTokenBean? =
            MMKV.defaultMMKV().decodeParcelable("KEY_LoginResult_Bean", UserTokenBean::class.java)

        lifecycleScope.launch{
            closeFeedBackRequest(bean,this@FeedbackDetailActivity)
        }
    }

    /**
     * Loads the thread for feedId and replaces the adapter data. Nothing changes when the call
     * fails or returns no rows.
     */
    fun queryFeedBackDetail(feedId:Int){
        val bean:UserTokenBean? =
            MMKV.defaultMMKV().decodeParcelable("KEY_LoginResult_Bean", UserTokenBean::class.java)

        lifecycleScope.launch{
            val detailResult = BaseRepository().executeHttp(feedbackDetailResult(bean,feedId))
            if(detailResult?.isSuccess==true){
                var feedList = detailResult?.content!!.feedbackContent
                feedBackDetailItemAdapter.problemTypeMultiList = detailResult?.content?.problemTypeMultiList
                if (!feedList.isNullOrEmpty()) {
                    // Marks only the first row of each whole second to show its time. Rows at 5200
                    // ms and 5900 ms share second 5, so the second of them gets isShowTime false.
                    // Rows without createTime keep their flag.
                    var hashSetShowTimePos = HashSet<Long>()

                    feedList.forEach {
                        it.createTime?.let { it1 ->
                            if (hashSetShowTimePos.contains(it1 / 1000)) {
                                it.isShowTime = false
                            } else {
                                it.isShowTime = true
                                hashSetShowTimePos.add(it1 / 1000)
                            }
                        }
                    }

                    val timeGroupMap = feedList.filter { it.createTime != null }.groupBy { it.createTime!! / 1000 }

                    val timeGroupList = mutableListOf<FeedBackDetailItemBean>()

                    // 遍历 Map 并将 item 添加到 LIST 中
                    timeGroupMap.forEach { (time, detailList) ->
                        val item = FeedBackDetailItemBean(time).apply {
                            feedbackDetailArray = detailList
                        }
                        timeGroupList.add(item)
                    }


                    // The loaded rows become the adapter's data; problemTypeMultiList is set above
                    // so that rows bind with it.
                    feedBackDetailItemAdapter.setNewInstance(feedList as MutableList<FeedbackDetailContent>)

                    feedBackDetailItemAdapter.notifyDataSetChanged()
                    // 滚动到列表的最后一项
                    binding.recyclerViewFeedDetail.smoothScrollToPosition(feedBackDetailItemAdapter.data.size)
                }
            }
        }
    }

    /**
     * Reads the FeedBackRecord passed as JSON under KEY_FeedBackBean. The screen cannot start
     * without it, because the !! throws on a missing extra.
     */
    fun initFeedBackData(){
       var  initFeedBackDataToBean = object : TypeToken<FeedBackRecord>(){}
        feedBackBean = gson(true).fromJson<FeedBackRecord>(intent?.getStringExtra("KEY_FeedBackBean")!!,
            initFeedBackDataToBean.type
        )
        val isClosed = feedBackBean.isClosed
        feedBackBean.problemType?.let { feedBackDetailItemAdapter.problemType = it.toInt() }
        feedBackBean.feedbackStatus?.let {
            // UNPROCESSED and PROCESSED get their own labels, and any other status, including
            // unknown ones, reads as closed. The fallback texts apply when no localized text
            // exists.
            val str = when(it){
                "UNPROCESSED"-> getShowText( "feedback_list_waiting_for_reply", this)
                    ?: "待回复"
                "PROCESSED"-> getShowText( "feedback_list_new_reply", this)
                    ?: "新回复"
                else-> getShowText( "feedback_list_closed", this)
                    ?: "已关闭"
            }
            binding.tvFeedBackStatus.text = str
            binding.tvFeedBackStatus.setTextColor(if (isClosed) Color.parseColor("#4dffffff") else Color.parseColor("#ffffffff"))
        }
        // A closed thread hides the continue and close buttons and shows the closed marker
        // instead. INVISIBLE keeps the buttons' space in the layout.
        binding.llFeedBackOp.visibility = if (isClosed) View.INVISIBLE else View.VISIBLE
        binding.btnDetailClosed.visibility = if (isClosed) View.VISIBLE else View.GONE
        feedbackId = (feedBackBean.feedbackId ?: 0)
        queryFeedBackDetail(feedbackId)
    }

    /**
     * Hiding llFeedBackOp first stops the continue button from being pressed again while the
     * footer form exists.
     */
    fun showFeedBackView(){
        binding.llFeedBackOp.visibility = View.GONE

        initFeedBackSub()
        // data.size is one past the last data row, so the list scrolls toward the new footer.
        binding.recyclerViewFeedDetail.smoothScrollToPosition(feedBackDetailItemAdapter.data.size)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    /**
     * Any row that is neither text nor picture is treated as video and opened in VideoPlayActivity
     * with its content as the URL. Text and picture taps do nothing here.
     */
    fun onItemClick(index:Int){
        if (feedBackDetailItemAdapter.data[index].elementType != FeedBackElementType.TEXT.value && feedBackDetailItemAdapter.data[index].elementType != FeedBackElementType.PICTURE.value) {
            this.startActivity(
                VideoPlayActivity::class.java,
                "FEED_VIDEO_URL",
                feedBackDetailItemAdapter.data[index].content
            )
        } 
    }

    /**
     * Drops a query string so that URLs for the same file compare equal: "a.jpg?t=1" becomes
     * "a.jpg". A URL with no "?" comes back unchanged.
     */
    fun getFeedCacheKey(uri: String): String {
        val workUrls = uri.split("?")
        if (workUrls.size > 1) {
            return workUrls[0]
        }
        return uri
    }

    /**
     * Opens a swipeable viewer over every picture row, starting at the tapped one. The tapped URL
     * and the list both pass through getFeedCacheKey so indexOf can match them. With duplicate
     * URLs, the first match wins.
     */
    fun toPic(imageView: ImageView, index:Int) {
        val urlList: MutableList<String> = ArrayList()
        var uriKey: String? = null
        if (feedBackDetailItemAdapter.data[index]?.content != null) {
            uriKey = getFeedCacheKey(feedBackDetailItemAdapter.data[index]?.content!!)
            feedBackDetailItemAdapter.data.filter{it.elementType==FeedBackElementType.PICTURE.value}?.forEach {
                it.content?.let { url -> urlList.add(getFeedCacheKey(url)); }
            }

            if (!TextUtils.isEmpty(uriKey)) {
                val position = urlList.indexOf(uriKey)
                val gallery = XPopup.Builder(this)

                gallery
                    .asImageViewer(
                        imageView,
                        position,
                        urlList,
                        object : OnSrcViewUpdateListener {
                            override fun onSrcViewUpdate(popupView: ImageViewerPopupView, position: Int) {
                            }
                        },
                        SmartGlideImageLoader()
                    )
                    .show()
            }
        }
    }

    /**
     * Only empty slots react. The last row is the video slot, so an empty row there opens the
     * video picker; any other empty row is the picture slot. Rows that already hold media do
     * nothing when tapped.
     */
    fun onMediaClick(index:Int){
        val mediaList = feedBackMediaAdapter.data
        val mediaPath = mediaList[index].mediaPath
        SoftInputUtils.hideSoftInput(this)

        if(mediaPath.isNullOrEmpty()){
            //空栏时
            if(index == mediaList.size - 1){
                //视频按钮
                preChooseVideo()
                MobclickAgent.onEvent(this,"ChooseVideo")
            }else{
                //图片按钮
                showIconDialog()
                MobclickAgent.onEvent(this,"ChoosePicture")
            }
        }
    }

    /**
     * Choice 0 opens the camera, and any other choice opens the gallery picker.
     */
    fun showIconDialog(){
        val iconDialog = IconDialog(this).apply {
            // 设置点击回调
            this.setOnclickListener(object : IconDialog.onClickListener {
                override fun onItemSelected(position: Int) {
                    if(position==0){
                        toCamera()
                    }else{
                        preChoosePicture()
                    }
                }
            })
        }

        // 创建并显示 IconDialog
        XPopup.Builder(this)
            .isViewMode(true)
            .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
            .asCustom(iconDialog)
            .show().show()
    }

    /**
     * Asks for the camera permission first, and nothing happens if it is denied. A fresh cameraUri
     * is made for each capture before the camera starts.
     */
    fun toCamera() {
        pushEvent(this,"toCamera")
        val perList:ArrayList<String> = ArrayList<String>().apply {
            add(Manifest.permission.CAMERA)
        }

        this.requestScanPermission(perList,object : RequestCallback{
            override fun onResult(
                allGranted: Boolean,
                grantedList: List<String>,
                deniedList: List<String>
            ) {
                if(allGranted){
                    cameraUri = createImagePathUri(this@FeedbackDetailActivity, "feedback")
                    openCameraImage(launcherCamera, cameraUri)
                }
                
            }
        })
    }
    private fun preChoosePicture() {
        pushEvent(this,"toPicture")
        // Android 13 and later use the per-media read permissions; older releases use the storage
        // permission. The picker opens only when all of them are granted, and otherwise the tap is
        // silently dropped.
        val listType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) listOf(
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO
        ) else listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

        this.requestScanPermission(listType,object : RequestCallback{
            override fun onResult(allGranted : Boolean,grantedList: List<String>, deniedList: List<String>) {
                if(allGranted){
                    toChoosePicture()
                }
            }
        })
    }

    fun preChooseVideo(){
        // Uses the same permission set as preChoosePicture, and opens the video picker only when
        // every permission is granted.
        val listType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) listOf(
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO
        ) else listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

        this.requestScanPermission(listType,object : RequestCallback{
            override fun onResult(allGranted : Boolean,grantedList: List<String>, deniedList: List<String>) {
                if(allGranted){
                    toChooseVideo()
                }
            }
        })
    }

    /**
     * Opens the picker for a single video. The result returns to onActivityResult under
     * REQUEST_CODE_Video and replaces any earlier video.
     */
    fun toChooseVideo(){
        val mimeTypes: MutableSet<MimeType> = MimeType.ofVideo()
        Matisse.from(this)
            .choose(mimeTypes, false)
            .countable(true)
            .maxSelectable(1)
            .addFilter(VideoSizeFilter(2 * 60 * 1000))
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .thumbnailScale(0.85f)
            .imageEngine(GlideEngine())
            .showSingleMediaType(true)
            .originalEnable(true).maxOriginalSize(10)
            .autoHideToolbarOnSingleTap(true)
            .forResult(REQUEST_CODE_Video)
    }

    /**
     * Opens the picture picker for the slots left: with one picture held, up to two more can be
     * chosen. Results arrive in onActivityResult under REQUEST_CODE_Image and are appended.
     */
    fun toChoosePicture(){
        val mimeTypes: MutableSet<MimeType> = MimeType.ofImage()
        
        Matisse.from(this)
            .choose(mimeTypes, false)
            .countable(true)
            .maxSelectable(3 - imageList.size)
            .addFilter(GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
            .thumbnailScale(0.85f)
            .imageEngine(GlideEngine())
            .setOnSelectedListener { uriList, pathList -> }
            .showSingleMediaType(true)
            .originalEnable(true)
            .maxOriginalSize(10)
            .autoHideToolbarOnSingleTap(true)
            .setOnCheckedListener { isChecked -> }
            .forResult(REQUEST_CODE_Image)
    }


    /**
     * Builds the reply body in a fixed order: the text first, then one PICTURE item per uploaded
     * image URL in upload order, then a VIDEO item when the upload returned a non-empty video.
     * Every item carries feedbackId and the logged-in user's id and nickname. The token and user
     * id come from the stored login bean, and a missing bean or nickname throws.
     */
    fun getFeedbackBean(uploadResult:MediaUploadManager.UploadResult,feedBackContent: String): FeedBackReplyBean{
        var mainUser: UserTokenBean? =
            MMKV.defaultMMKV().decodeParcelable("KEY_LoginResult_Bean", UserTokenBean::class.java)
        val contentArray = ArrayList<ReplyContent>()
        var mainName = DbHelper.getInstance().mainUser!!.nickname
        contentArray.add(ReplyContent( feedBackContent, FeedBackElementType.TEXT.value, feedbackId, mainUser!!.userId, mainName!!))
        val imagesArray = ArrayList<String>()
        uploadResult?.let {
            it.images.forEach {
                imagesArray.add(it)
                contentArray.add(ReplyContent(it, FeedBackElementType.PICTURE.value, feedbackId, mainUser!!.userId, mainName!!))
            }

            if(!TextUtils.isEmpty(it.video)){
                val video = it.video
                contentArray.add(ReplyContent(video!!, FeedBackElementType.VIDEO.value, feedbackId, mainUser!!.userId, mainName!!))
            }

        }

        return FeedBackReplyBean(contentArray,mainUser!!.token,mainUser!!.userId.toString())
    }


    /**
     * Only successful picks are handled; a cancelled picker leaves the media as they were.
     * Pictures are appended to imageList, while the video takes the first returned path.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == AppCompatActivity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_Image -> {
                    this.imageList.addAll(Matisse.obtainPathResult(data) as ArrayList<String>)
                    this.updateMediaList()
                }
                REQUEST_CODE_Video -> {
                    this.videoPath = Matisse.obtainPathResult(data)[0]
                    this.updateMediaList()
                }
            }
        }
    }

    /**
     * Fills the count into the localized title by replacing each "*" with the count and the 500
     * limit. For example, a title "Content*" with 12 characters becomes "Content(12/500)*".
     * Nothing changes when no text is found.
     */
    fun showTextCount(textView: TextView, count: Int){
        this.getShowText( "feedback_content")?.let { it1 ->
            textView.text =
                it1.replace("*", "(" + count + "/500" + ")*")
        }
    }

    /**
     * Uploads the picked media first, then submits the reply with the returned URLs. The progress
     * dialog stays up until sumbitFeedBack finishes or the upload fails.
     */
    fun replyFeedBack(feedBackContent:String){
        // 显示进度对话框
        
        this.showProgressDialog("")

        // 调用上传方法
        mediaUploadManager.uploadMedia(
            imagePaths = this.imageList,
            videoPath = if(TextUtils.isEmpty(this.videoPath)) null else this.videoPath,
            logDirPath = null,
            callback = object : MediaUploadManager.UploadCallback {
                override fun onSuccess(result: MediaUploadManager.UploadResult) {
                    val mainUser: UserTokenBean? =
                        MMKV.defaultMMKV().decodeParcelable("KEY_LoginResult_Bean", UserTokenBean::class.java)

                    var feedBackReplyBean =  getFeedbackBean(result,feedBackContent)
                    sumbitFeedBack(feedBackReplyBean)
                }

                override fun onProgress(progress: Float) {
                    Log.i(TAG, "Upload progress: $progress")
                }

                // A failed upload keeps the form and its media, so the user can retry.
                override fun onError(error: Throwable) {
                    disMissProgressDialog()
                    showTopToast(getShowText("feedback_upload_failed") ?: "上传失败，请重试")
                    // 错误处理
                    Log.e(TAG, "Upload error: ${error.message}")
                }
            }
        )
    }

    /**
     * Rebuilds the media strip from imageList and videoPath. With no pictures, it holds an empty
     * picture slot and then the video slot. With one or two pictures, it holds the add slot of
     * type 2, the pictures, then the video slot. With three, it holds only the pictures and the
     * video slot, so no more can be added. The video slot is always last, and onMediaClick and the
     * delete handler rely on that.
     */
    fun updateMediaList(){
        val mediaList = ArrayList<FeedBackMediaMultiItemEntity>()

        if(imageList.size!=0){
            if(imageList.size==3){
                feedBackMediaAdapter.offsetPosition = 1

                imageList.forEach {
                    mediaList.add(
                        FeedBackMediaMultiItemEntity(
                            it, 0
                        )
                    )
                }
            }else{
                feedBackMediaAdapter.offsetPosition = 0
                mediaList.add(
                    FeedBackMediaMultiItemEntity(
                        "", 2
                    )
                )
                imageList.forEach {
                    mediaList.add(
                        FeedBackMediaMultiItemEntity(
                            it, 0
                        )
                    )
                }
            }

        }else{
            feedBackMediaAdapter.offsetPosition = 0
            mediaList.add(
                FeedBackMediaMultiItemEntity(
                    "", 0
                )
            )
        }


        mediaList.add(
            FeedBackMediaMultiItemEntity(
                videoPath, 1
            )
        )

        // Each "{$}" placeholder is filled in turn, first with the picture count and then with 0
        // or 1 for the video. For example, "{$}/3 {$}/1" with two pictures and a video becomes
        // "2/3 1/1". The count is only written while a footer exists.
        this.getShowText("feedback_media")?.replaceFirst("{\$}", imageList.size.toString())?.replaceFirst("{\$}", if(TextUtils.isEmpty(this.videoPath))  0.toString() else 1.toString())?.let {

            feedBackDetailItemAdapter.footerLayout?.let {it1 -> it1.findViewById<TextView>(R.id.tvMediaCount)?.text = it }
        }

        feedBackMediaAdapter.setNewInstance(mediaList)

         feedBackMediaAdapter.notifyDataSetChanged()
    }
    
    /**
     * Posts the reply and dismisses the progress dialog whatever the result. On success, the
     * footer form is removed, the continue and close buttons return and the thread is reloaded. On
     * failure, the form stays as it is.
     */
    private fun sumbitFeedBack(feedBackData: FeedBackReplyBean) {
        SoftInputUtils.hideSoftInput(this)
        lifecycleScope.launch{
            val submitResult = BaseRepository().executeHttp { sumbitFeedBackResult(feedBackData) }
            this@FeedbackDetailActivity.disMissProgressDialog()
            if(submitResult?.isSuccess==true){
                feedBackDetailItemAdapter.removeAllFooterView()
                binding.llFeedBackOp.visibility = View.VISIBLE

                queryFeedBackDetail(feedbackId)
            }
        }
    }
}
