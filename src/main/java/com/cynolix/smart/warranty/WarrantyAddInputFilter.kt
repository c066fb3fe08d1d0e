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
        // An empty source, such as a deletion, is kept. Otherwise only the first inserted
        // character is checked: for "A#", only 'A' decides. "" drops the whole insertion.
        return if (source?.length == 0) null else {
            val ss = source!![start].toString()
            if (isValidSn(ss)) {
                null
            } else {
                ""
            }
        }
    }
}
