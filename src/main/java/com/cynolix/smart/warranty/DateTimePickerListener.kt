/*
 * Picker callback that formats the confirmed date with the given pattern, writes it into the
 * adapter row at the fixed position, redraws the list and rechecks the form.
 */
package com.cynolix.smart.warranty

import android.view.View
import com.lxj.xpopupext.listener.TimePickerListener
import java.text.SimpleDateFormat
import java.util.Date

class DateTimePickerListener(var format: SimpleDateFormat, private val activity: WarrantyAddActivity, private val position: Int) :TimePickerListener{
    /**
     * Scrolling the picker changes nothing; only a confirmed date updates the row.
     */
    override fun onTimeChanged(date: Date) {

    }

    override fun onTimeConfirm(date: Date, view: View?) {
        val showTime = format.format(date)
        activity.warrantyItemAdapter.data[position].content = showTime
        activity.warrantyItemAdapter.notifyDataSetChanged()
        activity.checkInput()
    }
}
