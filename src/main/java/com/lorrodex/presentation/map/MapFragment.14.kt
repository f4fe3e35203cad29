package com.lorrodex.presentation.map

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.play.core.review.ReviewManagerFactory
import com.lorrodex.R
import com.lorrodex.common.ArrivalStatus
import com.lorrodex.common.CommunicationType
import com.lorrodex.common.Constants
import com.lorrodex.common.PaymentType
import com.lorrodex.common.Utils
import com.lorrodex.common.data.payment.EstimatedPayment
import com.lorrodex.common.data.trips.NewTrip
import com.lorrodex.common.utils.ViewUtils
import com.lorrodex.common.utils.disappear
import com.lorrodex.common.utils.hide
import com.lorrodex.databinding.MapFragmentBinding
import com.lorrodex.network.Message
import com.lorrodex.presentation.base.BaseFragment
import com.lorrodex.presentation.cancelorder.CancelOrderActivity
import com.lorrodex.presentation.cancelorder.CancelOrderDataModel
import com.lorrodex.presentation.cancelorder.Driver
import com.lorrodex.presentation.cancelorder.EvosDriver
import com.lorrodex.presentation.map.data.ScreenState
import com.lorrodex.presentation.map.list.Tariff
import com.jakewharton.rxbinding2.view.RxView

import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

import java.io.Serializable
import java.util.concurrent.TimeUnit

import timber.log.Timber

class MapFragment : BaseFragment(), OnMapReadyCallback, GoogleMap.OnCameraMoveListener, GoogleMap.OnCameraIdleListener {

    private lateinit var viewModel: MapViewModel
    lateinit var bottomSheetFragment: RefinementsBottomSheetDialogFragmentTest

    private var orderClick: Disposable? = null

    private lateinit var binding: MapFragmentBinding

    private lateinit var foundDriverSheet: BottomSheetBehavior<ConstraintLayout>

    /**
     * The driver photo always shows the evos placeholder, and the driver name comes from
     * evos.formattedInfo, which may be null.
     */
    private fun showEvos(trip: NewTrip) = with(binding.foundDriverSheet) {
        trapezoid.hide()
        driverCar.hide()
        hub.disappear()
        Glide.with(driverPhoto).load(R.drawable.ic_evos_placeholder).into(driverPhoto)
        driverName.text = trip.evos?.formattedInfo
        val phone = trip.evos?.phone
        // With no phone, no call listener is set here, and the missing number is only logged.
        if (phone != null) {
            binding.foundDriverSheet.driverCall.setOnClickListener {
                val callIntent = Intent(Intent.ACTION_DIAL)
                callIntent.data = Uri.parse("tel:${trip.evos?.phone}")
                startActivity(callIntent)
                viewModel.sendHelpTime(trip.id, CommunicationType.PHONE_CALL)
            }
        } else {
            Timber.e(IllegalArgumentException("Invalid evos phone"))
        }
        val evos = trip.evos
        // The cancel model and the order-button subscription are set up only when the trip has
        // evos data.
        if (evos != null) {
            val dataModel = CancelOrderDataModel(
                trip.id,
                ArrivalStatus.fromInt(trip.arrival.status),
                Driver(
                    evosDriver = EvosDriver(
                        evos.formattedInfo
                    ),
                    isEvos = true
                )
            )
            viewModel.cancelOrderModel = dataModel
            disposeOrderClick()
            // Taps within 10 seconds of the first are dropped, so a double tap opens
            // CancelOrderActivity only once per window. disposeOrderClick() runs first because
            // showEvos can run again for the same sheet.
            orderClick = RxView.clicks(binding.foundDriverSheet.order).throttleFirst(
                10, TimeUnit.SECONDS
            ).subscribeBy(
                onError = { Timber.e(it) },
                onNext = {
                    val intent = Intent(requireActivity(), CancelOrderActivity::class.java).apply {
                        putExtra(Constants.CANCEL_ORDER_DATA_MODEL, dataModel)
                    }
                    startActivity(intent)
                }
            )
        }
    }

    /**
     * These descriptors are created on first use rather than when the fragment is built.
     * BitmapDescriptorFactory can only build descriptors after the Maps SDK is initialised.
     */
    private val carDescriptor by lazy {
        BitmapDescriptorFactory.fromResource(R.drawable.ic_car_map)
    }
    private val intermediateDescriptor by lazy {
        BitmapDescriptorFactory.fromResource(R.drawable.ic_intermediate_point)
    }
    private val finishDescriptor by lazy {
        BitmapDescriptorFactory.fromResource(R.drawable.ic_letter_b)
    }
    private val defaultDescriptor by lazy {
        BitmapDescriptorFactory.fromResource(R.drawable.ic_letter_a)
    }

