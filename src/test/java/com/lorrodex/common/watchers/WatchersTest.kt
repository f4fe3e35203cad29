/*
 * Checks the text watchers by reading back the text they produce. The phone watchers are attached
 * to edit fields, so setText runs them. The card watcher is called directly through
 * afterTextChanged on a SpannableStringBuilder, and its edits appear in that same builder.
 */
package com.lorrodex.common.watchers

import android.text.SpannableStringBuilder
import android.widget.EditText
import androidx.appcompat.view.ContextThemeWrapper
import com.google.android.material.textfield.TextInputEditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WatchersTest {

  /**
   * TextInputEditText is built under a MaterialComponents theme, so the Robolectric application is
   * wrapped in one first.
   */
  private val context = ContextThemeWrapper(
    RuntimeEnvironment.getApplication(),
    com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar
  )

  @Test fun phoneNumbersAreGroupedAsTheMasksSay() {
    // The sign-in field: the user types the ten digits after +38.
    val signIn = TextInputEditText(context)
    signIn.addTextChangedListener(PhoneNumberFormatWatcher("--- --- -- --", signIn))
    // The dash is dropped and the ten digits fill the mask's dash slots in order: 050, 123, 45,
    // 67.
    signIn.setText("050-1234567")
    assertEquals("050 123 45 67", signIn.text.toString())

    // The profile and friend's phone fields put the country code first.
    val profile = EditText(context)
    profile.addTextChangedListener(NumericMaskWatcher("+38 --- --- -- --", prefix = "+38"))
    profile.setText("0501234567")
    assertEquals("+38 050 123 45 67", profile.text.toString())
  }

  @Test fun cardNumberKeepsSixteenDigitsInGroupsOfFour() {
    // The input holds a stray letter, a space and twenty digits. The result keeps only the first
    // sixteen digits, in groups of four.
    val number = SpannableStringBuilder("4242x424242424242 4299")
    CardNumberFormatWatcher().afterTextChanged(number)
    assertEquals("4242 4242 4242 4242", number.toString())
  }
}
