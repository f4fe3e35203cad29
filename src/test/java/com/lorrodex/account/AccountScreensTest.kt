/*
 * Drives a signed-in user's app through the profile, avatar, phone change, settings, help and
 * About screens. Each effect is checked both on screen and at the server through call. Every test
 * begins with startSignedIn, which sets the token that user() then uses to read the profile back.
 * Saves, uploads and routing finish asynchronously, so they are waited for with a labelled await,
 * while idle flushes the work of synchronous taps. Fresh numbers from newPhone keep tests from
 * sharing accounts.
 */
package com.lorrodex.account

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.navigation.NavigationView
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
import com.lorrodex.account.Account.fragment
import com.lorrodex.account.Account.newPhone
import com.lorrodex.account.Account.onScreen
import com.lorrodex.account.Account.sent
import com.lorrodex.account.Account.tap
import com.lorrodex.account.Account.tapHeader
import com.lorrodex.account.Account.tapScreen
import com.lorrodex.account.Account.view
import com.lorrodex.presentation.about.AboutFragment
import com.lorrodex.presentation.changephoneverification.ChangePhoneVerificationFragment
import com.lorrodex.presentation.editphone.EditPhoneFragment
import com.lorrodex.presentation.help.HelpFragment
import com.lorrodex.presentation.main.MainActivity
import com.lorrodex.presentation.map.MapFragment
import com.lorrodex.presentation.photoviewer.PhotoViewerFragment
import com.lorrodex.presentation.profile.PickPhotoDialog
import com.lorrodex.presentation.profile.ProfileFragment
import com.lorrodex.presentation.settings.PickLanguageDialog
import com.lorrodex.presentation.settings.SettingsFragment
import com.lorrodex.presentation.splash.SplashActivity
import com.isseiaoki.simplecropview.CropImageView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File

