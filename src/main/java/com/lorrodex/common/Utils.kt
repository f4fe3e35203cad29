/*
 * Top-level Android helpers that turn epoch-millisecond values into display strings, build
 * calendar times, convert dp and px, draw vector drawables into map marker bitmaps, save bitmaps
 * to cache files, check location permission and GPS, show a GPS dialog, and load images into
 * ImageViews with Coil. The functions share no state and do not call one another. The date helpers
 * create a new SimpleDateFormat on every call. JvmName exposes the functions to Java as static
 * methods of Utils.
 */
@file:JvmName("Utils")

package com.lorrodex.common

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.VectorDrawable
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.content.res.Resources
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import coil.Coil
import coil.ImageLoaderBuilder
import coil.decode.SvgDecoder
import coil.request.LoadRequestBuilder
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.lorrodex.R
import com.lorrodex.network.Message
import com.lorrodex.presentation.map.MapFragment
import com.lorrodex.presentation.map.dialog.GpsDialog
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Zero means no time and gives an empty string; otherwise it formats in the default zone and
 * locale, keeping the leading space, e.g. 13:05 gives " 13:05".
 */
fun convertLongToTime(time: Long): String {
    return if (time == 0L) "" else {
        val date = Date(time)
        val format = SimpleDateFormat(" HH:mm")
        format.format(date)
    }
}

fun convertLongToSelectData(time: Long): String {
    return if (time == 0L) "" else {
        val date = Date(time)
        val format = SimpleDateFormat("EEE, dd MMM HH:mm")
        format.format(date)
    }
}

fun Long.convertLongToTimeHHpmmpss(): String {
    return if (this == 0L) "" else {
        val date = Date(this)
        val format = SimpleDateFormat("HH:mm:ss")
        format.format(date)
    }
}

/**
 * The value is in milliseconds and minutes are not capped at 59, e.g. 125000 gives "02:05" and
 * 3661000 gives "61:01".
 */
fun Int.toMinutesAndSeconds() = String.format(
    "%02d:%02d",
    (this / 1000) / 60,
    (this / 1000) % 60
)

/**
 * Integer division drops the remainder, so 119 gives "1".
 */
fun Long.toSecondsAndMinutes() = (this / 60).toString()

fun Long.toMinutesAndSeconds() = String.format("%02d:%02d", (this / 1000) / 60, (this / 1000) % 60)

fun Long.toDate(context: Context, pattern: String = "dd.MM.yyyy") =
    SimpleDateFormat(pattern, context.resources.configuration.locale).format(Date(this))

/**
 * Index 0, 1 and 2 pick fixed string resources; any other index formats the date in the
 * configuration locale and upper-cases only its first character.
 */
fun Long.toDateWithTodayAndTomorrow(
    index: Int,
    context: Context,
    pattern: String = "EEE, dd MMM"
): String = when (index) {
    0 -> context.getString(R.string.today_now)
    1 -> context.getString(R.string.day_today)
    2 -> context.getString(R.string.tomorrow)
    else -> SimpleDateFormat(pattern, context.resources.configuration.locale).format(Date(this))
        .capitalize()
}

fun Long.toTime(context: Context, pattern: String = "dd.MM.yyyy") =
    SimpleDateFormat(pattern, context.resources.configuration.locale).format(Date(this))


/**
 * Both strings come from the same Date, so the date and time parts always agree.
 */
fun Long.toDatePair(context: Context): Pair<String, String> {
    val formatDate = SimpleDateFormat("dd.MM.yyyy", context.resources.configuration.locale)
    val formatTime = SimpleDateFormat("HH:mm", context.resources.configuration.locale)

    val date = Date(this)

    return formatDate.format(date) to formatTime.format(date)
}

/**
 * Formats hours and minutes in the GMT time zone.
 */
fun Long.toHoursAndMinutes() = SimpleDateFormat("HH:mm", Locale.getDefault()).apply {
    // The GMT zone makes the value read as a duration: 5400000 gives "01:30" on any device, and
    // anything past 24 hours wraps around.
    timeZone = TimeZone.getTimeZone("GMT")
}.format(Date(this))

