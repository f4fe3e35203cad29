/*
 * Filters price-change events so that a change passes only when the shared timer disposable is
 * unset or already disposed; a running timer blocks the change and shows a toast.
 */
package com.lorrodex.presentation.map

import android.widget.Toast

import com.lorrodex.R
import com.lorrodex.presentation.map.data.ScreenState

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Predicate

import kotlin.jvm.internal.Ref

import timber.log.Timber

internal class ChangePriceThrottle(
    private val timerDisposable: Ref.ObjectRef<Disposable?>,
    private val fragment: MapFragment,
    private val state: ScreenState.SearchForDriver
) : Predicate<Int> {
    // Lets a price change through only when no change timer is still running
    override fun test(it: Int) = when {
        timerDisposable.element == null -> true
        // A live timer means the last change is still within its wait, so the event is dropped and
        // the user is told why.
        !timerDisposable.element!!.isDisposed -> {
            Toast.makeText(
                fragment.requireContext(),
                fragment.getString(R.string.you_can_change_the_price_once_every_ten_seconds),
                Toast.LENGTH_SHORT
            ).show()

            Timber.i("RxViewclicks filter")
            false
        }
        else -> timerDisposable.element!!.isDisposed
    }
}
