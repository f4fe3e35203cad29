/*
 * Produces map marker icons as BitmapDescriptors, either by rasterising a drawable resource at its
 * intrinsic size or by downloading an image through Coil and scaling it. loadImageFromUrl hands
 * its result to the po callback instead of returning it. It falls back to the ic_economy_marker
 * resource when the URL is blank or loading fails. Downloaded images are resized by
 * getResizedToTargetImageSize so their shorter side equals targetSize, then multiplied by the
 * system display density to get pixels.
 */
package com.lorrodex.common.views

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import coil.ComponentRegistry
import coil.ImageLoaderBuilder
import coil.decode.SvgDecoder
import coil.request.LoadRequestBuilder
import coil.target.Target

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.lorrodex.R

object VectorToBitmap {

    fun bitMapFromVector(context: Context, vectorResID: Int): BitmapDescriptor {
        val drawable = ContextCompat.getDrawable(context, vectorResID)
        // Bounds must be set before drawing; using the intrinsic size makes the drawable fill the
        // bitmap exactly.
        drawable!!.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        // The shared canvas is pointed at each new bitmap, so one Canvas object serves every call.
        canvas.setBitmap(bitmap)
        drawable.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    private val canvas = Canvas()
    /**
     * Shorter side of a downloaded icon before density scaling; 17 at density 2.0 becomes 34
     * pixels.
     */
    private var targetSize = 17

    fun loadImageFromUrl(
        imageUrl: String,
        context: Context,
        po: (BitmapDescriptor) -> Unit
    ) {
        // A blank URL skips the network and delivers the fallback icon synchronously, before this
        // method returns.
        if (imageUrl.isNotBlank()) {
            // A new loader with an SVG decoder registered is built on each call, so SVG URLs can
            // be decoded alongside other image formats.
            val imageLoader = ImageLoaderBuilder(context)
                .componentRegistry(ComponentRegistry.Builder().apply { add(SvgDecoder(context)) }.build())
                .build()
            val request = LoadRequestBuilder(context)
                .data(imageUrl)
                .target(object : Target {
                    override fun onStart(placeholder: Drawable?) {}
                    override fun onSuccess(result: Drawable) {
                        // The result is cast to BitmapDrawable to reach its pixels, and the bitmap
                        // is resized in two steps: aspect ratio first, then density.
                        val originalImage = result as BitmapDrawable
                        val bm = originalImage.bitmap
                        val size = getResizedToTargetImageSize(
                            Pair(bm.width, bm.height),
                            targetSize
                        )

                        // Passing false for filter scales without bilinear filtering.
                        val image = Bitmap.createScaledBitmap(
                            originalImage.bitmap,
                            (size.first * Resources.getSystem().displayMetrics.density).toInt(),
                            (size.second * Resources.getSystem().displayMetrics.density).toInt(),
                            false
                        )

                        val image1: BitmapDescriptor =
                            BitmapDescriptorFactory.fromBitmap(image)

                        po(image1)
                    }

                    // Any load failure yields the same fallback icon, so po is called on both
                    // success and failure.
                    override fun onError(error: Drawable?) {
                        po(
                            bitMapFromVector(
                                context,
                                R.drawable.ic_economy_marker
                            )
                        )
                    }
                })
                .build()
            // execute starts the asynchronous load; the Target callbacks, not this call, deliver
            // the icon.
            imageLoader.execute(request)
        } else {
            po(bitMapFromVector(context, R.drawable.ic_economy_marker))
        }
    }

    // Keeps the aspect ratio, with the shorter side mapped to targetImageSize.
    private fun getResizedToTargetImageSize(
        inputImageSize: Pair<Int, Int>,
        targetImageSize: Int
    ): Pair<Int, Int> {
        val height = inputImageSize.first.coerceAtMost(inputImageSize.second)
        // E.g. for a 40×20 image: height 20, ratio 2.0, width 34, and since 40 > 20 the result is
        // (34, 17); a square image gives (17, 17).
        val width = (targetImageSize * (inputImageSize.first.coerceAtLeast(inputImageSize.second) / height.toFloat())).toInt()
        // The shorter side becomes targetImageSize and the longer side is scaled, so the pair keeps
        // the input orientation.
        return if (inputImageSize.first > inputImageSize.second) Pair(width, targetImageSize) else Pair(targetImageSize, width)
    }
}