/**
 * Unlike toHoursAndMinutes, this uses the device's time zone.
 */
fun Long.toLocalHoursAndMinutes(): String = SimpleDateFormat("HH:mm", Locale.getDefault())
    .format(Date(this))

/**
 * A Long is formatted as millis, but a null argument is not a Number, so format throws
 * IllegalArgumentException.
 */
fun formatDate(data: Long?): String = SimpleDateFormat("dd.MM.yyyy").format(data)

inline fun launchInBackground(crossinline command: () -> Unit) {
    // GlobalScope ties the work to no lifecycle, so it is not cancelled when the caller goes away.
    GlobalScope.launch(Dispatchers.Default) {
        command()
    }
}

val Int.toPx: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

val Int.toDp: Int
    get() = (this / Resources.getSystem().displayMetrics.density).toInt()

fun getCurrentTime(): Pair<Int, Int> {
    val currentCalendar = Calendar.getInstance()
    return currentCalendar.get(Calendar.HOUR_OF_DAY) to currentCalendar.get(Calendar.MINUTE)
}

fun getCurrentDate(): Triple<Int, Int, Int> {
    val currentCalendar = Calendar.getInstance()
    // Calendar.MONTH is zero-based, so January is 0.
    return Triple(
        currentCalendar.get(Calendar.YEAR),
        currentCalendar.get(Calendar.MONTH),
        currentCalendar.get(Calendar.DAY_OF_MONTH)
    )
}

fun getCurrentTimeInMillis(): Long {
    return Calendar.getInstance().timeInMillis
}

/**
 * Null date parts default to today, and month is zero-based like getCurrentDate. The current
 * seconds and millis are kept, and the lenient Calendar rolls overflow, so minute 75 becomes 15
 * past the next hour.
 */
fun getFutureTimeInMillis(hourOfDay: Int, minute: Int, year: Int? = null, month: Int? = null, day: Int? = null): Long {
    val currentCalendar = Calendar.getInstance()
    currentCalendar.set(
        year ?: currentCalendar.get(Calendar.YEAR),
        month ?: currentCalendar.get(Calendar.MONTH),
        day ?: currentCalendar.get(Calendar.DAY_OF_MONTH),
        hourOfDay,
        minute
    )
    val timeInMillis = currentCalendar.timeInMillis
    Timber.d("Picked orderTime in millis $timeInMillis")
    return timeInMillis
}

fun getBitmapDescriptor(context: Context, resId: Int): BitmapDescriptor {
    // Any drawable that is not a VectorDrawable throws ClassCastException here; the bitmap is
    // drawn at the drawable's intrinsic size.
    val vectorDrawable: VectorDrawable = context.resources.getDrawable(resId, null) as VectorDrawable
    val h = vectorDrawable.intrinsicHeight
    val w = vectorDrawable.intrinsicWidth

    vectorDrawable.setBounds(0, 0, w, h)

    val bm = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bm)
    vectorDrawable.draw(canvas)
    return BitmapDescriptorFactory.fromBitmap(bm)
}

fun getCurrentLocale(context: Context): Locale {
    val configuration = context.resources.configuration
    // From API 24 it takes the first locale in the list; older versions have only the single
    // locale field.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) configuration.locales[0] else configuration.locale
}

/**
 * cache an image temporarily
 */
fun cacheImage(context: Context, bitmap: Bitmap, filename: String): Uri {
    // createTempFile puts random digits between "HUB" and the filename suffix, so repeated names
    // do not collide; nothing here deletes the file.
    val file = File.createTempFile("HUB", filename, context.cacheDir)
    val fos = FileOutputStream(file)

    fos.use {
        // JPEG has no alpha channel, so transparent pixels are not kept.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
        it.flush()
    }

    val bmpUri = Uri.fromFile(file)

    return bmpUri
}

val Double.withComma: String
    get() {
        return this.toString().replace('.', ',')
    }

