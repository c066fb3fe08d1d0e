/*
 * InputFilter that rejects each inserted chunk failing checkEmailInput by returning empty text.
 * Only the inserted source is checked, not the resulting field.
 */
package com.cynolix.smart.utils

import android.text.InputFilter
import android.text.Spanned

class LoginEmailInputFilter : InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int,
    ): CharSequence? {
        // Empty source is a deletion, and null keeps it.
        if (source?.length == 0 ){
            return null
        }
        return  if (checkEmailInput(source!!.toString()))
            null
        else "";
    }
}
