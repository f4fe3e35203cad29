package com.lorrodex.presentation.map

import android.content.Intent
import android.os.Handler
import android.util.Log
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Polyline
import com.lorrodex.App
import com.lorrodex.R
import com.lorrodex.common.ArrivalStatus
import com.lorrodex.common.data.car.CarType
import com.lorrodex.common.data.trips.NewTrip
import com.lorrodex.common.utils.animateTo
import com.lorrodex.common.utils.disappear
import com.lorrodex.common.utils.show
import com.lorrodex.databinding.MapFragmentBinding
import com.lorrodex.network.responses.CarTariff
import com.lorrodex.presentation.MainActivity
import com.lorrodex.presentation.base.BaseFragment
import com.lorrodex.presentation.cancelorder.CancelOrderDataModel
import com.lorrodex.presentation.cancelorder.HubDriver
import com.lorrodex.presentation.map.data.MapAddress
import com.lorrodex.presentation.map.data.PolylineType
import com.lorrodex.presentation.map.data.ScreenState
import com.lorrodex.presentation.map.list.Tariff
import com.lorrodex.presentation.map.list.TariffAdapter
import com.jakewharton.rxbinding2.view.RxView

import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import java.util.EnumMap
import java.util.concurrent.TimeUnit

class MapFragment : BaseFragment(), OnMapReadyCallback, GoogleMap.OnCameraMoveListener,
    GoogleMap.OnCameraIdleListener {
    private lateinit var binding: MapFragmentBinding
    var mapGoogle: GoogleMap? = null

    lateinit var tariffAdapter: TariffAdapter

    lateinit var polylineOptionsList: EnumMap<PolylineType, Polyline>
    lateinit var tariffsCar: List<Tariff>
    private lateinit var viewModel: MapViewModel



    private var orderClick: Disposable? = null

    private var paymentMethod = 1

    /**
     * Returns null and changes nothing when there is no pickup address.
     */
    private fun updateFromLocation(fromLocation: MapAddress?, animate: Boolean) =
        fromLocation?.let {

            val fromLocationText =
                if (it.title.isNullOrEmpty() && it.subtitle.isNullOrEmpty()) ""
                else if (it.title == it.subtitle!!.split(", ").first()) (
                        if (!it.porch.isNullOrEmpty()) it.subtitle + getString(R.string.porch_prefix) + " " + it.porch else it.subtitle
                        )
                else (
                        // The city name alone is not shown next to the title
                        if ((it.subtitle != "Сумы") && (it.subtitle != "Суми") && (it.subtitle != "Sumy"))
                            (if (!it.porch.isNullOrEmpty()) it.title + ", " + it.subtitle + getString(
                                R.string.porch_prefix
                            ) + " " + it.porch else it.title + ", " + it.subtitle)
                        else (if (!it.porch.isNullOrEmpty()) it.title + getString(R.string.porch_prefix) + " " + it.porch else it.title))
            binding.orderSheet.from.text = fromLocationText


            val curLatLng = LatLng(it.latitude, it.longitude)

            if (curLatLng != mapGoogle?.cameraPosition?.target
            ) {
                mapGoogle?.apply {
                    // While any route polyline is drawn the camera is left where it is, so a new
                    // pickup point does not pull the view away from the shown route.
                    if (polylineOptionsList.isNotEmpty()) return@apply
                    // Zoom is raised to at least 15 but never lowered, so a closer user zoom is
                    // kept.
                    val tempZoom =
                        if (this.cameraPosition.zoom < 15f) 15f else this.cameraPosition.zoom
                    // The shared location is updated only when the camera actually moves, not when
                    // the target already matches.
                    App.instance.location = curLatLng
                    Log.d("ZOOM", "animateTo14")
                    animateTo(curLatLng, tempZoom)
                }
            }
        }

    private fun handlePrice(carTariff : CarTariff)
    {
        defaultPrice = carTariff.tariffs.toMutableList()
        paymentMethod = carTariff.paymentMethod
        // Only tariffs whose id matches one in the response get a new price. The others keep their
        // previous text.
        carTariff.tariffs.forEach { tariffCar ->
            tariffsCar.firstOrNull { it.id == tariffCar.id }?.price = tariffCar.totalPrice.toString()
        }

        // The scroll and the price list are applied 100 ms later, so selecktitem must still be a
        // valid position at that time.
        Handler().postDelayed({
            binding.orderSheet.rvTariffs.scrollToPosition(selecktitem)
            tariffAdapter.setListPrice(defaultPrice)
        },100)
    }

    private var defaultPrice :  MutableList<CarType> = mutableListOf()
    var selecktitem : Int = 0

    private fun updateFinishLocations(finishLocations: List<MapAddress>) {
        // Defaults are reset and the old route is cleared before each rebuild, so no stale
        // polyline outlives a change of destinations.
        setDefaultData()
        tariffAdapter.update()
        clearPolyline()

        binding.orderSheet.apply {
            when {
                finishLocations.isEmpty() && !viewModel.isInTown -> {
                    addAnotherAddress.disappear()
                    viewModel.currentDestinationState = DestinationState.ADD_NEW
                    to.text = ""
                    isVisibleUserLocationMarker(true)
                }
                finishLocations.isEmpty() && viewModel.isInTown -> {
                    addAnotherAddress.disappear()
                    to.text = getString(R.string.in_town)

                    viewModel.currentDestinationState = DestinationState.ADD_NEW
                    isVisibleUserLocationMarker(true)
                }

                finishLocations.size == 1 -> {
                    val to = (finishLocations.last())
                    // If street name, title or subtitle is empty, the plain street is shown
                    // instead of the composed text.
                    val text =

                        if (!to.streetName.isNullOrEmpty() && !to.title.isNullOrEmpty() && !to.subtitle.isNullOrEmpty()) (
                                if (to.title == to.subtitle!!.split(", ").first()) (
                                        if (!to.porch.isNullOrEmpty()) to.subtitle + getString(R.string.porch_prefix) + " " + to.porch else to.subtitle
                                        )
                                else (
                                        // The city name alone is not shown next to the title
                                        if (((to.subtitle != "Сумы") && (to.subtitle != "Суми") && (to.subtitle!="Sumy")))
                                            (if (!to.porch.isNullOrEmpty()) to.title + ", " + to.subtitle + getString(
                                                R.string.porch_prefix
                                            ) + " " + to.porch else to.title + ", " + to.subtitle)
                                        else (if (!to.porch.isNullOrEmpty()) to.title + getString(R.string.porch_prefix) + " " + to.porch else to.title)
                                        )
                                )

                        else to.street


                    binding.orderSheet.to.text = text
                    addAnotherAddress.show()
                    viewModel.currentDestinationState = DestinationState.MODIFY_EXISTING
                }
                // With 2 to 4 stops more can still be added. Tapping the destination opens a
                // dialog instead of editing one address.
                finishLocations.size in 2..4 -> {
                    binding.orderSheet.to.text =
                        getString(R.string.n_locations, finishLocations.size)
                    addAnotherAddress.show()
                    viewModel.currentDestinationState = DestinationState.SHOW_DIALOG
                }
                // Five stops is the limit. The add button is hidden and favorites are dimmed and
                // made unclickable below.
                finishLocations.size >= 5 -> {
                    binding.orderSheet.to.text =
                        getString(R.string.n_locations, finishLocations.size)
                    addAnotherAddress.disappear()
                    viewModel.currentDestinationState = DestinationState.SHOW_DIALOG
                }

            }
            favoritesTo.apply {
                alpha = if (finishLocations.size >= 5) 0.5f else 1f
                isClickable = finishLocations.size < 5
            }
        }

        // A route needs the origin plus at least one destination, and only in the Order state.
        // Anything less clears the route listeners. A null state does neither.
        viewModel.screenState.value?.let { state ->
            val points = arrayListOf<MapAddress>()
            if (state is ScreenState.Order) {
                state.origin?.let {
                    points.add(it)
                    points.addAll(state.destination)
                }
            }
            if (points.size >= 2 && finishLocations.isNotEmpty()) {
                viewModel.requestDirectionsListMapAddress(points)
            }else if (points.size < 2 || finishLocations.isEmpty()) {
                viewModel.clearPolylineListeners()
            }
        }
    }

    private fun disposeOrderClick() {
        orderClick?.takeIf { !it.isDisposed }?.dispose()
    }

    fun showHub(trip: NewTrip) {
        binding.foundDriverSheet.apply {
            trapezoid.show()
            driverCar.show()
            hub.show()
            trip.driver?.let { driver ->
                Glide.with(driverPhoto).load(driver.image)
                    .apply(RequestOptions().placeholder(R.drawable.driver)).into(driverPhoto)
                driverName.text = driver.name
                // A null or zero rating hides the rating view instead of showing 0.
                val rating = driver.rating?.takeIf { it > 0 }
                if (rating != null) {
                    driverRating.text = driver.rating.toString()
                    this.rating.show()
                } else this.rating.disappear()

                // The cancel model and the order button are set up only when the trip has a car.
                trip.car?.let { car ->
                    val carDescription =
                        getString(R.string.car_description, car.brand, car.model, car.color)
                    Glide.with(this@MapFragment).load(trip.car?.bigImage)
                        .apply(RequestOptions().placeholder(R.drawable.bg_no_car_placeholder))
                        .into(driverCar)
                    this.carDescription.text = carDescription
                    carNumber.text = car.number

                    val model = CancelOrderDataModel(
                        id = trip.id,
                        arrivalStatus = ArrivalStatus.fromInt(trip.arrival.status),
                        driver = com.lorrodex.presentation.cancelorder.Driver(
                            HubDriver(
                                name = driver.name,
                                rating = driver.rating,
                                car = carDescription,
                                carNumber = car.number,
                                image = driver.image
                            ),
                        )
                    )
                    viewModel.cancelOrderModel = model

                    // The previous subscription is dropped first so that repeated calls do not
                    // stack several navigations on one click.
                    disposeOrderClick()
                    orderClick = RxView.clicks(binding.foundDriverSheet.order)
                        .throttleFirst(10, TimeUnit.SECONDS)
                        .subscribeBy(onError = {
                        }, onNext = {
                            requireParentFragment().findNavController().navigate(
                                R.id.action_mapFragment_to_cancelOrderDialog,
                                bundleOf("model" to model)
                            )
                        })
                }

                driverMessage.setOnClickListener {
                    // Any failure here, including a null latest trip date, ends in the same
                    // message instead of a crash.
                    try {
                        val urlMessage =
                            App.instance.getMessage(driver.name, viewModel.latestTripDate!!)
                        val intent =
                            Intent(
                                Intent.ACTION_VIEW,
                                urlMessage.toString().toUri()
                            )
                        startActivity(intent)
                    } catch (e: Exception) {
                        (activity as MainActivity?)!!.showMessage("Telegram does not installed")
                    }
                }

                driverCall.setOnClickListener {
                    // ACTION_DIAL only opens the dialer with the number filled in. It places no
                    // call, so no call permission is needed.
                    startActivity(Intent(Intent.ACTION_DIAL).apply {
                        data = "tel:${driver.phoneNumber}".toUri()
                    })
                }
            }
        }
    }

}
