package com.common.frame.widget

import android.text.InputFilter
import android.text.Spanned

/** An input filter that drops Chinese characters (CJK ideographs) from what is typed or pasted. */
class ChineseFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val part = source.subSequence(start, end)
        val kept = part.filterNot { Character.UnicodeScript.of(it.code) == Character.UnicodeScript.HAN }
        // null keeps the input as it is.
        return if (kept.length == part.length) null else kept
    }
}
