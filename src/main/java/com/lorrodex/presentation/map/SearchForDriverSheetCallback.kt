/*
 * Runs once the Google map is ready while the screen is searching for a driver. It locks map
 * panning and zooming, asks the view model for cars near the trip start, and drives the bottom
 * sheet's status text. For an immediate order, a delayed Rx chain shows a first message, then a
 * second one, and calls animateToTime twice. The final text reaches a local Observer, and the
 * Disposable is kept in fragment.searchCarDisposable. For a scheduled order, it shows the trip
 * date and time at once, with the trailing hint in smaller text.
 */
package com.lorrodex.presentation.map

import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.util.Log
import androidx.lifecycle.Observer
import com.google.android.gms.maps.GoogleMap
import com.lorrodex.R
import com.lorrodex.common.toDatePair
import com.lorrodex.common.utils.animateToTime
import com.lorrodex.presentation.map.data.ScreenState
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit

internal class SearchForDriverSheetCallback(
    val fragment: MapFragment,
    private val state: ScreenState.SearchForDriver
) : (GoogleMap) -> Unit {
    override fun invoke(googleMap: GoogleMap) {
        // Only scroll and zoom gestures are changed here; other map gestures keep their settings.
        googleMap.uiSettings.apply {
            isScrollGesturesEnabled = false
            isZoomGesturesEnabled = false
        }

        // This one start point feeds the nearby-car request and both camera animations below.
        val latlng = state.data.start.getCoordinates()

        fragment.viewModel.requestNearbyCars(
            latlng.latitude, latlng.longitude,
            tariffId = fragment.tariffId
        )

        // A Single is cold: none of this runs until the flatMap below subscribes to it.
        // observeOn(mainThread) is needed because the map step writes to a view.
        val observableHeader = Single.just(
            fragment.getString(R.string.expanding_the_search_area)
        )
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                Log.d("showSearchForDriver4", it)
                Log.d("SearchForDriver", "time" + fragment.viewModel.coordinatesUpdateTime)
                fragment.binding.searchingForDriverSheet.tvSearchDriver.text = it
                fragment.mapGoogle.animateToTime(latlng, fragment.viewModel.coordinatesUpdateTime, 4000.0)
                it
            }
            .delay(fragment.viewModel.coordinatesUpdateTime.toLong(), TimeUnit.MILLISECONDS)
            .map { it }

        var observer: Observer<String>? = null

        observer = object : Observer<String> {
            override fun onChanged(new: String) {
                fragment.requireActivity().runOnUiThread {
                    fragment.binding.searchingForDriverSheet.tvSearchDriver.text = new
                    // This call uses the googleMap passed to invoke, while observableHeader calls
                    // it on fragment.mapGoogle.
                    googleMap.animateToTime(latlng, fragment.viewModel.coordinatesUpdateTime, 4000.0)
                }
            }
        }

        // For an immediate order, the first message shows at once. 11 seconds later the search
        // area widens (observableHeader), and its text reaches observer once more after another
        // coordinatesUpdateTime.
        if (state.data.carArrival.isNow) {
            // With coordinatesUpdateTime 5000, the timeline is: t=0 s first message, t=11 s header
            // and first animation, t=16 s observer sets the header again and animates again.
            val disposable = Single.just(
                fragment.getString(R.string.choosing_the_nearest_drivers)
            )
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    fragment.binding.searchingForDriverSheet.tvSearchDriver.text = it
                    it
                }
                .delay(11, TimeUnit.SECONDS)
                .flatMap { observableHeader }
                .observeOn(AndroidSchedulers.mainThread())
            // Keeping the Disposable on the fragment lets the pending, delayed chain be cancelled
            // from there.
            fragment.searchCarDisposable = disposable.subscribeBy(
                onSuccess = { observer?.onChanged(it) }
            )
        } else if (!state.data.carArrival.isNow) {
            // The first and second parts of the returned pair go into the message's date and time
            // slots.
            val date = state.data.carArrival.time!!.toDatePair(fragment.requireContext())
            val spannable = SpannableString(
                "Поездка ${date.first} в ${date.second}" + "\n" + "Поиск машины начнется за несколько " +
                        "минут до подачи"
            )
            // The span scales text to 60% of normal size. SPAN_EXCLUSIVE_EXCLUSIVE keeps text
            // inserted at the span's edges out of it.
            val smallerSize = RelativeSizeSpan(0.6f)
            // Everything from index 27 on is shown in a smaller size
            spannable.setSpan(smallerSize, 27, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            fragment.binding.searchingForDriverSheet.tvSearchDriver.text = spannable
        }
    }
}
