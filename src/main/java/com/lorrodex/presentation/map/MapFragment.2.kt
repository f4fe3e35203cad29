package com.lorrodex.presentation.map

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.lorrodex.R
import com.lorrodex.common.Utils
import com.lorrodex.common.views.VectorToBitmap
import com.lorrodex.data.models.ServicePrice
import com.lorrodex.network.HubException
import com.lorrodex.network.Message
import com.lorrodex.network.responses.CarTariff
import com.lorrodex.network.responses.CardsResponse
import com.lorrodex.presentation.base.BaseFragment
import com.lorrodex.presentation.map.data.MapAddress
import com.lorrodex.presentation.map.data.PolylineType
import com.lorrodex.presentation.map.data.ScreenState
import com.lorrodex.presentation.map.list.Tariff
import com.lorrodex.presentation.map.list.TariffAdapter
import io.reactivex.disposables.CompositeDisposable
import java.util.EnumMap

class MapFragment : BaseFragment(), OnMapReadyCallback, GoogleMap.OnCameraMoveListener,
    GoogleMap.OnCameraIdleListener {
    var mapGoogle: GoogleMap? = null
    var selecktitem: Int = 0
    var tariffId: Int = 0

    private var paymentMethod = 1

    /**
     * Lazy because requireContext() throws before the fragment is attached. First access must come
     * after attachment.
     */
    private val carDescriptor: BitmapDescriptor by lazy {
        VectorToBitmap.bitMapFromVector(requireContext(), R.drawable.ic_economy_marker)
    }

    private val intermediateDescriptor: BitmapDescriptor by lazy {
        Utils.bitmapDescriptorFromVector(requireContext(), R.drawable.ic_intermediate)
    }

    private val finishDescriptor: BitmapDescriptor by lazy {
        Utils.bitmapDescriptorFromVector(requireContext(), R.drawable.ic_finish)
    }

    private val defaultDescriptor: BitmapDescriptor by lazy {
        Utils.bitmapDescriptorFromVector(requireContext(), R.drawable.ic_location_marker)
    }

    var polylineOptionsList: EnumMap<PolylineType, Polyline> = EnumMap(PolylineType::class.java)

    private var polylineMarkerList = arrayListOf<Marker>()

    /**
     * Entries are keyed by an Int id. Each one keeps the marker together with the options it was
     * created from.
     */
    var cars: MutableMap<Int, Triple<Marker, MarkerOptions, List<Int>>> = mutableMapOf()

    /**
     * Handler() binds to the looper of the thread that constructs the fragment.
     */
    val handler = Handler()

    /**
     * Posted through handler to restore scrolling. Does nothing while the map is not ready.
     */
    val enableMovementRunnable = Runnable {
        mapGoogle?.let { it.uiSettings.isScrollGesturesEnabled = true }
    }


    /**
     * Each dialog is built on first use and the same instance is reused afterwards.
     */
    private val invalidTimeDialog: AlertDialog by lazy { newInvalidTimeDialog() }

    private val clearFormDialog: AlertDialog by lazy { newClearFormDialog() }

    private val forNowDialog: AlertDialog by lazy { newForNowDialog() }

    private val preliminaryOrderDialog: AlertDialog by lazy { newPreliminaryOrderDialog() }

    private val tripWasCanceledDialog: AlertDialog by lazy { newTripWasCanceledDialog() }

    private val tripWasCanceledAndStartFoundDialog: AlertDialog by lazy {
        newTripWasCanceledAndStartFoundDialog()
    }

    private val orderFailedDialog: AlertDialog by lazy { newOrderFailedDialog() }


    /** observers */
    private val networkErrorsObserver: Observer<HubException> = Observer(::handleNetworkErrors)

    private val screenStateObserver: Observer<ScreenState> = Observer(::switchLayoutState)

    private val foundDriverPolylineObserver: Observer<List<LatLng>> =
        Observer(::drawFoundDriverPolyline)

    private val routePolylineObserver: Observer<List<LatLng>> =
        Observer(::drawFoundDriverPolylineFromTo)

    private val approachingCarObserver: Observer<Message.ApproachingCar> =
        Observer(::handleApproachingCar)

    private val outOfBoundsObserver: Observer<Pair<Boolean, Int>> = Observer(::outOfBoundsHandler)

    private val editAddressListObserver: Observer<List<MapAddress>> =
        Observer(::setNewDestination)

    private val nearbyCarsObserver: Observer<List<Message.Car>> = Observer(::handleNearbyCars)

    private val additionalServicesObserver: Observer<List<Int>> = Observer(::handlePickedServices)

    private val pickPorchTextObserver: Observer<PickPorchBottomSheetDialog.State> =
        Observer(::handlePorch)

    private val timePickerTimeObserver: Observer<Pair<Int, Int>> = Observer(::handlePickedTime)

    private val currentTimeRangeObserver: Observer<Pair<Long, Long>> = Observer(::setTimeRange)

    private val currentLocationLiveDataObserver: Observer<List<LatLng>> =
        Observer(::currentLocationObserver)

    private val estimatedArrivalObserver: Observer<MapViewModel.EstimatedArrival> =
        Observer(::handleEstimatedArrival)

    private val zoomToObserver: Observer<LatLng> = Observer(::zoomTo)

    private val cardsDataObserver: Observer<CardsResponse> = Observer(::cardsObserver)

    private val tariffsObserver: Observer<List<Tariff>> = Observer(::setActualTariff)

    private val priceObserver: Observer<CarTariff> = Observer(::handlePrice)

    private val servicesObserver: Observer<List<ServicePrice>> = Observer(::setServicesPrice)

    /**
     * Any emission shows the dialog; the emitted value is ignored.
     */
    private val checkExistingOrdersToObserver = Observer<Any> {
        tripWasCanceledAndStartFoundDialog.show()
    }


    var carsCount = MutableLiveData<Int>()

    var tariffsCar: List<Tariff> = arrayListOf()

    private var servicePrice: List<ServicePrice> = arrayListOf()

    val tariffAdapter = TariffAdapter().apply {
        doubleClickCallback { selectedTariff ->
            if (!bottomSheetFragment.isAdded) {
                val bundle = Bundle()
                bundle.putInt("selectItem", selecktitem)
                bundle.putParcelableArrayList("carType", ArrayList(tariffsCar))
                bottomDescribeFragment.arguments = bundle
                bottomDescribeFragment.show(
                    parentFragmentManager, "DescribeCarTypeBottomSheetFragment"
                )
            }
        }
        singleClickCallback { id, adapterPosition, price ->
            val tariff = tariffsCar.firstOrNull { it.id == id }

            // Services, order time, price recalculation and the car list are reset only when a
            // different tariff is picked. Clicking the selected tariff again skips all of this.
            if (tariffId != id) {
                tariff?.run {
                    // Replaces the whole service selection rather than adding to it.
                    if (isCheckAnimal) viewModel.setSelectedServices(mutableListOf(2))
                    else viewModel.setSelectedServices(listOf())

                    if (isCheckedTime) viewModel.setOrderTime(OrderTime.Deferred(orderTime))
                    else viewModel.setOrderTime(OrderTime.ForNow)

                    viewModel.recalculateEstimatedPrice(true)
                }

                loadListCar(id)
            }
            // selecktitem is an adapter position used below to index tariffsCar. The adapter's
            // order must match tariffsCar, or the lookups read the wrong tariff or throw
            // IndexOutOfBoundsException.
            selecktitem = adapterPosition
            tariffId = id
            updateVisibleMarkers()

            viewModel.setCarIdType(id)
            viewModel.set_carIconUrl(tariff?.icon)

            binding.orderSheet.run {
                // The badge is hidden when settingsOrder is 0 or below.
                include.findViewById<TextView>(R.id.tvNotificationCount).text =
                    tariffsCar[selecktitem].settingsOrder.toString()
                include.findViewById<ConstraintLayout>(R.id.clNotificationCount).visibility =
                    if (tariffsCar[selecktitem].settingsOrder > 0) View.VISIBLE else View.GONE
                orderText.text = "${getText(R.string.order)} ${tariffsCar[selecktitem].nameTariff}"
            }

            // Click price wins when positive. Otherwise the tariff's totalPrice is used, and when
            // that is 0 its price is truncated to Int, e.g. price 0, totalPrice 0, tariff price
            // 149.9 gives 149.
            val totalPrice = when {
                price > 0 -> price
                tariffsCar[selecktitem].totalPrice == 0 -> tariffsCar[selecktitem].price.toInt()
                else -> tariffsCar[selecktitem].totalPrice
            }
            handleNewEstimated(EstimatedPrice(id, totalPrice, paymentMethod))

            // When the current estimate belongs to another tariff, it is taken from
            // allEstimatedPrice. If none matches, the value becomes null.
            if (viewModel.estimatedPrice.value?.id != id) {
                viewModel.estimatedPrice.value =
                    viewModel.allEstimatedPrice.firstOrNull { it.id == id }
            }
        }

        clickCallback { }
    }

    /**
     * Nullable so these can be set to null once disposed.
     */
    private var disposable: CompositeDisposable? = CompositeDisposable()

    var disposableMap: CompositeDisposable? = CompositeDisposable()

    private var lastClickMyLocation: Boolean = true

    private var orderForFriendName: String = ""
    private var orderForFriendPhone: String = ""
    private var comment: String = ""

}
