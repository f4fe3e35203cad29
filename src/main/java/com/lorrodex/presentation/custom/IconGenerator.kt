package com.lorrodex.presentation.custom

import android.content.Context
import android.graphics.Bitmap

/**
 * The maps-utils marker icon maker with one more form: an icon whose text has a second line, the
 * description under the value (the time bubble on the map).
 */
class IconGenerator(context: Context) : com.google.maps.android.ui.IconGenerator(context) {

    fun makeIcon(text: CharSequence, description: String?): Bitmap =
        makeIcon(if (description.isNullOrEmpty()) text else "$text\n$description")
}
