/*
 * Lets text into a field only when every character of the inserted text is in one fixed class of
 * letters, digits and listed punctuation.
 */
package com.evtatra.main.utils

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Matcher
import java.util.regex.Pattern

class AllowedCharsInputFilter : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int,
    ): CharSequence? {
        val pattern =
            Pattern.compile("[0-9a-zA-Z|\\u4e00-\\u9fa5,.~!@#$%^&*()_+|\\-\\[\\]" +
                    "{}\"'';:?，。！￥……（）《》、【】——=‘”“；：？]+")
        val matcher: Matcher = pattern.matcher(source.toString())
        // When the text does not match, the whole insertion is replaced by an empty string. Null
        // keeps the source text unchanged.
        return if (!matcher.matches()) "" else null
    }
}