    private fun blockOrderSheet(block: Boolean) {
        if (block) {
            showProgress()
        } else {
            hideProgress()
        }
        // The order button stays disabled for as long as the progress indicator is shown.
        binding.orderSheet.order.isEnabled = block.not()
    }

    // Only an order screen needs a pickup point; every other state passes.
    private fun validateFields(): Boolean {
        return when (val value = viewModel.screenState.value) {
            is ScreenState.Order -> {
                value.origin != null
            }
            else -> {
                true
            }
        }
    }

    private var selecktitem: Int = 0

    private fun restoreOrderSheetState() {}

    var tariffsCar: MutableList<Tariff> = mutableListOf()

    var orderForFriendName: String = ""

    var orderForFriendPhone: String = ""

    var comment: String = ""

    private fun makeTaxiCall(isMakeCall: Boolean) {
        // The sheet is blocked before validation, so the order button is already disabled when
        // validateFields() runs.
        blockOrderSheet(block = true)
        // A disabled GPS only shows a toast; the order goes ahead.
        if (!Utils.isGPSEnabled(requireContext())) {
            Toast.makeText(
                requireContext(),
                R.string.gps_is_disabled, Toast.LENGTH_SHORT
            )
                .show()
        }

            if(validateFields()) {
                // tariffsCar[selecktitem] throws if the list has no entry at that index, and the
                // list starts empty. The non-safe let still runs on null, and isNullOrBlank turns
                // both null and blank input into null.
                val orderForFriendName = tariffsCar[selecktitem].friendName?.toString().let {

                    if (!it.isNullOrBlank()) {
                        it
                    } else {
                        null
                    }
                }
                // Spaces are stripped only after the blank check, so an all-space value is already
                // null here. For example, "12 34 56" is sent as "123456".
                val orderForFriendPhone = tariffsCar[selecktitem].friendPhone?.toString().let {

                    if (!it.isNullOrBlank()) {
                        it
                    } else {
                        null
                    }
                }?.replace(" ", "")


                val comment = tariffsCar[selecktitem].comment?.toString().let {

                    if (!it.isNullOrBlank()) {
                        it
                    } else {
                        null
                    }
                }

                viewModel.makeTaxiCall(orderForFriendName, orderForFriendPhone, comment, isMakeCall)
            }
    }

    /**
     * The coordinates are copied in latitude, longitude order, as LatLng expects.
     */
    private fun Message.ApproachingCar.toLatLng() = LatLng(latitude, longitude)

    private fun setOrderForNow() {
        // The view model and the sheet are updated together, so the stored order time and the
        // displayed one stay in step.
        viewModel.orderTime = OrderTime.ForNow
        bottomSheetFragment.displayForNow()
    }

    private fun setOrderTime(futureTime: Long) {
        // futureTime is passed unchanged to both the view model and the sheet display.
        viewModel.orderTime = OrderTime.Deferred(futureTime)
        bottomSheetFragment.displayDeferred(futureTime)
    }

    private fun clearForm() {
        binding.orderSheet.from.text = ""

        // The destination, payment method and order time are reset to their defaults before the
        // location permission is checked again.
        viewModel.destination = emptyList()
        viewModel.paymentMethod = viewModel.initialPaymentMethod
        viewModel.orderTime = OrderTime.ForNow
        checkLocationPermission()
    }

    private fun displayForNow() {
        bottomSheetFragment.displayForNow()
    }

    private fun displayDeferred(time: Long) {
        bottomSheetFragment.displayDeferred(time)
    }

    private fun showEstimatedPrice() {
        val currentOrder = viewModel.screenState.value as? ScreenState.Order
    }