fun hasLocationPermission(context: Context): Boolean {
    // Only the first entry of MapFragment.permissions is checked.
    return ContextCompat.checkSelfPermission(
        context,
        MapFragment.permissions[0]
    ) == PackageManager.PERMISSION_GRANTED
}

fun bitmapDescriptorFromVector(context: Context, vectorResId: Int): BitmapDescriptor? {
    // Unlike getBitmapDescriptor, this accepts any Drawable type and returns null when the
    // resource gives no drawable.
    val vectorDrawable = ContextCompat.getDrawable(context, vectorResId) ?: return null
    vectorDrawable.setBounds(0, 0, vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight)
    val bitmap = Bitmap.createBitmap(
        vectorDrawable.intrinsicWidth,
        vectorDrawable.intrinsicHeight,
        Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bitmap)
    vectorDrawable.draw(canvas)
    return BitmapDescriptorFactory.fromBitmap(bitmap)
}


fun Map<Int, Triple<Marker?, MarkerOptions, List<Int>>>.getObsoleteIds(
    cars: List<Message.Car>
): Set<Int> {
    // Copies the keys, then removes every car id, leaving markers with no car, e.g. keys {1,2,3}
    // with car 2 gives {1,3}.
    return this.keys.toMutableSet().apply {
        cars.forEach {
            remove(it.id)
        }
    }
}

fun isGPSEnabled(context: Context): Boolean {
    return (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        .isProviderEnabled(LocationManager.GPS_PROVIDER)
}

fun showGpsDialog(context: Context, fragmentManager: FragmentManager) {
    val dialog = GpsDialog()
    dialog.listener = object : GpsDialog.DialogClickListener {
        override fun onPositiveClick() {
            dialog.dismiss()
        }

        override fun onNegativeClick() {
            dialog.dismiss()
        }
    }
    // Back press and outside taps cannot close it; both buttons only dismiss.
    dialog.isCancelable = false
    // The tag check stops a second dialog from stacking, and showNow commits at once, so the tag
    // can be found straight away.
    if (fragmentManager.findFragmentByTag(GpsDialog.TAG) == null) {
        dialog.showNow(fragmentManager, GpsDialog.TAG)
    }
}

/**
 * A null URL leaves the view unchanged.
 */
fun ImageView.loadSvgOrOthers(myUrl: String?) {
    if (myUrl != null) {
        // The match ignores case but is a plain suffix test, so "…svg?x=1" goes to the default
        // loader.
        if (myUrl.toLowerCase(Locale.ENGLISH).endsWith("svg")) {
            // A new ImageLoader with an SVG decoder is built on every SVG call, while other URLs
            // use Coil's shared loader.
            val imageLoader = ImageLoaderBuilder(context)
                .componentRegistry {
                    add(SvgDecoder(context))
                }
                .build()
            val request = LoadRequestBuilder(context)
                .data(myUrl)
                .target(this)
                .build()
            imageLoader.execute(request)
        } else {
            val imageLoader = Coil.imageLoader(context)
            val request = LoadRequestBuilder(context)
                .data(myUrl)
                .target(this)
                .build()
            imageLoader.execute(request)
        }

    }
}

/**
 * The placeholder is set only on the SVG loader, so the non-SVG branch ignores holder.
 */
fun ImageView.loadSvg(myUrl: String?, holder: Int) {
    if (myUrl != null) {
        if (myUrl.toLowerCase(Locale.ENGLISH).endsWith("svg")) {
            val imageLoader = ImageLoaderBuilder(context)
                .componentRegistry {
                    add(SvgDecoder(context))
                }.placeholder(holder)
                .build()
            val request = LoadRequestBuilder(context)
                .data(myUrl)
                .target(this)
                .build()
            imageLoader.execute(request)
        } else {
            val imageLoader = Coil.imageLoader(context)
            val request = LoadRequestBuilder(context)
                .data(myUrl)
                .target(this)
                .build()
            imageLoader.execute(request)
        }

    }
}
