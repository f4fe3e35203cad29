/*
 * Binds the current trips to list rows showing driver, car, status, cost, start and finish
 * addresses, and a minute countdown for preliminary bookings. Each TripHolder keeps its own
 * countdown Disposable and also adds it to the adapter-wide timers composite, so disposeAll can
 * stop every row's timer at once. Rows are recycled, so bind first stops the previous timer and
 * then overwrites or clears every field the last trip may have set. Tapping a row passes its trip
 * to callbacks, and DiffCallback matches trips by id.
 */
package com.lorrodex.presentation.trips

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lorrodex.R
import com.lorrodex.common.ArrivalStatus
import com.lorrodex.common.ArrivalType
import com.lorrodex.common.ItemsDiffCallback
import com.lorrodex.common.toHoursAndMinutes
import com.lorrodex.common.withComma
import com.lorrodex.common.data.trips.NewTrip
import com.lorrodex.common.utils.disappear
import com.lorrodex.common.utils.makeAddressString
import com.lorrodex.common.utils.show
import com.lorrodex.databinding.CurrentTripItemBinding
import com.lorrodex.presentation.base.BaseAdapter
import com.lorrodex.presentation.base.BaseViewHolder
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import java.util.concurrent.TimeUnit

class CurrentTripsAdapter(val context: Context) : BaseAdapter<NewTrip, CurrentTripItemBinding>() {

    var callbacks: Callbacks? = null
    private val timers = CompositeDisposable()

    override fun createViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<CurrentTripItemBinding> {
        return TripHolder(CurrentTripItemBinding.inflate(layoutInflater, parent, false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder<out CurrentTripItemBinding>, position: Int) {
        (holder as TripHolder).bind(items[position])
    }

    /**
     * clear disposes every running countdown but leaves the composite usable, so later binds can
     * add new timers.
     */
    fun disposeAll() {
        timers.clear()
    }

    inner class TripHolder(private val itemBinding: CurrentTripItemBinding) : BaseViewHolder<CurrentTripItemBinding>(itemBinding) {

        private var countdown: Disposable? = null
        /**
         * Read once from the inflated layout so bind can restore it after an evos trip raised it
         * to 3.
         */
        private val defaultDescriptionMaxLines = itemBinding.description.maxLines

        fun bind(trip: NewTrip) {
            // Positional destructuring: reordering NewTrip's constructor properties would silently
            // bind these names to other values.
            val (_, coordinates, payment, arrival, _, _, _, evos, driver, car) = trip
            // Without this, a recycled row would keep ticking the previous trip's countdown into
            // this trip's timer view.
            disposeTimer()
            itemBinding.run {
                driver?.also {
                    photo.run {
                        Glide.with(this@CurrentTripsAdapter.context)
                                .load(it.image)
                                .apply(RequestOptions().placeholder(R.drawable.ic_avatar_driver))
                                .into(itemBinding.photo)
                    }
                    rate.text = it.rating.withComma
                    name.text = it.name
                    // The star stays hidden while the trip is still searching, even if the driver
                    // has a rating.
                    star.visibility = if (it.rating > 0.0 && arrival.status != ArrivalStatus.SEARCHING.code) View.VISIBLE else View.GONE
                    rate.visibility = if (it.rating > 0.0) View.VISIBLE else View.GONE
                } ?: run {
                    // A recycled row keeps the last trip's driver unless it is cleared.
                    Glide.with(this@CurrentTripsAdapter.context).clear(photo)
                    photo.setImageResource(R.drawable.ic_avatar_driver)
                    name.text = ""
                    arrayOf(star, rate).forEach { v -> v.disappear() }
                }
                car?.also {
                    description.text = "${it.brand} ${it.model} (${it.color})"
                    number.text = it.number
                } ?: run {
                    description.text = ""
                    number.text = ""
                }
                number.show()
                // Reset on every bind, because an earlier evos trip may have left this recycled
                // row at 3 lines.
                description.maxLines = defaultDescriptionMaxLines
                // Must run after the driver and car blocks, since it overwrites the photo,
                // description and visibility they just set.
                evos?.also {
                    if (it.isUsed) {
                        val placeholder = context.resources.getDrawable(R.drawable.car_placeholder, null)
                        arrayOf(star, number).forEach { v -> v.disappear() }
                        photo.setImageDrawable(placeholder)
                        description.maxLines = 3
                        description.text = it.formattedInfo
                    }
                }
                status.text = context.getString(R.string.status, context.getString(ArrivalStatus.getTripStatusByCode(arrival.status)))
                money.text = payment.estimatedCost.toString()
                // coordinates must not be empty, because first() throws on an empty list. With a
                // single point the finish shows the in_town text instead.
                addressStart.text = context.makeAddressString(coordinates.first())
                addressFinish.text = if (coordinates.size > 1) context.makeAddressString(coordinates.last()) else context.getString(R.string.in_town)

                itemBinding.root.setOnClickListener { callbacks?.showDetails(trip) }
                timerLayout.disappear()
                // Countdown only for preliminary arrivals that are not already ready, on the way
                // or awaiting payment. preliminaryTime is compared with System.currentTimeMillis,
                // so it is treated as epoch milliseconds.
                val preliminaryTime = arrival.preliminaryTime
                    ?.takeIf { arrival.carArrival == ArrivalType.PRELIMINARY.code && arrival.status != ArrivalStatus.READY.code
                            && arrival.status != ArrivalStatus.ON_WAY.code && arrival.status != ArrivalStatus.AWAITING_PAYMENT.code }
                    ?.toLong()

                if (preliminaryTime != null) {
                    val interval = (preliminaryTime - System.currentTimeMillis())
                    // Shown only when at least one minute remains.
                    if (interval >= 60000) {
                        timer.text = interval.toHoursAndMinutes()
                        timerLayout.show()
                        countdown = Observable.interval(1, TimeUnit.MINUTES).observeOn(AndroidSchedulers.mainThread()).subscribe {
                            // it is the tick index from 0, and interval was fixed at bind.
                            // Example: interval 150000 gives 90000 on the first tick, then 30000
                            // on the second, which hides the layout and stops the timer.
                            val time = interval - TimeUnit.MINUTES.toMillis(it + 1)
                            if (time < 60000) {
                                timerLayout.disappear()
                                disposeTimer()
                            }
                            timer.text = time.toHoursAndMinutes()
                        }
                        // Also held in the shared composite, so disposeAll stops it even if this
                        // holder is never rebound.
                        timers += countdown!!
                    }
                }
            }
        }

        /**
         * Disposes first and then delete removes it from the composite without disposing it again.
         * Timers already disposed are skipped.
         */
        fun disposeTimer() {
            countdown?.takeIf { !it.isDisposed }?.also {
                it.dispose()
                timers.delete(it)
            }
        }
    }

   interface Callbacks {
       fun showDetails(newTrip: NewTrip)
   }

    class DiffCallback(oldApps: List<NewTrip>,
                       newApps: List<NewTrip>) : ItemsDiffCallback<NewTrip>(oldApps, newApps) {

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Rows count as the same trip when ids match, even if other fields changed.
            return oldItems[oldItemPosition].id == newItems[newItemPosition].id
        }
    }
}
