package com.lorrodex.presentation.map

import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.transition.TransitionManager
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.Marker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lorrodex.R
import com.lorrodex.common.PaymentType
import com.lorrodex.common.data.payment.EstimatedPayment
import com.lorrodex.common.utils.animateToFindDriver
import com.lorrodex.common.utils.disableMapScrolling
import com.lorrodex.common.utils.disappear
import com.lorrodex.common.utils.getCapitalized
import com.lorrodex.common.utils.show
import com.lorrodex.databinding.MapFragmentBinding
import com.lorrodex.network.HubException
import com.lorrodex.presentation.base.BaseFragment
import com.lorrodex.presentation.map.data.ScreenState
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import timber.log.Timber

class MapFragment : BaseFragment(),
    OnMapReadyCallback, GoogleMap.OnCameraMoveListener, GoogleMap.OnCameraIdleListener {

    private lateinit var binding: MapFragmentBinding

    private var mapGoogle: GoogleMap? = null

    private var mapReadyCallback: ((GoogleMap) -> Unit)? = null

    var marker: Marker? = null
        private set

    private var orderClick: Disposable? = null

    private var compositeDisposable = CompositeDisposable()

    internal var timerRecommendRaisingPriceCompositeDisposable: Disposable? = null

    private lateinit var searchSheetBehavior: BottomSheetBehavior<ConstraintLayout>

    private lateinit var viewModel: MapViewModel

    private fun changePrice(estimatedPrice: EstimatedPrice, plusNotMinus: Boolean): EstimatedPrice {
        val price = estimatedPrice.copy()
        // Steps depend on the current price: 1 below 25, 5 for 25..90, 10 above that. 100 rises by
        // 10 but falls by 5, to 95.
        var newPrice = when (price.estimatedPrice) {
            in 0 until 25 -> if (plusNotMinus) price.estimatedPrice + 1 else price.estimatedPrice - 1
            in 25..90 -> price.estimatedPrice.plusOrMinus(5, plusNotMinus)
            100 -> if (plusNotMinus) {
                price.estimatedPrice.plusOrMinus(10, plusNotMinus)
            } else {
                price.estimatedPrice.plusOrMinus(5, plusNotMinus)
            }
            else -> price.estimatedPrice.plusOrMinus(10, plusNotMinus)
        }
        // A step that passes over the total price stops on it
        if (price.totalPrice > newPrice && price.estimatedPrice > price.totalPrice) {
            newPrice = price.totalPrice
        } else if (price.totalPrice < newPrice && price.estimatedPrice < price.totalPrice) {
            newPrice = price.totalPrice
        }
        // This is measured from the incoming estimated price, so it is the size of this single
        // step.
        price.increasedPriceBy = newPrice - estimatedPrice.estimatedPrice
        price.estimatedPrice = newPrice
        return price
    }

    // Moves to the next multiple of step upwards or downwards
    private fun Int.plusOrMinus(step: Int, plusNotMinus: Boolean): Int = when (plusNotMinus) {
        // Up moves to the next multiple of step above, even from an exact multiple: with step 5,
        // 37 becomes 40 and 40 becomes 45.
        true -> this / step * step + step
        // Down from an exact multiple drops a whole step (40 to 35); otherwise it drops to the
        // multiple below (37 to 35).
        false -> if (this % step == 0) this / step * step - step else this / step * step
    }

    internal fun setTextWeOfferTheOrderToAllDrivers() {
        binding.searchingForDriverSheet.tvSearchDriver.setText(
                getString(R.string.we_offer_the_order_to_all_drivers))
    }

    internal fun retryThrowable(throwable: Throwable): Boolean {
        when {
            // ApiError is checked first and shows its own message. The next branch takes every
            // other HubException.
            throwable is HubException.ApiError -> {
                Toast.makeText(
                    requireContext(),
                    throwable.error?.message,
                    Toast.LENGTH_SHORT
                ).show()
            }

            throwable is HubException -> {
                getCommonErrorsObserver().onChanged(throwable)
            }

            else -> {
                // Returning false ends the retry and passes the error to onError.
                return false
            }
        }
        return true
    }

    private fun startTimer() {
        // The previous countdown is disposed so that a restart begins again from one.
        timerRecommendRaisingPriceCompositeDisposable?.dispose()
        // interval counts from 0, so the map makes the seconds start at 1. The filter ends output
        // after 120, but ticks go on until disposed.
        timerRecommendRaisingPriceCompositeDisposable = Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .map { secondsOnTheTimer -> secondsOnTheTimer.plus(1) }
            .filter { timerSeconds -> timerSeconds <= SECONDS_IN_TWO_MINUTES }
            .map { seconds ->
                if (seconds == SECONDS_IN_TWO_MINUTES) {
                    startRippleAnimationPlusPrice()
                }
                seconds
            }
            .subscribeBy(
                onNext = {
                    changeTextTimerRecommendRaisingPrice(it)
                    Timber.i("RxViewclicks Рекомендуем поднять цену $it")
                }
            )
        // Adding the timer to the composite means that disposing the composite also stops it.
        timerRecommendRaisingPriceCompositeDisposable?.let { compositeDisposable.add(it) }
    }

    private fun startRippleAnimationPlusPrice() {
        binding.searchingForDriverSheet.ivPlusPrice.startRippleAnimation()
    }

    private fun changeTextTimerRecommendRaisingPrice(seconds: Long) {
        // The text alternates every five seconds: the raise-price hint on 10, 20, … and the
        // offer-to-all text on 5, 15, ….
        when ((seconds % 10).toInt()) {
            0 -> {
                binding.searchingForDriverSheet.tvSearchDriver.setText(
                    getString(R.string.recommend_raising_price))
            }
            5 -> {
                setTextWeOfferTheOrderToAllDrivers()
            }
        }
    }

    internal fun priceChange(estimatedPayment: EstimatedPayment, price: Int, plusNotMinus: Boolean): Int {
        var newPrice = when (price) {
            in 0 until 25 -> if (plusNotMinus) price + 1 else price - 1
            in 25..90 -> price.plusOrMinus(5, plusNotMinus)
            100 -> if (plusNotMinus) {
                price.plusOrMinus(10, plusNotMinus)
            } else {
                price.plusOrMinus(5, plusNotMinus)
            }
            else -> price.plusOrMinus(10, plusNotMinus)
        }
        // A step that passes over the estimated cost stops on it
        val estimatedCost = estimatedPayment.estimatedCost
        // With a price of 40 and an estimated cost of 42, a rise to 45 crosses 42 and stops on it.
        // A price equal to the cost moves freely.
        if (newPrice < estimatedCost && price > estimatedCost) {
            newPrice = estimatedPayment.estimatedCost
        } else if (price < estimatedCost && newPrice > estimatedCost) {
            newPrice = estimatedPayment.estimatedCost
        }
        return newPrice
    }

    private fun showSearchForDriverSheet(state: ScreenState.SearchForDriver) {
        startTimer()

        binding.searchingForDriverSheet.tvSearchDriver.apply {
            setInAnimation(context, R.anim.slide_in)
            setOutAnimation(context, R.anim.slide_out)
        }

        hideOutOfBounds()
        removeZoomMovementLock()
        disableMapScrolling(mapGoogle)
        binding.currentLocation.disappear()

        // The callback is assigned before executeMapCallback runs below.
        mapReadyCallback = {
            showSearchForDriverSheetCallback(state, it)
        }

        animateToFindDriver(
            mapGoogle,
            state.data.start.getCoordinates(),
            15f,
            object : GoogleMap.CancelableCallback {
                override fun onFinish() {
                    binding.marker.visibility = View.VISIBLE
                    marker?.remove()
                    binding.radar.apply {
                        start()
                        show()
                    }
                }

                override fun onCancel() {
                }

            })
        executeMapCallback(mapGoogle)

        TransitionManager.beginDelayedTransition(binding.container)
        searchSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        binding.toolbar.setTitle(R.string.searching_for_driver)

        disposeOrderClick()
        // throttleFirst lets only the first click in each window cancel the order.
        orderClick = RxView.clicks(binding.searchingForDriverSheet.order)
            .throttleFirst(500, TimeUnit.SECONDS)
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = {
                    viewModel.cancelOrder(state.data.orderId)
                }
            )

        binding.searchingForDriverSheet.apply {
            // The porch prefix and entrance are appended only when an entrance is set.
            fromLabel.text =
                if (state.data.start.entrance == null) state.data.start.name.getCapitalized() else state.data.start.name.getCapitalized()
                .plus(
                    getString(
                        R.string.porch_prefix
                    )
                ).plus(
                    state.data.start.entrance
                )

            when (state.data.isWithDiscount) {
                PaymentType.CASH, PaymentType.CASH_WITH_BONUS -> {
                    priceIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_cash
                        )
                    )
                }
                PaymentType.CARD, PaymentType.CARD_WITH_BONUS -> {
                    Timber.d("cardPri: ${state.data}")
                    Timber.d("cardPri: ${state.data.cardType}")
                    priceIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            when (state.data.cardType) {
                                0 -> {
                                    R.drawable.ic_visa
                                }
                                1 -> {
                                    R.drawable.ic_mastercard
                                }
                                else -> {
                                    R.drawable.ic_green_card
                                }
                            }
                        )
                    )
                }
                else -> Unit
            }

            // The card type is copied into estimatedPayment before the click chain passes that
            // object to setPrice.
            state.data.estimatedPayment.cardType = state.data.cardType
            toLabel.text = state.data.destination.takeUnless { it.isBlank() } ?: getString(
                R.string.in_town
            )
            // This clears a ripple that may remain on the plus button from an earlier search
            // sheet.
            ivPlusPrice.stopRippleAnimation()

            setPrice(
                state.data.isWithDiscount,
                priceLabel,
                state.data.price,
                priceIcon
            )

            // This holds the last price shown, so each click steps from what the user sees rather
            // than from the confirmed state.data.price.
            var price: Int = state.data.price
            val ivMinusPriceObserver = RxView.clicks(ivMinusPrice)
                .map {
                    priceChange(
                        state.data.estimatedPayment,
                        price,
                        false
                    )
                }
                .filter { prc ->
                    val minimalPrice =
                        state.data.estimatedPayment.tariff_min_price - state.data.estimatedPayment.bonuses
                    val filter = prc >= if (minimalPrice < 0) 0 else minimalPrice
                    if (filter.not()) Toast.makeText(
                        requireContext(),
                        getString(R.string.minimum_order_price),
                        Toast.LENGTH_SHORT
                    ).show()

                    // A refused step is dropped, so price keeps its old value.
                    filter
                }
                .map { it }
            val ivPlusPriceObserver = RxView.clicks(ivPlusPrice)
                .map {
                    ivPlusPrice.stopRippleAnimation()
                }
                .map {
                    ivPlusPrice.apply {
                        isClickable = true
                        isEnabled = true
                        isFocusable = true
                        isSelected = false
                    }
                }
                .map {
                    priceChange(
                        state.data.estimatedPayment,
                        price,
                        true
                    )
                }
                .map { it: Int ->
                    startTimer()
                    it
                }
                .map { it }

            val timer = Observable.timer(5, TimeUnit.SECONDS)
            var timerDisposable: Disposable? = null
            val disposable = Observable.merge(ivMinusPriceObserver, ivPlusPriceObserver)
                .filter {
                    // Any new click cancels a pending five-second text switch from an earlier
                    // request.
                    timerDisposable?.dispose()
                    true
                }
                .map {
                    setPrice(
                        state.data.isWithDiscount,
                        state.data.estimatedPayment,
                        priceLabel,
                        it,
                        priceIcon
                    )
                    it
                }
                .map {
                    price = it
                    price
                }
                .debounce(2, TimeUnit.SECONDS)
                .filter { it ->
                    Timber.i("RxViewclicks filter price==it ${state.data.price == it}")
                    // Settling back on the confirmed price sends no request.
                    state.data.price != it
                }
                .flatMap { it: Int ->
                    timerDisposable = timer
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(
                            onNext = {
                                setTextWeOfferTheOrderToAllDrivers()
                            }
                        )
                    // The five-second timer is started before the request, so the text switch
                    // follows the request rather than its reply.
                    viewModel.changeToEstimatedPrice(
                        state.data.clientId,
                        it,
                        state.data.orderId
                    )
                }
                .retry { throwable: Throwable ->
                    price = state.data.price
                    setPrice(
                        state.data.isWithDiscount,
                        priceLabel,
                        price,
                        priceIcon
                    )
                    retryThrowable(throwable)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { Timber.e(it) },
                    onNext = {
                        state.data.price = it.estimatedPrice
                        Timber.i("RxViewclicks onNext $it")
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.price_changed_uah, it.estimatedPrice),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                )
            // The click chain lives in the composite, so it is disposed together with the timer.
            compositeDisposable.add(disposable)
        }
    }

    private fun showPendingPaymentSheet() {
        viewModel.returnToMapScreen()
    }

    private fun clearPolyline() {
        clearPolylineMaps()
        clearPolylineMarker()
    }

    companion object {
        private const val SECONDS_IN_TWO_MINUTES = 120L
    }
}
