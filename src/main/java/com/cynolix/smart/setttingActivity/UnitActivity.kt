/*
 * Shows the measurement-unit settings screen, a metric or imperial radio group whose choice is
 * stored in default MMKV under KEY_UNIT_MEASURE. onCreate sets the page name and then calls init,
 * which wires a debounced close button and loads and saves the radio selection. initLanguage fills
 * in the localized titles and the two radio labels, and getRadioText builds each label with its
 * subtitle in the fg_3 colour.
 */
package com.cynolix.smart.setttingActivity

import android.os.Bundle
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import com.tencent.mmkv.MMKV
import com.cynolix.common.R.color
import com.cynolix.setting.R.id
import com.cynolix.setting.databinding.ActivityUnitBinding
import com.cynolix.smart.base.BaseActivity
import com.cynolix.smart.utils.getPersonalSettingPage
import com.cynolix.smart.utils.getShowText
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.pushEvent

class UnitActivity :
    BaseActivity<ActivityUnitBinding>(ActivityUnitBinding::inflate) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPageName(getPersonalSettingPage("SwitchUnitPage"))
        init()
    }

    override fun initLanguage() {
        super.initLanguage()
        "setting_unit_title".getShowText(binding.tvTitle.context)?.let {
            binding.tvTitle.text = it
        }
        "setting_unit_measure_title".getShowText(binding.tvModeSelectTitle.context)?.let {
            binding.tvModeSelectTitle.text = it
        }

        binding.radioUnitNormal.text = getRadioText(
            "setting_unit_measure_metric".getShowText(),
            "setting_unit_measure_metric_sub".getShowText()
        )

        binding.radioUnitEnglish.text = getRadioText(
            "setting_unit_measure_british".getShowText(),
            "setting_unit_measure_british_sub".getShowText()
        )
    }

    fun getRadioText(title: String?, subTitle: String?): SpannedString {
        return buildSpannedString {
            // No separator is added between title and subtitle, so any spacing must come from the
            // strings themselves.
            append(title)
            inSpans(ForegroundColorSpan(resources.getColor(color.fg_3))) {
                append(subTitle)
            }
        }
    }

    fun init() {
        // 400 ms debounce against repeated clicks
        var lastClick = 0L
        binding.ivCancel.setOnClickListener { view ->
            val gap = System.currentTimeMillis() - lastClick
            info("FragmentUtils", "setSafeListener:gapss $gap 400")
            // A negative gap, such as after the clock is set back, counts as 400 so the click goes
            // through. For example, a 150 ms gap returns early and a 500 ms gap proceeds.
            if ((if (gap < 0L) 400L else gap) < 400L) {
                return@setOnClickListener
            }
            // The timestamp is updated only for accepted clicks, so rejected taps don't extend the
            // blocking window.
            lastClick = System.currentTimeMillis()
            val tag = view.tag
            // Only tags containing "T6" are pushed as an event, and the full tag text is sent
            // before the screen closes.
            if (tag != null && tag.toString().contains("T6")) {
                view.context.pushEvent(view.tag.toString())
            }
            finish()
        }
        //0:代表公制 1:英制
        val defaultMMKV = MMKV.defaultMMKV()
        val unit = defaultMMKV.decodeInt("KEY_UNIT_MEASURE", 0)
        val temp = defaultMMKV.decodeInt("KEY_UNIT_TEMP", 0)
        // Any stored value other than 0 selects the English radio button.
        binding.radioGroupUnit.check(if (unit == 0) id.radioUnitNormal else id.radioUnitEnglish)
        // The choice is saved on every change with no separate save step, and any checked id other
        // than radioUnitNormal stores 1.
        binding.radioGroupUnit.setOnCheckedChangeListener { radioGroup, i ->
            defaultMMKV.encode("KEY_UNIT_MEASURE", if (i == id.radioUnitNormal) 0 else 1)
        }
    }
}
