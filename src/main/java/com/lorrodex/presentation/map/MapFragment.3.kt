package com.lorrodex.presentation.map

import android.content.Context
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lorrodex.R
import com.lorrodex.common.data.car.CarType
import com.lorrodex.data.models.ServicePrice
import com.lorrodex.databinding.CheckboxDialogBinding
import com.lorrodex.databinding.MapFragmentBinding
import com.lorrodex.network.HubException
import com.lorrodex.presentation.base.BaseFragment
import com.lorrodex.presentation.custom.IconGenerator
import com.lorrodex.presentation.map.data.PolylineType
import com.lorrodex.presentation.map.data.ScreenState
import com.lorrodex.presentation.map.editaddressesdialog.EditAddressListBottomSheetDialog
import com.lorrodex.presentation.map.list.Tariff
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.EnumMap
import javax.inject.Inject
import timber.log.Timber

class MapFragment : BaseFragment(), OnMapReadyCallback, GoogleMap.OnCameraMoveListener,
    GoogleMap.OnCameraIdleListener {

    var disposeTimer: Disposable? = null
    var intervalDisposable: Disposable? = null
    var timerRecommendRaisingPriceCompositeDisposable: Disposable? = null

    lateinit var bottomSheetFragment: RefinementsBottomSheetDialogFragmentTest
    lateinit var binding: MapFragmentBinding
    lateinit var viewModel: MapViewModel


    var polylineOptionsList: EnumMap<PolylineType, Polyline?>? = null
    var mapGoogle: GoogleMap? = null
    var mapReadyCallback: ((GoogleMap) -> Unit)? = null
    var smallMargin: Int = 0
    var negativeOffset: Float = 0f
    var positiveOffset: Float = 0f

    lateinit var tariffsCar: List<Tariff>

    private var defaultPrice: MutableList<CarType> = mutableListOf()

    private var disposableCar: Disposable? = null

    var disposableMap: CompositeDisposable? = null

    var tempOrderTime: Long = 0
    var tempTimeResult: Pair<Int, Int>? = null
    private var paymentMethod = 1

    @Inject
    lateinit var iconFactory: IconGenerator


    // Resets the order settings of every tariff.
    private fun setDefaultData() {
        // tariffsCar is lateinit, so calling this before it is assigned throws
        // UninitializedPropertyAccessException.
        tariffsCar.forEach { it ->
            it.settingsOrder = 0
            it.calculatePrice = 0
            it.totalPrice = 0
            it.friendName = ""
            it.friendPhone = ""
            it.comment = ""
            it.time = ""
            it.orderTime = 0
            it.countPorters = 0
            it.portersTime = ""
            it.isCheckedPorter = false
            it.checkAnimal = false
            it.isCheckedFriend = false
            it.isCheckedBody = false
            it.isCheckedComment = false
            it.isCheckedTime = false
            it.isCheckedGarbage = false
        }
    }

    private lateinit var editAddressListBottomSheetDialog: EditAddressListBottomSheetDialog
    private lateinit var pickPorchBottomSheetDialog: PickPorchBottomSheetDialog
    /**
     * Each entry pairs a Marker, which may be null, with the MarkerOptions used to build it and a
     * list of Int values.
     */
    var cars: Map<Int, Triple<Marker?, MarkerOptions, List<Int>>>? = null
    var carsCount = MutableLiveData<Int>()

    lateinit var bottomPortersFragment: ChoicePortersBottomSheetFragment
    lateinit var bottomNameAndPhoneFragment: AddNameAndPhoneBottomSheetFragment
    lateinit var foundDriverSheet: BottomSheetBehavior<ConstraintLayout>
    lateinit var bottomDescribeFragment: DescribeCarTypeBottomSheetFragment
    lateinit var bottomCommentFragment: AddCommentForDriverBottomSheetFragment

    private var disposable: CompositeDisposable? = null

    private lateinit var servicePrice: List<ServicePrice>

    private fun newInvalidTimeDialog(): AlertDialog {
        // The cast fails when the fragment has no activity, so this must only be called while the
        // fragment is attached.
        val builder = AlertDialog.Builder(activity as Context)
        builder.apply {
            setTitle(R.string.error)
            setMessage(R.string.time_out_of_bounds)
            setPositiveButton(R.string.ok) { _, _ ->
                if (getInvalidTimeDialog().isShowing) {
                    getInvalidTimeDialog().dismiss()
                }
            }
        }
        return builder.create()
    }

    private fun newClearFormDialog(): AlertDialog {
        return AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.clear_input))
            .setPositiveButton(getString(R.string.ok)) { _, _ ->
                clearForm()
            }
            .setNegativeButton(getString(R.string.cancel)) { dialog, _ -> dialog.dismiss() }
            .create()
    }

    private fun newForNowDialog(): AlertDialog {
        return AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.for_now_description))
            .setPositiveButton(getString(R.string.ok)) { dialog, _ -> dialog.dismiss() }
            .create()
    }

    private fun newPreliminaryOrderDialog(): AlertDialog {
        // The binding is inflated with no parent, so the root's layout params are not applied
        // until setView attaches it to the dialog.
        val binding = CheckboxDialogBinding.inflate(layoutInflater, null, false)
        binding.vm = viewModel
        binding.description.text = getString(R.string.preliminary_order_description)
        // The cancel and OK listeners get this binding and the fragment, and the binding shares
        // the fragment's viewModel.
        binding.cancel.setOnClickListener(preliminaryOrderCancelListener(binding, this))
        binding.ok.setOnClickListener(preliminaryOrderOkListener(binding, this))

        return AlertDialog.Builder(activity as Context)
            .setView(binding.root)
            .create()
    }

    private fun newTripWasCanceledDialog(): AlertDialog {
        return AlertDialog.Builder(requireContext()).setMessage(R.string.canceled_by_driver)
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }.create()
    }

    private fun newTripWasCanceledAndStartFoundDialog(): AlertDialog {
        return AlertDialog.Builder(requireContext())
            .setMessage("Водитель отменил заказ. Продолжаем поиск авто.")
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
            .setOnDismissListener {
                // The dismiss listener runs on any dismissal, including the OK button, so the
                // search restarts each time, but only while the fragment is still visible.
                if (isVisible) checkExistingOrders()
            }
            .create()
    }

    private fun newOrderFailedDialog(): AlertDialog {
        return AlertDialog.Builder(requireContext())
            .setMessage(R.string.order_failed)
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
            .setOnDismissListener {
                // Order state is reset to false however the dialog is closed, not just through OK.
                viewModel.updateOrderState(false)
            }
            .create()
    }

    // API error codes 18 and 27 go to the common error handling, other API errors show their message.
    private fun handleNetworkErrors(e: HubException?) {
        // The order sheet is unblocked before branching, so it is re-enabled for every error,
        // including a null one or one that is not an ApiError, which otherwise show nothing.
        blockOrderSheet(false)
        when (e) {
            is HubException.ApiError -> {
                when {
                    e.error?.code == 18 ||
                    e.error?.code == 27 -> {
                        getCommonErrorsObserver().onChanged(e)
                    }
                    else -> {
                        // An ApiError with no error body or no message is dropped without a toast.
                        e.error?.message?.let {
                            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }
    }

    private fun switchLayoutState(state: ScreenState) {
        when (state) {
            is ScreenState.Order -> showOrderSheet(state)
            is ScreenState.SearchForDriver -> showSearchForDriverSheet(state)
            is ScreenState.FoundDriver -> showFoundDriverSheet(state)
            is ScreenState.PendingPayment -> showPendingPaymentSheet()
            else -> Timber.e("Unknown state: $state")
        }

        // This runs after every branch, including the unknown-state log, so a state change always
        // leaves the order sheet unblocked.
        blockOrderSheet(false)
    }
}
