/*
 * Holds Rx subscriptions for subclasses; clear() disposes them while keeping the container
 * reusable.
 */
package com.lorrodex.presentation.base

import io.reactivex.disposables.CompositeDisposable

abstract class BaseRepository {

    protected val disposables = CompositeDisposable()

    fun clear() {
        disposables.clear()
    }
}
