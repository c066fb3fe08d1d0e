/*
 * Binds the rows of a warranty form in a RecyclerView, choosing one of four layouts by item type:
 * serial number input, selection row, text input and image row. Every row title ends with a "* "
 * mark that is colored only when the item is necessary. Text typed into the serial and input rows
 * is written back into `data` at the bound position through one TextWatcher kept in the view's
 * tag, and each change then calls the subclass's `toCheckInput`. Input rows check the email or
 * phone format when they lose focus and report problems with a centered toast, so the adapter's
 * context must be a BaseActivity.
 */
package com.cynolix.smart.warranty

import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cynolix.setting.R
import com.cynolix.smart.base.BaseActivity
import com.cynolix.smart.entiy.WarrantyAddItemPosition
import com.cynolix.smart.entiy.WarrantyAddShowItem
import com.cynolix.smart.utils.checkEmail
import com.cynolix.smart.utils.getShowText
import com.cynolix.smart.utils.isEmailAccount
import com.cynolix.smart.utils.LoginEmailInputFilter
import com.cynolix.smart.utils.MobileUtil
import com.cynolix.smart.view.EditTextWithDelete
import kotlin.jvm.internal.Ref

abstract class WarrantyAddAdapter :
    BaseMultiItemQuickAdapter<WarrantyAddShowItem, BaseViewHolder>(null) {

    /**
     * Types 0 to 2 go to their own binders in convert; type 3 and any unknown type are bound as
     * image rows.
     */
    init {
        addItemType(0, R.layout.warranty_item_sn)
        addItemType(1, R.layout.warranty_item_select)
        addItemType(2, R.layout.warranty_item_input)
        addItemType(3, R.layout.warranty_item_image)
    }


    private val TAG = "WarrantyAddAdapter"

    //输入框过滤器
    private var inputFilter = WarrantyAddInputFilter()


    /**
     * Appends the title, the optional postFix and then "* ", and colors those last two characters.
     * For example, title "SN" with no postFix gives "SN* " with the span from 2 to 4. For items
     * that are not necessary the color is 0, which is fully transparent, so the mark still takes
     * up space but cannot be seen.
     */
    fun getNecessaryText(item: WarrantyAddShowItem, postFix: String?): SpannedString {

        val necessaryColor =
            if (item.isNecessary) context.resources.getColor(com.cynolix.common.R.color.xiaoqi_bgColor_40) else 0

        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(item.title)
        if (postFix != null) {
            spannableStringBuilder.append(postFix)
        }

        val start = spannableStringBuilder.length

        spannableStringBuilder.append("* ")
        // end is the index of the space, so end + 1 equals the length and the span covers both the
        // asterisk and the space.
        val end = spannableStringBuilder.length - 1

        val colorSpan = ForegroundColorSpan(necessaryColor)
        spannableStringBuilder.setSpan(colorSpan, start, end + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        return SpannedString(spannableStringBuilder)
    }

    override fun convert(holder: BaseViewHolder, item: WarrantyAddShowItem) {
        // The holder is not recycled, so each row keeps its own views and the position captured in
        // addTextListener stays tied to that view.
        holder.setIsRecyclable(false)
        when (holder.itemViewType) {
            0 -> {
                bindSn(holder, item)
            }

            1 -> {
                bindSelect(holder, item)
            }

            2 -> {
                bindInput(holder, item)
            }

            else -> {
                bindImage(holder, item)
            }
        }
    }


    /**
     * 图片
     */
    private fun bindImage(holder: BaseViewHolder, item: WarrantyAddShowItem) {
        val list = item.pathList
        // Shows how many of four images are present, for example 2 paths give "(2/4)"; a null or
        // empty list gives "(0/4)".
        val postFix =
            if (list != null && list.isNotEmpty()) "(${list.size}/4)" else "(0/4)"
        val necessaryText = getNecessaryText(item, postFix)

        //bt--->>要求图片
        val btWarrantyTitle = holder.getView<TextView>(R.id.btWarrantyTitle)

        //bt--->>图片数量
        val tvWarrantyCount = holder.getView<TextView>(R.id.tvWarrantyCount)

        //iv--->>浏览信息和示例
        val ivWarrantyInfo = holder.getView<ImageView>(R.id.ivWarrantyInfo)
        btWarrantyTitle.text = necessaryText

        // A new LongRef starting at 0 is made on every bind, so the first click after a bind
        // always passes the listener's 400 ms gap check.
        val lastClick = Ref.LongRef()

        /**
         * 点击弹出提示：需提供线下收据或线上订单截图
         */
        ivWarrantyInfo.setOnClickListener(WarrantyAddImageClickListener(lastClick, "FragmentUtils", this))
    }


    /**
     * 输入框
     */
    private fun bindInput(holder: BaseViewHolder, item: WarrantyAddShowItem) {
        val necessaryText = getNecessaryText(item, null)
        val content = item.content
        //输入框标题
        val btWarrantyTitle = holder.getView<TextView>(R.id.btWarrantyTitle)
        //输入框
        val edWarrantyInput = holder.getView<EditTextWithDelete>(R.id.edWarrantyInput)

        btWarrantyTitle.text = necessaryText
        val warrantyAddItemPosition = item.warrantyAddItemPosition

        // The watcher is attached before the setText below, so binding also fires onTextChanged:
        // it writes the text back into data and calls toCheckInput, and null content is stored as
        // "".
        addTextListener(edWarrantyInput, holder.absoluteAdapterPosition)

        // Order-number rows use the serial character filter; every other input row is treated as a
        // contact field, with email or phone rules chosen by the account type.
        if (warrantyAddItemPosition == WarrantyAddItemPosition.WarrantyAdd_ORDERNUMBER) {
            edWarrantyInput.setFilters(arrayOf(inputFilter))
        } else {
            // For non-email accounts the existing filters are left unchanged.
            if (isEmailAccount()) {
                edWarrantyInput.filters = arrayOf(LoginEmailInputFilter())
            }
            // Validation runs only when focus leaves the field, and the check methods ignore empty
            // text.
            edWarrantyInput.setFocusChangeListener { hasFocus, _ ->
                if (!hasFocus) {
                    if (isEmailAccount()) {
                        checkInputEmail((edWarrantyInput).text.toString())
                    } else {
                        checkInputPhone((edWarrantyInput).text.toString())
                    }
                }
            }
        }


        val orderHint = getShowText("common_order_hint", context)

        val mobileHint =
            getShowText(if (isEmailAccount()) "common_email_hint" else "login_placeholder_phone", context)
        // Order rows get the order hint, the other rows get the email or phone hint; each falls
        // back to a fixed string when getShowText returns null.
        edWarrantyInput.hint = if (warrantyAddItemPosition == WarrantyAddItemPosition.WarrantyAdd_ORDERNUMBER) orderHint ?: "请输入订单编号" else mobileHint
            ?: "请输入邮箱地址"


        if (TextUtils.isEmpty(content)) {
            edWarrantyInput.setText("")
        } else {
            edWarrantyInput.setText(content)
        }
    }

    /**
     * 选择
     */
    private fun bindSelect(holder: BaseViewHolder, item: WarrantyAddShowItem) {
        val necessaryText = getNecessaryText(item, null)
        val content = item.content

        //选择
        val btWarrantyTitle = holder.getView<TextView>(R.id.btWarrantyTitle)

        //选择内容
        val btWarrantyContent = holder.getView<TextView>(R.id.btWarrantyContent)

        val etSelect = holder.getView<EditText>(R.id.etSelect)

        etSelect.requestFocus()

        val params = holder.itemView.layoutParams
        //非邮箱账号时隐藏区域这一个item
        if (holder.absoluteAdapterPosition == WarrantyAddItemPosition.WarrantyAdd_REGION.ordinal) {
            // The region row is found by comparing the adapter position with the enum ordinal, so
            // this depends on the rows keeping the same order as WarrantyAddItemPosition. Height 0
            // hides the row for non-email accounts while leaving it in data.
            params.height = if (!isEmailAccount()) 0 else ViewGroup.LayoutParams.WRAP_CONTENT

        } else {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT


        }


        btWarrantyTitle.text = necessaryText

        // Empty content shows the localized "select" placeholder in a lighter color; if that text
        // is missing, the view keeps whatever text it already had.
        if (TextUtils.isEmpty(content)) {
            //选择文本
            getShowText("warranty_info_select", btWarrantyContent.context)?.let {
                btWarrantyContent.text = it
            }
            btWarrantyContent.setTextColor(context.resources.getColor(com.cynolix.common.R.color.xiaoqi_bgColor_30))
        } else {
            btWarrantyContent.setTextColor(context.resources.getColor(com.cynolix.common.R.color.mainTextColor))
            btWarrantyContent.text = content
        }
    }

    /**
     * sn
     */
    private fun bindSn(holder: BaseViewHolder, item: WarrantyAddShowItem) {
        val necessaryText = getNecessaryText(item, null)
        val content = item.content
        //sn 标题
        val btWarrantyTitle = holder.getView<TextView>(R.id.btWarrantyTitle)

        //sn input
        val edWarrantySn = holder.getView<EditText>(R.id.edWarrantySn)

        btWarrantyTitle.text = necessaryText
        // This fixed hint is replaced when a localized hint exists.
        edWarrantySn.hint = "请输入SN编码"

        getShowText("warranty_sn_hint", edWarrantySn.context)?.let {
            edWarrantySn.hint = it
        }

        // The text is set before addTextListener, so on a newly inflated row it does not write
        // back or call toCheckInput; a watcher already stored in the tag from an earlier bind
        // still fires.
        edWarrantySn.setText(content)
        addTextListener(edWarrantySn, holder.absoluteAdapterPosition)
        edWarrantySn.filters = arrayOf(inputFilter)
    }


    /**
     * Throws ClassCastException if the adapter's context is not a BaseActivity.
     */
    fun showToast(msg: String) {
        (context as BaseActivity<*>).showCenterToast(msg)
    }

    /**
     * 校验手机号格式
     */
    fun checkInputPhone(phone: String) {
        // Only non-empty text that fails the format check shows a toast, using a fixed message
        // when the localized one is missing.
        if (!TextUtils.isEmpty(phone) && !MobileUtil.checkPhone(phone)) {
            var resultString = getShowText("login_phone_format_error", context)
            if (resultString == null) {
                resultString = "手机号不合法，请检查手机号重新输入"
            }
            showToast(resultString)
            return
        }
    }

    /**
     * 校验邮箱格式
     */
    fun checkInputEmail(email: String) {
        // Same rule as checkInputPhone, but for email addresses.
        if (!TextUtils.isEmpty(email) && !checkEmail(email)) {
            var resultString = getShowText("login_email_format_error", context)
            if (resultString == null) {
                resultString = "邮箱不合法，请检查邮箱号重新输入"
            }
            showToast(resultString)
            return
        }
    }

    /**
     * 绑定数据
     */
    fun addTextListener(editText: EditText, postion: Int) {
        // The tag holds the watcher from the previous bind. It is removed first so that two
        // watchers never both write into data; the cast expects the tag to hold only a
        // TextWatcher.
        var nowTextWatcher = editText.getTag()
        if (nowTextWatcher != null) {
            editText.removeTextChangedListener(nowTextWatcher as TextWatcher?)
        }

        val textWatcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // postion is fixed at bind time, and each keystroke replaces that item's content
                // with the full current text.
                data[postion].content = s.toString()
                toCheckInput()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        }
        editText.addTextChangedListener(textWatcher)
        editText.tag = textWatcher
    }

    /**
     * Called after every text change so the subclass can check the whole form again.
     */
    abstract fun toCheckInput()

}
