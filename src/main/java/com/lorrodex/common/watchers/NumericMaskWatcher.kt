/*
 * Rewrites numeric input to fit a mask: each sub character takes the next digit, other mask
 * characters are copied, an optional prefix is forced in front, and the result goes to the
 * callback. onTextChanged marks deletions, and afterTextChanged passes them to the callback
 * unformatted, so the user can erase mask characters.
 */
package com.lorrodex.common.watchers

import android.text.Editable
import android.text.TextWatcher

class NumericMaskWatcher(
    private val mask: String,
    private val sub: Char = '-',
    private val prefix: String? = null,
    private val callback: ((String) -> Unit)? = null
): TextWatcher {

    companion object {
        const val PHONE_MASK = "+38 --- --- -- --"
    }

    private var removing = false
    /**
     * Set while this watcher replaces the text, so the afterTextChanged call fired by that
     * replacement is skipped.
     */
    private var block = false

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // count == 0 means characters were only removed and none were inserted.
        removing = count == 0
    }

    override fun afterTextChanged(s: Editable) {
        if (block) return
        if (removing) {
            callback?.invoke(s.toString())
            return
        }
        if (prefix != null && !s.toString().startsWith(prefix)) {
            s.insert(0, prefix)
        }
        val str = s.toString()

        var cursor = 0
        var value = ""
        for (c in str) {
            if (c == '+') {
                cursor++
                if (cursor > 1) {
                    value += s.last()
                    break
                }
            } else if (Character.isDigit(c)) value += c
        }

        var res = ""
        // With PHONE_MASK and prefix "+38", the text "+38050" gives the digits "38050". '+' is
        // copied, '3' and '8' are copied and consume the matching digits, ' ' is copied, then
        // "050" fills the dashes to give "+38 050".
        for (char in mask) {
            // Stops at the first position left unfilled, so mask characters never run ahead of the
            // typed digits.
            if (value.isEmpty()) break
            // a literal mask character already typed by the user is consumed from the input
            res += if (char != sub) char.also { if (value.first() == it) value = value.drop(1) } else value.first().also { value = value.drop(1) }
        }

        callback?.invoke(res)

        block = true
        s.clear()
        s.append(res)
        block = false
    }
}
