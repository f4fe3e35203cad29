package com.lorrodex.presentation.map

import android.text.SpannableString
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lorrodex.R
import com.lorrodex.common.Utils
import com.lorrodex.common.data.Arrival
import com.lorrodex.common.utils.getPaddingMap
import com.lorrodex.databinding.MapFragmentBinding
import com.lorrodex.network.Message
import com.lorrodex.network.responses.CardsResponse
import com.lorrodex.presentation.base.BaseFragment
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import timber.log.Timber

class MapFragment : BaseFragment(), OnMapReadyCallback, GoogleMap.OnCameraMoveListener,
    GoogleMap.OnCameraIdleListener {
    lateinit var viewModel: MapViewModel
    private lateinit var binding: MapFragmentBinding
    private var mapGoogle: GoogleMap? = null
    /**
     * Only one ticker drives tvFoundDriverInfo at a time. Each setTime method disposes the
     * previous one first, so no older ticker overwrites the text.
     */
    private var intervalDisposable: Disposable? = null

    private fun handlePorch(it: PickPorchBottomSheetDialog.State?) {
        it?.also { state ->
            val porch = getString(R.string.porch_prefix)
            when (state) {
                is PickPorchBottomSheetDialog.State.Composing -> {
                    viewModel.screenStateOrigin?.let {
                        viewModel.setOrigin(it.setPorch(state.text.toString()))
                    }
                    binding.orderSheet.apply {
                        // Everything after the porch prefix is replaced, so picking a new porch
                        // overwrites the old one rather than appending. If there is no prefix yet,
                        // the prefix and the porch are appended.
                        val indexOfPorch = from.text.indexOf(porch)
                        if (indexOfPorch != -1) {
                            from.text =
                                from.text.subSequence(0, indexOfPorch + porch.length).toString()
                                    .plus(' ')
                                    .plus(state.text)
                        } else {
                            from.text = from.text.toString()
                                .plus(getString(R.string.porch_prefix))
                                .plus(' ')
                                .plus(state.text)
                        }
                    }
                }
                PickPorchBottomSheetDialog.State.Empty -> {
                    viewModel.origin?.let {
                        viewModel.setOrigin(it.setPorch(null))
                    }
                    binding.orderSheet.apply {
                        // Clearing the porch cuts the prefix and all text after it.
                        val index = from.text.indexOf(getString(R.string.porch_prefix))
                        if (index != -1) {
                            from.text = from.text.subSequence(0, index).toString()
                        }
                    }
                }
                else -> {
                }
            }
        }
    }

    private var tempTimeResult: Pair<Int, Int>? = null
    private var tempOrderTime: Long = 0
    private var pickedDate: Triple<Int, Int, Int>? = null
    private var minTime: Long = Utils.getCurrentTimeInMillis()
    private var maxTime: Long = 0

    private fun handlePickedTime(it: Pair<Int, Int>?) {
        it?.also {
            val (hour, minutes) = it
            val futureTime = Utils.getFutureTimeInMillis(
                hour,
                minutes,
                pickedDate?.first,
                pickedDate?.second,
                pickedDate?.third
            )
            // dif is an offset from now in milliseconds, so the bounds given to setTimeRange are
            // read as offsets too.
            val dif = futureTime - Utils.getCurrentTimeInMillis()
            // A time too close to now turns the order into an immediate one. The isShowing check
            // keeps repeated picks from stacking dialogs.
            if (dif < minTime) {
                setOrderForNow()
                if (!getForNowDialog().isShowing) {
                    getForNowDialog().show()
                }
                return
            }
            // Beyond the allowed range the picked time is dropped and the previous tempTimeResult
            // is kept.
            if (dif > maxTime) {
                if (!getInvalidTimeDialog().isShowing) {
                    getInvalidTimeDialog().show()
                }
                return
            } else {
                tempTimeResult = it
                tempOrderTime = futureTime
            }

            if (viewModel.shouldSkipPreliminaryDialog) {
                setOrderTime(futureTime)
                return
            }

            tempTimeResult?.also {
                setOrderTime(tempOrderTime)
            }
        }
    }

    private fun setTimeRange(it: Pair<Long, Long>?) {
        it?.also {
            minTime = it.first
            maxTime = it.second
        }
    }

    private fun cardsObserver(cardsResponse: CardsResponse) {
        viewModel.changePaymentMethod()
    }

    private fun currentLocationObserver(locations: List<LatLng>) {
        val density = resources.displayMetrics.density
        // LatLngBounds.Builder.build throws when nothing was included, so locations must hold at
        // least one point.
        val builder = LatLngBounds.Builder()
        locations.forEach {
            builder.include(it)
        }
        val centerLocationAndSheet =
            CameraUpdateFactory.newLatLngBounds(
                builder.build(),
                (getPaddingMap() * resources.displayMetrics.density + 0.5f).toInt()
            )
        // Before the map is ready mapGoogle is null and the camera move is skipped.
        mapGoogle?.animateCamera(centerLocationAndSheet)
    }

    var foundDriverSheet: BottomSheetBehavior<ConstraintLayout>? = null

    internal fun setTimeWaiting(arrival: Arrival, timings: Message.Timings) {
        intervalDisposable?.run {
            if (!isDisposed) {
                dispose()
            }
        }
        arrival.preliminaryTime?.also {
            Utils.toDatePair(it, requireContext())?.let { pair ->
                val text = SpannableString("Поездка ${pair.first} в ${pair.second}")
                binding.foundDriverSheet.tvFoundDriverInfo.text = text
            }
        }
        arrival.currentTime?.also {
            // The ticker counts forward from the server's currentTime rather than the device
            // clock. It emits at once and then every second. It passes nothing until that time is
            // past preliminaryTime, then hands over to setTimeInPlace, which replaces this ticker.
            intervalDisposable =
                Observable.interval(0, 1, TimeUnit.SECONDS)
                    .map { delta -> it + TimeUnit.SECONDS.toMillis(delta) }
                    .filter {
                        it > arrival.preliminaryTime!! }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onNext = {
                            timings.currentTime = it
                            setTimeInPlace(timings)
                        }
                    )
        }
    }

    internal fun setTimeFiling(it: Arrival) {
        intervalDisposable?.run {
            if (!isDisposed) {
                dispose()
            }
        }

        // Without a known arrival time the car is expected in five minutes
        val tomorrow: Long = System.currentTimeMillis() + 300000
        val futureTime = if (it.carArrivalTime != null) {
            val carArrivalTime = it.carArrivalTime!!
            binding.foundDriverSheet.tvFoundDriverInfo.text =
                getString(R.string.pick_up_time) + " " + Utils.convertLongToTime(carArrivalTime)
            carArrivalTime
        } else {
            binding.foundDriverSheet.tvFoundDriverInfo.text =
                getString(R.string.pick_up_time) + " " + Utils.convertLongToTime(tomorrow)
            tomorrow
        }

        it.currentTime?.also {
            // Before futureTime nothing is emitted, so the pick-up line stays. After it, the text
            // shows lateness: with futureTime at 10:00:00 and a clock of 10:00:30, it shows 30
            // seconds late.
            intervalDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .map { delta2 -> it + TimeUnit.SECONDS.toMillis(delta2) }
                .filter { it > futureTime }
                .map { it - futureTime }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = {
                        binding.foundDriverSheet.tvFoundDriverInfo.text =
                            getString(R.string.driver_is_late) + " " + Utils.toMinutesAndSeconds(it)
                    }
                )
        }
    }

    internal fun setTimeInPlace(timings: Message.Timings) {
        intervalDisposable?.run {
            if (!isDisposed) {
                dispose()
            }
        }
        // Paid waiting shows the whole wait since startWaitingTime, because the two terms reduce
        // to delta2 minus startWaitingTime. With a start at 10:00, paid from 10:05 and a clock of
        // 10:07, it shows 7:00.
        intervalDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .map { delta -> timings.currentTime + TimeUnit.SECONDS.toMillis(delta) }
            .map { delta2 ->
                when (delta2 > timings.startPaidWaitingTime) {
                    true ->
                        getString(
                            R.string.in_place_paid_waiting,
                            Utils.toMinutesAndSeconds(
                                delta2 - timings.startPaidWaitingTime + (timings.startPaidWaitingTime - timings.startWaitingTime)
                            )
                        )
                    // Until paid waiting starts, this counts down to it; at exactly
                    // startPaidWaitingTime it shows zero.
                    false -> {
                        getString(
                            R.string.in_place_free_waiting,
                            Utils.toMinutesAndSeconds(timings.startPaidWaitingTime - delta2)
                        )
                    }
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    Timber.v(
                        "setTimeInPlace: " +
                                "${Utils.convertLongToTimeHHpmmpss(timings.currentTime)}" +
                                "${Utils.convertLongToTimeHHpmmpss(timings.startPaidWaitingTime)}" +
                                " ${Utils.convertLongToTimeHHpmmpss(timings.startWaitingTime)}" +
                                "   ",
                        timings
                    )
                    binding.foundDriverSheet.tvFoundDriverInfo.text = it
                }
            )
    }


    internal fun setTimeOnTheWay(timings: Message.Timings) {
        intervalDisposable?.run {
            if (!isDisposed) {
                dispose()
            }
        }
        // Clamping at zero stops the countdown going negative; zero switches the text to on_way.
        intervalDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .map { delta ->
                maxOf(timings.startWaitingTime - (timings.currentTime + TimeUnit.SECONDS.toMillis(delta)), 0L)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    binding.foundDriverSheet.tvFoundDriverInfo.text =
                        if (it != null && it == 0L) {
                            getString(R.string.on_way)
                        } else {
                            getString(R.string.on_the_way_travel_time, Utils.toMinutesAndSeconds(it))
                        }
                }
            )
    }

    private fun handleEstimatedArrival(estimatedArrival: MapViewModel.EstimatedArrival?) {
        estimatedArrival?.also { initTimeMarker(getCoordinates(estimatedArrival.coordinate), estimatedArrival.time, false) }
    }
}
