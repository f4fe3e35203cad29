/*
 * Drives sign-in from a signed-out state: typing a number and the dialog about reading SMS. The
 * code then arrives by an SMS broadcast or is typed into four boxes. It also covers registration
 * with social prefill and the screens for blocked, debtor and inactive accounts. Before each test
 * the greeting is marked skipped so start lands on sign-in. Accounts are prepared through signedIn
 * and setStatus. j05 removes the stored token after signedIn to come back signed out.
 */
package com.lorrodex.account

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.EditText
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.lorrodex.AppDriver.await
import com.lorrodex.AppDriver.call
import com.lorrodex.AppDriver.closeAll
import com.lorrodex.AppDriver.idle
import com.lorrodex.AppDriver.prefs
import com.lorrodex.AppDriver.screen
import com.lorrodex.AppDriver.signedIn
import com.lorrodex.AppDriver.smsCode
import com.lorrodex.AppDriver.start
import com.lorrodex.R
import com.lorrodex.account.Account.click
import com.lorrodex.account.Account.newPhone
import com.lorrodex.account.Account.sent
import com.lorrodex.account.Account.setStatus
import com.lorrodex.account.Account.sms
import com.lorrodex.account.Account.tap
import com.lorrodex.account.Account.text
import com.lorrodex.account.Account.view
import com.lorrodex.presentation.authorization.AuthFragment
import com.lorrodex.presentation.authorization.CatchSmsDialog
import com.lorrodex.presentation.blockeduser.BlockUserFragment
import com.lorrodex.presentation.debt.DebtFragment
import com.lorrodex.presentation.inactiveuser.InactiveUserFragment
import com.lorrodex.presentation.main.MainActivity
import com.lorrodex.presentation.map.MapFragment
import com.lorrodex.presentation.registration.RegistrationFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** J05–J07: sign-in by phone and SMS code (a wrong one refused), registration, and the screens of inactive and blocked accounts. */
@RunWith(RobolectricTestRunner::class)
class SignInJobsTest {

  @Before fun greeted() {
    // Uses commit instead of apply so the flag is written before the test starts the app.
    prefs.edit().putBoolean("is_greeting_skipped", true).commit()
  }

  @After fun close() = closeAll()

  /** Types the number on the sign-in screen and asks for the code. */
  private fun ActivityController<MainActivity>.askCode(phone: String) {
    // The field takes the number without the +38 that newPhone puts in front.
    view<EditText>(R.id.phone_input).setText(phone.removePrefix("+38"))
    click(R.id.next)
  }

  @Test fun j05SignInWithTheCodeCaughtFromTheSms() {
    val phone = newPhone()
    signedIn(phone)
    // The account speaks English (signedIn); the app was left in Russian.
    prefs.edit().remove("token").putInt("current_language_v2", 0).commit()
    val app = start()
    // Counted first because signedIn has already had codes sent to this number, so the wait below
    // looks for exactly one more.
    val sentBefore = sent(phone)
    app.askCode(phone)
    app.tap<CatchSmsDialog>(R.id.permit)
    val request = shadowOf(app.get()).lastRequestedPermission
    shadowOf(app.get().application).grantPermissions(*request.requestedPermissions)
    // IntArray(2) is two zeros, and 0 is PERMISSION_GRANTED, so both requested permissions are
    // answered as granted.
    app.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(2))
    await("the code") { sent(phone) == sentBefore + 1 }

