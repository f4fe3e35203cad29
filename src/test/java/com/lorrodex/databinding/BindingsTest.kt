/*
 * Inflates every data-binding layout in the resource table through DataBindingUtil and checks that
 * each public View field of its binding is set. It then loads the auth layouts into ConstraintSets
 * and draws the profile screen to a PNG. A layout counts as data-binding when its first element's
 * android:tag starts with "layout/". Fields are checked on each class from the concrete binding up
 * to ViewDataBinding.
 */
package com.lorrodex.databinding

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.lorrodex.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.xmlpull.v1.XmlPullParser
import java.io.File
import java.lang.reflect.Modifier

/**
 * Every layout the app's binding mapper knows inflates through DataBindingUtil, as the screens
 * inflate it, and its binding finds each view it names with the type it casts to.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class BindingsTest {
  // Screens inflate in an activity, which carries the app theme.
  private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

  @Test fun everyBindingInflatesItsLayout() {
    val inflater = LayoutInflater.from(context)
    val layouts = R.layout::class.java.fields.filter {
      context.resources.getLayout(it.getInt(null)).run {
        // Skips the parser's document-start and other events until the first element is reached.
        while (next() != XmlPullParser.START_TAG) Unit
        getAttributeValue("http://schemas.android.com/apk/res/android", "tag")?.startsWith("layout/") == true
      }
    }
    // A fixed count, so adding or removing a data-binding layout changes this number.
    assertEquals(83, layouts.size)
    for (field in layouts) {
      // The FrameLayout parent lets layout params resolve, and attachToRoot false keeps the view
      // out of it.
      val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, field.getInt(null), FrameLayout(context), false)
      // A null binding means DataBindingUtil has no binding for that layout id. The field name
      // labels the failure.
      assertNotNull(field.name, binding)
      var type: Class<*> = binding.javaClass
      while (type != ViewDataBinding::class.java) {
        // Each public field whose type is a View is read by reflection and named in the failure
        // message as layout: field.
        type.declaredFields.filter { View::class.java.isAssignableFrom(it.type) && Modifier.isPublic(it.modifiers) }
          .forEach { assertNotNull("${field.name}: ${it.name}", it.get(binding)) }
        type = type.superclass
      }
      // Runs the binding expressions now, with no variables set, so an expression that fails on
      // unset values fails the test here.
      binding.executePendingBindings()
    }
    // AuthFragment clones the constraints of all three auth layouts.
    for (layout in listOf(R.layout.auth_fragment, R.layout.auth_selected_layout, R.layout.auth_awaiting_sms_layout)) {
      // Each auth layout is loaded into a ConstraintSet the way the fragment loads it, so an
      // unreadable layout fails the test.
      ConstraintSet().clone(context, layout)
    }
    val profile = ProfileFragmentBinding.inflate(inflater)
    // Gives the number field text so the screenshot shows it filled.
    profile.number.text = "+38 050 000 00 00"
    screenshot(profile.root, "profile_fragment")
  }

  /** Draws the view at the configured screen size into target/screenshots/<name>.png. */
  private fun screenshot(view: View, name: String) {
    // The pixel size follows from the @Config qualifiers: at xhdpi's density of 2, 360 by 640 dp
    // is 720 by 1280 pixels.
    val metrics = context.resources.displayMetrics
    view.measure(
      View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
      View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY)
    )
    view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    // Width and height are read after layout, so the bitmap matches the measured size.
    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    // The path is relative to the working directory. mkdirs creates it if needed, and use closes
    // the stream after compress.
    File("target/screenshots").apply { mkdirs() }.resolve("$name.png").outputStream().use {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
    }
  }
}
