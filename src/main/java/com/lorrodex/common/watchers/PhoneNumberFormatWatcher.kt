/*
 * Formats a phone field as digits with spaces at the positions where the mask has spaces, keeping
 * the cursor in place. beforeTextChanged classifies the coming edit as a one-character add, a
 * deletion or a deletion of a space. afterTextChanged then reads the field, strips non-digits,
 * reinserts spaces and writes the text back with setText, and ignoreOnPhoneChange guards against
 * re-entry.
 */
package com.lorrodex.common.watchers

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputEditText

class PhoneNumberFormatWatcher(private val mask: String, private val textField: TextInputEditText) : TextWatcher {

    private var ignoreOnPhoneChange = false
    /**
     * -1 stands for any edit other than a single character added or removed, such as a paste or a
     * replaced selection.
     */
    private var characterAction = -1
    private var actionPosition = 1


    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        characterAction = when {
            //when adding character to string.
            count == 0 && after == 1 -> CHARACTER_ADDED
            // when deleting character form string
            count == 1 && after == 0 -> {
                // Backspacing over a space records the index of the character before it, so that
                // character is removed as well. Deleting a space at index 0 counts as a plain
                // deletion.
                if (s[start] == ' ' && start > 0) {
                    actionPosition = start - 1
                    CHARACTER_SPACE_DELETED
                } else CHARACTER_DELETED
            }
            else -> -1 // any other kind of change
        }
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable) {
        if (ignoreOnPhoneChange) {
            return
        }
        var selectionStart = textField.selectionStart
        var phone = textField.text.toString()
        if (characterAction == CHARACTER_SPACE_DELETED) {
            // Deleting the space at index 3 of "050 1" leaves "0501". actionPosition 2 then
            // removes the '0' before the space, giving "051", and the cursor moves from 3 to 2.
            phone = phone.substring(0, actionPosition) + phone.substring(actionPosition + 1)
            selectionStart--
        }
        val str = StringBuilder(phone.length)
        var isCharAllowed: Boolean
        var i = 0
        var _char: String
        while (i < phone.length) {
            _char = phone.substring(i, i + 1)
            isCharAllowed = "0123456789".contains(_char)
            if (isCharAllowed) {
                str.append(_char)
            }
            i++
        }
        ignoreOnPhoneChange = true
        i = 0
        while (i < str.length) {
            // Only the positions of spaces in the mask matter; for example, mask "--- ---" turns
            // "123456" into "123 456".
            if (i < mask.length) {
                if (mask[i] == ' ') {
                    str.insert(i, ' ')
                    // The cursor moves past an inserted space only when typing, so after a
                    // deletion it stays in front of the space.
                    i++
                    if (selectionStart == i && characterAction != CHARACTER_DELETED && characterAction != CHARACTER_SPACE_DELETED) selectionStart++
                }
            } else {
                // Digits beyond the mask's length get one space at the mask's end, and formatting
                // stops there.
                str.insert(i, ' ')
                if (selectionStart == i && characterAction != CHARACTER_DELETED && characterAction != CHARACTER_SPACE_DELETED) selectionStart++
                break
            }
            i++
        }
        textField.setText(str.toString())
        // The cursor index was read before reformatting and can exceed the new, shorter text, so
        // it is clamped.
        selectionStart = if (selectionStart > textField.length()) textField.length() else selectionStart
        if (selectionStart >= 0) {
            textField.setSelection(selectionStart)
        }
        ignoreOnPhoneChange = false
    }

    companion object {
        private const val CHARACTER_ADDED = 1
        private const val CHARACTER_SPACE_DELETED = 3
        private const val CHARACTER_DELETED = 2
    }

}
