package com.lorrodex.account

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.lorrodex.AppDriver.call
import com.lorrodex.AppDriver.idle
import com.lorrodex.AppDriver.screen
import com.lorrodex.R
import com.google.android.material.navigation.NavigationView
import com.lorrodex.presentation.main.MainActivity
import java.io.ByteArrayOutputStream
import kotlin.random.Random
import org.robolectric.android.controller.ActivityController

/** What the account tests do as the user and as the SMS network: views, dialogs, numbers, an SMS. */
object Account {

  /** A number no other test signs in with. */
  fun newPhone() = "+38050" + Random.nextInt(1_000_000, 9_999_999)

  /** How many codes the stand-in SMS network sent to [phone]. */
  fun sent(phone: String) = call("GET", "/control/outbox?phone=${phone.replace("+", "%2B")}")["messages"].asJsonArray.size()

  /** Sets the account's status at the server (README, "Replacement server"). */
  fun setStatus(phone: String, json: String) = call("POST", "/control/users/$phone", json)

  fun <T : View> ActivityController<MainActivity>.view(id: Int): T = get().findViewById<T>(id)!!

  fun ActivityController<MainActivity>.text(id: Int) = view<TextView>(id).text.toString()

  fun ActivityController<MainActivity>.click(id: Int) {
    view<View>(id).performClick()
    idle()
  }

  /** The view [id] of the screen shown (ids such as save repeat over screens). */
  fun <T : View> ActivityController<MainActivity>.onScreen(id: Int): T = screen!!.requireView().findViewById<T>(id)!!

  /** Taps the view [id] of the screen shown. */
  fun ActivityController<MainActivity>.tapScreen(id: Int) {
    onScreen<View>(id).performClick()
    idle()
  }

  /** Taps the view [id] of the drawer's header (avatar, gear). */
  fun ActivityController<MainActivity>.tapHeader(id: Int) {
    view<NavigationView>(R.id.drawer_navigation).getHeaderView(0).findViewById<View>(id)!!.performClick()
    idle()
  }

  /** The shown dialog (or other fragment) of type [T]. */
  inline fun <reified T : Fragment> ActivityController<MainActivity>.fragment(): T =
    get().supportFragmentManager.fragments.filterIsInstance<T>().single()

  /** Taps the view [id] of the dialog of type [T]. */
  inline fun <reified T : Fragment> ActivityController<MainActivity>.tap(id: Int) {
    fragment<T>().requireView().findViewById<View>(id)!!.performClick()
    idle()
  }

  /** The broadcast of an SMS from [sender]: one GSM 7-bit SMS-DELIVER PDU, as a phone's modem hands it over. */
  fun sms(sender: String, text: String): Intent {
    val pdu = ByteArrayOutputStream().apply {
      write(byteArrayOf(0, 4, ((sender.length * 7 + 3) / 4).toByte(), 0xD0.toByte()))
      write(septets(sender))
      write(byteArrayOf(0, 0, 0x42, 0x10, 0x10, 0x21, 0x43, 0x65, 0, text.length.toByte()))
      write(septets(text))
    }.toByteArray()
    return Intent("android.provider.Telephony.SMS_RECEIVED").putExtra("pdus", arrayOf<Any>(pdu)).putExtra("format", "3gpp")
  }

  private fun septets(s: String) = ByteArrayOutputStream().apply {
    var bits = 0L
    var count = 0
    for (c in s) {
      bits = bits or (c.code.toLong() shl count)
      count += 7
      while (count >= 8) { write((bits and 0xff).toInt()); bits = bits ushr 8; count -= 8 }
    }
    if (count > 0) write(bits.toInt())
  }.toByteArray()
}
