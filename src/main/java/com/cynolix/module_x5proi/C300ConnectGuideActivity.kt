/*
 * Shows a pairing guide in which the user must tick a confirmation before Next is enabled. Next
 * forwards the launching DEVICETYPE array to ScanDeviceActivity and closes this screen. Each
 * visible text is looked up through getShowText, and the layout's text is kept wherever the lookup
 * returns null. The subtitle is filled from a template whose two placeholders are replaced with
 * key names, and each inserted name is coloured.
 */
package com.cynolix.module_x5proi

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import com.alibaba.android.arouter.facade.annotation.Route
import com.cynolix.common.R
import com.cynolix.devicex5proi.databinding.ActivityC300ConnectGuideBinding
import com.cynolix.smart.base.BaseActivity
import com.cynolix.smart.deviceBind.ScanDeviceActivity
import com.cynolix.smart.utils.getShowText
import com.cynolix.smart.utils.setSafeListener

@Route(path = "/module_c300i/C300ConnectGuideActivity")
class C300ConnectGuideActivity : BaseActivity<ActivityC300ConnectGuideBinding>(ActivityC300ConnectGuideBinding::inflate) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        init()
    }

    @SuppressLint("UseCompatLoadingForColors")
    fun init() {
        binding.ivCancel.setSafeListener {
            finish()
        }
        binding.tvC300GuideCheck.setSafeListener {
            // Each tap flips the tick's selected state, and Next's enabled state is copied from
            // that new state. A second tap therefore disables Next again.
            val checked: Boolean = binding.tvC300GuideCheck.isSelected
            binding.tvC300GuideCheck.isSelected = !checked
            binding.btC300GuideNext.isEnabled = binding.tvC300GuideCheck.isSelected
        }

        // The launching intent must carry DEVICETYPE as an array. A missing extra makes this
        // non-null cast throw while the screen is being set up.
        val deviceType = intent.extras?.get("DEVICETYPE") as Array<*>
        binding.btC300GuideNext.setSafeListener {
            startActivity(ScanDeviceActivity::class.java, "DEVICETYPE", deviceType as Array<Any>)
            finish()
        }
        val lang_title = "device_c300i_pair_guide_title".getShowText(binding.tvTitle.context)
        if (lang_title != null) {
            binding.tvTitle.text = lang_title
        }
        var nextBtn = "device_wifi_config_next".getShowText(binding.btC300GuideNext.context)
        if (nextBtn != null) {
            binding.btC300GuideNext.text = nextBtn
        }
        nextBtn = "device_c300i_pair_guide_confirm".getShowText(binding.tvC300GuideCheck.context)
        if (nextBtn != null) {
            binding.tvC300GuideCheck.text = nextBtn
        }
        // template with {$1}/{$2} placeholders
        val guideTemplate = "device_c300i_pair_guide_subtitle".getShowText()
        // When the lookup returns null, the hard-coded literal is used instead, so both key texts
        // are never null.
        val switchKeyText = "device_c300i_pair_guide_tips1".getShowText() ?: "总开关"
        val heatKeyText = "device_c300i_pair_guide_tips2".getShowText() ?: "腰部加热键"
        val color = resources.getColor(R.color.xiaoqi_yellow)

        // fills the placeholders and colours both inserted texts
        fun buildSpannedText(oriStr: String?, switchKeyText: String,heatKeyText: String, color: Int): CharSequence = SpannableStringBuilder().apply {
            // A null template yields a null finalStr, and the builder then stays empty.
            val finalStr = oriStr?.replace("{\$1}",switchKeyText)?.replace("{\$2}",heatKeyText)
            // start is the index in finalStr of the first character not yet appended.
            var start = 0
            // Every index of finalStr is scanned, so any occurrence of a key text is coloured,
            // including one that was already in the template. For example, the template "Hold {$1}
            // then {$2}" with the key texts "A" and "B" becomes "Hold A then B", and spans 5–6 and
            // 12–13 are coloured.
            finalStr?.forEachIndexed { index, _ ->
                when {
                    // switchKeyText is tested first, so it wins where both texts start at the same
                    // index.
                    finalStr.startsWith(switchKeyText, index) -> {
                        append(finalStr.substring(start, index))
                        start = index + switchKeyText.length
                        // The length before appending marks where the inserted text starts. For
                        // example, "Press ON" with switchKeyText "ON" colours 6 to 8.
                        val spanStart = length
                        append(switchKeyText)
                        setSpan(ForegroundColorSpan(color), spanStart, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                    // This branch is reached only when switchKeyText does not start at this index.
                    finalStr.startsWith(heatKeyText, index) -> {
                        append(finalStr.substring(start, index))
                        start = index + heatKeyText.length
                        val spanStart = length
                        append(heatKeyText)
                        setSpan(ForegroundColorSpan(color), spanStart, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                }
            }
            // This appends the text after the last match. With no match, the whole string is
            // appended without colour.
            if (finalStr != null) {
                append(finalStr.substring(start))
            }
        }

        // The builder is wrapped in an immutable SpannedString copy before it is shown.
        binding.tvC300iGuideTitle.text = SpannedString(buildSpannedText(guideTemplate, switchKeyText, heatKeyText, color))
    }
}
