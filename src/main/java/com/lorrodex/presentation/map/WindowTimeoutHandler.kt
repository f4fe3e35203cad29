/*
 * Fires when the found-drivers ticker reaches its target tick and replaces that ticker with a
 * subscription to the pending window Single, which shows the offer-to-all text on success.
 */
package com.lorrodex.presentation.map

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy

internal class WindowTimeoutHandler(
    val carsObserver: CarsCountObserver
) : (Long) -> Unit {
    override fun invoke(it: Long) {
        // Disposing first stops the ticker that made this call; with no window, the stored
        // disposable becomes null.
        carsObserver.sheetLambda.fragment.searchCarDisposable?.dispose()

        carsObserver.sheetLambda.fragment.searchCarDisposable = carsObserver.window.element
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.map(WeOfferLogMapper(this))
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeBy(onSuccess = EmptyIntCallback)

    }
}
