/*
 * Reacts to each car count by replacing the search timer kept in the fragment's
 * searchCarDisposable. A positive count starts a one-second ticker that runs through
 * FoundDriversUpdater and CountMultipleFilter and, five seconds after its target tick, hands off
 * to WindowTimeoutHandler. A non-positive count with a pending window Single instead shows the
 * offer-to-all text once that Single succeeds. Both branches detach the observer kept in the
 * shared holder, which must be filled before any count arrives.
 */
package com.lorrodex.presentation.map

import android.util.Log

import androidx.lifecycle.Observer

import com.google.android.gms.maps.GoogleMap
import com.lorrodex.R

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy

import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Ref

internal class CarsCountObserver(
    val sheetLambda: SearchForDriverSheetCallback,
    private val googleMap: GoogleMap,
    val window: Ref.ObjectRef<Single<String>?>,
    private val observer: Ref.ObjectRef<Observer<Int>?>
) : Observer<Int> {
    override fun onChanged(it: Int?) {
        // A null count is ignored and leaves the running timer alone.
        val countCarFound = it ?: return

        // Cancelling any earlier timer first keeps a single sequence writing the sheet text.
        sheetLambda.fragment.searchCarDisposable?.dispose()

        when {
            countCarFound > 0 -> {
                Log.d(
                    "showSearchForDriver4",
                    sheetLambda.fragment.getString(
                        R.string.found_nearby_drivers,
                        googleMap
                    ) + countCarFound
                )

                sheetLambda.fragment.binding.searchingForDriverSheet.tvSearchDriver.text =
                    sheetLambda.fragment.getString(R.string.found_nearby_drivers, countCarFound)

                // With three cars, ticks 0 to 30 cycle the text and only tick 30 passes the
                // filter; it reaches WindowTimeoutHandler five seconds later.
                sheetLambda.fragment.searchCarDisposable =
                    Observable.interval(1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(
                            FoundDriversUpdater(
                                countCarFound = countCarFound,
                                carsObserver = this
                            )
                        )
                        .filter(CountMultipleFilter(countCarFound = countCarFound))
                        .delay(5, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(
                            onError = ErrorIgnorer,
                            onComplete = EmptyAction,
                            onNext = WindowTimeoutHandler(
                                carsObserver = this
                            )
                        )
                sheetLambda.fragment.carsCount.removeObserver(observer.element
                    ?: throw UninitializedPropertyAccessException("lateinit property observer has not been initialized"))
            }
            // Without a pending window, a non-positive count only cancels the old timer.
            countCarFound <= 0 && window.element != null -> {
                sheetLambda.fragment.carsCount.removeObserver(observer.element
                    ?: throw UninitializedPropertyAccessException("lateinit property observer has not been initialized"))

                sheetLambda.fragment.searchCarDisposable = window.element!!
                    .observeOn(AndroidSchedulers.mainThread())
                    .map {
                        // Runs when the window Single emits, before onSuccess.
                        sheetLambda.fragment.setTextWeOfferTheOrderToAllDrivers()

                        Log.d(
                            "showSearchForDriver4",
                            sheetLambda.fragment.getString(R.string.we_offer_the_order_to_all_drivers)
                        )
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onSuccess = {
                            window.element = null

                            Log.d("showSearchForDriver4", "window1 = null")
                            sheetLambda.fragment.binding.lifecycleOwner?.let {
                                // The window was just cleared, so later non-positive counts do
                                // nothing until a new one is set; without a lifecycle owner the
                                // observer stays detached.
                                sheetLambda.fragment.carsCount.observe(
                                    it,
                                    observer.element
                                        ?: throw UninitializedPropertyAccessException("lateinit property observer has not been initialized")
                                )
                            }
                        }
                    )
            }
            else -> null
        }
    }
}
