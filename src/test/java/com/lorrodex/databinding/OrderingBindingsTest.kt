package com.lorrodex.databinding

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.ViewDataBinding
import com.lorrodex.R
import java.io.File
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/**
 * Inflates each ordering-screen layout whose binding compiles and builds its binding from it, as
 * DataBindingUtil does: every view the binding names must be there with the type it casts to.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OrderingBindingsTest {

  private val context = ContextThemeWrapper(
    RuntimeEnvironment.getApplication(),
    com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar
  )
  private val parent = FrameLayout(context)

  private fun <B : ViewDataBinding> bind(layout: Int, impl: (View) -> B): B {
    val binding = impl(LayoutInflater.from(context).inflate(layout, parent, false))
    var type: Class<*>? = binding.javaClass
    while (type != null && type != ViewDataBinding::class.java) {
      type.declaredFields.filter { View::class.java.isAssignableFrom(it.type) && java.lang.reflect.Modifier.isPublic(it.modifiers) }
        .forEach { assertNotNull("${type!!.simpleName}.${it.name}", it.get(binding)) }
      type = type.superclass
    }
    return binding
  }

  @Test fun layoutsFitTheirBindings() {
    bind(R.layout.reason_item) { ReasonItemBindingImpl(null, it) }
    bind(R.layout.recent_place_item) { RecentPlaceItemBindingImpl(null, it) }
    bind(R.layout.item_choice_porters) { ItemChoicePortersBindingImpl(null, it) }
    bind(R.layout.include_add_name_add_phone) { IncludeAddNameAddPhoneBindingImpl(null, it) }
    bind(R.layout.item_tariff) { ItemTariffBindingImpl(null, it) }
    bind(R.layout.item_clarification_tariff) { ItemClarificationTariffBindingImpl(null, it) }
    bind(R.layout.item_tariff_page) { ItemTariffPageBindingImpl(null, it) }
    bind(R.layout.item_truck_tariff) { ItemTruckTariffBindingImpl(null, it) }
    bind(R.layout.include_test_refinements_sheet) { IncludeTestRefinementsSheetBindingImpl(null, it) }
    bind(R.layout.pick_place_fragment) { PickPlaceFragmentBindingImpl(null, it) }
    bind(R.layout.pick_place_item) { PickPlaceItemBindingImpl(null, it) }
    bind(R.layout.pick_porch_bottom_sheet_dialog) { PickPorchBottomSheetDialogBindingImpl(null, it) }
    bind(R.layout.pick_additional_services_dialog) { PickAdditionalServicesDialogBindingImpl(null, it) }
    bind(R.layout.service_item_view) { ServiceItemViewBindingImpl(null, it) }
    bind(R.layout.edit_address_list_sheet) { EditAddressListSheetBindingImpl(null, it) }
    bind(R.layout.edit_address_list_item) { EditAddressListItemBindingImpl(null, it) }
    bind(R.layout.dialog_add_friend) { DialogAddFriendBindingImpl(null, it) }
    bind(R.layout.dialog_comment_for_driver) { DialogCommentForDriverBindingImpl(null, it) }
    bind(R.layout.cancel_order_fragment) { CancelOrderFragmentBindingImpl(null, it) }
    bind(R.layout.driver_profile_comment_item) { DriverProfileCommentItemBindingImpl(null, it) }
    bind(R.layout.include_choice_car_type) { IncludeChoiceCarTypeBindingImpl(null, it) }
    bind(R.layout.include_choice_count_porter) { IncludeChoiceCountPorterBindingImpl(null, it) }
    bind(R.layout.include_comment_for_driver) { IncludeCommentForDriverBindingImpl(null, it) }
    bind(R.layout.include_order_sheet) { IncludeOrderSheetBindingImpl(null, it) }
    bind(R.layout.include_refinements_sheet) { IncludeRefinementsSheetBindingImpl(null, it) }
    val profile = bind(R.layout.driver_profile_fragment) { DriverProfileFragmentBindingImpl(null, it) }
    screenshot(profile.root, "driver_profile_fragment")
  }

  /** Draws the screen into target/screenshots so its placeholders can be looked at. */
  private fun screenshot(view: View, name: String) {
    view.layoutParams = ViewGroup.LayoutParams(480, 800)
    view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
    view.layout(0, 0, 480, 800)
    val bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    File("target/screenshots").mkdirs()
    File("target/screenshots/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
  }
}