    // The SMS carries the code in its text, and catching it must sign the user in without typing
    // into the boxes.
    app.get().sendBroadcast(sms("Hub", "Lorrodex code: ${smsCode(phone)}"))
    await("the map") { app.screen is MapFragment }
    // After sign-in the app takes the account's language 2, replacing the 0 set above.
    assertEquals(2, prefs.getInt("current_language_v2", -1))
    assertEquals(phone, call("GET", "/customer/v1/user/profile", token = prefs.getString("token", ""))["user"].asJsonObject["phone"].asString)
  }

  @Test fun j05TheCodeIsSentAlsoWhenTheSmsPermissionIsRefused() {
    val phone = newPhone()
    val app = start()
    app.askCode(phone)
    app.tap<CatchSmsDialog>(R.id.permit)
    val request = shadowOf(app.get()).lastRequestedPermission
    // Every requested permission is denied, one answer per permission, and the code must still be
    // sent.
    app.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
      IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
    await("the code") { sent(phone) == 1 }
  }

  @Test fun j06RegisterWithTheFacebookAndGooglePrefill() {
    val phone = newPhone()
    val app = start()
    app.askCode(phone)
    // Cancelling the SMS dialog still sends the code, which is then typed by hand.
    app.tap<CatchSmsDialog>(R.id.cancel)
    await("the code") { sent(phone) == 1 }
    val code = smsCode(phone)
    // The wrong code is all 0s, or all 1s when the real code is 0000, so it never matches the real
    // one.
    val boxes = listOf(R.id.sms_code_first, R.id.sms_code_second, R.id.sms_code_third, R.id.sms_code_fourth)
    // A wrong code is refused with the server's word, and the boxes come back for another try.
    boxes.forEach { app.view<EditText>(it).setText(if (code == "0000") "1" else "0") }
    // The refusal must show the server's text in a toast and keep the code boxes visible, and no
    // token may be stored.
    await("the refusal") { ShadowToast.getTextOfLatestToast() == "Wrong code" && app.view<View>(R.id.sms_code_layout).visibility == View.VISIBLE }
    assertEquals("", prefs.getString("token", ""))
    // The right code in all four boxes moves a new number on to registration.
    boxes.forEachIndexed { i, id -> app.view<EditText>(id).setText(code.substring(i, i + 1)) }
    await("registration") { app.screen is RegistrationFragment }

    val shadow = shadowOf(app.get())
    app.click(R.id.facebook)
    // Answers the Facebook login request with a result carrying a token, a name and a mail, and
    // the name field must then show that name.
    shadow.receiveResult(shadow.nextStartedActivityForResult.intent.also { assertEquals(LoginManager.ACTION_LOGIN, it.action) },
      Activity.RESULT_OK, Intent().putExtra(LoginManager.EXTRA_ACCESS_TOKEN, "fb").putExtra("name", "Ann Lee").putExtra("email", "ann@mail.example"))
    idle()
    assertEquals("Ann Lee", app.text(R.id.name))
    app.click(R.id.google)
    // A Google result after the Facebook one replaces the prefill, and that is what the server
    // stores after register.
    shadow.receiveResult(shadow.nextStartedActivityForResult.intent.also { assertEquals(GoogleSignIn.ACTION_SIGN_IN, it.action) },
      Activity.RESULT_OK, Intent().putExtra(GoogleSignIn.EXTRA_DISPLAY_NAME, "Olena Koval").putExtra(GoogleSignIn.EXTRA_EMAIL, "olena@mail.example"))
    idle()
    assertEquals("Olena Koval", app.text(R.id.name))
    // The terms are accepted before register is tapped.
    app.click(R.id.terms)
    app.click(R.id.register)
    await("the map") { app.screen is MapFragment }
    val user = call("GET", "/customer/v1/user/profile", token = prefs.getString("token", ""))["user"].asJsonObject
    assertEquals("Olena Koval / olena@mail.example", "${user["name"].asString} / ${user["email"].asString}")
  }

  @Test fun j07BlockedAndInactiveAccountsSeeTheirScreens() {
    val phone = newPhone()
    signedIn(phone)
    setStatus(phone, """{"userStatus":3,"blockedStatus":1,"comment":"Rude to the driver"}""")
    var app = start()
    // The block screen must show the comment sent with the status as its reason.
    await("the block screen") { app.screen is BlockUserFragment && app.text(R.id.reason) == "Rude to the driver" }
    app.pause().stop().destroy()

    // Only blockedStatus 2 is sent here, and it routes to the debt screen.
    setStatus(phone, """{"blockedStatus":2}""")
    app = start()
    await("the debt screen") { app.screen is DebtFragment }
    app.pause().stop().destroy()

    // userStatus 0 with no block leads to the inactive screen. Its logout returns to sign-in and
    // blanks the stored token.
    setStatus(phone, """{"userStatus":0,"blockedStatus":null}""")
    app = start()
    await("the inactive screen") { app.screen is InactiveUserFragment }
    app.click(R.id.logout)
    assertTrue(app.screen is AuthFragment)
    assertEquals("", prefs.getString("token", ""))
  }
}
