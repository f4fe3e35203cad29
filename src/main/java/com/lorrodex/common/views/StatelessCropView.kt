package com.lorrodex.common.views

import android.content.Context
import android.util.AttributeSet
import com.isseiaoki.simplecropview.CropImageView

/**
 * A crop view that keeps no saved state: the photo is loaded again when the screen comes back,
 * instead of the whole bitmap being written into the saved instance state.
 */
class StatelessCropView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : CropImageView(context, attrs, defStyle) {

    init {
        isSaveEnabled = false
    }
}
