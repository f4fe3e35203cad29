/*
 * Reads the theme's action bar height in pixels.
 */
package com.lorrodex.common.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import com.lorrodex.R

@SuppressLint("PrivateResource")
fun Context.getActionBarHeight(): Int {
    val styledAttributes = obtainStyledAttributes(intArrayOf(R.attr.actionBarSize))
    // Falls back to 56 dp when the attribute is missing; for example, that is 168 px at density
    // 3.0.
    val actionBarHeight = styledAttributes.getDimensionPixelSize(
        0,
        (56 * Resources.getSystem().displayMetrics.density).toInt()
    )
    // Recycling returns the TypedArray to the framework and must come after its value has been
    // read.
    styledAttributes.recycle()
    return actionBarHeight
}