    /**
     * bonusValue is the amount formatted into the price text. Card type 0 shows the Visa icon, 1
     * shows Mastercard, and any other value shows the generic card icon. Payment types not listed
     * leave both views unchanged.
     */
    private fun setPrice(paymentType: PaymentType, payment: EstimatedPayment, textView: TextView, bonusValue: Int, imageView: ImageView) {
        when (paymentType) {
            PaymentType.CASH -> {
                textView.text =
                    getString(R.string.order_price, bonusValue)
                imageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_cash))
            }
            PaymentType.CASH_WITH_BONUS -> {
                textView.text =
                    getString(R.string.order_price_with_bonus, bonusValue)
                imageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_cash))
            }
            PaymentType.CARD -> {
                Timber.d("cardPri: CARD - $payment")
                Timber.d("cardPri: CARD - $payment.cardType")
                textView.text = getString(R.string.order_price, bonusValue)
                imageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(), when (payment.cardType) {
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
            PaymentType.CARD_WITH_BONUS -> {

                Timber.d("cardPri: CARD_WITH_BONUS -  $payment")
                Timber.d("cardPri: CARD_WITH_BONUS -  $payment.cardType")


                textView.text = getString(R.string.order_price_with_bonus, bonusValue)
                imageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(), when (payment.cardType) {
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
            else -> {
            }
        }
    }

    /**
     * Only the price text is updated; the icon view is left as it is.
     */
    private fun setPrice(paymentType: PaymentType, textView: TextView, price: Int, icon: ImageView) {
        when (paymentType) {
            PaymentType.CASH -> {
                textView.text = getString(R.string.order_price, price)
            }
            PaymentType.CASH_WITH_BONUS -> {
                textView.text = getString(R.string.order_price_with_bonus, price)
            }
            PaymentType.CARD -> {
                textView.text = getString(R.string.order_price, price)
            }
            PaymentType.CARD_WITH_BONUS -> {
                textView.text = getString(R.string.order_price_with_bonus, price)
            }
            else -> {
            }
        }
    }

    /**
     * doneCallback runs on every path: after launchReviewFlow completes, including when it fails,
     * and when the request itself fails.
     */
    private fun requestReviewFlow(activity:Activity) {
        val manager = ReviewManagerFactory.create(activity)
        Log.d("REVIEW", "requestReviewFlow: flow active")
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo = task.result
                manager.launchReviewFlow(activity, reviewInfo).addOnFailureListener {
                    Timber.e(it)
                }.addOnCompleteListener {
                    doneCallback("event")
                }
            } else {
                doneCallback("event")
            }
        }
    }

    private fun doneCallback(s: String) {
        //TODO implement
    }

    // TODO extract group of dialogs to separate class
    private val clearFormDialog by lazy {
        // The dialogs are built lazily on first use. Because requireContext() is called at that
        // point, the first access must happen while the fragment is attached.
        ViewUtils.buildCustomDialog(
            getString(R.string.delete_route_prompt),
            getString(R.string.proceed_prompt),
            getString(R.string.cancel),
            requireContext(),
            { clearForm() }, { blockOrderSheet(false) })
    }

    private val forNowDialog by lazy {
        // Confirming switches the order to "for now"; cancelling unblocks the order sheet.
        ViewUtils.buildCustomDialog(
            getString(R.string.no_time_set),
            getString(R.string.proceed_prompt),
            getString(R.string.cancel),
            requireContext(),
            { setOrderForNow() }, { blockOrderSheet(false) })
    }

    private val preliminaryOrderDialog by lazy {
        ViewUtils.buildCustomDialog(
            getString(R.string.preliminary_order_dialog_text),
            getString(R.string.done),
            getString(R.string.cancel),
            requireContext(),
            {
                Timber.d("preliminaryOrderDialog: PositiveBtnText")
                // The positive button passes false to setTaxiCall; the negative button only
                // unblocks the sheet.
                viewModel.setTaxiCall(false)

            }, { blockOrderSheet(false) }
        )

    }

    private val invalidTimeDialog by lazy {
        ViewUtils.buildCustomDialog(
            getString(R.string.invalid_time),
            getString(R.string.proceed_prompt),
            getString(R.string.cancel),
            requireContext(),
            { setOrderForNow() }, { blockOrderSheet(false) })
    }

    private val orderFailedDialog by lazy {
        // Confirming clears the form; cancelling only unblocks the sheet so the order can be
        // retried.
        ViewUtils.buildCustomDialog(
            title = getString(R.string.error_while_order),
            positiveBtnText = getString(R.string.clear_form),
            negativeBtnText = getString(R.string.cancel),
            context = requireContext(),
            positiveAction = { clearForm() },
            negativeAction = { blockOrderSheet(false) }
        )
    }

    private val tripWasCanceledAndStartFoundDialog by lazy {
        // Only the positive button unblocks the order sheet; the negative button leaves it
        // blocked.
        ViewUtils.buildCustomDialog(
            title = getString(R.string.trip_not_order_on_cancel_and_start_found),
            positiveBtnText = getString(R.string.done),
            negativeBtnText = getString(R.string.cancel),
            context = requireContext(),
            positiveAction = {
                blockOrderSheet(false)
            },
            negativeAction = { }
        )
    }

    private val tripWasCanceledDialog by lazy {
        // As above, only the positive button re-enables the order sheet.
        ViewUtils.buildCustomDialog(
            title = getString(R.string.trip_not_order_on_cancel),
            positiveBtnText = getString(R.string.done),
            negativeBtnText = getString(R.string.cancel),
            context = requireContext(),
            positiveAction = { blockOrderSheet(false)},
            negativeAction = { }
        )
    }

    companion object {
        /**
         * Only fine location is requested.
         */
        val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)

        fun newInstance(state: ScreenState): MapFragment {
            val fragment = MapFragment()
            val bundle = Bundle()
            // The cast throws ClassCastException if the given ScreenState is not Serializable. The
            // state is stored under the key "MAP_DATA_KEY".
            bundle.putSerializable("MAP_DATA_KEY", state as Serializable)
            fragment.arguments = bundle
            return fragment
        }
    }
}
