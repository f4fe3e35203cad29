package com.lorrodex.presentation.map

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lorrodex.R
import com.lorrodex.common.PaymentType
import com.lorrodex.common.utils.enableMapScrolling
import com.lorrodex.common.utils.moveTo
import com.lorrodex.common.utils.stopAnimation
import com.lorrodex.common.utils.sumy
import com.lorrodex.data.models.ServicePrice
import com.lorrodex.databinding.MapFragmentBinding
import com.lorrodex.presentation.base.BaseFragment
import com.lorrodex.presentation.map.data.ScreenState
import com.lorrodex.presentation.map.list.ItemDecoration
import com.lorrodex.presentation.map.list.Tariff
import com.lorrodex.presentation.map.list.TariffAdapter
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import java.io.Serializable
import java.util.concurrent.TimeUnit
import timber.log.Timber

class MapFragment : BaseFragment(), OnMapReadyCallback,
    GoogleMap.OnCameraMoveListener,
    GoogleMap.OnCameraIdleListener {

    private lateinit var bottomSheetFragment: RefinementsBottomSheetDialogFragmentTest

    private val tariffAdapter: TariffAdapter = TariffAdapter()

    // region Views and UI components
    private lateinit var binding: MapFragmentBinding
    // endregion
    // region ViewModel
    private lateinit var viewModel: MapViewModel
    // endregion

    // region Disposables
    private var orderClick: Disposable? = null
    private var searchCarDisposable: Disposable? = null
    private var timerRecommendRaisingPriceCompositeDisposable: Disposable? = null
    // endregion

    // region Dialogs
    private lateinit var editAddressListBottomSheetDialog: EditAddressListBottomSheetDialog
    private lateinit var pickPorchBottomSheetDialog: PickPorchBottomSheetDialog
    private lateinit var needPermissionDialog: AlertDialog
    // endregion

    // region Sheets
    private lateinit var searchSheetBehavior: BottomSheetBehavior<ConstraintLayout>
    private lateinit var foundDriverSheet: BottomSheetBehavior<ConstraintLayout>
    // endregion

    // region Map
    private var mapReadyCallback: ((GoogleMap) -> Unit)? = null
    private var mapGoogle: GoogleMap? = null
    // endregion

    private var tariffId: Int = 0
    private var selecktitem = 0
    private var paymentMethod = 1

    // region Order
    private var carsCount: MutableLiveData<Int> = MutableLiveData()
    private var tariffsCar: List<Tariff> = emptyList()
    private var servicePrice: List<ServicePrice> = emptyList()
    private lateinit var servicesAdapter: ServicesAdapter
    //endregion


    override fun onRequestPermissionsResult(
        request: Int, permissions: Array<out String>,
        results: IntArray
    ) {
        // A denial where the rationale is no longer offered means the system will not ask again,
        // so the app's own permission dialog is shown instead. The isShowing check keeps that
        // dialog from being shown twice when several results are denied in one callback.
        results.forEachIndexed { index, i ->
            if (i == PackageManager.PERMISSION_DENIED &&
                !shouldShowRequestPermissionRationale(permissions[index])
            ) {
                if (!needPermissionDialog.isShowing) {
                    needPermissionDialog.show()
                }
            }
        }



        when (request) {
            6780 -> {
                // Results can be empty when the request is interrupted. Only the first entry is
                // checked, which matches the single entry in the companion's permissions array.
                // Without a grant, the map falls back to sumy at zoom 10.
                if (results.isNotEmpty() && results[0] == PackageManager.PERMISSION_GRANTED) {
                    checkLocationPermission()
                } else {
                    mapGoogle.moveTo(sumy, 10f)
                }
            }
            else -> {
                super.onRequestPermissionsResult(request, permissions, results)
            }
        }
    }


    // region Sheets initialization
    private fun initSheets() {
        initOrderTaxiSheet()
        initDriverWasFoundSheet()
        initSearchTaxiSheet()
    }

    private fun initSearchTaxiSheet() {
        searchSheetBehavior = BottomSheetBehavior.from(binding.searchingForDriverSheet.container)
            .apply {
                state = BottomSheetBehavior.STATE_COLLAPSED
            }
    }

    private fun initOrderTaxiSheet() {
        binding.orderSheet.apply {
            from.setOnClickListener {
                modifyFromAddress()
            }

            to.setOnClickListener {
                when (viewModel.currentDestinationState) {
                    DestinationState.MODIFY_EXISTING -> modifyExistingToAddress()
                    DestinationState.ADD_NEW -> addNewToAddress()
                    DestinationState.SHOW_DIALOG -> editAddressListBottomSheetDialog
                        .show(viewModel.screenStateDestination)
                    else -> {}
                }
            }

            favoritesTo.setOnClickListener { viewModel.pickFromFavorites(Focus.TO) }
            favoritesFrom.setOnClickListener { viewModel.pickFromFavorites(Focus.FROM) }

            addAnotherAddress.setOnClickListener { addNewToAddress() }

            // textChanges emits the current text on subscribe, so pickPorch gets its enabled state
            // at once and is enabled only while the origin text is non-empty.
            disposables += RxTextView.textChanges(from)
                .subscribeBy(
                    onError = {
                        Timber.e(it)
                    },
                    onNext = {
                        pickPorch.isEnabled = it.isNotEmpty()
                    }
                )

            pickPorch.setOnClickListener {
                pickPorchBottomSheetDialog.showWithText(viewModel.screenStateOrigin?.porch)
            }


            rvTariffs.adapter = tariffAdapter
            rvTariffs.setHasFixedSize(true)
            rvTariffs.addItemDecoration(ItemDecoration())

        }
    }

    private fun initDriverWasFoundSheet() {
        binding.foundDriverSheet.apply {
            foundDriverSheet = BottomSheetBehavior.from(container)

            foundDriverSheet.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })
        }
    }

    private fun showOrderSheet(state: ScreenState.Order) {
        clearPolyline()
        mapGoogle.enableMapScrolling()
        // Searching-phase work is stopped here: the car-count observers, the search and
        // price-recommendation subscriptions, and the radar animation. Otherwise they would keep
        // running behind the order sheet.
        binding.lifecycleOwner?.run { carsCount.removeObservers(this) }
        searchCarDisposable?.dispose()
        timerRecommendRaisingPriceCompositeDisposable?.dispose()
        binding.radar.clearAnimation()
        binding.radar.stop()


        if (state.clearMap) clearMapAndResetCars()

        // Any map callback left from an earlier screen state is replaced with a no-op.
        mapReadyCallback = { }

        addZoomMovementLock()

        executeMapCallback(mapGoogle)

        mapGoogle.stopAnimation()
        binding.radar.clearAnimation()
        binding.radar.stop()

        // The previous click subscription is disposed first, because this method runs on every
        // order state and the subscriptions would otherwise pile up.
        disposeOrderClick()
        // throttleFirst passes the first tap and drops further taps for 500 ms, so a quick double
        // tap places one order.
        orderClick = RxView.clicks(binding.orderSheet.order)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { makeTaxiCall(true) }
            )



        binding.toolbar.title = ""

        state.origin?.run {
            updateFromLocation(this, state.animateMap)

            viewModel.requestNearbyCars(latitude, longitude, tariffId = tariffId)
        }

        updateFinishLocations(state.destination)

        // Order time is shown only while the refinements sheet is visible, and a null orderTime
        // leaves the display as it is.
        if (bottomSheetFragment.isVisible) {
            when (val time = state.orderTime) {
                is OrderTime.Deferred -> displayDeferred(time.time)
                null -> {}
                else -> displayForNow()
            }
        }

        state.paymentMethod?.run {
            binding.orderSheet.apply {

                when (paymentType) {
                    PaymentType.CASH, PaymentType.CASH_WITH_BONUS -> {
                        paymentMethod.text = getString(R.string.cash)
                        paymentMethodIcon.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_cash
                            )
                        )
                    }
                    PaymentType.CARD, PaymentType.CARD_WITH_BONUS -> {
                        Timber.d("cardPri: CARD, CARD_WITH_BONUS - $card")
                        Timber.d("cardPri: CARD, CARD_WITH_BONUS - ${card?.type}")
                        paymentMethod.text = getString(R.string.stars_placeholder, card?.numbers)
                        paymentMethodIcon.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                // card type 0 is Visa, 1 is Mastercard
                                when (card?.type) {
                                    0 -> R.drawable.ic_visa
                                    1 -> R.drawable.ic_mastercard
                                    else -> R.drawable.ic_green_card
                                }
                            )
                        )
                    }
                    else -> {
                        // no-op
                    }
                }
            }
        }

        if (state.canceled) getTripWasCanceledDialog().show()
        if (state.failed) getOrderFailedDialog().show()


        // The listener is replaced on every state. The isAdded check keeps the dialog from being
        // shown again while it is already attached.
        binding.orderSheet.include.setOnClickListener {
            bottomSheetFragment.setCarIdType(viewModel.carIdType)

            Timber.d("TARIFFS: $tariffsCar")

            if (!bottomSheetFragment.isAdded) {
                val bundle = Bundle()
                bundle.putInt("selectItem", selecktitem)
                // The lists are copied into ArrayList because putParcelableArrayList accepts only
                // that type.
                bundle.putParcelableArrayList("allTariff", ArrayList(tariffsCar))
                bundle.putParcelableArrayList("price", ArrayList(servicePrice))
                bottomSheetFragment.arguments = bundle
                bottomSheetFragment.show(
                    parentFragmentManager,
                    "RefinementsBottomSheetDialogFragmentTest"
                )

            }

        }


        // The current service rows are diffed against selectedServices, so only changed rows are
        // rebound.
        servicesAdapter.setWithDiff(
            ServicesAdapter.DiffCallback(
                servicesAdapter.items,
                PickAdditionalServiceDialog.Services.fromIntList(state.selectedServices).toList()
            )
        )

        binding.orderSheet.ivPlusPrice.setOnClickListener {
            viewModel.estimatedPrice.value?.let {
                Timber.d("cardPri: Price more")
                val updateEstimatedPrice = changePrice(it, true)
                it.estimatedPrice = updateEstimatedPrice.estimatedPrice
                // increasedPriceBy is always measured from totalPrice, not from the previous
                // estimate: totalPrice 100 and a new estimate of 110 give 10.
                it.increasedPriceBy = updateEstimatedPrice.estimatedPrice - it.totalPrice
                // Indexing requires tariffsCar to be non-empty and selecktitem to be within its
                // range, or this throws.
                tariffAdapter.update(selecktitem,tariffsCar[selecktitem].id, updateEstimatedPrice.estimatedPrice)

            }

        }

        binding.orderSheet.ivMinusPrice.setOnClickListener {
            val estimatedPriceOrigin = viewModel.estimatedPrice.value

            estimatedPriceOrigin?.let { estimatedPriceOrigin ->
                Timber.d("cardPri: Price less")
                // The floor is the lower of totalPrice and priceMin. With totalPrice 80 and
                // priceMin 100 the floor is 80; with totalPrice 120 and priceMin 100 it is 100.
                val minimalText =
                    if (estimatedPriceOrigin.totalPrice >= estimatedPriceOrigin.priceMin)
                        estimatedPriceOrigin.priceMin
                    else
                        estimatedPriceOrigin.totalPrice

                val updateEstimatedPrice =
                    changePrice(estimatedPriceOrigin, false)

                // A step below the floor is clamped to the floor, and increasedPriceBy is reset to
                // 0 rather than computed from totalPrice.
                if (minimalText > updateEstimatedPrice.estimatedPrice) {

                    estimatedPriceOrigin.estimatedPrice = minimalText
                    estimatedPriceOrigin.increasedPriceBy = 0

                    tariffAdapter.update(selecktitem,tariffsCar[selecktitem].id, minimalText)

                    with(
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.minimum_order_price),
                            Toast.LENGTH_SHORT
                        )
                    ) {
                        if (view?.isShown != true)
                            show()
                    }
                } else {
                    estimatedPriceOrigin.estimatedPrice = updateEstimatedPrice.estimatedPrice
                    estimatedPriceOrigin.increasedPriceBy =
                        updateEstimatedPrice.estimatedPrice - estimatedPriceOrigin.totalPrice

                    tariffAdapter.update(selecktitem,tariffsCar[selecktitem].id, updateEstimatedPrice.estimatedPrice)

                }


            }

        }

    }


    // endregion

    companion object {
        fun newInstance(state: ScreenState): MapFragment =
            MapFragment().apply {
                arguments = Bundle().apply {
                    // The cast throws at runtime if the given ScreenState is not Serializable.
                    putSerializable("MAP_DATA_KEY", state as Serializable)
                }
            }

        /**
         * This holds only fine location, which is why the result handler reads only the first
         * result.
         */
        val permissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    }
}
