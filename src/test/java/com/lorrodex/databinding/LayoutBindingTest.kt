package com.lorrodex.databinding

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.ViewDataBinding
import com.lorrodex.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Each binding that compiles gets its layout in the form its Impl reads: root tag, ids, binding_N
 * tags and view types. The Impl is built the way the app's layout mapper builds it (the mapper
 * waits for the bindings still out of the build; add_card_fragment, whose ProgressToolbar inflates
 * through DataBindingUtil, waits for it too).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LayoutBindingTest {
  // Screens inflate in an activity, which carries the app theme.
  private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

  private fun <T : ViewDataBinding> bind(layout: Int, impl: (View) -> T): T {
    val root = LayoutInflater.from(context).inflate(layout, FrameLayout(context), false)
    assertEquals("layout/${context.resources.getResourceEntryName(layout)}_0", root.tag)
    return impl(root).apply { executePendingBindings() }
  }

  @Test fun everyBindingInflatesItsLayout() {
    bind(R.layout.activity_main) { MainActivityBindingImpl(null, it) }.apply {
      assertEquals(1, drawerNavigation.headerCount)
      bind(R.layout.drawer_header) { v -> DrawerHeaderBindingImpl(null, v) }
    }
    for (layout in listOf(R.layout.auth_fragment, R.layout.auth_selected_layout)) {
      // AuthFragment clones the constraints of all three auth layouts.
      ConstraintSet().clone(bind(layout) { AuthFragmentBindingImpl(null, it) }.container)
      ConstraintSet().clone(context, layout)
    }
    bind(R.layout.auth_selected_layout) { AuthSelectedLayoutBindingImpl(null, it) }
    bind(R.layout.auth_awaiting_sms_layout) { AuthAwaitingSmsLayoutBindingImpl(null, it) }
    bind(R.layout.add_address_fragment) { AddAddressFragmentBindingImpl(null, it) }
    bind(R.layout.add_card_hint_dialog) { AddCardHintDialogBindingImpl(null, it) }
    bind(R.layout.address_item) { AddressItemBindingImpl(null, it) }
    bind(R.layout.address_list_item) { AddressListItemBindingImpl(null, it) }
    bind(R.layout.card_item) { CardItemBindingImpl(null, it) }
    bind(R.layout.catch_sms_dialog) { CatchSmsDialogBindingImpl(null, it) }
    bind(R.layout.change_phone_verification_fragment) { ChangePhoneVerificationFragmentBindingImpl(null, it) }
    bind(R.layout.copy_share_bottom_sheet) { CopyShareBottomSheetBindingImpl(null, it) }
    bind(R.layout.current_trip_item) { CurrentTripItemBindingImpl(null, it) }
    bind(R.layout.current_trips_fragment) { CurrentTripsFragmentBindingImpl(null, it) }
    bind(R.layout.edit_phone_fragment) { EditPhoneFragmentBindingImpl(null, it) }
    bind(R.layout.favorite_address_item) { FavoriteAddressItemBindingImpl(null, it) }
    bind(R.layout.finished_trip_bottom_sheet) { FinishedTripBottomSheetBindingImpl(null, it) }
    bind(R.layout.finished_trip_item) { FinishedTripItemBindingImpl(null, it) }
    bind(R.layout.finished_trips_fragment) { FinishedTripsFragmentBindingImpl(null, it) }
    bind(R.layout.greeting_page_fragment) { GreetingPageFragmentBindingImpl(null, it) }
    bind(R.layout.payment_info_dialog) { PaymentInfoDialogBindingImpl(null, it) }
    bind(R.layout.pick_photo_dialog) { PickPhotoDialogBindingImpl(null, it) }
    bind(R.layout.progress_dialog) { ProgressDialogBindingImpl(null, it) }
    bind(R.layout.progress_toolbar) { ProgressToolbarBindingImpl(null, it) }
    bind(R.layout.promo_fragment) { PromoFragmentBindingImpl(null, it) }
    bind(R.layout.promo_item) { PromoItemBindingImpl(null, it) }
    bind(R.layout.trips_fragment) { TripsFragmentBindingImpl(null, it) }
    val profile = bind(R.layout.profile_fragment) { ProfileFragmentBindingImpl(null, it) }
    profile.number.text = "+38 050 000 00 00"
    screenshot(profile.root, "profile_fragment")
  }

  /** Draws the view at the configured screen size into target/screenshots/<name>.png. */
  private fun screenshot(view: View, name: String) {
    val metrics = context.resources.displayMetrics
    view.measure(
      View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
      View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY)
    )
    view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    File("target/screenshots").apply { mkdirs() }.resolve("$name.png").outputStream().use {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
    }
  }
}
