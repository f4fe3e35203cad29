/*
 * Shows the details of one finished trip. The fragment reads a trip id from its arguments, asks
 * FinishedTripDetailsViewModel to load that trip, and fills the toolbar, driver card, static route
 * map, address list, payment block and extras when tripData emits. The map is drawn only after the
 * data has arrived and the map reports it has loaded, using marker descriptors and a polyline
 * color prepared in onViewCreated. A shared FinishedTripBottomSheet, opened from the options menu,
 * takes its callbacks from the latest trip and sends call, repeat, reverse and delete actions to
 * the view model. The MapView's lifecycle is forwarded by hand from the fragment's own callbacks.
 */
package com.lorrodex.presentation.finishedtripdetails

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.lorrodex.R
import com.lorrodex.common.AdditionalServices
import com.lorrodex.common.CommunicationType
import com.lorrodex.common.PaymentType
import com.lorrodex.common.bitmapDescriptorFromVector
import com.lorrodex.common.toDate
import com.lorrodex.common.withComma
import com.lorrodex.common.data.TripCoordinate
import com.lorrodex.common.data.trips.CompletedTripDetails
import com.lorrodex.common.utils.disappear
import com.lorrodex.common.utils.getLikePhoneNumber
import com.lorrodex.common.utils.hide
import com.lorrodex.common.utils.makeAddressString
import com.lorrodex.common.utils.moveTo
import com.lorrodex.common.utils.show
import com.lorrodex.databinding.FinishedTripDetailsFragmentBinding
import com.lorrodex.presentation.base.BaseFragment
import com.lorrodex.presentation.ratedriver.TripDataModel
import com.lorrodex.presentation.trips.AddressListItem
import com.lorrodex.presentation.trips.FinishedTripBottomSheet
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class FinishedTripDetailsFragment : BaseFragment() {
    companion object {
        private val TRIP_ID_KEY = "TRIP_ID_KEY"
        private val DATE_PATTERN = "dd.MM.yyyy"
        private val TIME_PATTERN = "HH:mm"

        /**
         * Stores the id under TRIP_ID_KEY. onViewCreated reads it back and requests a trip only
         * when arguments are present.
         */
        fun newInstance(tripId: Int): FinishedTripDetailsFragment {
            val arguments = Bundle().apply {
                putInt(TRIP_ID_KEY, tripId)
            }

            return FinishedTripDetailsFragment().also { it.arguments = arguments }
        }
    }

    /**
     * Glide shows the driver avatar drawable while the driver photo loads.
     */
    private val options = RequestOptions().placeholder(R.drawable.ic_avatar_driver)
    private lateinit var viewModel: FinishedTripDetailsViewModel
    private lateinit var binding: FinishedTripDetailsFragmentBinding

    /**
     * Filled in onViewCreated before any trip is observed, because drawRoute and drawPolyline read
     * these once the map finishes loading.
     */
    private var polylineColor = 0
    private var originDescriptor: BitmapDescriptor? = null
    private var destinationDescriptor: BitmapDescriptor? = null
    private var intermediateDescriptor: BitmapDescriptor? = null
    /**
     * Looks up a sheet already registered under this tag in parentFragmentManager, so a sheet the
     * fragment manager restored is reused instead of a second one being created. The same tag is
     * used when the sheet is shown.
     */
    private val sheet: FinishedTripBottomSheet by lazy {
        parentFragmentManager.findFragmentByTag("finished_trip_bottom_sheet") as? FinishedTripBottomSheet
            ?: FinishedTripBottomSheet()
    }


    /**
     * Progress is hidden on every emission, even a null one, but only a non-null trip is rendered.
     */
    private val tripDataObserver = Observer<CompletedTripDetails> {
        hideProgress()

        it?.let { handleCompletedTripDetails(it) }
    }

    /**
     * Sections are filled in a fixed order, and the order matters. The evos block runs after the
     * driver block so that it can hide and overwrite the driver views. The sheet callbacks are
     * replaced on each emission, so they always act on the latest trip.
     */
    private fun handleCompletedTripDetails(trip: CompletedTripDetails) {
        // The same timestamp is formatted twice, once with DATE_PATTERN and once with
        // TIME_PATTERN, to fill the two slots of the title string.
        binding.toolbar.title = getString(
            R.string.completed_trip_date_time,
            trip.carDelivery.time.toDate(requireContext(), DATE_PATTERN),
            trip.carDelivery.time.toDate(requireContext(), TIME_PATTERN)
        )

        binding.distance.text = getString(R.string.km_placeholder, trip.carDelivery.distance)
        trip.carDelivery.tripTime?.let { binding.time.text = calculateTripDuration(it) }
        trip.car?.let { car ->
            binding.description.text =
                getString(R.string.car_description, car.brand, car.model, car.color)
            binding.number.text = car.number
        }

        trip.driver?.let { driver ->
            val isRated = driver.rating > 0

            // A rating of 0 or less counts as not rated, so the rate text and star are hidden.
            binding.rate.text = driver.rating.withComma
            binding.rate.visibility = if (isRated) View.VISIBLE else View.GONE
            binding.star.visibility = if (isRated) View.VISIBLE else View.GONE
            binding.name.text = driver.name

            // One listener is shared by the photo, car and name views, so a tap on any of them
            // opens the driver profile with the driver id and the trip id.
            val onDriverProfileClick = View.OnClickListener {
                viewModel.navigateTo("driver_profile_screen", intArrayOf(driver.id, trip.id))
            }

            setClickListenerForViews(
                onDriverProfileClick,
                binding.driverPhoto,
                binding.description,
                binding.number,
                binding.name,
                binding.rate
            )

            // If the user already rated this driver, the screen shows the stored stars (0 when
            // userRating is null) and the comment, and removes the rate button. Otherwise the rate
            // button leads to the rating screen.
            if (driver.isRated) {
                show(binding.rating)
                binding.rating.rating = driver.userRating?.toFloat() ?: 0f
                disappear(binding.rateButton)
                show(binding.commentAboutDriver)
                binding.commentAboutDriver.text = driver.userComment
            } else {
                // Calls first(), so coordinates must hold at least one entry. With a single point,
                // the finish address is the in_town string, which matches the address list.
                val rateInfo = TripDataModel(
                    id = trip.id,
                    startAddress = trip.coordinates.first().name,
                    finishAddress = if (trip.coordinates.size > 1) trip.coordinates.last().name else getString(
                        R.string.in_town
                    ),
                    driverName = driver.name,
                    canSkip = false,
                    driverPhotoLink = driver.image
                )

                binding.rateButton.setOnClickListener {
                    viewModel.navigateTo("rate_driver_screen", rateInfo)
                }
            }

            Glide.with(requireContext())
                .load(driver.image)
                .apply(options)
                .into(binding.driverPhoto)
        }

        // Route points come from trip.route, not from the order coordinates. The coordinates only
        // decide which markers appear.
        trip.route?.let {
            val geoPoints = it.map { location -> LatLng(location.latitude, location.longitude) }

            show(binding.map)
            binding.map.getMapAsync {
                val map = it

                // Every gesture and control is turned off, so the map acts as a static preview of
                // the route.
                with(map.uiSettings) {
                    isCompassEnabled = false
                    isRotateGesturesEnabled = false
                    isTiltGesturesEnabled = false
                    isScrollGesturesEnabled = false
                    isZoomControlsEnabled = false
                    isZoomGesturesEnabled = false
                    isMapToolbarEnabled = false
                }

                // Returning true consumes marker taps, so the map skips its default marker
                // behaviour.
                it.setOnMarkerClickListener { true }
                it.moveTo(geoPoints)

                // Markers and the polyline are added only after the map has loaded, which happens
                // after the camera was handed geoPoints through moveTo.
                it.setOnMapLoadedCallback {
                    drawRoute(map, trip.coordinates, geoPoints)
                    drawPolyline(it, geoPoints)
                }
            }
        }

        // Runs only when evos is present and marked used. The driver rating, name, number and
        // rating controls are hidden or removed, the photo becomes the car placeholder, and the
        // description shows the evos info on up to three lines.
        trip.evos?.takeIf { it.isUsed }?.let { evos ->
            hide(binding.rate)
            hide(binding.star)
            hide(binding.name)
            disappear(binding.number)
            disappear(binding.rating)
            disappear(binding.commentAboutDriver)
            disappear(binding.rateButton)

            binding.driverPhoto.setImageDrawable(
                resources.getDrawable(
                    R.drawable.car_placeholder,
                    null
                )
            )

            binding.description.maxLines = 3
            binding.description.text = evos.formattedInfo
        }

        makeRouteList(trip.coordinates)

        trip.payment.let { payment ->
            binding.paymentSum.text =
                getString(R.string.price_placeholder, payment.actualCost)
            binding.paymentIcon.setImageDrawable(
                resources.getDrawable(
                    PaymentType.getDrawableRes(payment.method),
                    null
                )
            )

            // The full price adds the bonuses back, truncated by toInt(). For example, actualCost
            // 200 and bonuses 50 give 250, while paymentSum still shows 200.
            val tripCost = payment.actualCost + payment.bonuses.toInt()
            binding.tripPrice.text = getString(R.string.price_placeholder, tripCost)

            // Positive bonuses are shown as a negative discount, so 50 becomes -50. Zero or
            // negative values pass through unchanged.
            val discount =
                if (trip.payment.bonuses > 0) -trip.payment.bonuses
                else trip.payment.bonuses
            binding.discount.text =
                getString(R.string.bonus_placeholder, discount)

        }

        trip.user?.let { user ->
            if (!user.name.isNullOrBlank() && !user.phone.isNullOrBlank()) {
                show(binding.additionalInfoTitle)
                show(binding.orderForTitle)
                show(binding.orderFor)
                binding.orderFor.text = getString(
                    R.string.slash_placeholder,
                    user.name,
                    user.phone.getLikePhoneNumber()
                )
            }
        }

        trip.comment?.let {
            show(binding.additionalInfoTitle)
            show(binding.commentTitle)
            show(binding.comment)
            binding.comment.text = it
        }

        // Each service code shows its matching indicator, and codes not listed in the when are
        // ignored. The additional info title is shown by any of the three optional sections.
        if (!trip.services.isNullOrEmpty()) {
            show(binding.additionalInfoTitle)
            show(binding.additionalServices)
            show(binding.additionalInfoTitle)

            trip.services?.forEach {
                when (it) {
                    AdditionalServices.BAGGAGE.code -> show(binding.baggageImage)
                    AdditionalServices.NOT_SMOKER.code -> show(binding.noSmokeImage)
                    AdditionalServices.SILENT_DRIVER.code -> show(binding.silentImage)
                    AdditionalServices.PET_TRANSPORTATION.code -> show(binding.tvService)
                }
            }
        }


        sheet.callbacks = object : FinishedTripBottomSheet.Callbacks {
            override fun call() {
                // When evos is in use, the evos phone is dialed; otherwise the driver's phone is.
                // If the chosen number is null, nothing happens.
                val number = when {
                    trip.evos?.isUsed == true -> trip.evos?.phone
                    else -> trip.driver?.phone
                }

                number?.let { callDriver(trip, it) }
            }

            override fun showBackButton(): Boolean {
                // The reverse option is offered only for trips with at least two points.
                return trip.coordinates.size > 1
            }

            // repeatOrder(false) rebuilds the order as it was, while backwards passes true to
            // rebuild it reversed.
            override fun repeat() = viewModel.repeatOrder(false)

            override fun backwards() = viewModel.repeatOrder(true)

            override fun delete() = viewModel.deleteTrip(trip.id)
        }
    }

    /**
     * Reports the phone call through sendHelpTime before opening the dialer. ACTION_DIAL only
     * pre-fills the number, so the user still places the call.
     */
    fun callDriver(trip: CompletedTripDetails, driverPhoneNumber: String) {
        viewModel.sendHelpTime(trip.id, CommunicationType.PHONE_CALL.code)

        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$driverPhoneNumber"))
        startActivity(intent)
    }

    private fun setClickListenerForViews(clickListener: View.OnClickListener, vararg views: View) {
        for (view in views) {
            view.setOnClickListener(clickListener)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(FinishedTripDetailsViewModel::class.java)
        setHasOptionsMenu(true)

        // Initialized in onCreate so the maps library is set up before the MapView and marker
        // descriptors are used in onViewCreated.
        MapsInitializer.initialize(requireActivity().applicationContext)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            FinishedTripDetailsFragmentBinding.inflate(
                inflater,
                container,
                false
            ).also {
                // Lets the binding observe LiveData with the fragment as lifecycle owner, and
                // gives the layout access to the view model.
                it.lifecycleOwner = this
                it.vm = viewModel
            }

        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.finished_trip_details_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.show_actions -> {
                // Prevents the same sheet instance from being shown twice when the menu item is
                // tapped again while the sheet is open.
                if (!sheet.isAdded) {
                    sheet.show(parentFragmentManager, "finished_trip_bottom_sheet")
                }

                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        polylineColor = ContextCompat.getColor(requireContext(), R.color.polyline)
        originDescriptor = bitmapDescriptorFromVector(requireContext(), R.drawable.ic_yellow)
        intermediateDescriptor = bitmapDescriptorFromVector(requireContext(), R.drawable.ic_gray)
        destinationDescriptor = bitmapDescriptorFromVector(requireContext(), R.drawable.ic_green)

        setDrawerToolbar(binding.toolbar)

        // The MapView must receive onCreate with the saved state before getMapAsync is called in
        // handleCompletedTripDetails.
        binding.map.onCreate(savedInstanceState)

        val tripId = arguments?.getInt(TRIP_ID_KEY)

        // Progress is shown before the request, and tripDataObserver hides it when data arrives.
        // Errors go to commonErrorsObserver from the base class.
        showProgress()

        tripId?.let { viewModel.getTrip(it) }
        viewModel.tripData.observe(this, tripDataObserver)
        viewModel.networkErrors.observe(this, commonErrorsObserver)
    }

    override fun onStart() {
        super.onStart()
        binding.map.onStart()
    }

    override fun onResume() {
        super.onResume()
        binding.map.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.map.onPause()
    }

    override fun onStop() {
        binding.map.onStop()
        super.onStop()
    }

    /**
     * The MapView is destroyed together with the view, because the binding and its map belong to
     * the view and are recreated in onCreateView.
     */
    override fun onDestroyView() {
        binding.map.onDestroy()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onLowMemory() {
        binding.map.onLowMemory()
        super.onLowMemory()
    }

    /**
     * Places one marker per trip point. The point whose number equals the first point's number
     * gets the origin icon at the start of the route. The point whose number equals the last
     * point's number gets the destination icon at the end of the route. Every other point gets the
     * intermediate icon at its own coordinates. A single point matches the first branch, so the
     * extra marker below adds the destination at route.last().
     */
    fun drawRoute(
        map: GoogleMap,
        tripPoints: List<TripCoordinate>,
        route: List<LatLng>
    ) {
        tripPoints.forEach {
            var coordinates = it.getCoordinates()

            val descriptor = when (it.number) {
                tripPoints.first().number -> {
                    coordinates = route.first()
                    originDescriptor
                }
                tripPoints.last().number -> {
                    coordinates = route.last()
                    destinationDescriptor
                }
                else -> intermediateDescriptor
            }

            map.addMarker(
                MarkerOptions()
                    .position(coordinates)
                    .icon(descriptor)
            )
        }

        // Relies on route being non-empty, because it reads route.last().
        if (tripPoints.size < 2) {
            map.addMarker(
                MarkerOptions()
                    .position(route.last())
                    .icon(destinationDescriptor)
            )
        }
    }

    fun drawPolyline(map: GoogleMap, route: List<LatLng>) {
        map.addPolyline(
            PolylineOptions()
                .color(polylineColor)
                .width(10f)
                .addAll(route)
        )
    }

    /**
     * Rebuilds the address list from scratch, so repeated emissions don't stack rows. Rows are
     * connected only when there are more than two points: three points are connected, two are not.
     */
    private fun makeRouteList(coordinates: List<TripCoordinate>) {
        binding.addresses.removeAllViews()
        val routePointsList = ArrayList<AddressListItem>()

        coordinates.forEachIndexed { i, coordinate ->
            val item = AddressListItem(requireContext())
            val address = makeAddressString(requireContext(), coordinate)

            when (i) {
                0 -> item.setData(
                    addressText = address,
                    first = true,
                    connect = coordinates.size > 2
                )
                coordinates.lastIndex -> item.setData(
                    addressText = if (coordinates.size > 1) address else getString(R.string.in_town),
                    last = true,
                    connect = coordinates.size > 2
                )
                else -> item.setData(
                    addressText = address,
                    connect = coordinates.size > 2
                )
            }

            routePointsList.add(item)
        }

        // A trip with a single point ends "in town"
        if (coordinates.size == 1) {
            val item = AddressListItem(requireContext())
            item.setData(
                addressText = getString(R.string.in_town),
                last = true,
                connect = false
            )
            routePointsList.add(item)
        }

        routePointsList.forEach { binding.addresses.addView(it) }
    }

    /**
     * Splits milliseconds into whole hours and remaining minutes, and leaves out the hours part
     * under one hour. For example, 5,400,000 ms gives 1 hour and 90 − 60 = 30 minutes, while
     * 1,500,000 ms gives only the 25-minute part. Seconds are dropped.
     */
    private fun calculateTripDuration(durationInMillis: Long): String {
        val hours = TimeUnit.MILLISECONDS.toHours(durationInMillis)
        val minutes =
            TimeUnit.MILLISECONDS.toMinutes(durationInMillis) - TimeUnit.HOURS.toMinutes(hours)

        val hoursPlaceholder = getString(R.string.hours_placeholder, hours.toString())
        val minutesPlaceholder = getString(R.string.minutes_placeholder, minutes.toString())
        val tripDurationHours = if (hours > 0) "$hoursPlaceholder " else ""

        return "$tripDurationHours$minutesPlaceholder"
    }
}

/**
 * Converts a trip point into a map position, for markers placed at their own coordinates.
 */
private fun TripCoordinate.getCoordinates() = LatLng(latitude, longitude)
