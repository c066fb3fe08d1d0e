package com.cynolix.smart.warranty

import android.text.InputFilter
import android.text.Spanned
import com.cynolix.smart.utils.isValidSn

class WarrantyAddInputFilter : InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // An empty source, such as a deletion, is kept. Otherwise every inserted
        // character is checked: for "A#", only '#' is dropped.
        return if (source?.length == 0) null else {
            val ss = source!!.subSequence(start, end)
            if (ss.all { isValidSn(it.toString()) }) {
                null
            } else {
                ss.filter { isValidSn(it.toString()) }
            }
        }
    }
}
