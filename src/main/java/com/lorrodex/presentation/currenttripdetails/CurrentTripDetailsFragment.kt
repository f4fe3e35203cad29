/*
 * Shows the details of one current trip whose integer id arrives in the fragment arguments. The
 * view model is created in onCreate, the binding in onCreateView, and onViewCreated then requests
 * the trip and subscribes to trip data and network errors. The trip observer fills the toolbar,
 * price, payment icon, route list, optional sections and click handlers from each emitted NewTrip.
 * Contact buttons open messaging or the dialer and report the contact type to the view model
 * through sendHelpTime. The map button sends the user to a map screen state chosen from the trip's
 * arrival status.
 */
package com.lorrodex.presentation.currenttripdetails

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lorrodex.R
import com.lorrodex.common.AdditionalServices
import com.lorrodex.common.ArrivalStatus
import com.lorrodex.common.ArrivalType
import com.lorrodex.common.CommunicationType
import com.lorrodex.common.PaymentType
import com.lorrodex.common.toTime
import com.lorrodex.common.withComma
import com.lorrodex.common.data.TripCoordinate
import com.lorrodex.common.data.trips.NewTrip
import com.lorrodex.common.utils.disappear
import com.lorrodex.common.utils.getLikePhoneNumber
import com.lorrodex.common.utils.makeAddressString
import com.lorrodex.common.utils.show
import com.lorrodex.databinding.CurrentTripDetailsFragmentBinding
import com.lorrodex.presentation.base.BaseFragment
import com.lorrodex.presentation.main.getArrival
import com.lorrodex.presentation.map.data.ScreenState
import com.lorrodex.presentation.trips.AddressListItem
import timber.log.Timber

class CurrentTripDetailsFragment : BaseFragment() {

    /**
     * Assigned in onCreate, which runs before onCreateView reads it into the binding.
     */
    lateinit var viewModel: CurrentTripDetailsViewModel
    lateinit var binding: CurrentTripDetailsFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment through ViewModelProviders, so the same instance survives
        // configuration changes and keeps its LiveData.
        viewModel = ViewModelProviders.of(this, viewModelFactory)[CurrentTripDetailsViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root view itself.
        binding = CurrentTripDetailsFragmentBinding.inflate(inflater, container, false)
        // Lets layout binding expressions read the view model directly.
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Null only when the fragment has no arguments bundle, as when it is created without
        // newInstance; with a bundle but no key, getInt returns 0.
        val tripId = arguments?.getInt(TRIP_ID_KEY)
        setDrawerToolbar(binding.toolbar)
        binding.toolbar.title = ""
        // Shown before the request; the trip observer hides it after every emission.
        showProgress()

        // The trip is requested and the observers are registered only when an id is present.
        tripId?.let {
            viewModel.getTrip(it)
            viewModel.tripData.observe(this, tripDataObserver)
            viewModel.networkErrors.observe(this, commonErrorsObserver)
        }
    }

