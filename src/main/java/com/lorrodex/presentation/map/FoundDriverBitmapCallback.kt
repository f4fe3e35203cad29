/*
 * Switches the map screen into its found-driver layout once the driver's vehicle icon has loaded.
 * It first tears down the search phase on the shared MapFragment: it hides the location marker and
 * radar, clears the map and cars, drops the cars-count observer and disposes the search and
 * price-raising timers. It then picks a toolbar title and timer from the trip's arrival status and
 * fills the found-driver sheet with price and Evos or hub details. Finally it installs a
 * FoundDriverMapCallback that carries the same bitmap and runs it on the map.
 */
package com.lorrodex.presentation.map

import androidx.transition.TransitionManager
import com.google.android.gms.maps.model.BitmapDescriptor
import com.lorrodex.R
import com.lorrodex.common.ArrivalStatus
import com.lorrodex.common.PaymentType
import com.lorrodex.common.utils.disappear
import com.lorrodex.common.utils.stopAnimation
import com.lorrodex.network.Message
import com.lorrodex.presentation.map.data.ScreenState

class FoundDriverBitmapCallback(
    internal val fragment: MapFragment,
    internal val state: ScreenState.FoundDriver
) : (BitmapDescriptor) -> Unit {
    override fun invoke(vehicleBitmap: BitmapDescriptor) {
        // The icon may load after the state has moved on (a cancel): then the driver is not shown.
        if (fragment.viewModel.currentScreenState !is ScreenState.FoundDriver) return
        val tripDetails = state.tripDetails
        fragment.binding.currentLocation.disappear()
        fragment.hideMarkerAndOutOfBounds()
        fragment.clearMapAndResetCars()
        TransitionManager.beginDelayedTransition(fragment.binding.container)
        // Observers are removed only when the binding has a lifecycle owner; otherwise they stay
        // attached.
        fragment.binding.lifecycleOwner?.let { fragment.carsCount.removeObservers(it) }
        // Stopping the driver search and the price-raise timer keeps them from changing the screen
        // after a driver is found.
        fragment.searchCarDisposable?.dispose()
        fragment.timerRecommendRaisingPriceCompositeDisposable?.dispose()
        fragment.binding.radar.clearAnimation()
        fragment.mapGoogle.stopAnimation()
        // Keeps the approaching-car pair but clears its second element; a null pair stays null.
        if (fragment.approachingCar != null) {
            fragment.approachingCar =
                fragment.approachingCar?.copy(second = null)
        }
        fragment.addZoomMovementLock()
        with(fragment.binding) {
            radar.run {
                clearAnimation()
                disappear()
            }

            // The status is an Int compared with ArrivalStatus ordinals, so the order of that
            // enum's constants matters. A status that matches none of the four branches leaves the
            // title and timers untouched.
            when (state.tripDetails.arrival.status) {
                ArrivalStatus.DIRECTED.ordinal -> {
                    fragment.isLocation = false
                    fragment.lastClickMyLocation = true
                    // Each branch cancels the pending handler runnable so the earlier timer stops
                    // firing.
                    if (fragment.handlerTime != null && fragment.runnable != null) {
                        fragment.handlerTime?.removeCallbacks(fragment.runnable!!)
                    }
                    toolbar.title = fragment.getString(R.string.driver_was_found)
                    fragment.setTimeFiling(tripDetails.arrival)
                    fragment.destroyCarAutoRideCamera()
                }

                ArrivalStatus.READY.ordinal -> {
                    fragment.isLocation = false
                    fragment.lastClickMyLocation = true
                    if (fragment.handlerTime != null && fragment.runnable != null) {
                        fragment.handlerTime?.removeCallbacks(fragment.runnable!!)
                    }
                    toolbar.title = fragment.getString(R.string.driver_on_the_spot)
                    // Waiting time is shown only when both times are known and the preliminary
                    // time is later. For example, preliminary 605 against current 600 goes to
                    // setTimeWaiting, while equal, earlier or missing values go to setTimeInPlace.
                    if (tripDetails.arrival.preliminaryTime != null && tripDetails.arrival.currentTime != null && tripDetails.arrival.preliminaryTime!! > tripDetails.arrival.currentTime!!) {
                        fragment.setTimeWaiting(
                            tripDetails.arrival,
                            state.timings ?: Message.Timings(state.tripDetails.timings!!)
                        )
                    } else fragment.setTimeInPlace(
                        state.timings ?: Message.Timings(state.tripDetails.timings!!)
                    )
                    fragment.destroyCarAutoRideCamera()
                }

                // Unlike the other three branches, this one keeps the car camera.
                ArrivalStatus.ON_WAY.ordinal -> {
                    fragment.isLocation = false
                    fragment.lastClickMyLocation = true
                    if (fragment.handlerTime != null && fragment.runnable != null) {
                        fragment.handlerTime?.removeCallbacks(fragment.runnable!!)
                    }
                    toolbar.title = fragment.getString(R.string.on_way)
                    fragment.setTimeOnTheWay(state.timings ?: Message.Timings(state.tripDetails.timings!!))
                }
                ArrivalStatus.AWAITING_PAYMENT.ordinal -> {
                    fragment.isLocation = false
                    fragment.lastClickMyLocation = true
                    fragment.destroyCarAutoRideCamera()
                    if (fragment.handlerTime != null && fragment.runnable != null) {
                        fragment.handlerTime?.removeCallbacks(fragment.runnable!!)
                    }
                    // The interval is disposed only if it exists and is not already disposed.
                    fragment.intervalDisposable?.also {
                        if (!it.isDisposed) it.dispose()
                    }
                }
            }

            foundDriverSheet.run {
                orderText.text = fragment.getString(R.string.cancel)
                fragment.setPrice(
                    PaymentType.fromInt(tripDetails.payment.method),
                    tripDetails.payment, price, tripDetails.payment.estimatedCost, priceIcon
                )
                // When evos is null, neither Evos nor hub details are shown and isEvos keeps its
                // previous value.
                tripDetails.evos?.let {
                    fragment.isEvos = it.isUsed
                    if (it.isUsed)
                        fragment.showEvos(tripDetails)
                    else {
                        fragment.showHub(tripDetails)
                    }
                }
                // The map callback receives this instance, so it reaches the same fragment and
                // state, and it runs at once on the current map.
                fragment.mapReadyCallback = FoundDriverMapCallback(this@FoundDriverBitmapCallback, tripDetails, vehicleBitmap)
                fragment.executeMapCallback(fragment.mapGoogle)
            }
        }
    }
}
