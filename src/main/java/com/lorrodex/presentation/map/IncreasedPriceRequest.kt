/*
 * Turns a newly chosen price into a request that raises the searching order's price, and restarts
 * a shared timer on every call.
 */
package com.lorrodex.presentation.map

import com.lorrodex.R
import com.lorrodex.common.data.payment.IncreasedPrice
import com.lorrodex.network.responses.ChangedPrice
import com.lorrodex.presentation.map.data.ScreenState
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.subscribeBy
import kotlin.jvm.internal.Ref

class IncreasedPriceRequest(
    private val timerDisposable: Ref.ObjectRef<Disposable>,
    private val timer: Observable<Int>,
    private val fragment: MapFragment,
    private val state: ScreenState.SearchForDriver
) : Function<Int, Observable<ChangedPrice>> {
    override fun apply(t: Int): Observable<ChangedPrice> {
        // The previous timer subscription is disposed first so only one timer runs; the ObjectRef
        // lets the caller share the same slot.
        timerDisposable.element?.dispose()
        timerDisposable.element =
            timer.subscribeBy(onComplete = { timerDisposable.element?.dispose() })
        return fragment.viewModel.sendIncreasedPrice(
            state.data.isWithDiscount,
            fragment.getString(R.string.expect_freezing_funds_on_the_card),
            IncreasedPrice(state.data.orderId, t - state.data.price)
        )
    }
}
