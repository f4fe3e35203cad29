/*
 * Reformats card-number input after each edit: it keeps at most 16 digits, drops other characters
 * and separates groups of four digits with one space. Writing the result back into the Editable
 * fires afterTextChanged again, so a flag makes that nested call return at once.
 */
package com.lorrodex.common.watchers

import android.text.Editable
import android.text.TextWatcher

class CardNumberFormatWatcher: TextWatcher {
    companion object {
        private const val NUMBER_LENGTH = 16
        private const val SEPARATOR = ' '
    }

    /**
     * False only while this watcher rewrites the text itself; it is cleared before s.clear() and
     * restored after s.append().
     */
    private var userInput = true

    override fun afterTextChanged(s: Editable) {
        if(!userInput) return

        val originalString = s.toString()

        var output = ""
        userInput = false

        var inputCount = 0

        for (character in originalString) {
            if (inputCount >= NUMBER_LENGTH) break
            // After "1234" the next digit gets a space first. A space the user typed at that point
            // is kept instead, and output.last() then blocks a second one.
            val shouldSeparator = inputCount != 0 && inputCount % 4 == 0 && output.last() != SEPARATOR

            if (Character.isDigit(character)) {
                if (shouldSeparator) output += ' '
                output += character
                inputCount++
            } else {
                // it's not a digit
                if(character == SEPARATOR && shouldSeparator){
                    output += "$character"
                }
            }
        }

        s.clear()
        s.append(output)
        userInput = true
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit
}
