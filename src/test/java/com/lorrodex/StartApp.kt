package com.lorrodex

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lorrodex.presentation.main.MainActivity
import com.lorrodex.presentation.splash.SplashActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Not a test: starts the app the way its host runs it here (App, the launcher SplashActivity, the
 * MainActivity it opens), prints the texts the screen shows and saves target/screenshots/start.png.
 * README, "Start the app", gives the command.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

  @Test fun start() {
    val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity)
      .setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    val screen = main.supportFragmentManager.findFragmentById(R.id.container)
    println("${main.javaClass.simpleName} shows ${screen?.javaClass?.simpleName}:")
    val root = main.window.decorView
    texts(root).forEach { println("  $it") }
    val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
    root.draw(Canvas(bitmap))
    val file = File("target/screenshots").apply { mkdirs() }.resolve("start.png")
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    println("screenshot: $file")
  }

  /** The texts of the views on screen, in layout order. */
  private fun texts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView && view.getGlobalVisibleRect(Rect()) -> listOf(view.text.toString()).filter { it.isNotBlank() }
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
  }
}
