/*
 * Relays events from the refinements bottom sheet into the map fragment: comments and friend
 * details, picked services, order time, car type, and requests to open further sheets. Each
 * callback writes straight into MapFragment or its view model, so the fragment, its binding and
 * its sheet instances must exist when a callback fires. Dismissing with a saved item does the most
 * work. It resets the tariffs and rebuilds them from the given list, then recalculates the price.
 * A spinner is shown briefly, and after 100 ms the tariff adapter is refreshed.
 */
package com.lorrodex.presentation.map

import android.os.Bundle
import android.os.Handler
import com.lorrodex.common.getCurrentTimeInMillis
import com.lorrodex.common.utils.disappear
import com.lorrodex.common.utils.show
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class BottomSheetCallbacks(
    val fragment: MapFragment
) : RefinementsBottomSheetDialogFragmentTest.Bottom {

    override fun onComment(comment: String, friendName: String, friendPhone: String) {
        fragment.comment = comment
        fragment.orderForFriendName = friendName
        fragment.orderForFriendPhone = friendPhone
    }
    override fun onHandlePickedServices(
        services: List<Int>,
        isChecked: Boolean,
        selectedDateTime: Long
    ) {
        // The order is Deferred only when the scheduling switch is on and the chosen time is still
        // in the future. For example, a time one minute in the past falls back to ForNow.
        fragment.viewModel.orderTime = if (isChecked && selectedDateTime > getCurrentTimeInMillis()) {
            OrderTime.Deferred(selectedDateTime)
        } else {
            OrderTime.ForNow
        }
        fragment.handlePickedServices(services)
    }

    /**
     * Stores the chosen car type id in the view model and shows its name as the order sheet's
     * text.
     */
    override fun onCarIdType(carIdType: Int, carName: String) {
        fragment.viewModel.carIdType = carIdType
        fragment.binding.orderSheet.orderText.text = carName
    }

    override fun onCreateAndShowDatePicker(listServices: List<Int>) {
        fragment.handlePickedServices(listServices)
        fragment.createAndShowDatePicker()
    }

    override fun onAddPhoneFriendDialog() {
        fragment.bottomNameAndPhoneFragment.show(
            fragment.getParentFragmentManager(),
            "AddNameAndPhoneBottomSheetFragment"
        )
    }

    override fun addPorters() {
        fragment.bottomPortersFragment.show(
            fragment.getParentFragmentManager(),
            "ChoicePortersBottomSheetFragment"
        )
    }

    /**
     * The refinement fields are cleared on the current tariff objects before tariffsCar is
     * replaced by a fresh mapping of the tariff parameter.
     */
    override fun onDismissSave(selectItem: Int, tariff: List<DefTariff>) {
        fragment.selecktitem = selectItem
        fragment.tariffsCar.forEach { tariffCar ->
            tariffCar.comment = ""
            tariffCar.friendName = ""
            tariffCar.friendPhone = ""
            tariffCar.time = ""
            tariffCar.orderTime = 0L
            tariffCar.portersTime = ""
            tariffCar.calculatePrice = 0
            tariffCar.settingsOrder = 0
            tariffCar.countPorters = 0
            tariffCar.isCheckedPorter = false
            tariffCar.isCheckAnimal = false
            tariffCar.isCheckedFriend = false
            tariffCar.isCheckedBody = false
            tariffCar.isCheckedComment = false
            tariffCar.isCheckedTime = false
            tariffCar.isCheckedGarbage = false
        }
        fragment.tariffsCar = fragment.mapperToCarTariff(tariff).toMutableList()
        // From here on, tariff names the selected car tariff and no longer the parameter list.
        // selectItem must be a valid index into the rebuilt list, or this line throws
        // IndexOutOfBoundsException.
        val tariff = fragment.tariffsCar[selectItem]
        fragment.viewModel.selectedServices = if (tariff.isCheckAnimal) mutableListOf(2) else listOf()
        fragment.viewModel.orderTime = if (tariff.isCheckedTime) {
            OrderTime.Deferred(tariff.orderTime)
        } else {
            OrderTime.ForNow
        }
        // Price recalculation is requested before the spinner is shown. The timer below hides the
        // spinner about 10 ms later, whether or not the price has arrived by then.
        fragment.viewModel.recalculateEstimatedPrice(true)
        val binding = fragment.binding.orderSheet
        binding.progressBar.show()
        binding.orderPrice.disappear()
        // The Disposable is stored on the fragment so that HideProgressFunction can dispose it
        // once the single tick has been handled on the main thread.
        fragment.disposableTimer = Single.timer(10, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(HideProgressFunction(binding, this))
            .subscribe()
        // After 100 ms the tariff list scrolls to selectItem and the adapter receives the rebuilt
        // tariffsCar.
        Handler().postDelayed(DismissSaveTariffRunnable(this, selectItem), 100)
    }

    override fun showDescribeBottomFragment(selectItem: Int) {
        val args = Bundle()
        args.putInt("selectItem", selectItem)
        // The tariffs are copied into an ArrayList because putParcelableArrayList takes one. Each
        // element must be Parcelable.
        args.putParcelableArrayList("carType", ArrayList(fragment.tariffsCar))
        fragment.bottomDescribeFragment.arguments = args
        fragment.bottomDescribeFragment.show(
            fragment.getParentFragmentManager(),
            "DescribeCarTypeBottomSheetFragment"
        )
    }

    override fun onUpdatePriceWhenIsChekAnimal() {
        // Observed with the bottom sheet as lifecycle owner, so updates stop once that sheet is
        // destroyed. Every call attaches a new AnimalPriceObserver.
        fragment.viewModel.recalculateEstimatedPriceChecked().observe(
            fragment.bottomSheetFragment,
            AnimalPriceObserver(this)
        )
    }

    override fun addCommentForDriver() {
        fragment.bottomCommentFragment.show(
            fragment.getParentFragmentManager(),
            "AddCommentForDriverBottomSheetFragment"
        )
    }

    /**
     * Dismissal without saving needs no action here.
     */
    override fun onDismiss() {}

    override fun updatePriceWhenIsChekTime() {
        fragment.viewModel.recalculateEstimatedPriceChecked().observe(
            fragment.bottomSheetFragment,
            TimePriceObserver(this)
        )
    }

    override fun onOrderForNow() {
        fragment.setOrderForNow()
    }
}
