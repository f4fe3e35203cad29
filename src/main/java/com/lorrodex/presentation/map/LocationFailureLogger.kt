/*
 * A failure listener that logs location task exceptions through Timber at error level.
 */
package com.lorrodex.presentation.map

import com.google.android.gms.tasks.OnFailureListener
import timber.log.Timber

internal object LocationFailureLogger : OnFailureListener {
    override fun onFailure(it: Exception) {
        Timber.e(it)
    }
}
