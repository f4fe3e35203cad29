/*
 * Shows pages of completed trips as finished-trip rows in a RecyclerView and passes row taps and
 * "more" taps to an optional Callbacks listener. DIFF_CALLBACK lets the paging list compare old
 * and new items. Each bind reads the nested completedTrip and fills in the date, time, addresses
 * and cost, then either the driver's details or, for a used Evos, a car placeholder. On attach,
 * the adapter stores a weak reference to its RecyclerView, which onCurrentListChanged reads. That
 * lateinit reference must be set before any list change is delivered.
 */
package com.lorrodex.presentation.trips

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lorrodex.R
import com.lorrodex.common.toTime
import com.lorrodex.common.withComma
import com.lorrodex.common.data.Evos
import com.lorrodex.common.data.driver.Driver
import com.lorrodex.common.utils.disappear
import com.lorrodex.common.utils.makeAddressString
import com.lorrodex.common.utils.show
import com.lorrodex.databinding.FinishedTripItemBinding
import com.lorrodex.persistence.data.CompletedTrip
import com.lorrodex.presentation.base.BaseViewHolder
import java.lang.ref.WeakReference

class FinishedTripsPagingAdapter : PagedListAdapter<CompletedTrip, BaseViewHolder<out FinishedTripItemBinding>>(DIFF_CALLBACK) {

    /**
     * Set only in onAttachedToRecyclerView. A weak reference does not keep the RecyclerView
     * reachable.
     */
    private lateinit var recyclerViewReference: WeakReference<RecyclerView>

    var callbacks: Callbacks? = null

    companion object {

        private const val DATE_PATTERN = "dd.MM.yyyy"
        private const val TIME_PATTERN = "HH:mm"

        /**
         * Items match by id and count as unchanged only when fully equal, so a trip whose fields
         * change but whose id stays the same is rebound in place.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CompletedTrip>() {
            override fun areItemsTheSame(oldItem: CompletedTrip, newItem: CompletedTrip): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: CompletedTrip, newItem: CompletedTrip): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<FinishedTripItemBinding> {
        return BaseViewHolder(FinishedTripItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder<out FinishedTripItemBinding>, position: Int) {
        // A null item or a null completedTrip binds nothing, so the holder keeps whatever it
        // showed before.
        getItem(position)?.completedTrip?.let { completedTrip ->
            with(holder.binding) {

                val date = completedTrip.time.toTime(holder.itemView.context, DATE_PATTERN)
                val time = completedTrip.time.toTime(holder.itemView.context, TIME_PATTERN)
                val options = RequestOptions()
                    .placeholder(R.drawable.ic_avatar_driver)

                // first() requires at least one coordinate. With exactly one, the finish shows the
                // in_town text and showBottomSheet gets byCity = true. With three points, the
                // start is the first and the finish is the last.
                val addressStart = holder.itemView.context.makeAddressString(point = completedTrip.coordinates.first())
                val addressFinish = if (completedTrip.coordinates.size > 1) {
                    holder.itemView.context.makeAddressString(point = completedTrip.coordinates.last())
                } else {
                    holder.itemView.context.getString(R.string.in_town)
                }

                // The date and time are spread as two format arguments, for example "05.03.2024"
                // and "14:30".
                dateTime.text = holder.itemView.context.getString(R.string.completed_trip_date_time, *arrayOf(date, time))
                this.addressStart.text = addressStart
                this.addressFinish.text = addressFinish

                money.text = completedTrip.payment.actualCost.toString()
                completedTrip.driver?.let { driver: Driver ->

                    val firstName = driver.name.split(" ".toRegex(), 2).toTypedArray()[0]

                    name.text = firstName
                    rate.text = driver.rating.withComma
                    name.show()
                    // A rating of 0.0 or below hides the star and the rating, though the rating
                    // text is still set.
                    star.visibility = if (driver.rating > 0.0) View.VISIBLE else View.GONE
                    rate.visibility = if (driver.rating > 0.0) View.VISIBLE else View.GONE

                    more.setOnClickListener {
                        // The position is read at click time, not at bind time, because the row
                        // may have moved since. NO_POSITION means the row was removed, and the
                        // click is then ignored.
                        val currentPosition = holder.adapterPosition
                        if (currentPosition != RecyclerView.NO_POSITION) {
                            callbacks?.showBottomSheet(completedTrip.id, driver.phone, completedTrip.coordinates.size == 1, currentPosition)
                        }
                    }

                    Glide.with(holder.itemView.context)
                        .load(driver.image)
                        .apply(options)
                        .into(avatar)
                }

                // A used Evos overrides the driver layout: the avatar becomes the car placeholder
                // and the name and rating are hidden. If Evos has no phone, any driver listener
                // set above stays on "more".
                completedTrip.evos?.let { evos: Evos ->
                    if (evos.isUsed) {
                        avatar.setImageDrawable(
                            holder.itemView
                                .context
                                .resources
                                .getDrawable(R.drawable.car_placeholder, null)
                        )
                        rate.disappear()
                        star.disappear()
                        name.disappear()
                        evos.phone?.let { phone ->
                            more.setOnClickListener {
                                val currentPosition = holder.adapterPosition
                                if (currentPosition != RecyclerView.NO_POSITION) {
                                    callbacks?.showBottomSheet(completedTrip.id, phone, completedTrip.coordinates.size == 1, currentPosition)
                                }
                            }
                        }
                    }
                }

                // A tap on the whole row opens the details for that trip id whatever kind of trip
                // it is.
                root.setOnClickListener {
                    callbacks?.openDetailsScreen(completedTrip.id)
                }
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        recyclerViewReference = WeakReference(recyclerView)
        super.onAttachedToRecyclerView(recyclerView)
    }

    override fun onCurrentListChanged(currentList: PagedList<CompletedTrip>?) {
        super.onCurrentListChanged(currentList)

        // The result is null if the RecyclerView has been collected or its layout manager is not a
        // LinearLayoutManager, and then no scroll happens.
        val linearLayoutManager = recyclerViewReference.get()?.layoutManager as? LinearLayoutManager

        // Keep the list pinned to the top if it was already showing the first item
        if (linearLayoutManager?.findFirstVisibleItemPosition() == 0) {
            linearLayoutManager.scrollToPosition(0)
        }
    }

    /**
     * The adapter calls this only when callbacks is non-null.
     */
    interface Callbacks {

        fun openDetailsScreen(id: Int)

        fun showBottomSheet(id: Int, phone: String, byCity: Boolean, position: Int)
    }
}