/** J08–J11: profile and avatar, change of phone, settings, help (its contacts, its e-mail) and About, for a signed-in user. */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {

  @After fun close() = closeAll()

  /**
   * Set by startSignedIn and read by user() and the direct server calls. A test that skips
   * startSignedIn fails on the first read of this lateinit field.
   */
  private lateinit var token: String

  /**
   * Reads the profile from the server with the current token and returns its user object.
   * Assertions poll it inside await because a save reaches the server some time after the tap.
   */
  private fun user() = call("GET", "/customer/v1/user/profile", token = token)["user"].asJsonObject

  /** A signed-in user's app, on the map. */
  private fun startSignedIn(phone: String = newPhone()): ActivityController<MainActivity> {
    token = signedIn(phone)
    // Uses await and not a plain check because routing to the map happens after start returns.
    return start().also { app -> await("the map") { app.screen is MapFragment } }
  }

  @Test fun j08ProfileSavesNameAndMailAndTheAvatarIsPickedCroppedUploadedDeleted() {
    val app = startSignedIn()
    app.tapHeader(R.id.avatar)
    await("the profile") { app.screen is ProfileFragment }
    app.onScreen<EditText>(R.id.name).setText("Ivan Petrenko")
    app.onScreen<EditText>(R.id.mail).setText("ivan@mail.example")
    app.tapScreen(R.id.save)
    // The email may still be JSON null before the save lands, so it is tested for null before
    // asString, which would otherwise throw.
    await("the profile saved") { user()["email"].let { !it.isJsonNull && it.asString == "ivan@mail.example" } }
    assertEquals("Ivan Petrenko", user()["name"].asString)

    // Gallery: refused permission goes no further; granted, the picked image opens in the cropper.
    app.tapScreen(R.id.avatar)
    app.tap<PickPhotoDialog>(R.id.gallery)
    val request = shadowOf(app.get()).lastRequestedPermission
    // Answering the recorded request with a single denial plays the user refusing, and after that
    // the picker must not open.
    app.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
    idle()
    // Drains every activity started for result and checks that none is a pick.
    // nextStartedActivityForResult gives null once the queue is empty, which ends the sequence.
    assertTrue(generateSequence { shadowOf(app.get()).nextStartedActivityForResult }.none { it.intent.action == Intent.ACTION_PICK })
    // With the permission granted up front, the next gallery tap goes straight to the picker
    // without another request.
    shadowOf(app.get().application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
    app.tapScreen(R.id.avatar)
    app.tap<PickPhotoDialog>(R.id.gallery)
    val pick = shadowOf(app.get()).nextStartedActivityForResult
    assertEquals(Intent.ACTION_PICK, pick.intent.action)
    val picked = File(app.get().cacheDir, "picked.png").apply {
      // A small real PNG in the cache dir gives the pick result a file URI the app can decode.
      outputStream().use { Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
    shadowOf(app.get()).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
    // The cropper's drawable is set only once the image has loaded, so this waits for the decode
    // and not just for the screen.
    await("the cropper") { (app.screen as? PhotoViewerFragment)?.view?.findViewById<CropImageView>(R.id.cropper)?.drawable != null }
    app.tapScreen(R.id.save)
    // Both must hold: the app is back on the profile and the server now holds an image.
    await("the upload") { app.screen is ProfileFragment && !user()["image"].isJsonNull }

    app.tapScreen(R.id.avatar)
    // The delete item is waited for until it is visible, which here follows the avatar just
    // uploaded.
    await("the delete item") { app.fragment<PickPhotoDialog>().requireView().findViewById<View>(R.id.delete)!!.visibility == View.VISIBLE }
    app.tap<PickPhotoDialog>(R.id.delete)
    await("the avatar deleted") { user()["image"].isJsonNull }
  }

  @Test fun j08ProfileSavesNoMalformedMailNorANameWithDigits() {
    val app = startSignedIn()
    app.tapHeader(R.id.avatar)
    await("the profile") { app.screen is ProfileFragment }
    app.onScreen<EditText>(R.id.mail).setText("ivan@")
    app.onScreen<EditText>(R.id.name).setText("Ivan Petrenko")
    idle()
    // A malformed mail keeps save disabled even with a valid name. Below, a valid mail paired with
    // a digit in the name must do the same.
    assertFalse(app.onScreen<View>(R.id.save).isEnabled)
    app.onScreen<EditText>(R.id.mail).setText("ivan@mail.example")
    app.onScreen<EditText>(R.id.name).setText("Ivan 2")
    idle()
    assertFalse(app.onScreen<View>(R.id.save).isEnabled)
  }

  @Test fun j09ChangePhoneWithTheResentCode() {
    val app = startSignedIn()
    app.tapHeader(R.id.avatar)
    await("the profile") { app.screen is ProfileFragment }
    app.tapScreen(R.id.edit_phone_image)
    await("the new number") { app.screen is EditPhoneFragment }
    val phone = newPhone()
    // The field takes the number without the +38 that newPhone always puts in front.
    app.onScreen<EditText>(R.id.new_phone_number).setText(phone.removePrefix("+38"))
    app.tapScreen(R.id.save)
    // sent counts the codes sent to the new number, so exactly one shows that the save asked for a
    // code.
    await("the code") { app.screen is ChangePhoneVerificationFragment && sent(phone) == 1 }
    app.tapScreen(R.id.resend_sms)
    // A count of 2 shows the resend produced a second code. The code typed next comes from smsCode
    // after that resend.
    await("a new code") { sent(phone) == 2 }
    val code = smsCode(phone)
    // Puts one digit in each of the four boxes, in order, then confirms with next.
    listOf(R.id.sms_code_first, R.id.sms_code_second, R.id.sms_code_third, R.id.sms_code_fourth)
      .forEachIndexed { i, id -> app.onScreen<EditText>(id).setText(code.substring(i, i + 1)) }
    app.tapScreen(R.id.next)
    await("back on the profile") { app.screen is ProfileFragment }
    assertEquals(phone, user()["phone"].asString)
  }

  @Test fun j10SettingsLanguageSoundAndLogout() {
    val app = startSignedIn()
    app.tapHeader(R.id.drawer_settings)
    await("the settings") { app.screen is SettingsFragment }
    app.tapScreen(R.id.sound_label)
    // The sound row opens the system's notification settings for the app and not an in-app screen.
    assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", shadowOf(app.get()).nextStartedActivity.action)

    app.tapScreen(R.id.language_title)
    app.recreate() // a rotation closes the open picker
    idle()
    app.tapScreen(R.id.language_title)
    app.tap<PickLanguageDialog>(R.id.language_en)
    // The title reading Language shows the UI switched to English. The server then reports
    // language 2, the same code SignInJobsTest expects for an English account.
    await("the app in English") { app.screen is SettingsFragment && app.onScreen<TextView>(R.id.language_title).text == "Language" }
    assertEquals(2, call("GET", "/customer/v1/user/language", token = token)["language"].asInt)

    app.tapScreen(R.id.logout)
    // Logout finishes the activity and starts the splash with a cleared task. The stored token is
    // blanked, and the server refuses the old one.
    await("the restart") { app.get().isFinishing }
    val restart = shadowOf(app.get()).nextStartedActivity
    assertEquals(SplashActivity::class.java.name, restart.component?.className)
    assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK, restart.flags)
    assertEquals("", prefs.getString("token", ""))
    assertFalse(call("GET", "/customer/v1/user/profile", token = token)["success"].asBoolean)
  }

  @Test fun j11HelpMailAndAbout() {
    val app = startSignedIn()
    app.view<NavigationView>(R.id.drawer_navigation).menu.performIdentifierAction(R.id.menu_help, 0)
    await("the help") { app.screen is HelpFragment }
    app.tapScreen(R.id.tv_support)
    var chooser: Intent? = null
    // Keeps the last non-null started activity, because other starts may come first, and stops
    // once a chooser is seen.
    await("the mail") { chooser = shadowOf(app.get()).nextStartedActivity ?: chooser; chooser?.action == Intent.ACTION_CHOOSER }
    // The chooser wraps the mail intent in EXTRA_INTENT, and that intent's data must be the
    // support mailto URI.
    assertEquals("mailto:support@lorrodex.example", chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.dataString)
    app.tapScreen(R.id.tv_telegram_help)
    assertEquals("https://play.google.com/store/apps/details?id=org.telegram.messenger&hl=uk&gl=US",
      shadowOf(app.get()).nextStartedActivity.dataString)
    app.tapScreen(R.id.tv_info_program)
    await("About") { app.screen is AboutFragment }
    // The version line must equal the app_version string formatted with the version name.
    assertEquals(app.get().getString(R.string.app_version, "1.005.001"), app.onScreen<TextView>(R.id.version).text.toString())
  }
}