    /**
     * Runs on every tripData emission and updates the views from that trip; a null trip skips the
     * updates but still hides progress.
     */
    private val tripDataObserver = object : Observer<NewTrip> {
        override fun onChanged(trip: NewTrip?) {
            trip?.let {
                val paymentIconDrawable = resources.getDrawable(PaymentType.getDrawableRes(trip.payment.method), null)
                val statusTitleRes = ArrivalStatus.getTripStatusByCode(trip.arrival.status)

                binding.toolbarTitle.text = getString(statusTitleRes).capitalize()
                binding.price.text = getString(R.string.price_placeholder, trip.payment.estimatedCost)
                binding.paymentIcon.setImageDrawable(paymentIconDrawable)
                makeRouteList(trip.coordinates)

                // Only preliminary orders reveal the order container; the time becomes an empty
                // string when preliminaryTime is null or toTime cannot format it.
                if (trip.arrival.carArrival == ArrivalType.PRELIMINARY.code) {
                    binding.orderContainer.show()
                    val time = trip.arrival.preliminaryTime?.let {
                        it.toTime(requireContext(), TIME_PATTERN) ?: ""
                    } ?: ""

                    binding.time.text = time
                }

                val comment = trip.comment
                if (comment != null) {
                    // A comment that is empty or only whitespace leaves the container hidden.
                    if (comment.isNotBlank()) {
                        binding.commentContainer.show()
                        binding.comment.text = comment
                    }
                }

                // A trip user triggers the friend section, showing that user's name and phone
                // formatted by getLikePhoneNumber.
                trip.user?.let {
                    binding.orderForFriendContainer.show()
                    binding.friendsNameNumber.text = getString(R.string.slash_placeholder, it.name, it.phone.getLikePhoneNumber())
                }

                trip.driver?.let { driver ->
                    binding.carDriverDataContainer.show()
                    // A rating of 0 or below hides both the number and the star, but the text is
                    // still set.
                    val hasRating = driver.rating > 0
                    binding.rate.text = driver.rating.withComma
                    binding.rate.isGone = !hasRating
                    binding.star.isGone = !hasRating
                    binding.name.text = driver.name
                    val requestOptions = RequestOptions()
                            .placeholder(R.drawable.ic_avatar_driver)
                    Glide.with(this@CurrentTripDetailsFragment)
                            .load(driver.image)
                            .apply(requestOptions)
                            .into(binding.driverPhoto)

                    binding.mailIcon.setOnClickListener {

                        // Targets only the Viber package with a tel: URI, so resolveActivity
                        // returns non-null only when Viber is installed and handles it.
                        val viberIntent = Intent(Intent.ACTION_VIEW).apply {
                            `package` = "com.viber.voip"
                            data = Uri.parse("tel:${driver.phone}")
                        }
                        val smsIntent = Intent(Intent.ACTION_SENDTO).apply {
                            data = Uri.parse("sms:${driver.phone}")
                        }
                        // Offer Viber alongside SMS when Viber is installed
                        if (viberIntent.resolveActivity(requireContext().packageManager) != null) {
                            // Viber is the chooser's main target and SMS is offered as an extra
                            // initial choice, so the user picks between them.
                            val openInChooser = Intent(Intent.ACTION_CHOOSER).apply {
                                putExtra(Intent.EXTRA_INTENT, viberIntent)
                                putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(smsIntent))
                            }
                            startActivity(openInChooser)
                        } else startActivity(smsIntent)
                        // Reported as a message contact as soon as an app is launched, whichever
                        // app the user ends up choosing.
                        viewModel.sendHelpTime(trip.id, CommunicationType.MESSAGE)
                    }
                    binding.callIcon.setOnClickListener {
                        openDialApp(trip.id, driver.phone)
                    }
                }

                trip.car?.let {
                    binding.description.text = getString(R.string.car_description, it.brand, it.model, it.color)
                    binding.carNumber.text = it.number

                    val requestOptions = RequestOptions()
                            .placeholder(R.drawable.car_placeholder)
                    Glide.with(this@CurrentTripDetailsFragment)
                            .load(it.smallImage)
                            .apply(requestOptions)
                            .into(binding.carPhoto)
                }

                // Runs after the driver block, so when evos is used its settings win: the
                // driver-specific views are hidden, the description holds up to 3 lines of
                // formattedInfo, and this call listener replaces the driver's one.
                trip.evos?.let { evosData ->
                    if (evosData.isUsed) {
                        binding.carDriverDataContainer.show()

                        binding.driverPhoto.disappear()
                        binding.rate.disappear()
                        binding.star.disappear()
                        binding.name.disappear()
                        binding.mailIcon.disappear()
                        binding.carNumber.disappear()
                        binding.description.maxLines = 3
                        binding.description.text = evosData.formattedInfo
                        binding.callIcon.setOnClickListener {
                            // When the evos phone is null, tapping call does nothing.
                            evosData.phone?.let {
                                openDialApp(trip.id, it)
                            }
                        }
                    }
                }

                // A null or empty service list keeps the container hidden; codes that match none
                // of the four services are ignored.
                trip.services?.takeIf { it.isNotEmpty() }?.let {
                    binding.additionalServicesContainer.show()
                    it.forEach {
                        when (it) {
                            AdditionalServices.BAGGAGE.code -> {
                                binding.baggage.show()
                                binding.baggageImage.show()
                            }
                            AdditionalServices.PET_TRANSPORTATION.code -> {
                                binding.pets.show()
                                binding.petsImage.show()
                            }
                            AdditionalServices.SILENT_DRIVER.code -> {
                                binding.silentDriver.show()
                                binding.silentImage.show()
                            }
                            AdditionalServices.NOT_SMOKER.code -> {
                                binding.noSmoke.show()
                                binding.noSmokeImage.show()
                            }
                        }
                    }
                }

                // The handler captures this emission's trip, so a tap uses the latest trip that
                // was bound.
                binding.mapButton.setOnClickListener {
                    when (ArrivalStatus.fromInt(trip.arrival.status)) {
                        ArrivalStatus.NEW, ArrivalStatus.SEARCHING -> {
                            val paymentType = PaymentType.fromInt(trip.payment.method)
                            // The destination is the last stop's name when there are at least two
                            // stops, for example coordinates[2].name for three; otherwise it is
                            // the in-town text.
                            val arrivalTitle = when {
                                trip.coordinates.size == 1 -> getString(R.string.in_town)
                                trip.coordinates.size > 1 -> trip.coordinates.get(trip.coordinates.size - 1).name
                                else -> getString(R.string.in_town)
                            }
                            val model = ScreenState.SearchForDriverModel(
                                    orderId = trip.id,
                                    start = trip.coordinates[0],
                                    destination = arrivalTitle,
                                    price = trip.payment.estimatedCost,
                                    isWithDiscount = paymentType,
                                    carArrival = getArrival(trip.arrival),
                                    estimatedPayment = trip.payment,
                                    cardType = trip.payment.cardType
                            )
                            val data = ScreenState.SearchForDriver(model)
                            // Replaces the navigation root with the map screen, carrying the
                            // search-for-driver state.
                            viewModel.setAsRoot("map_screen", data)
                        }
                        // Once a driver is involved, the whole trip is passed so the map can show
                        // the found driver.
                        ArrivalStatus.DIRECTED, ArrivalStatus.ON_WAY, ArrivalStatus.READY -> {
                            val data = ScreenState.FoundDriver(trip)
                            viewModel.setAsRoot("map_screen", data)
                        }
                        else -> Timber.d("Only for completed: ${ArrivalStatus.fromInt(trip.arrival.status)}")
                    }
                }
            }
            // Sits outside the let block, so progress is hidden even when the emitted trip is
            // null.
            hideProgress()
        }
    }

    /**
     * Rebuilds the route rows; setData receives the address text, a first-row flag, a last-row
     * flag and whether the route has more than two stops.
     */
    fun makeRouteList(coordinates: List<TripCoordinate>) {
        // Clearing first keeps repeated emissions from stacking duplicate rows.
        binding.addresses.removeAllViews()
        coordinates.forEachIndexed { index, coordinate ->
            val addressListItem = AddressListItem(requireContext()).apply {
                val coordinateString = requireContext().makeAddressString(coordinate)
                when {

                    // This branch is checked first, so a single stop (index 0, which is also
                    // lastIndex) becomes a first row and not a last row.
                    index == 0 ->
                        setData(coordinateString, true, false, coordinates.size > 2)
                    index == coordinates.lastIndex ->
                        setData(if (coordinates.size > 1) coordinateString
                        else getString(R.string.in_town), false, true, coordinates.size > 2)
                    else -> setData(coordinateString, false, false, coordinates.size > 2)
                }
            }
            binding.addresses.addView(addressListItem)
        }

        // With one stop, an extra in-town row is appended as the last row; two stops give a first
        // and a last row, and neither has the more-than-two flag.
        if (coordinates.size == 1) {
            val list = AddressListItem(requireContext()).apply {
                setData(getString(R.string.in_town), false, true, false)
            }
            binding.addresses.addView(list)
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number already filled in and does not place the call
     * itself; the call is then reported to the view model as a phone call.
     */
    fun openDialApp(tripId: Int, phone: String?) {
        val intent = Intent(Intent.ACTION_DIAL).apply { data = Uri.parse("tel:$phone") }
        startActivity(intent)
        viewModel.sendHelpTime(tripId, CommunicationType.PHONE_CALL)
    }

    companion object {
        private const val TRIP_ID_KEY = "TRIP_ID_KEY"
        /**
         * Format pattern that toTime uses for the preliminary arrival time.
         */
        private const val TIME_PATTERN = "HH : mm"

        /**
         * The only way shown here of supplying the trip id that onViewCreated reads from
         * TRIP_ID_KEY.
         */
        fun newInstance(id: Int) = CurrentTripDetailsFragment().apply {
            arguments = Bundle().apply {
                putInt(TRIP_ID_KEY, id)
            }
        }
    }
}
