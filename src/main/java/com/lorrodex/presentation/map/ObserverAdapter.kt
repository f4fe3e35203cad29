/*
 * Wraps a Kotlin lambda as a LiveData Observer and hands it every changed value.
 */
package com.lorrodex.presentation.map

import androidx.lifecycle.Observer

private class ObserverAdapter<T>(
    private val function: (T) -> Unit
) : Observer<T> {
    override fun onChanged(t: T) {
        function(t)
    }
}
